/*
 * Maps video layout key strings to display resources: getLayoutName gives the string resource that
 * names a layout, and getIconIdByName gives its mipmap icon. Both lookups cover the same 22 keys,
 * so a new layout needs an entry in the switch and in _layoutMap, or it shows as the unknown label
 * or the "nothing" icon. The Category enum pairs two meeting states with string keys, and Port
 * lists two HDMI inputs.
 */
package cn.com.garvozo.c9gui.utility;

import cn.com.garvozo.c9gui.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class VideoLayoutUtility {


    /**
     * A String switch matches with equals, so a key that differs in case or whitespace falls to
     * the default; a null layout throws NullPointerException, because the switch calls hashCode on
     * it.
     */
    public static int getLayoutName(String layout) {
        int layoutNameId;
        switch (layout) {
            case "full-presentation":
                layoutNameId = R.string.setting_layout_full_presentation;
                break;
            case "full-far":
                layoutNameId = R.string.setting_layout_full_far;
                break;
            case "full-far2":
                layoutNameId = R.string.setting_layout_full_far2;
                break;
            case "full-far3":
                layoutNameId = R.string.setting_layout_full_far3;
                break;
            case "full-near":
                layoutNameId = R.string.setting_layout_full_near;
                break;
            case "large-presentation-small-far-and-near":
                layoutNameId = R.string.setting_layout_large_p_small_f_and_n;
                break;
            case "large-presentation-small-far":
                layoutNameId = R.string.setting_layout_large_p_small_far;
                break;
            case "large-far-small-near":
                layoutNameId = R.string.setting_layout_large_far_small_near;
                break;
            case "large-near-small-far":
                layoutNameId = R.string.setting_layout_large_near_small_far;
                break;
            case "large-presentation-small-near":
                layoutNameId = R.string.setting_layout_large_p_small_near;
                break;
            case "full-presentation-small-far":
                layoutNameId = R.string.setting_layout_full_p_small_far;
                break;
            case "full-presentation-small-near":
                layoutNameId = R.string.setting_layout_full_p_small_near;
                break;
            case "full-far-small-near":
                layoutNameId = R.string.setting_layout_full_far_small_near;
                break;
            case "full-near-small-far":
                layoutNameId = R.string.setting_layout_full_near_small_far;
                break;
            case "presentation-over-far-and-near-equal":
                layoutNameId = R.string.setting_layout_p_o_far_and_near_equal;
                break;
            case "presentation-and-far-equal":
                layoutNameId = R.string.setting_layout_p_and_far_equal;
                break;
            case "far-and-near-equal":
                layoutNameId = R.string.setting_layout_far_and_near_equal;
                break;
            case "presentation-and-near-equal":
                layoutNameId = R.string.setting_layout_p_and_near_equal;
                break;
            case "full-far-small-presentation":
                layoutNameId = R.string.full_far_small_presentation;
                break;
            case "full-near-small-presentation":
                layoutNameId = R.string.full_near_small_presentation;
                break;
            case "nothing":
                layoutNameId = R.string.setting_layout_nothing;
                break;
            case "emcu-layout-auto":
                layoutNameId = R.string.emcu_auto;
                break;
            // Unknown keys get a generic label instead of an exception; for example, "full-far4"
            // gives setting_layout_unknown.
            default:
                layoutNameId = R.string.setting_layout_unknown;
                break;
        }
        return layoutNameId;
    }

    /**
     * Double-brace initialization: an anonymous HashMap subclass whose instance initializer fills
     * it once when the class loads. It is private, and outside code reaches it only through
     * layoutMap.
     */
    private static final HashMap<String, Integer> _layoutMap = new HashMap<String, Integer>() {
        {
            put("full-presentation", R.mipmap.full_presentation);
            put("full-far", R.mipmap.layout_full_far);
            put("full-far2", R.mipmap.layout_full_far2);
            put("full-far3", R.mipmap.layout_full_far3);
            put("full-near", R.mipmap.layout_full_near);
            put("large-presentation-small-far-and-near", R.mipmap.layout_large_presentation_small_far_and_near);
            put("large-presentation-small-far", R.mipmap.layout_large_presentation_small_far);
            put("large-far-small-near", R.mipmap.layout_large_far_small_near);
            put("large-near-small-far", R.mipmap.layout_large_near_small_far);
            put("large-presentation-small-near", R.mipmap.layout_large_presentation_small_near);
            put("full-presentation-small-far", R.mipmap.layout_full_presentation_small_far);
            put("full-presentation-small-near", R.mipmap.layout_full_presentation_small_near);
            put("full-far-small-near", R.mipmap.layout_full_far_small_near);
            put("full-near-small-far", R.mipmap.layout_full_near_small_far);
            put("presentation-over-far-and-near-equal", R.mipmap.layout_presentation_over_far_and_near_equal);
            put("presentation-and-far-equal", R.mipmap.layout_presentation_and_far_equal);
            put("far-and-near-equal", R.mipmap.layout_far_and_near_equal);
            put("presentation-and-near-equal", R.mipmap.layout_presentation_and_near_equal);
            put("full-far-small-presentation", R.mipmap.full_far_small_presentation);
            put("full-near-small-presentation", R.mipmap.full_near_small_presentation);
            put("nothing", R.mipmap.layout_nothing);
            put("emcu-layout-auto", R.mipmap.emcu_auto);
        }
    };



    /**
     * Read-only view over _layoutMap; put or remove called on it throws
     * UnsupportedOperationException.
     */
    public static final Map<String, Integer> layoutMap = Collections.unmodifiableMap(_layoutMap);

    /**
     * An unknown or null key falls back to the "nothing" icon. Unlike getLayoutName, a null key
     * does not throw, because HashMap.get accepts null.
     */
    public static int getIconIdByName(String layout) {
        Integer ret = layoutMap.get(layout);
        if (ret == null) {
            return R.mipmap.layout_nothing;
        }

        // Auto-unboxed from the map's Integer, which has already been checked for null above.
        return ret;
    }


    /**
     * Each constant carries its own string key; for example, MEETING_PRESENTATION holds
     * "layout-when-meeting-with-presentation".
     */
    public enum Category {
        MEETING("layout-when-meeting"),
        MEETING_PRESENTATION("layout-when-meeting-with-presentation");


        /**
         * Public and non-final, so it can be reassigned. It is separate from the built-in name(),
         * which returns the constant's identifier, such as "MEETING".
         */
        public String name;

        Category(String name) {
            this.name = name;
        }
    }
    /**
     * Plain constants with ordinals 0 and 1; name() gives "HDMI_1" or "HDMI_2".
     */
    public enum Port {
        HDMI_1, HDMI_2;
    }


}
