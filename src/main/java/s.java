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
final class s {
	// requests waiting, in order
	static Vector a_1 = new Vector();
	// the request in flight, null when none
	static s b_1 = null;
	// timeout of one request in ms
	static int c_1 = 30000;
	DownloadTask t = null;
	private volatile HttpConnection d_1 = null;
	// set by b_2: the request is closed
	private volatile boolean e_1 = false;

	s(DownloadTask t){
		this.t = t;
		a_1.addElement(this);
	}

	static void e_3() {
		while (true) {
			s r;
			synchronized (a_1) {
				if (b_1 != null) {
					// another thread runs the queue
					return;
				}
				if (a_1.isEmpty()) {
					WebClient.browser.status = null;
					WebClient.browser.repaint();
					return;
				}
				r = (s) a_1.firstElement();
				a_1.removeElementAt(0);
				b_1 = r;
			}
			r.c_3();
			synchronized (a_1) {
				b_1 = null;
			}
			new WorkerThread(1, r.t.data).start();
		}
	}

	// GETs the URL and fills the task
	private void c_3() {
		TimerTask tt = new ActionTask(0, this);
		t.state = 1;
		WebClient.browser.status = WebClient.loadingMessages[t.type == 1 ? 1 : 2];
		try {
			at.t_1.schedule(tt, c_1);
			d_1 = (HttpConnection) Connector.open(t.url);
			if (e_1) {
				throw new Exception();
			}
			t.errorCode = d_1.getResponseCode();
			t.mimeType = d_1.getType();
			InputStream in = d_1.openInputStream();
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				bo.write(buf, 0, n);
			}
			in.close();
			if (e_1) {
				// closed by b_2 while reading
				throw new Exception();
			}
			t.bytes = bo.toByteArray();
			t.size = t.bytes.length;
			t.state = 2;
		} catch (Throwable e) {
			t.state = 3;
		}
		tt.cancel();
		b_2();
	}

	// closes the connection, so a request in flight fails
	final void b_2() {
		e_1 = true;
		HttpConnection c = d_1;
		try {
			c.close();
		} catch (Throwable e) {
		}
	}

	static void f_3() {
		String m = WebClient.uiStrings[7];
		try {
			HttpConnection c = (HttpConnection) Connector.open(WebClient.browser.a_11().getRequest().url);
			c.getResponseCode();
			c.close();
			m = WebClient.uiStrings[6];
		} catch (Throwable e) {
		}
		WebClient.instance.display.setCurrent(new Alert(null, m, null, null), WebClient.browser);
	}
}
