import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.TimerTask;
import java.util.Vector;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;

/**
 * One HTTP request. Requests wait in a queue and run one at a time.
 */
final class HttpRequest {
	// requests waiting, in order
	static Vector queue = new Vector();
	// the request in flight, null when none
	static HttpRequest current = null;
	// timeout of one request in ms
	static int timeout = 30000;
	DownloadTask t = null;
	private volatile HttpConnection connection = null;
	// set by close(): the request is closed
	private volatile boolean closed = false;

	HttpRequest(DownloadTask t){
		this.t = t;
		queue.addElement(this);
	}

	static void runQueue() {
		while (true) {
			HttpRequest r;
			synchronized (queue) {
				if (current != null) {
					// another thread runs the queue
					return;
				}
				if (queue.isEmpty()) {
					WebClient.browser.status = null;
					WebClient.browser.repaint();
					return;
				}
				r = (HttpRequest) queue.firstElement();
				queue.removeElementAt(0);
				current = r;
			}
			r.fetch();
			synchronized (queue) {
				current = null;
			}
			new WorkerThread(1, r.t.data).start();
		}
	}

	// GETs the URL and fills the task
	private void fetch() {
		TimerTask tt = new ActionTask(0, this);
		t.state = 1;
		WebClient.browser.status = WebClient.loadingMessages[t.type == 1 ? 1 : 2];
		try {
			Browser.timer.schedule(tt, timeout);
			connection = (HttpConnection) Connector.open(t.url);
			if (closed) {
				throw new Exception();
			}
			t.errorCode = connection.getResponseCode();
			t.mimeType = connection.getType();
			InputStream in = connection.openInputStream();
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				bo.write(buf, 0, n);
			}
			in.close();
			if (closed) {
				// closed by close() while reading
				throw new Exception();
			}
			t.bytes = bo.toByteArray();
			t.size = t.bytes.length;
			t.state = 2;
		} catch (Throwable e) {
			t.state = 3;
		}
		tt.cancel();
		close();
	}

	// closes the connection, so a request in flight fails
	final void close() {
		closed = true;
		HttpConnection c = connection;
		try {
			c.close();
		} catch (Throwable e) {
		}
	}

	static void checkNetwork() {
		String m = WebClient.uiStrings[7];
		try {
			HttpConnection c = (HttpConnection) Connector.open(WebClient.browser.currentPage().getRequest().url);
			c.getResponseCode();
			c.close();
			m = WebClient.uiStrings[6];
		} catch (Throwable e) {
		}
		WebClient.instance.display.setCurrent(new Alert(null, m, null, null), WebClient.browser);
	}
}
