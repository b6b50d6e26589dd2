/*
 * Builds the option lists for protocol and call-rate selectors. Protocol lists always begin with
 * SIP and add H.323 only when the stored isH323 preference is true. Rate lists come from fixed
 * labels between 64K and 8M, optionally capped by a bandwidth-limit string. When the
 * isUsePBS/isUseRate preferences select it, they come instead from the numeric strings in
 * UtilsList.mSpList, which must already be filled. The getIsMcuSp and getMcuSp variants also
 * insert a caller-supplied "NNNK" rate where it falls strictly between two neighbouring rates.
 */
package cn.com.garvozo.c9gui.common;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class SpinnerUtils {
    /**
     * Returns ["SIP"] or ["SIP", "H.323"], depending only on the stored H.323 preference.
     */
    public static List<String> getProt() {
        Boolean isH323 = PreferenceUtil.getBoolean(Constant.isH323, false);
        List<String> list = new ArrayList<>();
        list.add("SIP");
        if (isH323) {
            list.add("H.323");
        }
        return list;
    }

    /**
     * Same as getProt, but the H.323 case also appends the localized "Auto" entry, giving three
     * items.
     */
    public static List<String> getPro() {
        Boolean isH323 = PreferenceUtil.getBoolean(Constant.isH323, false);
        List<String> list = new ArrayList<>();
        list.add("SIP");
        if (isH323) {
            list.add("H.323");
            list.add(MyApp.getString("Auto"));
        }
        return list;
    }

    public static List<String> getSpeed() {
        List<String> arrayList = new ArrayList<>();
        // Both preferences must be true to use mSpList here. The two-argument getIsMcuSp accepts
        // either one, so the same settings can produce different lists from the two methods.
        if (PreferenceUtil.getBoolean("isUsePBS", false) && PreferenceUtil.getBoolean("isUseRate", false)) {
            List<String> speedList = getSpList(false);
            if (speedList != null) {
                speedList.clear();
            }
            for (int i = 0; i < UtilsList.mSpList.size(); i++) {
                // Integer.parseInt throws NumberFormatException on any non-integer entry. Each
                // parsed rate is passed to MixUtils.initSpeed for its display text, in mSpList
                // order.
                int speed = Integer.parseInt(UtilsList.mSpList.get(i));
                arrayList.add(MixUtils.initSpeed(speed));
            }
        } else {
            // Otherwise the result is the 13 fixed labels, 64K through 8M.
            arrayList = getSpList(false);
        }
        return arrayList;
    }

    /**
     * Always builds a new list, so callers may modify it. It has ten labels from 64K to 2M;
     * isSpeed false appends 4M, 6M and 8M, for 13 in all.
     */
    public static List<String> getSpList(boolean isSpeed) {
        List<String> spList = new ArrayList<>();
        spList.add("64K");
        spList.add("128K");
        spList.add("192K");
        spList.add("256K");
        spList.add("384K");
        spList.add("512K");
        spList.add("768K");
        spList.add("1M");
        spList.add("1.5M");
        spList.add("2M");
        if (!isSpeed) {
            spList.add("4M");
            spList.add("6M");
            spList.add("8M");
        }
        return spList;
    }

    /**
     * The limit is bucketed by exact text. "NULL" behaves like getSpList(isSpeed). "1M", "2M" and
     * "3M" stop at 2M (10 labels). "4M" and "5M" add 4M (11). "6M" and "7M" add 6M (12). Anything
     * else, including "8M" or unknown text, gives all 13 labels. isSpeed matters only in the
     * "NULL" case, and a null limit throws NullPointerException.
     */
    public static List<String> getSpList(boolean isSpeed,String limitBandWidth){
        List<String> spList;
        if (limitBandWidth.equals(Constant.NULL)) {
            spList = new ArrayList<>();
            spList.add("64K");
            spList.add("128K");
            spList.add("192K");
            spList.add("256K");
            spList.add("384K");
            spList.add("512K");
            spList.add("768K");
            spList.add("1M");
            spList.add("1.5M");
            spList.add("2M");
            if (!isSpeed) {
                spList.add("4M");
                spList.add("6M");
                spList.add("8M");
            }
        }else if (limitBandWidth.equals("2M") || limitBandWidth.equals("3M") || limitBandWidth.equals("1M")) {
            spList = new ArrayList<>();
            spList.add("64K");
            spList.add("128K");
            spList.add("192K");
            spList.add("256K");
            spList.add("384K");
            spList.add("512K");
            spList.add("768K");
            spList.add("1M");
            spList.add("1.5M");
            spList.add("2M");
        } else if (limitBandWidth.equals("4M") || limitBandWidth.equals("5M")) {
            spList = new ArrayList<>();
            spList.add("64K");
            spList.add("128K");
            spList.add("192K");
            spList.add("256K");
            spList.add("384K");
            spList.add("512K");
            spList.add("768K");
            spList.add("1M");
            spList.add("1.5M");
            spList.add("2M");
            spList.add("4M");
        } else if (limitBandWidth.equals("6M") || limitBandWidth.equals("7M")) {
            spList = new ArrayList<>();
            spList.add("64K");
            spList.add("128K");
            spList.add("192K");
            spList.add("256K");
            spList.add("384K");
            spList.add("512K");
            spList.add("768K");
            spList.add("1M");
            spList.add("1.5M");
            spList.add("2M");
            spList.add("4M");
            spList.add("6M");
        } else {
            spList = new ArrayList<>();
            spList.add("64K");
            spList.add("128K");
            spList.add("192K");
            spList.add("256K");
            spList.add("384K");
            spList.add("512K");
            spList.add("768K");
            spList.add("1M");
            spList.add("1.5M");
            spList.add("2M");
            spList.add("4M");
            spList.add("6M");
            spList.add("8M");
        }

        return spList;
    }

    public static List<String> getIsMcuSp(boolean isSpeed, String bandSpeed) {
        List<String> speed = new ArrayList<>();
        List<Integer> dpiSpeed = new ArrayList<>();
        // Either preference is enough here, unlike getSpeed and the three-argument overload, which
        // require both.
        if (PreferenceUtil.getBoolean("isUsePBS", false) || PreferenceUtil.getBoolean("isUseRate", false)) {
            List<String> speedList = getSpList(false);
            if (speedList != null) {
                speedList.clear();
            }
            for (int i = 0; i < UtilsList.mSpList.size(); i++) {
                int spee = Integer.parseInt(UtilsList.mSpList.get(i));
                speed.add(MixUtils.initSpeed(spee));
                dpiSpeed.add(Integer.parseInt(UtilsList.mSpList.get(i)));
            }
        } else {
            // speed and dpiSpeed come from separate getSpList calls. They are parallel lists, with
            // dpiSpeed holding MixUtils.initRate of each label, so index i refers to the same rate
            // in both until an insertion.
            speed = getSpList(false);
            for (int i = 0; i < getSpList(false).size(); i++) {
                dpiSpeed.add(MixUtils.initRate(getSpList(false).get(i)));
            }
        }
        // Only a bandSpeed containing "K" is considered. The text before the first K must parse as
        // an int, so "300K" gives 300, while something like "1.5K" throws NumberFormatException.
        if (bandSpeed.contains("K")) {
            int thisSpeed = Integer.parseInt(bandSpeed.substring(0, bandSpeed.indexOf("K")));
            if (isSpeed) {
                // Worked example: if dpiSpeed held [64, 128, 192, 256, 384], then 300 matches only
                // i=3 (256 < 300 < 384), and "300K" goes in at index 4 of speed. Bounds are
                // strict, so a value equal to an existing rate is not added. With ascending
                // distinct rates, at most one i matches.
                for (int i = 0; i < dpiSpeed.size() - 1; i++) {
                    if (thisSpeed > dpiSpeed.get(i) && thisSpeed < dpiSpeed.get(i + 1)) {
                        insertList(speed, i + 1, thisSpeed);
                    }
                }
            }
        }
        return speed;
    }

    /**
     * Same flow as the two-argument overload, but the fixed labels are capped through
     * getSpList(false, limitBandWidth), and the mSpList path needs both preferences true.
     */
    public static List<String> getIsMcuSp(boolean isSpeed, String bandSpeed,String limitBandWidth) {
        List<String> speed = new ArrayList<>();
        List<Integer> dpiSpeed = new ArrayList<>();
        if (PreferenceUtil.getBoolean("isUsePBS", false) && PreferenceUtil.getBoolean("isUseRate", false)) {
            List<String> speedList = getSpList(false,limitBandWidth);
            if (speedList != null) {
                speedList.clear();
            }
            for (int i = 0; i < UtilsList.mSpList.size(); i++) {
                int spee = Integer.parseInt(UtilsList.mSpList.get(i));
                speed.add(MixUtils.initSpeed(spee));
                dpiSpeed.add(Integer.parseInt(UtilsList.mSpList.get(i)));
            }
        } else {
            speed = getSpList(false,limitBandWidth);
            for (int i = 0; i < getSpList(false,limitBandWidth).size(); i++) {
                dpiSpeed.add(MixUtils.initRate(getSpList(false,limitBandWidth).get(i)));
            }
        }
        if (bandSpeed.contains("K")) {
            int thisSpeed = Integer.parseInt(bandSpeed.substring(0, bandSpeed.indexOf("K")));
            if (isSpeed) {
                for (int i = 0; i < dpiSpeed.size() - 1; i++) {
                    if (thisSpeed > dpiSpeed.get(i) && thisSpeed < dpiSpeed.get(i + 1)) {
                        insertList(speed, i + 1, thisSpeed);
                    }
                }
            }
        }
        return speed;
    }

    /**
     * Appends "K" to the number and inserts it at position, shifting later items right. The
     * position must lie between 0 and the list size, or List.add throws IndexOutOfBoundsException.
     */
    private static void insertList(List<String> list, int position, int variable) {
        list.add(position, variable + "K");
    }

    /**
     * The fixed path uses getSpList(true), so only the ten labels up to 2M are offered here.
     */
    public static List<String> getMcuSp(boolean isSpeed, String bandSpeed) {
        List<String> speed = new ArrayList<>();
        List<Integer> dpiSpeed = new ArrayList<>();
        if (PreferenceUtil.getBoolean("isUsePBS", false) && PreferenceUtil.getBoolean("isUseRate", false)) {
            List<String> speedList = getSpList(false);
            if (speedList != null) {
                speedList.clear();
            }
            for (int i = 0; i < UtilsList.mSpList.size(); i++) {
                int spee = Integer.parseInt(UtilsList.mSpList.get(i));
                // Rates above 1920 are dropped from both lists, so "1920" is kept and "2048" is
                // skipped.
                if (spee <= 1920) {
                    int speedss = Integer.parseInt(UtilsList.mSpList.get(i));
                    speed.add(MixUtils.initSpeed(speedss));
                    dpiSpeed.add(Integer.parseInt(UtilsList.mSpList.get(i)));
                }
            }
        } else {
            speed = getSpList(true);
            for (int i = 0; i < getSpList(true).size(); i++) {
                dpiSpeed.add(MixUtils.initRate(getSpList(true).get(i)));
            }
        }
        if (bandSpeed.contains("K")) {
            int thisSpeed = Integer.parseInt(bandSpeed.substring(0, bandSpeed.indexOf("K")));
            if (isSpeed) {
                for (int i = 0; i < dpiSpeed.size() - 1; i++) {
                    if (thisSpeed > dpiSpeed.get(i) && thisSpeed < dpiSpeed.get(i + 1)) {
                        insertList(speed, i + 1, thisSpeed);
                    }
                }
            }
        }
        return speed;
    }
}
