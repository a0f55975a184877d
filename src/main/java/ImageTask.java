import java.util.Vector;
import javax.microedition.lcdui.Image;

/**
 * Image task: loads one image of a page and puts it in place of its place-holder.
 */
final class ImageTask {
	DownloadTask t = null;

	ImageTask(DownloadTask t){
		this.t = t;
	}

	final void load() {
		new HttpRequest(t);
		HttpRequest.runQueue();
	}

	final void decode() {
		Vector v = t.owner.items;
		int i = v.indexOf(t);
		if (i >= 0) {
			try {
				v.setElementAt(Image.createImage(t.bytes, 0, t.bytes.length), i);
			} catch (Throwable e) {
				// an image that won't decode is dropped
				v.removeElement(t);
			}
		}
		WebClient.browser.repaint();
	}
}
