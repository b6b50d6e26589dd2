/*
 * Prints debug messages and hex dumps to standard output, but only while the javax.net.debug
 * system property is exactly all; the property is reread on every call.
 */
package cn.telrorix.jce.provider;

public class GMJCEDebug {
    /**
     * Each byte becomes two lowercase hex digits, so 0x0A gives 0a; bytes offset through
     * offset+len-1 must lie inside buffer.
     */
    public static String hex2String(byte[] buffer, int offset, int len) {
        if (buffer == null)
            return "null";
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < len; i++) {
            int c = buffer[offset + i] & 0xFF;
            if (c < 16)
                result.append("0");
            result.append(Integer.toString(c, 16));
        }
        return result.toString();
    }
    
    public static void log(String msg) {
        if (! yes())
            return;
        System.out.println("GMJCE: " + msg);
    }
    
    public static void log(String msg, byte[] data) {
        if (data == null)
            log(msg);
        else
            log(msg, data, 0, data.length);
    }
    
    public static void log(String msg, byte[] data, int offset, int len) {
        if (! yes())
            return;
        if (msg != null)
            System.out.println("GMJCE: " + msg);
        if (data != null)
            System.out.println(hex2String(data, offset, len));
    }
    
    /**
     * Any other value, such as ssl, gives false, so logging stays silent.
     */
    private static boolean yes() {
        String javax_net_debug = System.getProperty("javax.net.debug");
        if (javax_net_debug == null)
            return false;
        if (javax_net_debug.equals("all"))
            return true;
        return false;
    }
}
