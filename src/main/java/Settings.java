/*
 * Keeps the font size and reload interval as record 1 of the store "set": one byte, then one
 * short. open must run before read or write; any failure is ignored and leaves the values in
 * memory. The auto-reload task lives on Browser's shared timer.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.TimerTask;
import javax.microedition.lcdui.Font;
import javax.microedition.rms.RecordStore;

/**
 * Settings, kept in the record store "set": font size and auto-reload seconds.
 */
final class Settings {
	// the open store "set"
	private static RecordStore store = null;
	// font size: 0 small, 1 medium, 2 large
	static int fontSize = 1;
	// auto-reload interval in seconds, 0 = off
	static int reloadSeconds = 0;
	// the auto-reload task
	private static TimerTask reloadTask = null;

	static void open() {
		try {
			store = RecordStore.openRecordStore("set", true);
		} catch (Exception e) {
		}
	}

	/**
	 * The fields are read in the same order and widths that write uses.
	 */
	static void read() {
		try {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
			fontSize = in.readByte();
			reloadSeconds = in.readShort();
		} catch (Exception e) {
		}
	}

	/**
	 * close is true only at shutdown; after that, later writes fail silently.
	 */
	static void write(boolean close) {
		try {
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bo);
			out.writeByte(fontSize);
			out.writeShort(reloadSeconds);
			byte[] d = bo.toByteArray();
			if (store.getNumRecords() == 0) {
				store.addRecord(d, 0, d.length);
			} else {
				store.setRecord(1, d, 0, d.length);
			}
			if (close) {
				store.closeRecordStore();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * The result says whether auto-reload should be on.
	 */
	static boolean applyFont(Browser browser) {
		browser.font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				fontSize == 0 ? Font.SIZE_SMALL : fontSize == 2 ? Font.SIZE_LARGE : Font.SIZE_MEDIUM);
		browser.repaint();
		return reloadSeconds > 0;
	}

	/**
	 * The old task is cancelled first, so at most one reload task is scheduled. The first run and
	 * the period are both reloadSeconds, counted in milliseconds as a long.
	 */
	static void setAutoReload(boolean on) {
		if (reloadTask != null) {
			reloadTask.cancel();
			reloadTask = null;
		}
		if (on) {
			reloadTask = new ActionTask(0, WebClient.browser);
			Browser.timer.schedule(reloadTask, reloadSeconds * 1000L, reloadSeconds * 1000L);
		}
	}

	static boolean storeExists(String name) {
		// listRecordStores returns null when the MIDlet has no stores.
		String[] all = RecordStore.listRecordStores();
		for (int i = 0; all != null && i < all.length; i++) {
			if (all[i].equals(name)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 1536 gives t = 15, so "1.5K"; 3145728 gives 30, so "3.0M"; sizes below 1024 stay in bytes.
	 */
	static String formatSize(long bytes) {
		if (bytes < 1024) {
			return bytes + "B";
		}
		// tenths of the unit
		long t = bytes < 1024 * 1024 ? bytes * 10 / 1024 : bytes * 10 / (1024 * 1024);
		return t / 10 + "." + t % 10 + (bytes < 1024 * 1024 ? "K" : "M");
	}
}
