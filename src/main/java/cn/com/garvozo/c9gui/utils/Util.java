/*
 * Static helpers for the app's UI. They convert bandwidth between kbit numbers and labels such as
 * "384K", "1.5M" and "2M", build the bandwidth and protocol choice lists, read server reply codes,
 * and answer screen, keyboard and battery-icon questions. The converters work as pairs: initSpeed
 * and ConversionSpeed(int) turn a number into a label, and initRate and ConversionSpeed(String)
 * turn a label back into a number. getIsMcuSp and getMcuSp use these to build a label list
 * together with a parallel list of numbers for comparing. Switches come from PrefsTool, and the
 * PBS-mode presets come from CollectionUtils.mSpList.
 */
package cn.com.garvozo.c9gui.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.vTouchApp;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Util {

    /**
     * Same mapping as initSpeed. Below 1536 the value stays in K, except that 1024 becomes "1M";
     * 1536 becomes "1.5M"; above that, a multiple of 960 becomes whole M. For example, 1920 gives
     * "2M" and 2000 stays "2000K".
     */
    public static String ConversionSpeed(int speed) {
        String mString = "";
        if (speed < 1024) {
            mString = speed + "K";
        } else if (speed == 1024) {
            mString = "1M";
        } else if (speed == 1536) {
            mString = "1.5M";
        } else if (speed > 1024 && speed < 1536) {
            mString = speed + "K";
        } else if (speed > 1536) {
            int s = speed / 960;
            if (speed % 960 == 0) {
                mString = s + "M";
            } else {
                mString = speed + "K";
            }
        } else {
            mString = "64K";
        }
        return mString;
    }
    //把'-'替换为':'
    public static String changeChars(String strDir) {
        // Null, empty or dash-free input is returned unchanged; otherwise every dash becomes a
        // colon, e.g. "12-30" gives "12:30".
        if (strDir != null && !strDir.equals("") && strDir.contains("-")) {
            return strDir.replace("-", ":");
        }
        return strDir;
    }

    /**
     * 筛选出来设备的支持的协议
     */
    public static List<String> getPro() {
        // Both switches default to false, so with nothing stored the list holds only the
        // translated "Auto" entry; the order is H.323, SIP, Auto.
        Boolean isSip = PrefsTool.getBoolean("IS_SHOW_SIP", false);
        Boolean isH323 = PrefsTool.getBoolean("IS_SHOW_H323", false);
        LogTool.e("SpinnerUtils getPro（）", "isSip:" + isSip + "==isH323:" + isH323);
        List<String> mPro = new ArrayList<>();
        if (isH323) {
            mPro.add("H.323");
        }
        if (isSip) {
            mPro.add("SIP");
        }
        mPro.add(vTouchApp.getTranslation("Auto"));
        return mPro;
    }

    /**
     * C9支持多少带宽
     */
    public static List<String> getIsMcuSp(boolean isMcu, String meetingSpeed) {
        List<String> mPro = new ArrayList<>();
        List<Integer> curSpeedList = new ArrayList<>();
        // With isUsePBS set, labels and numbers come from CollectionUtils.mSpList, whose entries
        // must parse as integers. Otherwise the full preset list, including 4M, 6M and 8M, is used
        // and each label is turned back into a number by initRate.
        if (PrefsTool.getBoolean("isUsePBS", false)) {
            for (int i = 0; i < CollectionUtils.mSpList.size(); i++) {
                mPro.add(initSpeed(Integer.parseInt(CollectionUtils.mSpList.get(i))));
                curSpeedList.add(Integer.parseInt(CollectionUtils.mSpList.get(i)));
            }
        } else {
            mPro = getSpList(false);
            for (int i = 0; i < getSpList(false).size(); i++) {
                curSpeedList.add(initRate(getSpList(false).get(i)));
            }
        }
        // meetingSpeed must be non-null. Only a value written in K is considered, and the digits
        // before the K must parse as an int. When isMcu is true, the value is inserted where it
        // lies strictly between two neighbouring numbers: "300K" falls between 256 and 384 at i =
        // 3 and goes in at index 4, giving "256K", "300K", "384K". A value equal to a tier, or
        // outside the range, adds nothing.
        if (meetingSpeed.contains("K")) {
            int meetingSpeedK = Integer.parseInt(meetingSpeed.substring(0, meetingSpeed.indexOf("K")));
            if (isMcu) {
                for (int i = 0; i < curSpeedList.size() - 1; i++) {
                    if (meetingSpeedK > curSpeedList.get(i) && meetingSpeedK < curSpeedList.get(i + 1)) {
                        insertList(mPro, i + 1, meetingSpeedK);
                    }
                }
            }
        }
        return mPro;
    }

    public static List<String> getMcuSp(boolean isMeeting, String meetingSpeed) {
        List<String> mPro = new ArrayList<>();
        List<Integer> curSpeedList = new ArrayList<>();
        String spStr = "";

        // PBS mode keeps only the entries of at most 1920 from CollectionUtils.mSpList; the other
        // mode uses the preset list without 4M, 6M and 8M, so it ends at "2M".
        if (PrefsTool.getBoolean("isUsePBS", false)) {//会议带宽选择派网的
            for (int i = 0; i < CollectionUtils.mSpList.size(); i++) {
                spStr = CollectionUtils.mSpList.get(i);
                int intStr = Integer.parseInt(spStr);
                if (intStr <= 1920) {
                    mPro.add(initSpeed(Integer.parseInt(CollectionUtils.mSpList.get(i))));
                    curSpeedList.add(Integer.parseInt(CollectionUtils.mSpList.get(i)));
                }
            }
        } else {
            mPro = getSpList(true);
            for (int i = 0; i < getSpList(true).size(); i++) {
                curSpeedList.add(initRate(getSpList(true).get(i)));
            }
        }

        if (meetingSpeed.contains("K")) {
            int meetingSpeedK = Integer.parseInt(meetingSpeed.substring(0, meetingSpeed.indexOf("K")));
            // Same insertion rule as in getIsMcuSp, switched here by isMeeting.
            if (isMeeting) {
                for (int i = 0; i < curSpeedList.size() - 1; i++) {
                    if (meetingSpeedK > curSpeedList.get(i) && meetingSpeedK < curSpeedList.get(i + 1)) {//速率介于相邻两档之间时插入
                        insertList(mPro, i + 1, meetingSpeedK);
                    }
                }
            }
        }
        return mPro;
    }

    private static void insertList(List<String> mPro, int i, int meetingSpeedK) {
        mPro.add(i, meetingSpeedK + "K");
    }

    public static String initSpeed(int speed) {
        String mString = "";
        if (speed < 1024) {
            mString = speed + "K";
        } else if (speed == 1024) {
            mString = "1M";
        } else if (speed == 1536) {
            mString = "1.5M";
        } else if (speed > 1024 && speed < 1536) {
            mString = speed + "K";
        } else if (speed > 1536) {
            // Worked values: 3840 / 960 is 4 with remainder 0, giving "4M"; 2880 gives "3M"; 2400
            // leaves remainder 480, so it stays "2400K".
            int s = speed / 960;
            if (speed % 960 == 0) {
                mString = s + "M";
            } else {
                mString = speed + "K";
            }
        } else {
            mString = "64K";
        }
        return mString;
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, then closes both streams. An
     * empty stream gives an empty array.
     */
    public static byte[] readStream(InputStream inStream) throws Exception {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        outStream.close();
        inStream.close();
        return outStream.toByteArray();
    }

    /**
     * options must already hold outWidth and outHeight, as filled by a bounds-only decode. A zero
     * requested width or height returns 1, meaning no scaling.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        if (reqWidth == 0 || reqHeight == 0) {
            return inSampleSize;
        }
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        LogTool.d("Util", "origin, w= " + width + " h=" + height);
        // 在保证解析出的bitmap宽高分别大于目标尺寸宽高的前提下，取可能的inSampleSize的最大值
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        LogTool.d("Util", "sampleSize:" + inSampleSize);
        return inSampleSize;
    }

    /**
     * Inverse of initSpeed: "384K" gives 384, "1M" gives 1024 and "1.5M" gives 1536. Any other M
     * value is multiplied by 960, so "2M" gives 1920. Text with neither letter gives 64. K is
     * checked first, and the part before the last letter must parse as a number.
     */
    public static int initRate(String rate) {
        int sp;
        if (rate.contains("K")) {
            sp = Integer.parseInt(rate.substring(0, rate.lastIndexOf("K")));
        } else if (rate.contains("M")) {
            float r = Float.parseFloat(rate.substring(0, rate.lastIndexOf("M")));
            if (r == 1) {
                sp = 1024;
            } else if (r == (float) 1.5) {
                sp = (int) (1024 * Double.parseDouble(rate.substring(0, rate.lastIndexOf("M"))));
            } else {
                sp = (int) (960 * r);
            }
        } else {
            sp = 64;
        }
        return sp;
    }

    /**
     * Preset labels in ascending order. isMcu true stops at "2M"; false adds "4M", "6M" and "8M".
     * Each call returns a new list, so callers may insert into it.
     */
    private static List<String> getSpList(boolean isMcu) {
        List<String> mPro = new ArrayList<>();
        mPro.add("64K");
        mPro.add("128K");
        mPro.add("192K");
        mPro.add("256K");
        mPro.add("384K");
        mPro.add("512K");
        mPro.add("768K");
        mPro.add("1M");
        mPro.add("1.5M");
        mPro.add("2M");
        if (!isMcu) {
            mPro.add("4M");
            mPro.add("6M");
            mPro.add("8M");
        }
        return mPro;
    }

    /**
     * Same conversion as initRate, e.g. "1.5M" gives 1536 and "768K" gives 768.
     */
    public static int ConversionSpeed(String rate) {
        int sp = 0;
        if (rate.contains("K")) {
            sp = Integer.parseInt(rate.substring(0, rate.lastIndexOf("K")));
        } else if (rate.contains("M")) {
            float r = Float.parseFloat(rate.substring(0, rate.lastIndexOf("M")));
            if (r == 1) {
                sp = 1024;
            } else if (r == (float) 1.5) {
                sp = (int) (1024 * Double.parseDouble(rate.substring(0, rate.lastIndexOf("M"))));
            } else {
                sp = (int) (960 * r);
            }
        } else {
            sp = 64;
        }
        return sp;
    }

    public static boolean isEquals(JSONObject response) {
        // 0 成功
        // 1 对象不存在
        // 2 设备异常
        // 3 禁止操作（默认设备不允许删除）
        // 4 数据无效，参数异常
        try {
            // A reply without "code" makes getString throw; the exception is caught and false is
            // returned, so a missing code never counts as success.
            return response.getString("code").equals("0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isObject(JSONObject response) {
        // 0 成功
        // 1 对象不存在
        // 2 设备异常
        // 3 禁止操作（默认设备不允许删除）
        // 4 数据无效，参数异常
        try {
            // True only when code is "1"; a missing code gives false, as in isEquals.
            return response.getString("code").equals("1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isDisable(JSONObject response) {
        // 0 成功
        // 1 对象不存在
        // 2 设备异常
        // 3 禁止操作（默认设备不允许删除）
        // 4 数据无效，参数异常
        try {
            // True only when code is "3"; a missing code gives false.
            return response.getString("code").equals("3");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isInvalid(JSONObject response) {
        // 0 成功
        // 1 对象不存在
        // 2 设备异常
        // 3 禁止操作 （默认设备不允许删除）
        // 4 数据无效，参数异常
        try {
            // True only when code is "4"; a missing code gives false.
            return response.getString("code").equals("4");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isPad(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // 屏幕宽度
        float screenWidth = display.getWidth();
        // 屏幕高度
        float screenHeight = display.getHeight();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // The physical size in inches is pixels divided by dots per inch on each axis, combined by
        // Pythagoras. For example, 1920 by 1200 pixels at 160 dpi gives 12 and 7.5 inches, about
        // 14.2 inches diagonally. Any diagonal of 6.0 inches or more returns true.
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        // Screen size
        double screenInches = Math.sqrt(x + y);
        // 屏幕尺寸
        if (screenInches >= 6.0) {
            return true;
        }
        return false;
    }

    // 检查键盘是否弹出
    public static boolean isSoftShowing(Activity act) {
        //获取当前屏幕的大小
        int screenHeight = act.getWindow().getDecorView().getHeight();
        //通过getWindowVisibleDisplayFrame方法来获取屏幕的大小。
        Rect rect = new Rect();
        act.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        // A gap between the decor view height and the bottom of the visible frame that is larger
        // than the stable bottom inset (such as a navigation bar) is taken to mean the keyboard
        // is showing.
        int bottomInset = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowInsets insets = act.getWindow().getDecorView().getRootWindowInsets();
            if (insets != null) {
                bottomInset = insets.getStableInsetBottom();
            }
        }
        // Worked example: decor height 1920, visible bottom 1200 and stable bottom inset 96 give a
        // gap of 720, which exceeds 96, so the result is true. Below Android M the inset stays 0,
        // so any gap counts.
        return screenHeight - rect.bottom > bottomInset;
    }

    // 隐藏键盘
    public static void closeSoftKeyboard(Context context, View childItem) {
        if (null != context) {
            InputMethodManager inputManger = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard only while the input method is active. childItem must be non-null
            // because its window token is passed. A null context does nothing.
            boolean open = inputManger.isActive();
            if (open) {
                inputManger.hideSoftInputFromWindow(childItem.getWindowToken(),
                        0);
            }
        }
    }

    // 手动显示键盘
    public static void getInputMethodManager(Context context, View v){
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
        if (inputManager != null) {
            // 获取并打开软键盘 SHOW_FORCED:强制开启
            inputManager.showSoftInput(v, InputMethodManager.SHOW_FORCED);
        }
    }

    // 切换软键盘的显示状态
    public static void isInputMethod(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Shows the keyboard if it is hidden and hides it if it is shown.
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //根据电池的电量来获取相应的电池图片:
    /**
     * @param remainingBatteryCapacity 剩余电量，每10一档，对应 level0 到 level10 的图片
     */
       public static Drawable getBatteryDrawable(Context context,int remainingBatteryCapacity){
           // Integer division picks the icon: 57 gives 5 and level5, 100 gives 10 and level10, and
           // 9 gives level0. Values of 110 and up, or of -10 and below, match no case and fall
           // through to level0.
           int branch= remainingBatteryCapacity/10;
           switch (branch){
               case 0:return context.getResources().getDrawable(R.mipmap.icon_electric_level0);
               case 1:return context.getResources().getDrawable(R.mipmap.icon_electric_level1);
               case 2:return context.getResources().getDrawable(R.mipmap.icon_electric_level2);
               case 3:return context.getResources().getDrawable(R.mipmap.icon_electric_level3);
               case 4:return context.getResources().getDrawable(R.mipmap.icon_electric_level4);
               case 5:return context.getResources().getDrawable(R.mipmap.icon_electric_level5);
               case 6:return context.getResources().getDrawable(R.mipmap.icon_electric_level6);
               case 7:return context.getResources().getDrawable(R.mipmap.icon_electric_level7);
               case 8:return context.getResources().getDrawable(R.mipmap.icon_electric_level8);
               case 9:return context.getResources().getDrawable(R.mipmap.icon_electric_level9);
               case 10:return context.getResources().getDrawable(R.mipmap.icon_electric_level10);
           }
           return context.getResources().getDrawable(R.mipmap.icon_electric_level0);
        }
}
