/**
 * Plain mutable holder for a labelled id with url, path, name, value and info strings.
 */
final class Record {
	String label = null;
	int id = -1;
	
	String url = null;
	String path = null;
	String name = null;
	
	String value = null;
	String info = null;
}
