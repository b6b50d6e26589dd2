/*
 * Adapts a JNISSL connection to an InputStream. It pulls up to 8192 bytes per ssl.read into a
 * private block and serves reads from that block. available refills the block once it is used up,
 * so any read call may trigger a new ssl.read.
 */
package cn.telrorix.jni;

import java.io.IOException;
import java.io.InputStream;

public class SSLInputStream extends InputStream {
	private JNISSL ssl = null;
	private byte[] readedBuffer = null;
	/**
	 * Index of the next unread byte in readedBuffer.
	 */
	private int off = 0;
	
	public SSLInputStream(JNISSL ssl){
		 this.ssl = ssl;
	}
	
	/**
	 * Fetches up to 8192 bytes in one ssl read. The end of the stream (-1) leaves an empty block,
	 * which read reports as -1; any other result of zero or less throws IOException.
	 */
	private void internalRead() throws IOException{
		byte[] bs = new byte[8192];
		int count = ssl.read(bs, 0, bs.length);

		if (count == -1) count = 0;
		else if (count <= 0) throw new IOException("error block length");

		byte[] newBuffer = new byte[count];
		System.arraycopy(bs, 0, newBuffer, 0, count);
		readedBuffer = newBuffer;
		this.off = 0;
	}
	
	public int available() throws IOException {
		if (readedBuffer == null || readedBuffer.length == off ){
			internalRead();
		}
		int result = readedBuffer.length-off;
		// An empty block after a refill, as at end of stream, falls back to the connection's own
		// available count.
		if (result <= 0) result = ssl.available();
		return result;
	}

	public boolean markSupported() {
		return false;
	}

	public int read() throws IOException {
		// Zero available bytes is treated as end of stream.
		if (available() == 0) return -1;
		byte b = (byte) (readedBuffer[off++] & 0XFF);
		return b & 0XFF;
	}

	public int read(byte[] bs) throws IOException {
		return read(bs, 0, bs.length);
	}

	public int read(byte[] bs, int offset, int len) throws IOException {
		if (len == 0) return 0;
		int available = available();
		if (available == 0)  return -1;
		int result = len;
		// Copies at most the bytes left in the current block, so one call never spans two ssl
		// reads; for example, len 100 with 30 buffered returns 30.
		if (available > len) {
			System.arraycopy(readedBuffer, off, bs, offset, len);
			off += len;
		} else {
			result = available;
			System.arraycopy(readedBuffer, off, bs, offset, available);
			off += available;
		}
		return result;
	}

}
