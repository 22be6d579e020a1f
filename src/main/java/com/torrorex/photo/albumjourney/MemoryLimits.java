/*
 * Derives byte units, a quarter of the runtime's maximum heap, and a fixed 40 MB cap.
 */
package com.torrorex.photo.albumjourney;

public class MemoryLimits {
	public static final int KB_BYTES = 1024;
	public static final int MB_BYTES = 1024 * 1024;
	private final static int MAX_HEAP_BYTES = (int)Runtime.getRuntime().maxMemory();
	/**
	 * With a 256 MB maximum heap this gives 64 MB.
	 */
	public final static int HEAP_QUARTER_BYTES = MAX_HEAP_BYTES / 4;
	public final static int CACHE_LIMIT_BYTES = 40 * MB_BYTES;
}
