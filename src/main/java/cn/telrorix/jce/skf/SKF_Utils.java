/*
 * Static helpers for hex dumps, colon-joined hex strings, parsing NUL-separated string lists and
 * reading integer system properties, using the same logic as the sdf package helpers.
 */
package cn.telrorix.jce.skf;

import java.io.PrintStream;
import java.util.Vector;

public class SKF_Utils {
	public static void dump(PrintStream out, byte[] data, int offset, int length) {
		if (data == null) {
			out.println("null");
			return;
		}
		for (int k=0; k<length;) {
			int i = data[offset+k] & 0XFF;
			// Each byte prints as two lowercase hex digits plus a space, and a line break follows
			// every 16th byte.
			out.print((i<16) ? "0" + Integer.toString(i, 16) + ' ' :  
				Integer.toString(i, 16) + ' ');
			k++;
			if ((k % 16) == 0) {
				out.println();
			}
		}
		out.println();
	}

    /**
     * 以十六进制打印字节数组
     * @param data 字节数组
     */
    public static void dump(byte[] data) {
        dump(System.out, data, 0, data.length);
    }

    public static void dump(byte[] data, int offset, int length) {
        dump(System.out, data, offset, length);
    }
	
	/**
	 * 解析“以nul终结”格式的字节数组
	 */
	 public static Vector<String> enumParse(byte[] data) {
		Vector<String> v = new Vector<String>();
		int m = 0, n = 0;
		for ( ;n<data.length; n++) {
			if (data[n] != 0) continue;
			// Parsing stops at the first empty entry, and bytes after the last NUL are dropped, so
			// "x\0y" yields only [x].
			if (n == m) break;
			v.addElement(new String(data, m, n - m));
			m = n+1;
		}
		return v;
	 }

    public static int getProperty(String name) {
        String s = System.getProperty(name);
        if (s == null)
            return 0;
        // Unset gives 0 and "true" gives 1; other non-numeric text throws NumberFormatException.
        if (s.equals("true"))
            return 1;
        return Integer.parseInt(s);
    }

    private static final char[] hexDigits = "0123456789abcdef".toCharArray();
    public static String toString(byte[] b, int begin, int end) {
        if (b == null) return "(null)";
        StringBuilder s = new StringBuilder(end*3);
        // For {0x01, 0xff, 0x10} with begin 0 and end 3 this builds "01:ff:10".
        for (int n=begin; n<end; n++) {
            int i = b[n] & 0XFF;
            if (n != begin) s.append(':');
            s.append(hexDigits[i>>>4]);
            s.append(hexDigits[i&15]);
        }
		return s.toString();
    }

}
