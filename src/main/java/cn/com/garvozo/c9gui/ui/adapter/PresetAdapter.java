/*
 * Supplies preset rows to an AdapterView from a list of PresetBean. Each row shows the preset's
 * index and either its snapshot bitmap as background or a placeholder. A menu of choose, delete
 * and edit icons is visible only for a selected preset that has a snapshot. Taps go to one
 * optional PresetListener: a row tap passes the position and the bean, and the menu icons pass the
 * preset's own index. isCanSet is fixed at construction and hides edit and delete when false.
 */
package cn.com.garvozo.c9gui.ui.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.bean.PresetBean;
import cn.com.garvozo.c9gui.view.ZNTextView;

import java.util.List;

public class PresetAdapter extends BaseAdapter {

    private boolean isCanSet = true;
    /**
     * Picks the background of rows without a snapshot. It is read in getView, so a change shows
     * only on rows bound afterwards.
     */
    private boolean needStrokeBg = false;
    private List<PresetBean> data;
    private Context mContext;

    public PresetAdapter(Context mContext, List<PresetBean> data,boolean isCanSet) {
        this.data = data;
        this.mContext = mContext;
        this.isCanSet = isCanSet;
    }

    public void setNeedStrokeBg(boolean needStrokeBg) {
        this.needStrokeBg = needStrokeBg;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Recycled views carry their ViewHolder in the tag, so findViewById runs only when a row
        // is first inflated.
        if (convertView == null) {
            // Inflated with no parent, so the root's layout_ attributes from XML are not applied.
            convertView = View.inflate(mContext, R.layout.item_layout_preset, null);
            viewHolder = new ViewHolder();
            viewHolder.llPreset = (LinearLayout) convertView.findViewById(R.id.ll_preset);
            viewHolder.tvCurrent = (ZNTextView) convertView.findViewById(R.id.tv_current);
            viewHolder.presetCenterMenu = (LinearLayout) convertView.findViewById(R.id.preset_center_menu);
            viewHolder.ivChoose = (ImageView) convertView.findViewById(R.id.iv_choose);
            viewHolder.ivDelete = (ImageView) convertView.findViewById(R.id.iv_delete);
            viewHolder.ivEdit = (ImageView) convertView.findViewById(R.id.iv_edit);
            viewHolder.presetDefault = (ImageView) convertView.findViewById(R.id.preset_default);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Without a bitmap, the placeholder icon shows over the stroke or default background; with
        // one, the bitmap itself becomes the row background.
        if (data.get(position).getPresetBitmap() == null) {
            if (needStrokeBg) {
                viewHolder.llPreset.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bs_item_background));
            } else {
                viewHolder.llPreset.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.preset_default));
            }
            viewHolder.presetDefault.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llPreset.setBackgroundDrawable(new BitmapDrawable(data.get(position).getPresetBitmap()));
            viewHolder.presetDefault.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind so they use this row's position; while no listener
        // is set, taps do nothing.
        viewHolder.llPreset.setOnClickListener(v -> {
            if(listener!=null)
                listener.clickPreset(position,data.get(position));
        });
        // The menu needs both selection and a snapshot, e.g. a selected preset without a bitmap
        // shows no menu.
        if (data.get(position).isSelect() && data.get(position).getPresetBitmap() != null)
            viewHolder.presetCenterMenu.setVisibility(View.VISIBLE);
        else
            viewHolder.presetCenterMenu.setVisibility(View.GONE);

        // The menu icons pass getIndex(), the preset's own number, not the list position.
        viewHolder.ivChoose.setOnClickListener(v -> {
            if(listener!=null)
                listener.clickChoose(data.get(position).getIndex());
        });

        viewHolder.ivDelete.setOnClickListener(v -> {
            if(listener!=null)
                listener.clickDelete(data.get(position).getIndex());
        });

        viewHolder.ivEdit.setOnClickListener(v -> {
            if(listener!=null)
                listener.clickEdit(data.get(position).getIndex());
        });

        if(isCanSet){
            viewHolder.ivEdit.setVisibility(View.VISIBLE);
            viewHolder.ivDelete.setVisibility(View.VISIBLE);
        }else{
            viewHolder.ivEdit.setVisibility(View.GONE);
            viewHolder.ivDelete.setVisibility(View.GONE);
        }

        // The label shows the preset index and mirrors the selected state.
        viewHolder.tvCurrent.setSelected(data.get(position).isSelect());
        viewHolder.tvCurrent.setText(String.valueOf(data.get(position).getIndex()));
        return convertView;
    }

    public static class ViewHolder {
        ZNTextView tvCurrent;
        ImageView ivChoose;
        ImageView ivDelete;
        ImageView ivEdit;
        LinearLayout llPreset;
        LinearLayout presetCenterMenu;
        ImageView presetDefault;
    }

    /**
     * Optional; every tap handler checks it for null.
     */
    private PresetListener listener;

    public void setListener(PresetListener listener) {
        this.listener = listener;
    }

    public interface PresetListener {
        void clickPreset(int position,PresetBean data);

        void clickChoose(int index);

        void clickDelete(int index);

        void clickEdit(int index);
    }
}
