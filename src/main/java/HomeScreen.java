import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Home screen: shows the start-up stage; at stage 6 a key enters the browser.
 */
public final class HomeScreen extends Canvas {
	private WebClient m = null;
	// true when a last page is kept
	public boolean hasLastPage = false;
	// start-up stage, an index into initStrings
	public int stage = 0;

	public HomeScreen(WebClient m){
		this.m = m;
	}

	public final void setStage(int stage) {
		this.stage = stage;
		repaint();
	}

	protected final void paint(Graphics g) {
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0);
		int h = Font.getDefaultFont().getHeight();
		g.drawString(WebClient.initStrings[0] + WebClient.initStrings[stage], 2, 2, Graphics.TOP | Graphics.LEFT);
		if (!hasLastPage) {
			g.drawString(WebClient.initStrings[9], 2, 2 + h, Graphics.TOP | Graphics.LEFT);
		}
		if (stage == 6) {
			g.drawString(WebClient.initStrings[25], 2, 2 + 2 * h, Graphics.TOP | Graphics.LEFT);
		}
	}

	protected final void keyPressed(int key) {
		if (stage == 6) {
			m.resumeToMain = true;
			m.display.setCurrent(WebClient.browser);
		}
	}
}
