package cn.com.garvozo.c9gui.legacy.vilin;

import cn.com.garvozo.c9gui.legacy.utils.Constants;
import cn.com.garvozo.c9gui.legacy.utils.Prefs;

/**
 * The cloud meeting platform's API address, from the platform URL the panel keeps.
 */
public class Sign {

    public static String getURL() {
        return Prefs.getStr(Constants.RH_URL, "") + "/mixapi/";
    }
}
