import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Home screen: shows the start-up stage; at stage 6 a key enters the browser.
 */
public final class o extends Canvas {
	private WebClient m = null;
	// true when a last page is kept
	public boolean a_9 = false;
	// start-up stage, an index into initStrings
	public int b = 0;

	public o(WebClient m){
		this.m = m;
	}

	public final void b(int stage) {
		b = stage;
		repaint();
	}

	protected final void paint(Graphics g) {
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0);
		int h = Font.getDefaultFont().getHeight();
		g.drawString(WebClient.initStrings[0] + WebClient.initStrings[b], 2, 2, Graphics.TOP | Graphics.LEFT);
		if (!a_9) {
			g.drawString(WebClient.initStrings[9], 2, 2 + h, Graphics.TOP | Graphics.LEFT);
		}
		if (b == 6) {
			g.drawString(WebClient.initStrings[25], 2, 2 + 2 * h, Graphics.TOP | Graphics.LEFT);
		}
	}

	protected final void keyPressed(int key) {
		if (b == 6) {
			m.resumeToMain = true;
			m.display.setCurrent(WebClient.browser);
		}
	}
}
