package cn.com.garvozo.c9gui.legacy.utils;

/**
 * The size of the screen in pixels: the terminal GUI's DeviceInfoTool.
 */
public class DeviceInfoTools extends cn.com.garvozo.c9gui.utils.DeviceInfoTool {
}
