import java.util.Vector;

/**
 * A page: its request, its items (Strings, Images, and a DownloadTask as the place-holder of an
 * image not yet decoded), its title and scroll offset.
 */
final class ax {
	DownloadTask a_1 = null;
	Vector b_1 = new Vector();
	String c_1 = null;
	// scroll offset in pixels
	int d_1 = 0;

	ax(DownloadTask t){
		a_1 = t;
	}

	final DownloadTask a_12() {
		return a_1;
	}
}
