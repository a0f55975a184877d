import java.util.Vector;

/**
 * A page: its request, its items (Strings, Images, and a DownloadTask as the place-holder of an
 * image not yet decoded), its title and scroll offset.
 */
final class Page {
	DownloadTask request = null;
	Vector items = new Vector();
	String title = null;
	// scroll offset in pixels
	int scroll = 0;

	Page(DownloadTask t){
		request = t;
	}

	final DownloadTask getRequest() {
		return request;
	}
}
