/**
 * The UI that the handler drives: a() starts it or shows the right screen again.
 */
public interface HandlerUIIFace {
	void a();

	void b();
}
