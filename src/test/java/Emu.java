import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Vector;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/** Starts WebClient as MicroEmulator's Headless host does and drives it as a user would. */
class Emu {
	/** Collects the strings that a screen draws, wrapped lines joined again. */
	static class Text extends Graphics {
		final StringBuilder out = new StringBuilder();

		public void drawString(String s, int x, int y, int anchor) {
			out.append(s);
		}

		public void setColor(int rgb) {
		}

		public void setFont(Font f) {
		}

		public void fillRect(int x, int y, int w, int h) {
		}

		public void drawRect(int x, int y, int w, int h) {
		}

		public void drawImage(Image i, int x, int y, int anchor) {
			out.append("[image ").append(i.getWidth()).append("]");
		}
	}

	static void start() {
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "WebClient"});
		started();
	}

	/** Starts and enters the browser with the key that the home screen asks for. */
	static void browse() throws Exception {
		start();
		access().keyPressed(WebClient.instance.homeScreen.getKeyCode(Canvas.FIRE));
		await("browser", () -> current() == WebClient.browser);
	}

	/** Opens a URL through the browser's URL command. */
	static void open(String url) throws Exception {
		press(WebClient.menuLabels[7], null);
		await("URL box", () -> current() instanceof TextBox);
		press(WebClient.editLabels[0], url);
	}

	/** Starts the MIDlet again in the same emulator, its record stores kept, as a new VM would. */
	static void restart() {
		WebClient.handler = null;
		WebClient.browser = null;
		((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
		started();
	}

	private static void started() {
		await("home screen at stage 6", () -> WebClient.browser != null && WebClient.instance.homeScreen != null
				&& WebClient.instance.homeScreen.stage == 6);
	}

	static void await(String what, BooleanSupplier ok) {
		for (long end = System.currentTimeMillis() + 15000; !ok.getAsBoolean();) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	static DisplayAccess access() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	static Displayable current() {
		return WebClient.instance.display.getCurrent();
	}

	/** Chooses the command with that label on the current screen, with its text box filled first. */
	static void press(String label, String input) throws Exception {
		Method m = Displayable.class.getDeclaredMethod("getCommands");
		m.setAccessible(true);
		Command[] found = new Command[1];
		Displayable[] on = new Displayable[1];
		await("command " + label, () -> {
			on[0] = current();
			try {
				for (Object c : (Vector<?>) m.invoke(on[0])) {
					found[0] = ((Command) c).getLabel().equals(label) ? (Command) c : found[0];
				}
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
			return found[0] != null;
		});
		if (input != null) {
			((TextBox) on[0]).setString(input);
		}
		access().commandAction(found[0], on[0]);
	}

	/** Waits for an alert, dismisses it and answers its text. */
	static String alert() {
		await("alert", () -> current() instanceof Alert);
		Alert a = (Alert) current();
		access().commandAction(Alert.DISMISS_COMMAND, a);
		await("alert dismissed", () -> current() != a);
		return a.getString();
	}

	static String page() {
		Text t = new Text();
		WebClient.browser.paint(t);
		return t.out.toString();
	}

	static int closedPort() throws Exception {
		try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			return s.getLocalPort();
		}
	}

	static HttpServer serve() throws Exception {
		HttpServer h = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		h.setExecutor(Executors.newCachedThreadPool());
		h.start();
		return h;
	}
}
