/*
 * Exercises the browser menu in one emulator shared by all tests: the font size list, page info,
 * the network check and restoring defaults. A local HTTP server returns a page with a title and
 * one image. The font test checks that the chosen size is also kept in the settings store, and the
 * defaults test checks that the last-URL store and the settings are reset.
 */
import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.rms.RecordStore;
import org.junit.BeforeClass;
import org.junit.Test;

/** The browser's menu commands: font size, page info, network check and defaults. */
public class MenuTest {
	static String url;

	@BeforeClass
	public static void setUp() throws Exception {
		HttpServer server = Emu.serve();
		server.createContext("/", x -> {
			// The page has one title and one img, so page info must report exactly one non-text
			// item.
			byte[] b = "<title>Info</title><img src=a.png>".getBytes("UTF-8");
			x.sendResponseHeaders(200, b.length);
			x.getResponseBody().write(b);
			x.close();
		});
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/p";
		// Browsing starts only after the server is up, and the emulator stays running for every
		// test.
		Emu.browse();
	}

	@Test
	public void fontSizeIsAppliedAndKept() throws Exception {
		Emu.press(WebClient.menuLabels[61], null);
		Emu.await("list", () -> Emu.current() instanceof SelectList);
		((List) Emu.current()).setSelectedIndex(2, true);
		Emu.press(WebClient.editLabels[0], null);
		assertEquals(Font.SIZE_LARGE, WebClient.browser.font.getSize());
		// Setting 0 and then reading again proves that size 2 was written to the store, not just
		// held in memory.
		Settings.fontSize = 0;
		Settings.read();
		Settings.applyFont(WebClient.browser);
		assertEquals(Font.SIZE_LARGE, WebClient.browser.font.getSize());
	}

	@Test
	public void pageInfoAndNetworkCheck() throws Exception {
		Emu.open(url);
		// A non-null title means build has finished.
		Emu.await("page", () -> WebClient.browser.currentPage().title != null);
		Emu.press(WebClient.uiStrings[42], null);
		Emu.await("info", () -> Emu.current() instanceof Form);
		Form f = (Form) Emu.current();
		assertEquals(WebClient.uiStrings[53] + url + "\n", ((StringItem) f.get(0)).getText());
		assertEquals(WebClient.uiStrings[56] + "Info\n", ((StringItem) f.get(1)).getText());
		assertEquals(WebClient.uiStrings[57] + "1\n", ((StringItem) f.get(2)).getText());
		// Free memory must follow the formatSize form: digits, an optional point, then B, K or M.
		assertTrue(((StringItem) f.get(4)).getText().matches(WebClient.uiStrings[60] + "[0-9.]+[BKM]"));
		Emu.press(WebClient.menuTitles[4], null);
		// The check connects to the current page's URL, so it succeeds while the local server is
		// open.
		Emu.press(WebClient.menuLabels[54], null);
		assertEquals(WebClient.uiStrings[6], Emu.alert());
		// Nothing listens on a port taken from a socket that was just closed, so the check there
		// must fail.
		Emu.open("http://127.0.0.1:" + Emu.closedPort() + "/");
		Emu.press(WebClient.menuLabels[54], null);
		assertEquals(WebClient.uiStrings[7], Emu.alert());
	}

	@Test
	public void defaultsForgetPageAndSettings() throws Exception {
		// The store is created first so that restoring defaults has a last-URL store to delete.
		RecordStore.openRecordStore(Browser.lastUrlStore, true).closeRecordStore();
		Settings.fontSize = 2;
		Settings.reloadSeconds = 45;
		Emu.press(WebClient.menuLabels[44], null);
		assertEquals(WebClient.uiStrings[48], Emu.alert());
		assertFalse(Settings.storeExists(Browser.lastUrlStore));
		Settings.read();
		assertEquals(0, Settings.reloadSeconds);
		// Medium is the default size that restoreDefaults applies to the browser.
		assertEquals(Font.SIZE_MEDIUM, WebClient.browser.font.getSize());
	}
}
