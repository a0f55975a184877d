import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Player;
import javax.microedition.media.control.VideoControl;

/**
 * Camera screen: the viewfinder, and the picture shown in at.a_35.
 */
public final class aw extends Canvas implements CommandListener {
	// 0 starting, 12 viewfinder on, 13 failed, 23 picture shown, 24 picture failed
	int a = 0;
	Player a_2 = null;
	VideoControl a_3 = null;
	// capture
	IdCommand a_4 = new IdCommand(WebClient.menuTitles[12], (short) 0);
	private IdCommand b_1 = new IdCommand(WebClient.menuTitles[4], (short) 1, Command.BACK, 1);

	aw(){
		addCommand(b_1);
		setCommandListener(this);
	}

	protected final void paint(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0xFFFFFF);
		if (a == 0 || a == 13) {
			g.drawString(WebClient.uiStrings[a == 0 ? 105 : 108], 2, 2, Graphics.TOP | Graphics.LEFT);
		}
	}

	public final void commandAction(Command c, Displayable d) {
		if (d == at.a_35) {
			WebClient.instance.display.setCurrent(this);
		} else if (c == a_4) {
			at.a_35.deleteAll();
			at.a_35.append(WebClient.uiStrings[109]);
			at.a_35.addCommand(b_1);
			at.a_35.setCommandListener(this);
			WebClient.instance.display.setCurrent(at.a_35);
			new WorkerThread(1, this).start();
		} else {
			try {
				a_2.close();
			} catch (Throwable e) {
			}
			WebClient.instance.display.setCurrent(WebClient.browser);
		}
	}

	// the picture failed
	final void a() {
		try {
			a_2.close();
		} catch (Throwable e) {
		}
		WebClient.instance.display.setCurrent(new Alert(null, WebClient.uiStrings[110], null, null), WebClient.browser);
	}
}
