package cn.telrorix.jni;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class SSLInputStreamTest {

    @Test
    public void readsToTheEndOfTheStream() throws Exception {
        byte[] sent = "GET / HTTP/1.1\r\n\r\n".getBytes(StandardCharsets.US_ASCII);
        ByteArrayInputStream wire = new ByteArrayInputStream(sent);
        // the connection's reads as JNISSL gives them: bytes, then -1 at the end
        SSLInputStream in = new SSLInputStream(new JNISSL(null) {
            @Override
            public int read(byte[] buffer, int offset, int length) {
                return wire.read(buffer, offset, length);
            }

            @Override
            public int available() {
                return wire.available();
            }
        });
        assertArrayEquals(sent, in.readAllBytes());
        assertEquals(-1, in.read());
    }
}
