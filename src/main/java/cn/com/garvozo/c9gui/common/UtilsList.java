/*
 * Acts as a process-wide registry of static collections shared between screens. It holds custom
 * views, edit texts, radio buttons and JSON objects keyed by string, plus loose string, view,
 * integer and boolean values. The first twelve maps are LinkedHashMaps, so iteration follows
 * insertion order. mapStr, mapView, mapInt, mapBoo and mapDv are HashMaps with no defined order.
 * None of the collections is synchronized, and entries stay until a caller removes them.
 */
package cn.com.garvozo.c9gui.common;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import cn.com.garvozo.c9gui.bean.ChoiceBean;
import cn.com.garvozo.c9gui.view.AccountView;
import cn.com.garvozo.c9gui.view.CheckBoxEditView;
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

public class UtilsList {
    public static Map<String, CheckBoxEditView> mapCe = new LinkedHashMap<>();
    public static Map<String, EntryView> mapEv = new LinkedHashMap<>();
    public static Map<String, PaletteView> mapPv = new LinkedHashMap<>();
    public static Map<String, SpinView> mapSv = new LinkedHashMap<>();
    public static Map<String, TimeRangeView> mapTv = new LinkedHashMap<>();
    public static Map<String, ToggleStatusView> mapTsv = new LinkedHashMap<>();
    public static Map<String, RangeView> mapRv = new LinkedHashMap<>();
    public static Map<String, PopWindowView> mapCv = new LinkedHashMap<>();
    public static Map<String, JSONObject> mapJson = new LinkedHashMap<>();
    public static Map<String, EditText> mapEd = new LinkedHashMap<>();
    public static Map<String, AccountView> mapAv = new LinkedHashMap<>();
    public static Map<String, RadioButton> mapRb = new LinkedHashMap<>();
    public static Map<String, String> mapStr = new HashMap<>();
    public static Map<String, View> mapView = new HashMap<>();
    public static Map<String, Integer> mapInt = new HashMap<>();
    public static Map<String, Boolean> mapBoo = new HashMap<>();
    public static Map<String, String> mapDv = new HashMap<>();
    public static List<ChoiceBean> mcbList = new ArrayList<>();
    /**
     * SpinnerUtils parses each mSpList entry with Integer.parseInt when the isUsePBS/isUseRate
     * preferences are set. The list must be filled first and hold only integer strings; an empty
     * list yields empty rate lists there.
     */
    public static List<String> mSpList = new ArrayList<>();
    public static List<String> mDpiList = new ArrayList<>();
}
