/*
 * Static helpers for several tasks: hex dumps, colon-joined hex strings, parsing NUL-separated
 * string lists, reading integer system properties, and loading a PEM X.509 certificate through the
 * GMJCE provider.
 */
package cn.telrorix.jce.sdf;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Vector;

public class SDF_Utils {
	public static void dump(PrintStream out, byte[] data, int offset, int length) {
		if (data == null) {
			out.println("null");
			return;
		}
		// Each byte prints as two lowercase hex digits and a space, with a line break after every
		// 16th byte; for example 0x0A prints "0a ".
		for (int k=0; k<length;) {
			int i = data[offset+k] & 0XFF;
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
			// An empty entry ends parsing, whether from two NULs in a row or a leading NUL; text
			// after the last NUL is never added. For example "ab\0cd\0\0x" gives [ab, cd].
			if (n == m) break;
			v.addElement(new String(data, m, n - m));
			m = n+1;
		}
		return v;
	 }

    /**
     * 从PEM格式的文件读取X.509证书
     */
    private static X509Certificate getCrt(String path) throws IOException, NoSuchProviderException, CertificateException {
        CertificateFactory cf = CertificateFactory.getInstance("X.509", "GMJCE");
        // Removes the PEM header, footer and every line break so only the Base64 body is left for
        // decoding.
        String pem = new String(read(path)).replace("-----BEGIN CERTIFICATE-----", "").replaceAll("\r\n", "")
                .replaceAll(System.lineSeparator(), "").replaceAll("\n", "").replaceAll(System.lineSeparator(), "")
                .replace("-----END CERTIFICATE-----", "");
        byte[] der = Base64.getDecoder().decode(pem);
        return (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(der));
    }

    /**
     * Returns 0 when the property is unset and 1 for "true", otherwise the parsed integer; other
     * text such as "false" throws NumberFormatException.
     */
    public static int getProperty(String name) {
        String s = System.getProperty(name);
        if (s == null)
            return 0;
        if (s.equals("true"))
            return 1;
        return Integer.parseInt(s);
    }

    /**
     * 读取整个文件, 文件不存在时返回null
     */
    private static byte[] read(String path) throws IOException {
        File f = new File(path);
        if (!f.exists())
            return null;
        int len = (int) f.length();
        // Files over 64 MiB are refused, since the whole content is held in one array.
        if (len > 64*1024*1024)
            throw new IOException("too large");
        byte[] data = new byte[len];
        DataInputStream in = new DataInputStream(new FileInputStream(f));
        in.readFully(data);
        in.close();
        return data;
    }

    private static final char[] hexDigits = "0123456789abcdef".toCharArray();
    /**
     * Converts bytes from begin up to but not including end into hex pairs joined by colons; for
     * {0x1f, 0xa0} with begin 0 and end 2 it gives "1f:a0".
     */
    public static String toString(byte[] b, int begin, int end) {
        if (b == null) return "(null)";
        StringBuilder s = new StringBuilder(end*3);
        for (int n=begin; n<end; n++) {
            int i = b[n] & 0XFF;
            if (n != begin) s.append(':');
            s.append(hexDigits[i>>>4]);
            s.append(hexDigits[i&15]);
        }
		return s.toString();
    }

}
