package com.dalnorex.clicktalesdk.core.buffer;

import java.util.LinkedList;

/**
 * Keeps released byte arrays, up to a total size, for reuse by later acquires.
 */
public class BufferPool {
	private final LinkedList<byte[]> buffers = new LinkedList<>();
	private final int limit;
	private int size;

	public BufferPool(int limit) {
		this.limit = limit;
	}

	/** The smallest kept array of at least len bytes, or a new one. */
	public synchronized byte[] acquire(int len) {
		byte[] best = null;
		for (byte[] buf : buffers) {
			if (buf.length >= len && (best == null || buf.length < best.length)) {
				best = buf;
			}
		}
		if (best == null) {
			return new byte[len];
		}
		buffers.remove(best);
		size -= best.length;
		return best;
	}

	public synchronized void release(byte[] buf) {
		if (buf == null || buf.length > limit) {
			return;
		}
		buffers.add(buf);
		size += buf.length;
		while (size > limit) {
			size -= buffers.removeFirst().length;
		}
	}
}
