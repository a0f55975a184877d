/*
 * The browser canvas that opens pages, draws them and runs its menu. Opening a URL makes a new
 * Page whose DownloadTask links back to the page and carries a PageTask as its data, then hands a
 * queued HttpRequest to a WorkerThread. commandAction dispatches on the IdCommand id: ids 0 to 10
 * come from the menu built in the constructor, ids 11 to 13 are the OK commands of the boxes and
 * list made by addOkBack, and anything else returns to this screen. The static timer, picture form
 * and last-URL record store are shared with Settings, HttpRequest and CameraScreen. paint records
 * the content height that keyPressed uses to bound scrolling.
 */
import java.util.Timer;
import java.util.Vector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

/**
 * The browser screen: shows the current page and runs the menu's commands.
 */
public final class Browser extends StatusCanvas implements CommandListener {
	// record store that keeps the last page's URL
	static String lastUrlStore = "last";
	// the one timer for timed work
	static Timer timer = null;
	// the last picture's bytes
	static byte[] picture = null;
	// the picture screen
	static Form pictureForm = null;
	private WebClient m = null;
	// the current page
	private Page page = new Page(null);
	Font font = Font.getDefaultFont();
	// height of the current page's content in pixels
	private int contentHeight = 0;

	/**
	 * Browser.timer is created here, and Settings.setAutoReload and HttpRequest.fetch schedule on
	 * it, so this constructor must run before either of them.
	 */
	public Browser(WebClient m){
		this.m = m;
		timer = new Timer();
		pictureForm = new Form("");
		// There are eleven labels, and each one's index becomes its command id and so the matching
		// case 0 to 10 in commandAction; priority i + 1 keeps the menu in this order.
		String[] l = {WebClient.menuLabels[5], WebClient.menuLabels[7], WebClient.menuLabels[13],
				WebClient.menuTitles[1], WebClient.errorStrings[7], WebClient.menuLabels[66],
				WebClient.menuLabels[61], WebClient.uiStrings[42], WebClient.menuLabels[54],
				WebClient.menuLabels[44], WebClient.uiStrings[107]};
		for (short i = 0; i < l.length; i++) {
			// the id is the index, which commandAction switches on
			addCommand(new IdCommand(l[i], i, Command.SCREEN, i + 1));
		}
		setCommandListener(this);
	}

	// free memory in KB after up to tries rounds of gc, or -1 when still below need bytes
	final int checkMemory(int need, int tries) {
		Runtime r = Runtime.getRuntime();
		for (int i = 0; i < tries && r.freeMemory() < need; i++) {
			System.gc();
		}
		return r.freeMemory() < need ? -1 : (int) (r.freeMemory() / 1024);
	}

	/**
	 * The start page has a title and one paragraph; stage 6 is the stage at which HomeScreen lets
	 * a key enter the browser.
	 */
	final void showStartPage() {
		page.title = WebClient.menuLabels[6];
		page.items.addElement(WebClient.uiStrings[2]);
		m.homeScreen.setStage(6);
	}

	/**
	 * Opening the store with create set to false throws when no URL was ever saved, and that
	 * leaves the current page as it is, like any other failure here.
	 */
	final void openLastPage(boolean kept) {
		if (kept) {
			try {
				RecordStore r = RecordStore.openRecordStore(lastUrlStore, false);
				DownloadTask t = new DownloadTask();
				t.url = new String(r.getRecord(1), "UTF-8");
				r.closeRecordStore();
				open(t);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * The task first runs after 500 ms and then every 500 ms, until shutdown cancels the timer.
	 */
	final void startTicker() {
		timer.schedule(new ActionTask(1, this), 500, 500);
	}

	/**
	 * The URL is saved before the settings store is closed and the timer is cancelled, which stops
	 * the ticker and any auto-reload task.
	 */
	final void shutdown() {
		saveLastUrl();
		Settings.write(true);
		timer.cancel();
	}

	final Page currentPage() {
		return page;
	}

	/**
	 * A null task does nothing. The new page replaces the current one before the request starts,
	 * so paint at once shows an empty page under the loading status, with the dots counted from
	 * zero.
	 */
	final void open(DownloadTask t) {
		if (t != null) {
			Page p = new Page(t);
			t.owner = p;
			t.data = new PageTask(t);
			page = p;
			status = WebClient.loadingMessages[0];
			ticks = 0;
			repaint();
			// The HttpRequest constructor puts the request in HttpRequest.queue itself.
			new WorkerThread(0, new HttpRequest(t)).start();
		}
	}

	final void reload() {
		new WorkerThread(3, this).start();
	}

	/**
	 * Record 1 holds the URL; the first record added to an empty store gets id 1, so later saves
	 * overwrite it. When the page has no request, as on the start page, the exception is caught
	 * and nothing is saved.
	 */
	static void saveLastUrl() {
		try {
			byte[] d = WebClient.browser.page.getRequest().url.getBytes("UTF-8");
			RecordStore r = RecordStore.openRecordStore(lastUrlStore, true);
			if (r.getNumRecords() == 0) {
				r.addRecord(d, 0, d.length);
			} else {
				r.setRecord(1, d, 0, d.length);
			}
			r.closeRecordStore();
		} catch (Exception e) {
		}
	}

	static void restoreDefaults() {
		try {
			RecordStore.deleteRecordStore(lastUrlStore);
		} catch (Exception e) {
		}
		Settings.fontSize = 1;
		Settings.reloadSeconds = 0;
		Settings.write(false);
		Settings.applyFont(WebClient.browser);
		Settings.setAutoReload(false);
		WebClient.instance.display.setCurrent(new Alert(null, WebClient.uiStrings[48], null, null), WebClient.browser);
	}

	/**
	 * Every item that is not a String counts, both decoded Images and DownloadTask place-holders;
	 * a page with one img tag counts 1.
	 */
	final void showPageInfo() {
		Vector v = page.items;
		int n = 0;
		for (int i = 0; i < v.size(); i++) {
			n += v.elementAt(i) instanceof String ? 0 : 1;
		}
		Runtime r = Runtime.getRuntime();
		DownloadTask t = page.getRequest();
		Form f = new Form(WebClient.uiStrings[42]);
		f.append(WebClient.uiStrings[53] + (t == null ? "" : t.url) + "\n");
		f.append(WebClient.uiStrings[56] + (page.title == null ? "" : page.title) + "\n");
		f.append(WebClient.uiStrings[57] + n + "\n");
		f.append(WebClient.uiStrings[59] + Settings.formatSize(r.totalMemory()) + "\n");
		f.append(WebClient.uiStrings[60] + Settings.formatSize(r.freeMemory()));
		// Id 14 falls to the default case of commandAction, which shows the browser again.
		f.addCommand(new IdCommand(WebClient.menuTitles[4], (short) 14, Command.BACK, 1));
		f.setCommandListener(this);
		m.display.setCurrent(f);
	}

	/**
	 * Anything but the exact string "true" gives true, including a missing property.
	 */
	static boolean useImageCapture() {
		return !"true".equals(System.getProperty("supports.video.capture"));
	}

	// adds an OK command with the given id and a back command to d, which this screen listens to
	private Displayable addOkBack(Displayable d, int ok) {
		d.addCommand(new IdCommand(WebClient.editLabels[0], (short) ok, Command.OK, 1));
		d.addCommand(new IdCommand(WebClient.menuTitles[4], (short) 14, Command.BACK, 1));
		d.setCommandListener(this);
		return d;
	}

	public final void commandAction(Command c, Displayable d) {
		Display ds = m.display;
		DownloadTask t = page.getRequest();
		switch (((IdCommand) c).id) {
		case 0:
			m.destroyApp(true);
			m.notifyDestroyed();
			break;
		case 1:
			ds.setCurrent(addOkBack(new TextBox(WebClient.uiStrings[2], "http://", 256, TextField.URL), 11));
			break;
		case 2:
			reload();
			break;
		case 3:
		case 4:
			// stop (2) or retry (0) on the page's task
			if (t != null) {
				new WorkerThread(((IdCommand) c).id == 3 ? 2 : 0, t.data).start();
			}
			break;
		case 5:
			// Three numeric digits allow at most 999 seconds.
			ds.setCurrent(addOkBack(new TextBox(WebClient.uiStrings[92], String.valueOf(Settings.reloadSeconds), 3, TextField.NUMERIC), 12));
			break;
		case 6:
			SelectList sl = new SelectList(WebClient.menuLabels[61], List.IMPLICIT);
			// The entries take list indexes 0 to 2, which are the fontSize values small, medium
			// and large, so the stored size preselects its own entry.
			for (int i = 1; i <= 3; i++) {
				sl.append(WebClient.settingsStrings[i], null);
			}
			sl.setSelectedIndex(Settings.fontSize, true);
			addOkBack(sl, 13);
			sl.setSelectCommand(sl.defaultCommand);
			ds.setCurrent(sl);
			break;
		case 7:
			new WorkerThread(2, this).start();
			break;
		case 8:
			new WorkerThread(0, null).start();
			break;
		case 9:
			new WorkerThread(1, this).start();
			break;
		case 10:
			CameraScreen cam = new CameraScreen();
			ds.setCurrent(cam);
			new WorkerThread(0, cam).start();
			break;
		case 11:
			// A blank URL shows an alert that returns to the same box.
			String u = ((TextBox) d).getString().trim();
			if (u.length() == 0) {
				ds.setCurrent(new Alert(null, WebClient.uiStrings[101], null, null), d);
			} else {
				t = new DownloadTask();
				t.url = u;
				ds.setCurrent(this);
				open(t);
			}
			break;
		case 12:
			// n stays -1 when the box is empty or not a number, so the range check rejects it. 0
			// turns reload off, and other values must lie within 30 to 999: 20 is refused, 45 is
			// taken.
			int n = -1;
			try {
				n = Integer.parseInt(((TextBox) d).getString());
			} catch (NumberFormatException e) {
			}
			if (n != 0 && (n < 30 || n > 999)) {
				ds.setCurrent(new Alert(null, WebClient.uiStrings[93], null, null), d);
			} else {
				Settings.reloadSeconds = n;
				Settings.write(false);
				Settings.setAutoReload(n > 0);
				ds.setCurrent(this);
			}
			break;
		case 13:
			// The list index 0 to 2 is stored directly as fontSize.
			Settings.fontSize = ((List) d).getSelectedIndex();
			Settings.write(false);
			Settings.applyFont(this);
			ds.setCurrent(this);
			break;
		default:
			ds.setCurrent(this);
		}
	}

	protected final void keyPressed(int key) {
		int a = getGameAction(key);
		if (a == UP || a == DOWN) {
			// v is the text area between the title and status bars, each lh + 2 high. With h = 320
			// and lh = 16, v = 284 and one key scrolls 142 px; scroll is capped at contentHeight -
			// v, and at 0 when the content is shorter than v.
			int v = getHeight() - 2 * (font.getHeight() + 2);
			page.scroll = Math.max(0, Math.min(page.scroll + (a == UP ? -v : v) / 2, contentHeight - v));
			repaint();
		}
	}

	protected final void paint(Graphics g) {
		int w = getWidth(), h = getHeight(), lh = font.getHeight();
		Page p = page;
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, w, h);
		g.setColor(0);
		g.setFont(font);
		// The items are copied first, so changes made by other threads during drawing cannot shift
		// this loop.
		Object[] items = new Object[p.items.size()];
		p.items.copyInto(items);
		// Drawing starts 2 px below the title bar, which is lh + 2 high, and moves up by the
		// scroll offset.
		int y = lh + 4 - p.scroll;
		for (int i = 0; i < items.length; i++) {
			if (items[i] instanceof String) {
				// wraps the paragraph at spaces to the width
				String s = (String) items[i];
				for (int a = 0, n = s.length(); a < n;) {
					int e = a, sp = -1;
					// e grows while the line a to e fits within the 2 px margins, and sp remembers
					// the last space that fits.
					while (e < n && font.substringWidth(s, a, e - a + 1) <= w - 4) {
						sp = s.charAt(e) == ' ' ? e : sp;
						e++;
					}
					// A line cut before the end breaks after its last space: if "hello wo" fits,
					// sp is 5 and "hello " is drawn. Without a space it takes what fits, and
					// always at least one character, so a glyph wider than the screen still moves
					// on.
					e = e < n && sp > a ? sp + 1 : Math.max(e, a + 1);
					g.drawString(s.substring(a, e), 2, y, Graphics.TOP | Graphics.LEFT);
					y += lh;
					a = e;
				}
				y += lh / 2;
			} else if (items[i] instanceof Image) {
				g.drawImage((Image) items[i], 2, y, Graphics.TOP | Graphics.LEFT);
				y += ((Image) items[i]).getHeight() + 2;
			} else {
				// an image still loading
				g.drawRect(2, y, 15, 15);
				y += 18;
			}
		}
		// The height is kept without the scroll offset, so the scroll bound in keyPressed does not
		// depend on the current scroll.
		contentHeight = y + p.scroll;
		g.setColor(0xDDDDDD);
		g.fillRect(0, 0, w, lh + 2);
		g.setColor(0);
		g.drawString(p.title == null ? "" : p.title, 2, 1, Graphics.TOP | Graphics.LEFT);
		String st = status;
		if (st != null) {
			StringBuffer sb = new StringBuffer(st);
			// ticks % 4 gives 0 to 3 trailing dots, which cycle as the ticker raises ticks.
			for (int i = 0; i < ticks % 4; i++) {
				sb.append('.');
			}
			g.setColor(0xDDDDDD);
			g.fillRect(0, h - lh - 2, w, lh + 2);
			g.setColor(0);
			g.drawString(sb.toString(), 2, h - lh - 1, Graphics.TOP | Graphics.LEFT);
		}
	}
}
