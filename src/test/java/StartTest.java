import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import org.junit.Test;
import java.util.Timer;
import java.util.TimerTask;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;

/** Start-up, memory check, resume and exit, from WebClient's start in the emulator. */
public class StartTest {
	@Test
	public void startResumeExitAndStartAgain() throws Exception {
		Emu.start();
		WebClient m = WebClient.instance;
		// start-up: the home screen with its stage, the welcome line on a first start
		Emu.await("home screen", () -> Emu.current() == m.homeScreen);
		assertFalse(m.homeScreen.hasLastPage);
		Emu.Text t = new Emu.Text();
		m.homeScreen.paint(t);
		assertEquals(WebClient.initStrings[0] + WebClient.initStrings[6] + WebClient.initStrings[9] + WebClient.initStrings[25],
				t.out.toString());
		// resume before the browser was entered: the home screen again
		MIDletBridge.getMIDletAccess().pauseApp();
		m.display.setCurrent(WebClient.browser);
		MIDletBridge.getMIDletAccess().startApp();
		Emu.await("home screen", () -> Emu.current() == m.homeScreen);
		// a key enters the browser and its start page
		Emu.access().keyPressed(m.homeScreen.getKeyCode(Canvas.FIRE));
		Emu.await("browser", () -> Emu.current() == WebClient.browser);
		assertEquals(WebClient.uiStrings[2] + WebClient.menuLabels[6], Emu.page());
		// resume after it: the browser comes back
		MIDletBridge.getMIDletAccess().pauseApp();
		m.display.setCurrent(m.homeScreen);
		MIDletBridge.getMIDletAccess().startApp();
		Emu.await("browser again", () -> Emu.current() == WebClient.browser);

		// exit keeps the page's URL and the settings; the next start reopens that page
		DownloadTask kept = new DownloadTask();
		kept.url = "http://127.0.0.1:9/kept.html";
		WebClient.browser.open(kept);
		Settings.reloadSeconds = 45;
		Emu.press(WebClient.menuLabels[5], null);
		Emu.restart();
		assertNotSame(m, WebClient.instance);
		assertTrue(WebClient.instance.homeScreen.hasLastPage);
		assertEquals(45, Settings.reloadSeconds);
		assertEquals(kept.url, WebClient.browser.currentPage().getRequest().url);
		// free KB when the need is met, -1 when gc can't meet it
		assertTrue(WebClient.browser.checkMemory(Limits.minFreeHeap, 5) >= Limits.minFreeHeap / 1024);
		assertEquals(-1, WebClient.browser.checkMemory(Integer.MAX_VALUE, 2));
		// too little memory: the MIDlet ends with its cleanup, the timer stopped, and builds no home screen
		Limits.minFreeHeap = Integer.MAX_VALUE;
		Timer old = Browser.timer;
		WebClient.handler = null;
		((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
		Emu.await("timer stopped", () -> {
			try {
				Browser.timer.schedule(new TimerTask() {
					public void run() {
					}
				}, 0);
				return false;
			} catch (IllegalStateException e) {
				return Browser.timer != old;
			}
		});
		assertNull(WebClient.instance.homeScreen);
	}
}
