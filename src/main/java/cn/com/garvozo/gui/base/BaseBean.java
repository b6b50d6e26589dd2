/*
 * Empty Serializable root that lets its subclasses, such as MeetingDevicesBean, be serialized.
 */
package cn.com.garvozo.gui.base;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
