/*
 * Stand-in for the phone's camera: shadows the emulator's Manager (stubs/ comes first on the
 * class path). The capture locators answer a camera whose snapshot is a drawn frame (the time on
 * a gradient) encoded as PNG; any other locator throws MediaException.
 */
package javax.microedition.media;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;
import javax.microedition.media.control.VideoControl;

public final class Manager {
	/**
	 * Only the two capture locators give a player here, and every other locator throws
	 * MediaException; the real Manager also builds players for other locators, such as http URLs.
	 */
	public static Player createPlayer(String locator) throws IOException, MediaException {
		if (!"capture://image".equals(locator) && !"capture://video".equals(locator)) {
			throw new MediaException(locator);
		}
		return new Camera();
	}

	private static final class Camera implements Player, VideoControl {
		private int state = UNREALIZED;

		private void ensureOpen() {
			if (state == CLOSED) {
				throw new IllegalStateException("closed");
			}
		}

		public void realize() {
			ensureOpen();
			state = Math.max(state, REALIZED);
		}

		public void prefetch() {
			ensureOpen();
			state = Math.max(state, PREFETCHED);
		}

		public void start() {
			ensureOpen();
			state = STARTED;
		}

		public void stop() {
			ensureOpen();
			state = Math.min(state, PREFETCHED);
		}

		public void deallocate() {
			ensureOpen();
			state = Math.min(state, REALIZED);
		}

		public void close() {
			state = CLOSED;
		}

		/**
		 * The requested time is ignored and 0 is returned, whatever the state.
		 */
		public long setMediaTime(long now) {
			return 0;
		}

		public long getMediaTime() {
			return 0;
		}

		public int getState() {
			return state;
		}

		public long getDuration() {
			return TIME_UNKNOWN;
		}

		public String getContentType() {
			return "image/png";
		}

		public void setLoopCount(int count) {
		}

		/**
		 * Listeners are dropped, so no PlayerListener events are ever sent, unlike a real Player.
		 */
		public void addPlayerListener(PlayerListener l) {
		}

		public void removePlayerListener(PlayerListener l) {
		}

		public Control[] getControls() {
			return new Control[] {this};
		}

		public Control getControl(String type) {
			return type.endsWith("VideoControl") ? this : null;
		}

		public Object initDisplayMode(int mode, Object arg) {
			ensureOpen();
			return null;
		}

		public void setDisplayFullScreen(boolean fullScreen) {
			ensureOpen();
		}

		public void setVisible(boolean visible) {
			ensureOpen();
		}

		public byte[] getSnapshot(String imageType) throws MediaException {
			if (state != STARTED) {
				throw new MediaException("camera not started");
			}
			BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = img.createGraphics();
			g.setPaint(new GradientPaint(0, 0, Color.BLUE, 160, 120, Color.ORANGE));
			g.fillRect(0, 0, 160, 120);
			g.setColor(Color.WHITE);
			g.drawString(new java.util.Date().toString().substring(11, 19), 50, 64);
			g.dispose();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try {
				ImageIO.write(img, "png", out);
			} catch (IOException e) {
				throw new MediaException(e.getMessage());
			}
			return out.toByteArray();
		}
	}
}
