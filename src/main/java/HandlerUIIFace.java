/**
 * The UI that the handler drives: show() starts it or shows the right screen again.
 */
public interface HandlerUIIFace {
	void show();

	void b();
}
