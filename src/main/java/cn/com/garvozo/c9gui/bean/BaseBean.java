/*
 * Empty base type whose only effect is to make every subclass Serializable.
 */
package cn.com.garvozo.c9gui.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

}
