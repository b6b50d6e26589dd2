/*
 * Interface that turns a byte buffer region, given by offset and remain, into a parsed byte array.
 */
package cn.com.garvozo.c9gui.ui.fragment.media;

/**
 * 解析字节码
 */
public interface IParser {
    public byte[] parse(byte[] buff, int offset, int remain);
}
