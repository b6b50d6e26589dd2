package cn.com.garvozo.c9gui.utils;

/**
 * Arithmetic on the bytes of an RTP packet.
 */
public class CalculateUtil {

    /** The byte read as unsigned, 0 to 255. */
    public static int byteToInt(byte b) {
        return b & 0xFF;
    }
}
