/*
 * Background thread that performs one action on its argument, picked by the argument's runtime
 * type and an action code; a null argument with code 0 runs the network check. For a CameraScreen,
 * code 0 starts the viewfinder and code 1 takes a snapshot into Browser.picture and
 * Browser.pictureForm, and both record their outcome in camera.state. Codes that match no case do
 * nothing.
 */
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.control.VideoControl;

final class WorkerThread extends Thread {
	private Object arg = null;
	private int action = 0;
	
	public WorkerThread(int action, Object arg){
		this.action = action;
		this.arg = arg;
	}

	public final void run() {	
		// The null test has to come first because instanceof is false for null.
		if(arg == null){
			switch (action) {
			case 0:
				HttpRequest.checkNetwork();
				break;
			default:
				;
			}
		}else if (arg instanceof ImageTask) {
			ImageTask imgTask = (ImageTask) arg;
			switch (action) {
			case 0:
				imgTask.load();
				break;
			case 1:
				imgTask.decode();
				break;
			default:
				;
			}
		} else if (arg instanceof PageTask) {
			PageTask pageTask = (PageTask) arg;
			switch (action) {
			case 0:
				pageTask.retry();
				break;
			case 1:
				pageTask.build();
				break;
			case 2:
				pageTask.stop();
				break;
			default:
				;
			}			
		} else if (arg instanceof HttpRequest) {
			// Only the argument's type matters here; runQueue is static and the request itself is
			// not passed on.
			switch (action) {
			case 0:
				HttpRequest.runQueue();
				break;				
			default:
				;
			}			
		} else if (arg instanceof Browser) {
			Browser browser = (Browser) arg;
			switch (action) {
			case 0:
				Browser.saveLastUrl();
				break;
			case 1:
				Browser.restoreDefaults();
				break;
			case 2:
				browser.showPageInfo();
				break;				
			case 3:
				// Priority 3 lies between Thread.MIN_PRIORITY 1 and NORM_PRIORITY 5, so the page
				// request runs below normal priority.
				setPriority(3);
				browser.open(browser.currentPage().getRequest());
				
				break;				
			default:
				;
			}
		}else if (arg instanceof CameraScreen) {
			CameraScreen camera = (CameraScreen) arg;
			switch (action) {
			case 0:
				// start the camera viewfinder
				try {
					// Waits 100 ms before creating the player; an interruption is ignored and
					// setup goes on.
					Thread.sleep(100L);
				} catch (Exception e) {
				}
				try {
					// Uses the image capture locator when Browser.useImageCapture() is true, and video
					// capture otherwise.
					camera.player = Manager.createPlayer(Browser.useImageCapture() ? "capture://image" : "capture://video");
					camera.player.realize();
					camera.player.prefetch();
					camera.video = (VideoControl) camera.player.getControl("VideoControl");
					camera.video.initDisplayMode(VideoControl.USE_DIRECT_VIDEO, camera);
					camera.video.setDisplayFullScreen(true);
					camera.player.start();
					camera.video.setVisible(true);
					camera.state = 12;
				} catch (Throwable e) {
					camera.state = 13;
				} finally {
					// Runs after success and failure alike, so the capture command is added once
					// setup has been tried.
					camera.addCommand(camera.capture);
				}
				break;
			case 1:
				// take a snapshot and show it with its size
				if (camera.video != null) {
					// Cleared first so that a failing snapshot leaves null rather than an earlier
					// picture.
					Browser.picture = null;
					try {
						Browser.picture = camera.video.getSnapshot(null);
						// Invalid snapshot data makes createImage throw, which sends control to
						// the catch below with the form left unchanged.
						Image image = Image.createImage(Browser.picture, 0, Browser.picture.length);
						Browser.pictureForm.deleteAll();
						// The title is uiStrings[106] followed by Settings.formatSize of the snapshot length
						// in bytes, with 0 when there is no snapshot.
						Browser.pictureForm.setTitle(new StringBuffer().append(WebClient.uiStrings[106])
								.append(Settings.formatSize(Browser.picture == null ? 0L : Browser.picture.length)).toString());
						Browser.pictureForm.append(image);
						camera.state = 23;
					} catch (Throwable e) {
						// On failure, pictureFailed() runs and the state becomes 24. On success it is 23.
						camera.pictureFailed();
						camera.state = 24;
					}
				}
				break;
			default:
				;
			}
		}
	}

}
