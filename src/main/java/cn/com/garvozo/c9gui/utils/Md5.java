package cn.com.garvozo.c9gui.utils;

/**
 * Digests as lower-case hex (MD5 of a provisioning password or a cached file's URL, SHA-1 of the
 * key of the SIP configuration look-ups): the old GUI's name for {@link cn.com.garvozo.gui.utils.Md5}.
 */
public class Md5 extends cn.com.garvozo.gui.utils.Md5 {
}
