import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.control.VideoControl;

/**
 * Runs one action chosen by the runtime type of arg and the action number. Unmatched combinations
 * do nothing.
 */
final class WorkerThread extends Thread {
	private Object arg = null;
	private int action = 0;
	
	public WorkerThread(int action, Object arg){
		this.action = action;
		this.arg = arg;
	}

	public final void run() {	
		// With a null arg, only action 0 does anything.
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
			switch (action) {
			case 0:
				HttpRequest.runQueue();
				break;				
			default:
				;
			}			
		} else if (arg instanceof at) {
			at browser = (at) arg;
			switch (action) {
			case 0:
				at.l();
				break;
			case 1:
				at.A();
				break;
			case 2:
				browser.D();
				break;				
			case 3:
				// Priority 3 is below Thread.NORM_PRIORITY, which is 5.
				setPriority(3);
				browser.b(browser.a_11().getRequest());
				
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
					// A short pause before the player is created. An interrupt is ignored.
					Thread.sleep(100L);
				} catch (Exception e) {
				}
				try {
					// Uses the image capture locator when at.b_8() is true, and video capture
					// otherwise.
					camera.player = Manager.createPlayer(at.b_8() ? "capture://image" : "capture://video");
					camera.player.realize();
					camera.player.prefetch();
					camera.video = (VideoControl) camera.player.getControl("VideoControl");
					camera.video.initDisplayMode(VideoControl.USE_DIRECT_VIDEO, camera);
					camera.video.setDisplayFullScreen(true);
					camera.player.start();
					camera.video.setVisible(true);
					// State 12 means the viewfinder started. State 13 below means any step failed.
					camera.state = 12;
				} catch (Throwable e) {
					camera.state = 13;
				} finally {
					// The command is added whether or not the viewfinder started.
					camera.addCommand(camera.capture);
				}
				break;
			case 1:
				// take a snapshot and show it with its size
				if (camera.video != null) {
					// Drops the previous snapshot bytes before a new capture.
					if (at.c_11 != null) {
						at.c_11 = null;
					}
					try {
						// A null type requests the default snapshot encoding.
						at.c_11 = camera.video.getSnapshot(null);
						Image image = Image.createImage(at.c_11, 0, at.c_11.length);
						at.a_35.deleteAll();
						// The title is uiStrings[106] followed by Settings.formatSize of the snapshot length
						// in bytes, with 0 when there is no snapshot.
						at.a_35.setTitle(new StringBuffer().append(WebClient.uiStrings[106])
								.append(Settings.formatSize(at.c_11 == null ? 0L : at.c_11.length)).toString());
						at.a_35.append(image);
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
