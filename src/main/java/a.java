/**
 * Start-up handler: runs the UI's a() on its own thread, so startApp returns at once.
 */
public final class a implements Runnable {
	private HandlerUIIFace ui = null;

	public a(HandlerUIIFace ui){
		this.ui = ui;
	}

	public final void a() {
		new Thread(this).start();
	}

	public final void run() {
		ui.a();
	}
}
