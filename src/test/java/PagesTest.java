/*
 * Runs the browser against a local HttpServer whose single handler picks a reply by path: a fixed
 * HTML page, a two-image page, a status-controlled /gone, a small PNG for .png paths, and the
 * mutable body for anything else. Tests steer the server through the shared static fields body,
 * code and release. They drive the browser with Emu.open and Emu.press, then poll through loaded
 * or Emu.await until the page text shows the expected result.
 */
import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import javax.imageio.ImageIO;
import javax.microedition.rms.RecordStore;
import org.junit.BeforeClass;
import org.junit.Test;

/** Pages from a server on 127.0.0.1, opened through the browser's commands. */
public class PagesTest {
	static HttpServer server;
	static String base;
	/**
	 * Reply for any path other than the three fixed ones; tests change it to tell a reload from
	 * the old page. It is volatile because the server thread reads it.
	 */
	static volatile String body = "v1";
	/**
	 * Used only for /gone: it starts at 404 so the first fetch yields the error page, and
	 * errorPageThenRetry sets it to 200 before retrying.
	 */
	static volatile int code = 404;
	/**
	 * Each /slow path blocks on this latch for up to 60 seconds, which keeps the request in flight
	 * while the tests press stop.
	 */
	static final CountDownLatch release = new CountDownLatch(1);

	@BeforeClass
	public static void setUp() throws Exception {
		server = Emu.serve();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
		server.createContext("/", x -> {
			String p = x.getRequestURI().getPath();
			byte[] b = (p.equals("/dir/page.html")
					? "<html><head><title>T &amp; U</title><script>var x = '<p>no';</script><style>p {}</style></head>"
							+ "<body><p>Hello &lt;world&gt;</p><img alt=\"i\" src=\"img/a.png\"><!-- <p>gone --><div>Second&nbsp;one"
							+ " &#65;</div></body></html>"
					: p.equals("/images") ? "<p>Images</p><img src='/slow1'><img src='/slow2'>"
					: p.equals("/gone") ? "back" : body).getBytes("UTF-8");
			// Checked after the text is chosen, so a .png path always gets the 3x2 image; the
			// page's relative img/a.png resolves to /dir/img/a.png.
			if (p.endsWith(".png")) {
				b = png.toByteArray();
			}
			try {
				// An interrupt is swallowed and the reply is still sent.
				if (p.startsWith("/slow")) {
					release.await(60, TimeUnit.SECONDS);
				}
			} catch (InterruptedException e) {
			}
			x.sendResponseHeaders(p.equals("/gone") ? code : 200, b.length);
			x.getResponseBody().write(b);
			x.close();
		});
		Emu.browse();
	}

	static void loaded(String text) {
		// Waiting for the status to clear as well as for the text keeps a test from going on while
		// the load is still running.
		Emu.await(text, () -> WebClient.browser.status == null && Emu.page().contains(text));
	}

	@Test
	public void opensPageWithTextAndImages() throws Exception {
		Emu.open(base + "/dir/page.html");
		loaded("[image 3]");
		// Entities are decoded (&lt; to <, &nbsp; to a space, &#65; to A), script, style and the
		// comment are dropped, and the title "T & U" comes last.
		assertEquals("Hello <world>[image 3]Second one AT & U", Emu.page());
		Page shown = WebClient.browser.currentPage();
		// A blank address only raises an alert; the shown page must stay the same object.
		Emu.open("  ");
		assertEquals(WebClient.uiStrings[101], Emu.alert());
		assertSame(shown, WebClient.browser.currentPage());
	}

	@Test
	public void errorPageThenRetry() throws Exception {
		String error = WebClient.errorStrings[0] + WebClient.errorStrings[2];
		Emu.open(base + "/gone");
		loaded(error + "404" + WebClient.errorStrings[3]);
		code = 200;
		Emu.press(WebClient.errorStrings[7], null);
		loaded("back");
		// A port with nothing listening gives status 0 in the error text.
		Emu.open("http://127.0.0.1:" + Emu.closedPort() + "/");
		loaded(error + "0" + WebClient.errorStrings[3]);
	}

	@Test
	public void stopClosesRequestAndDropsQueuedImages() throws Exception {
		Emu.open(base + "/slow-page");
		Emu.await("status", () -> Emu.page().contains(WebClient.loadingMessages[1]));
		Emu.press(WebClient.menuTitles[1], null);
		loaded(WebClient.errorStrings[3]);
		Emu.open(base + "/images");
		// /images has two slow images: one is fetching and one waits in HttpRequest.queue, so stop
		// must drop both and leave only the paragraph item.
		Emu.await("one image loading, one queued", () -> Emu.page().contains(WebClient.loadingMessages[2])
				&& HttpRequest.queue.size() == 1);
		Emu.press(WebClient.menuTitles[1], null);
		Emu.await("images dropped", () -> WebClient.browser.status == null && WebClient.browser.currentPage().items.size() == 1);
		assertEquals("Images", Emu.page());
	}

	@Test
	public void reloadAutoReloadAndLastPage() throws Exception {
		Emu.open(base + "/v");
		loaded("v1");
		// The opened URL must already be saved as record 1 of the last-URL store.
		RecordStore kept = RecordStore.openRecordStore(Browser.lastUrlStore, false);
		assertEquals(base + "/v", new String(kept.getRecord(1), "UTF-8"));
		body = "v2";
		Emu.press(WebClient.menuLabels[13], null);
		loaded("v2");
		Emu.press(WebClient.menuLabels[66], null);
		// A value of 5 is refused with an alert, and 30 is accepted; zeroing reloadSeconds before
		// Settings.read proves that 30 was stored, not just held in memory.
		Emu.press(WebClient.editLabels[0], "5");
		assertEquals(WebClient.uiStrings[93], Emu.alert());
		Emu.press(WebClient.editLabels[0], "30");
		Settings.reloadSeconds = 0;
		Settings.read();
		assertEquals(30, Settings.reloadSeconds);
		body = "v3";
		// Running ActionTask 0 directly, after body became v3, must reload the page.
		new ActionTask(0, WebClient.browser).run();
		loaded("v3");
	}
}
