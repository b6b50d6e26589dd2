/*
 * Lists the conference layouts, each with a Chinese display label and mipmap resource ids for its
 * default and selected icons.
 */
package cn.com.garvozo.c9gui.paradise.request;

import cn.com.garvozo.c9gui.R;

public enum LayoutMode {
    /**
     * Constant names match the strings that the getLayoutMode methods in ParadiseConfDetail switch
     * on; keep both in step when adding or renaming a mode.
     */
    allEqual("全等", R.mipmap.paradise_layout_allequal_default, R.mipmap.paradise_layout_allequal_select), //全等
    speakerOnly("语音激励", R.mipmap.paradise_layout_speakonly_default, R.mipmap.paradise_layout_speakonly_select), //语音激励
    telepresence("网真", R.mipmap.paradise_layout_telepresence_default, R.mipmap.paradise_layout_telepresence_select), //网真模式
    stacked("叠堆", R.mipmap.paradise_layout_stacked_default, R.mipmap.paradise_layout_stacked_select), //叠堆
    automatic("自动", R.mipmap.paradise_layout_automatic_default, R.mipmap.paradise_layout_automatic_select), //自动
    onePlusN("一大N小", R.mipmap.paradise_layout_onplusn_default, R.mipmap.paradise_layout_onplusn_select); //一大N小

    String description;
    int defImg;
    int selImg;

    public int getDefImg() {
        return defImg;
    }

    public int getSelImg() {
        return selImg;
    }

    LayoutMode(String description, int defImg, int selImg) {
        this.description = description;
        this.defImg = defImg;
        this.selImg = selImg;
    }

    public String getDescription() {
        return description;
    }
}
