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
final class k {
	// the open store "set"
	private static RecordStore d_1 = null;
	// font size: 0 small, 1 medium, 2 large
	static int a_1 = 1;
	// auto-reload interval in seconds, 0 = off
	static int b_1 = 0;
	// the auto-reload task
	private static TimerTask c_1 = null;

	static void g() {
		try {
			d_1 = RecordStore.openRecordStore("set", true);
		} catch (Exception e) {
		}
	}

	static void f() {
		try {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(d_1.getRecord(1)));
			a_1 = in.readByte();
			b_1 = in.readShort();
		} catch (Exception e) {
		}
	}

	static void b(boolean close) {
		try {
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bo);
			out.writeByte(a_1);
			out.writeShort(b_1);
			byte[] d = bo.toByteArray();
			if (d_1.getNumRecords() == 0) {
				d_1.addRecord(d, 0, d.length);
			} else {
				d_1.setRecord(1, d, 0, d.length);
			}
			if (close) {
				d_1.closeRecordStore();
			}
		} catch (Exception e) {
		}
	}

	static boolean a(at browser) {
		browser.a_3 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				a_1 == 0 ? Font.SIZE_SMALL : a_1 == 2 ? Font.SIZE_LARGE : Font.SIZE_MEDIUM);
		browser.repaint();
		return b_1 > 0;
	}

	static void a(boolean on) {
		if (c_1 != null) {
			c_1.cancel();
			c_1 = null;
		}
		if (on) {
			c_1 = new ActionTask(0, WebClient.browser);
			at.t_1.schedule(c_1, b_1 * 1000L, b_1 * 1000L);
		}
	}

	static boolean a(String name) {
		String[] all = RecordStore.listRecordStores();
		for (int i = 0; all != null && i < all.length; i++) {
			if (all[i].equals(name)) {
				return true;
			}
		}
		return false;
	}

	static String a(long bytes) {
		if (bytes < 1024) {
			return bytes + "B";
		}
		// tenths of the unit
		long t = bytes < 1024 * 1024 ? bytes * 10 / 1024 : bytes * 10 / (1024 * 1024);
		return t / 10 + "." + t % 10 + (bytes < 1024 * 1024 ? "K" : "M");
	}
}
