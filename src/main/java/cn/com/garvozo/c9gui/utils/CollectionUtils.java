/*
 * Provides process-wide static maps and lists, all created empty when the class loads, through
 * which other code stores and looks up views, JSON objects, strings, flags, integers and choice
 * lists by string key. Nothing here reads or writes them. Callers share them just by naming the
 * same static field, so entries stay until they are removed or the process ends.
 */
package cn.com.garvozo.c9gui.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import cn.com.garvozo.c9gui.bean.ChoiceBean;
import cn.com.garvozo.c9gui.view.CheckBoxView;
import cn.com.garvozo.c9gui.view.EntryView;
import cn.com.garvozo.c9gui.view.PaletteView;
import cn.com.garvozo.c9gui.view.PopWindowView;
import cn.com.garvozo.c9gui.view.RangeView;
import cn.com.garvozo.c9gui.view.SpinView;
import cn.com.garvozo.c9gui.view.TimeRangeView;
import cn.com.garvozo.c9gui.view.ToggleStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CollectionUtils {
    /**
     * In any of these maps, putting a key that is already present replaces the earlier value.
     */
    public static Map<String, CheckBoxView> mapCe;
    public static Map<String, EntryView> mapEv;
    public static Map<String, PaletteView> mapPv;
    public static Map<String, SpinView> mapSv;
    public static Map<String, TimeRangeView> mapTv;
    public static Map<String, ToggleStatusView> mapTsv;
    public static Map<String, RangeView> mapRv;
    public static Map<String, PopWindowView> mapCv;
    public static Map<String, JSONObject> mapJson;
    public static Map<String, EditText> mapEd;
    public static Map<String, RadioButton> mapRb;
    public static Map<String, String> mapStr;
    public static Map<String, String> mapDv;
    public static Map<String, Boolean> mapBoo;
    public static Map<String, Integer> mapInt;
    public static Map<String, View> mapView;
    public static List<ChoiceBean> mcbList;
    public static List<String> mSpList;
    public static List<String> mDpiList;

    static {
        // LinkedHashMap keeps insertion order, so iterating these view and JSON maps visits
        // entries in the order they were first added; putting an existing key again keeps its
        // original place.
        mapCe = new LinkedHashMap<>();
        mapEv = new LinkedHashMap<>();
        mapPv = new LinkedHashMap<>();
        mapSv = new LinkedHashMap<>();
        mapTv = new LinkedHashMap<>();
        mapTsv = new LinkedHashMap<>();
        mapRv = new LinkedHashMap<>();
        mapCv = new LinkedHashMap<>();
        mapJson = new LinkedHashMap<>();
        mapEd = new LinkedHashMap<>();
        mapRb = new LinkedHashMap<>();
        // The value maps from here on are plain HashMaps, whose iteration order is unspecified.
        mapStr = new HashMap<>();
        mapDv = new HashMap<>();
        mapBoo = new HashMap<>();
        mapInt = new HashMap<>();
        mapView = new HashMap<String, View>();
        mcbList = new ArrayList<>();
        mSpList = new ArrayList<>();
        mDpiList = new ArrayList<>();
    }
}
