/**
 * Limits.
 */
final class w {
	// free heap in bytes that the browser needs to start
	static int k_2 = 200 * 1024;
}
