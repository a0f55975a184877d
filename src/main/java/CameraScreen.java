/*
 * The camera viewfinder canvas. Its capture command replaces the contents of Browser.pictureForm
 * with a waiting text, shows that form and starts a worker for the picture. The state field
 * selects the starting or failure text in paint. Back on the form returns to the viewfinder, back
 * on the viewfinder closes the player and shows the browser, and pictureFailed does the same but
 * with an alert.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Player;
import javax.microedition.media.control.VideoControl;

/**
 * Camera screen: the viewfinder, and the picture shown in Browser.pictureForm.
 */
public final class CameraScreen extends Canvas implements CommandListener {
	// 0 starting, 12 viewfinder on, 13 failed, 23 picture shown, 24 picture failed
	int state = 0;
	Player player = null;
	VideoControl video = null;
	IdCommand capture = new IdCommand(WebClient.menuTitles[12], (short) 0);
	private IdCommand back = new IdCommand(WebClient.menuTitles[4], (short) 1, Command.BACK, 1);

	CameraScreen(){
		addCommand(back);
		setCommandListener(this);
	}

	protected final void paint(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0xFFFFFF);
		// The starting and failed states draw a text; other states leave the screen black.
		if (state == 0 || state == 13) {
			g.drawString(WebClient.uiStrings[state == 0 ? 105 : 108], 2, 2, Graphics.TOP | Graphics.LEFT);
		}
	}

	/**
	 * A command from the picture form can only be its back command, so it returns to the
	 * viewfinder.
	 */
	public final void commandAction(Command c, Displayable d) {
		if (d == Browser.pictureForm) {
			WebClient.instance.display.setCurrent(this);
		} else if (c == capture) {
			Browser.pictureForm.deleteAll();
			Browser.pictureForm.append(WebClient.uiStrings[109]);
			Browser.pictureForm.addCommand(back);
			Browser.pictureForm.setCommandListener(this);
			WebClient.instance.display.setCurrent(Browser.pictureForm);
			new WorkerThread(1, this).start();
		} else {
			// Closing is attempted even when player was never set, and any error is ignored.
			try {
				player.close();
			} catch (Throwable e) {
			}
			WebClient.instance.display.setCurrent(WebClient.browser);
		}
	}

	final void pictureFailed() {
		try {
			player.close();
		} catch (Throwable e) {
		}
		WebClient.instance.display.setCurrent(new Alert(null, WebClient.uiStrings[110], null, null), WebClient.browser);
	}
}
