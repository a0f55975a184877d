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
		}else if (arg instanceof aw) {
			aw ct = (aw) arg;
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
					ct.a_2 = Manager.createPlayer(at.b_8() ? "capture://image" : "capture://video");
					ct.a_2.realize();
					ct.a_2.prefetch();
					ct.a_3 = (VideoControl) ct.a_2.getControl("VideoControl");
					ct.a_3.initDisplayMode(VideoControl.USE_DIRECT_VIDEO, ct);
					ct.a_3.setDisplayFullScreen(true);
					ct.a_2.start();
					ct.a_3.setVisible(true);
					// State 12 means the viewfinder started. State 13 below means any step failed.
					ct.a = 12;
				} catch (Throwable e) {
					ct.a = 13;
				} finally {
					// The command is added whether or not the viewfinder started.
					ct.addCommand(ct.a_4);
				}
				break;
			case 1:
				// take a snapshot and show it with its size
				if (ct.a_3 != null) {
					// Drops the previous snapshot bytes before a new capture.
					if (at.c_11 != null) {
						at.c_11 = null;
					}
					try {
						// A null type requests the default snapshot encoding.
						at.c_11 = ct.a_3.getSnapshot(null);
						Image image = Image.createImage(at.c_11, 0, at.c_11.length);
						at.a_35.deleteAll();
						// The title is uiStrings[106] followed by Settings.formatSize of the snapshot length
						// in bytes, with 0 when there is no snapshot.
						at.a_35.setTitle(new StringBuffer().append(WebClient.uiStrings[106])
								.append(Settings.formatSize(at.c_11 == null ? 0L : at.c_11.length)).toString());
						at.a_35.append(image);
						ct.a = 23;
					} catch (Throwable e) {
						// On failure, ct.a() runs and the state becomes 24. On success it is 23.
						ct.a();
						ct.a = 24;
					}
				}
				break;
			default:
				;
			}
		}
	}

}
