/*
 * Prints a prefixed message to standard output when gmsdk.skf.debug is nonzero.
 */
package cn.telrorix.jce.skf;

public class SKF_Debug {
	
    public static void log(String s) {
    	if (SKF_Utils.getProperty("gmsdk.skf.debug") == 0) return;
        System.out.println("SKF/JCE: " + s);
    }
}
