package cn.com.garvozo.c9gui.legacy.bean;

/**
 * One choice of a terminal setting, its label (l) and value (o): the terminal GUI's ChoiceBean.
 */
public class ChoiceBean extends cn.com.garvozo.c9gui.bean.ChoiceBean {
}
