/*
 * Timer task that applies one action code to its argument, chosen by the argument's runtime type:
 * code 0 closes an HttpRequest, code 1 ticks a StatusCanvas, and any Throwable is swallowed.
 */
import java.util.TimerTask;

final class ActionTask extends TimerTask {
	private Object arg = null;
	private byte action = 0;
	
	public ActionTask(int action, Object arg){
		this.action = (byte) action;
		this.arg = arg;
	}

	public final void run() {
		try {
			if (arg instanceof HttpRequest) {
				switch (action) {
				case 0:
					((HttpRequest) arg).close();
					break;
				default:
					;
				}
			} else if (arg instanceof StatusCanvas) {			
				switch (action) {
				case 0:
					((Browser)arg).reload();
					break;
				case 1:
					((StatusCanvas)arg).tick();
					break;
				default:
					;
				}
			}
		} catch (Throwable e) {

		}
	}
}
