import javax.microedition.lcdui.Canvas;

/**
 * Base of the browser canvas: the status line and its ticker.
 */
abstract class StatusCanvas extends Canvas {
	// status text, null when idle
	volatile String status = null;
	// ticks since the status was set
	int ticks = 0;

	final void tick() {
		if (status != null) {
			ticks++;
			repaint();
		}
	}
}
