import javax.microedition.lcdui.Canvas;

/**
 * Base of the browser canvas: the status line and its ticker.
 */
abstract class z extends Canvas {
	// status text, null when idle
	volatile String a_1 = null;
	// ticks since the status was set
	int b_1 = 0;

	final void b() {
		if (a_1 != null) {
			b_1++;
			repaint();
		}
	}
}
