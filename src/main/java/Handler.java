/**
 * Start-up handler: runs the UI's show() on its own thread, so startApp returns at once.
 */
public final class Handler implements Runnable {
	private HandlerUIIFace ui = null;

	public Handler(HandlerUIIFace ui){
		this.ui = ui;
	}

	public final void start() {
		new Thread(this).start();
	}

	public final void run() {
		ui.show();
	}
}
