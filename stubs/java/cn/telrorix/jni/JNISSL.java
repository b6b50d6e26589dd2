package cn.telrorix.jni;

import java.io.IOException;

import javax.net.ssl.SSLSocket;

/**
 * Stand-in for the vendor's native TLS connection (JNI): reads go to a Java TLS socket.
 */
public class JNISSL {
    private final SSLSocket socket;

    public JNISSL(SSLSocket socket) {
        this.socket = socket;
    }

    /** Bytes read, or -1 at the end of the stream. */
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return socket.getInputStream().read(buffer, offset, length);
    }

    public int available() throws IOException {
        return socket.getInputStream().available();
    }
}
