package smcrypto.util;

/**
 * Stand-in for the SM crypto library's debug switches (not a public artifact): only the flags
 * that cn.telrorix.jce.provider.GMJCEConf sets.
 */
public final class SMDebug {
    public static boolean DEBUG = false;
    public static boolean sm2 = false;
    public static boolean sm3 = false;
    public static boolean sm2_encryption = false;
    public static boolean sm2_key_exchange = false;

    private SMDebug() {
    }
}
