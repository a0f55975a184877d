/*
 * Drives the camera from the browser menu through the viewfinder, one picture, both back steps,
 * and then a picture asked for after the camera is closed.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;
import org.junit.Test;

/** The camera through the browser's command, with the stand-in camera that the build puts first. */
public class CameraTest {
	@Test
	public void viewfinderPictureBackAndFailedPicture() throws Exception {
		Emu.browse();
		Emu.press(WebClient.uiStrings[107], null);
		Emu.await("camera", () -> Emu.current() instanceof CameraScreen);
		CameraScreen cam = (CameraScreen) Emu.current();
		// State 12 is the running viewfinder; capture is pressed only after it.
		Emu.await("viewfinder", () -> cam.state == 12);
		Emu.press(WebClient.menuTitles[12], null);
		Emu.await("picture", () -> cam.state == 23);
		assertSame(Browser.pictureForm, Emu.current());
		assertEquals(WebClient.uiStrings[106] + Settings.formatSize(Browser.picture.length), Browser.pictureForm.getTitle());
		// The saved picture bytes must decode to an image 160 px wide.
		assertEquals(160, Image.createImage(Browser.picture, 0, Browser.picture.length).getWidth());
		Emu.press(WebClient.menuTitles[4], null);
		Emu.await("viewfinder again", () -> Emu.current() == cam);
		Emu.press(WebClient.menuTitles[4], null);
		Emu.await("browser", () -> Emu.current() == WebClient.browser);
		assertEquals(Player.CLOSED, cam.player.getState());
		// a picture asked for after the camera was closed
		new WorkerThread(1, cam).run();
		assertEquals(24, cam.state);
		assertEquals(WebClient.uiStrings[110], Emu.alert());
		assertSame(WebClient.browser, Emu.current());
	}
}
