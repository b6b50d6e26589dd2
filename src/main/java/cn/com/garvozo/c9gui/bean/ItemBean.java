/*
 * Mutable list item holding a normal and a selected image resource id, a title and a selection
 * flag, all set through the constructor.
 */
package cn.com.garvozo.c9gui.bean;

public class ItemBean {
    public int itemImageResId;
    public int itemImageResIdSelected;
    public String itemTitle;
    public boolean isSelected;

    public ItemBean(int imageResId, int imageResIdSelected, String title, boolean selected) {
        this.itemImageResId = imageResId;
        this.itemImageResIdSelected = imageResIdSelected;
        this.itemTitle = title;
        this.isSelected = selected;
    }

    @Override
    public String toString() {
        // Prints only the title, so a null title gives "title: null".
        return "title: " + itemTitle;
    }
}
