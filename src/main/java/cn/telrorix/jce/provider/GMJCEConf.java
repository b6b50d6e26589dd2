/*
 * Holds global debug switches as public static flags. init maps the telrorix.jce.debug system
 * property onto these flags and onto SMDebug's flags, and until init runs they keep their
 * defaults; CM_PrivateKey, for example, reads cmDebug.
 */
package cn.telrorix.jce.provider;

import smcrypto.util.SMDebug;

public final class GMJCEConf {

	public static boolean	jni			= false;
	public static boolean	debug		= false;

	public static boolean	sdfDebug	= false;
	public static boolean	skfDebug	= false;
	public static boolean	cmDebug		= false;

	/**
	 * Reads telrorix.jce.debug. Unrecognised values set nothing here, and sdfDebug is never set by
	 * this method.
	 */
	public static void init() {
		String _debug = System.getProperty("telrorix.jce.debug");
		if (_debug == null)
			myInit();
		else {
			if (_debug.equals("all")) {
				debug = true;
				skfDebug = true;
				cmDebug = true;
				SMDebug.DEBUG = true;
				SMDebug.sm2 = true;
				SMDebug.sm3 = true;
				SMDebug.sm2_encryption = true;
				SMDebug.sm2_key_exchange = true;
			} else if (_debug.equals("sm2")) {
				SMDebug.sm2 = true;
			} else if (_debug.equals("sm3")) {
				SMDebug.sm3 = true;
			} else if (_debug.equals("sm2_encryption")) {
				SMDebug.sm2_encryption = true;
			} else if (_debug.equals("sm2_key_exchange")) {
				SMDebug.sm2_key_exchange = true;
			} else if (_debug.equals("skf")) {
				skfDebug = true;
			}
			myInit();
		}
	}

	/**
	 * Runs for every outcome, including an absent property, so a debug flag set earlier by other
	 * code still turns on SMDebug.DEBUG and all four SMDebug topic flags.
	 */
	private static void myInit() {
		if (debug) {
			SMDebug.DEBUG = true;
			SMDebug.sm2 = true;
			SMDebug.sm3 = true;
			SMDebug.sm2_encryption = true;
			SMDebug.sm2_key_exchange = true;
		}
	}

}
