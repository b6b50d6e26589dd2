package cn.com.garvozo.gui.utils;

/**
 * The gui screens' name for cn.com.garvozo.c9gui.utils.Md5 (caseByMd5, encode, encryptToSHA).
 */
public class Md5 extends cn.com.garvozo.c9gui.utils.Md5 {
}
