/*
 * Enum with a single constant, making INSTANCE a one-per-classloader singleton. getInstance simply
 * returns it.
 */
package cn.com.garvozo.gui.inter;

public enum EnumSingleton {
    INSTANCE;

    public EnumSingleton getInstance() {
        return INSTANCE;
    }
}
