/*
 * Prints a prefixed message to standard output when gmsdk.sdf.debug is nonzero.
 */
package cn.telrorix.jce.sdf;

public class SDF_Debug {
    public static void log(String s) {
    	if (SDF_Utils.getProperty("gmsdk.sdf.debug") == 0) return;
        System.out.println("SDF/JCE: " + s);
    }
}
