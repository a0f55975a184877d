/**
 * Mutable holder for one download's address parts, file metadata, progress counters, retry and
 * error values and owning Page, with no behaviour of its own.
 */
final class DownloadTask {
	String url = null;
	String name = null;
	String mimeType = null;
	String description = null;	
	int state = 0;
	
	byte type = 0x01;

	byte priority = -1;
	
	Object data = null;
	byte[] bytes = null;
	
	String host = null;
	String path = null;
	String query = null;
	int count = 0;
	int offset = 0;
	
	Page owner = null;
	
	int retries = 0;
	int errorCode = 0;	
	long size = 0;
	
	int index = 0;	
}
