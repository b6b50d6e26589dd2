/*
 * Converts between the layout identifiers used by the device and the labels shown to the user,
 * translating each label through vTouchApp.getTranslation. getLanguageChange goes from identifier
 * to translated label, and strChange goes back from a label to its identifier, so the two only
 * agree while both see the same translation. The reverse direction also accepts a few untranslated
 * English video source names and turns them into short source identifiers. Neither method keeps
 * any state.
 */
package cn.com.garvozo.c9gui.common;

import cn.com.garvozo.c9gui.vTouchApp;

public class StringTranslation {

    /**
     * Maps a layout identifier to its translated label by exact string match; for example
     * "full-far2" yields the translation of "Full Far 2". A null name throws NullPointerException,
     * because a switch on a String dereferences it.
     */
    public static String getLanguageChange(String name) {
        String temp = "";
        switch (name) {
            // An empty identifier is treated the same as "nothing", so both show the "Show
            // nothing" label.
            case "":
            case "nothing":
                temp = vTouchApp.getTranslation("Show nothing");
                break;
            case "large-near-small-far":
                temp = vTouchApp.getTranslation("Large Near, Small Far");
                break;
            case "large-far-small-near":
                temp = vTouchApp.getTranslation("Large Far, Small Near");
                break;
            case "large-presentation-small-near":
                temp = vTouchApp.getTranslation("Large Presentation, Small Near");
                break;
            case "large-presentation-small-far":
                temp = vTouchApp.getTranslation("Large Presentation, Small Far");
                break;
            case "large-presentation-small-far-and-near":
                temp = vTouchApp.getTranslation("Large Presentation, Small Far and Near");
                break;
            case "full-near-small-far":
                temp = vTouchApp.getTranslation("Full Near, Small Far");
                break;
            case "full-far-small-near":
                temp = vTouchApp.getTranslation("Full Far, Small Near");
                break;
            case "full-presentation-small-near":
                temp = vTouchApp.getTranslation("Full Presentation, Small Near");
                break;
            case "full-presentation-small-far":
                temp = vTouchApp.getTranslation("Full Presentation, Small Far");
                break;
            case "full-presentation":
                temp = vTouchApp.getTranslation("Full Presentation");
                break;
            case "full-far2":
                temp = vTouchApp.getTranslation("Full Far 2");
                break;
            case "full-far3":
                temp = vTouchApp.getTranslation("Full Far 3");
                break;
            case "full-far4":
                temp = vTouchApp.getTranslation("Full Far 4");
                break;
            case "full-far5":
                temp = vTouchApp.getTranslation("Full Far 5");
                break;
            case "full-far":
                temp = vTouchApp.getTranslation("Full Far");
                break;
            case "full-near":
                temp = vTouchApp.getTranslation("Full Near");
                break;
            case "presentation-and-near-equal":
                temp = vTouchApp.getTranslation("Presentation and Near, Equal");
                break;
            case "presentation-and-far-equal":
                temp = vTouchApp.getTranslation("Presentation and Far, Equal");
                break;
            case "presentation-over-far-and-near-equal":
                temp = vTouchApp.getTranslation("Presentation over Far and Near, Equal");
                break;
            case "far-and-near-equal":
                temp = vTouchApp.getTranslation("Far and Near, Equal");
                break;

        }
        // Any identifier without a case, including "far-equal", comes back as an empty string
        // rather than as the input.
        return temp;
    }

    // Unmatched input is returned unchanged
    public static String strChange(String type) {
        String str = type;
        // Each check compares against the label in the current language, so the same label text
        // can map to an identifier in one language and fall through in another. Checks run in
        // order and the first match wins, so if two labels translate to the same text, the earlier
        // one decides the identifier.
        if (type.equals(vTouchApp.getTranslation("Show nothing"))) {
            str = "nothing";
        } else if (type.equals(vTouchApp.getTranslation("Full Near"))) {
            str = "full-near";
        } else if (type.equals(vTouchApp.getTranslation("Full Presentation"))) {
            str = "full-presentation";
        } else if (type.equals(vTouchApp.getTranslation("Full Far"))) {
            str = "full-far";
        } else if (type.equals(vTouchApp.getTranslation("Large Presentation, Small Near"))) {
            str = "large-presentation-small-near";
        } else if (type.equals(vTouchApp.getTranslation("Large Presentation, Small Far"))) {
            str = "large-presentation-small-far";
        } else if (type.equals(vTouchApp.getTranslation("Large Presentation, Small Far and Near"))) {
            str = "large-presentation-small-far-and-near";
        } else if (type.equals(vTouchApp.getTranslation("Presentation and Near, Equal"))) {
            str = "presentation-and-near-equal";
        } else if (type.equals(vTouchApp.getTranslation("Presentation and Far, Equal"))) {
            str = "presentation-and-far-equal";
        } else if (type.equals(vTouchApp.getTranslation("Far and Near, Equal"))) {
            str = "far-and-near-equal";
        } else if (type.equals(vTouchApp.getTranslation("Full Presentation, Small Far"))) {
            str = "full-presentation-small-far";
        } else if (type.equals(vTouchApp.getTranslation("Large Near, Small Far"))) {
            str = "large-near-small-far";
        } else if (type.equals(vTouchApp.getTranslation("Large Far, Small Near"))) {
            str = "large-far-small-near";
        } else if (type.equals(vTouchApp.getTranslation("Full Presentation, Small Near"))) {
            str = "full-presentation-small-near";
        } else if (type.equals(vTouchApp.getTranslation("Full Near, Small Far"))) {
            str = "full-near-small-far";
        } else if (type.equals(vTouchApp.getTranslation("Full Far, Small Near"))) {
            str = "full-far-small-near";
        } else if (type.equals(vTouchApp.getTranslation("Presentation over Far and Near, Equal"))) {
            str = "presentation-over-far-and-near-equal";
        } else if (type.equals(vTouchApp.getTranslation("Full Far 2"))) {
            str = "full-far2";
        } else if (type.equals(vTouchApp.getTranslation("Full Far 3"))) {
            str = "full-far3";
        } else if (type.equals(vTouchApp.getTranslation("Full Far 4"))) {
            str = "full-far4";
        } else if (type.equals(vTouchApp.getTranslation("Full Far 5"))) {
            str = "full-far5";
        } else if (type.equals(vTouchApp.getTranslation("Far Equal"))) {
            str = "far-equal";
        }else if (!type.equals(vTouchApp.getTranslation("Show nothing"))) {
            // These source names are compared as plain English, not through getTranslation, so
            // they match only when the caller passes the English text; for example "Main HDMI
            // input" becomes "HdmiIn".
            if (type.equals("Main HDMI input")) {
                str = "HdmiIn";
            } else if (type.equals("Main video output")) {
                str = "MainVideoOutput";
            } else if (type.equals("Secondary video output")) {
                str = "AssiVideoOutput";
            } else if (type.equals("Third video input")) {
                str = "SDIIn";
            }
        }
        return str;
    }

}
