package app.sm2key;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * An SM2 private key that stays on the crypto card: the card's key index and the password that
 * opens it stand in for the key. encode() packs both into one number (a 1 byte, the index in 4
 * bytes, then the password in UTF-8), and decode() reads that form's bytes back.
 */
public class Sm2KeyData {
    private static final byte MARK = 1;

    private int keyIndex;
    private String password = "";

    public void set(int keyIndex, String password) {
        this.keyIndex = keyIndex;
        this.password = password == null ? "" : password;
    }

    public BigInteger encode() {
        byte[] pwd = password.getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocate(1 + 4 + pwd.length);
        buffer.put(MARK).putInt(keyIndex).put(pwd);
        return new BigInteger(1, buffer.array());
    }

    /** Reads encode()'s bytes (as BigInteger.toByteArray gives them); other input is ignored. */
    public void decode(byte[] data) {
        int start = data.length > 0 && data[0] == 0 ? 1 : 0;
        if (data.length - start < 5 || data[start] != MARK) {
            return;
        }
        ByteBuffer buffer = ByteBuffer.wrap(data, start + 1, data.length - start - 1);
        keyIndex = buffer.getInt();
        byte[] pwd = new byte[buffer.remaining()];
        buffer.get(pwd);
        password = new String(pwd, StandardCharsets.UTF_8);
    }
}
