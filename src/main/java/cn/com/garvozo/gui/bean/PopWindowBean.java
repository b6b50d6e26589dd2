package cn.com.garvozo.gui.bean;

import cn.com.garvozo.c9gui.bean.Bean;

/**
 * An item of a pop-up choice list and whether it is the chosen one (cn.com.garvozo.c9gui.bean.Bean
 * under the name and getter the pop-up reads).
 */
public class PopWindowBean extends Bean {

    public PopWindowBean(String name, boolean checked) {
        super(name, checked);
    }

    public boolean getChecked() {
        return isChecked();
    }
}
