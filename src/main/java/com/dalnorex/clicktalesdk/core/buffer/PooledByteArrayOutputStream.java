package com.dalnorex.clicktalesdk.core.buffer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PooledByteArrayOutputStream extends ByteArrayOutputStream {
	private final BufferPool pool;

	public PooledByteArrayOutputStream(BufferPool poolLocal,
			int estimatedFileSize) {
		super();
		this.pool = poolLocal;
		// Replaces the array allocated by super() with a pooled one, requesting at least 256 bytes
		// even for smaller estimates.
		buf = pool.acquire(Math.max(estimatedFileSize, 256));
	}

	/**
	 * Hands the buffer back to the pool and drops this stream's reference to it.
	 */
	public void close() throws IOException {
		this.pool.release(buf);
		buf = null;
		super.close();
	}

	public void finalize() {
		this.pool.release(buf);
	}

	/**
	 * Grows to double the needed size. With count 300 and 100 more bytes, 800 bytes are requested;
	 * contents are copied before the old array returns to the pool.
	 */
	private void ensureCapacity(int minCapacity) {
		if (count + minCapacity <= buf.length) {
			return;
		}

		// increase capacity by factor of 2
		int tempCapacity = (count + minCapacity) << 1;
		// allocate a larger buffer
		byte[] newBuf = pool.acquire(tempCapacity);
		// copy the current contents of the buffer
		System.arraycopy(buf, 0, newBuf, 0, count);
		// release the current buffer
		pool.release(buf);
		// update the references
		buf = newBuf;
	}

	@Override
	public synchronized void write(byte[] buffer, int offset, int len) {
		ensureCapacity(len);
		super.write(buffer, offset, len);
	}

	@Override
	public synchronized void write(int oneByte) {
		ensureCapacity(1);
		super.write(oneByte);
	}

}
