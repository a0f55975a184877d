final class Limits {
	// free heap in bytes that the browser needs to start
	static int minFreeHeap = 200 * 1024;
}
