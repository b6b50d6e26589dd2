/*
 * Declares an empty public class with no fields, methods or behavior of its own.
 */
package cn.com.garvozo.gui.fragment.control.confControl;

public class RHMeetingDevices {
}
