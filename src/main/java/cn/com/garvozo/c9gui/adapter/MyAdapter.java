package cn.com.garvozo.c9gui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.garvozo.c9gui.bean.ItemBean;
import cn.com.garvozo.c9gui.databinding.ItemGridview1Binding;

import java.util.List;

/**
 * Grid of layout options: each cell shows its image (the selected one when the item is selected)
 * and its title.
 */
public class MyAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<ItemBean> mData;

    public MyAdapter(Context context, List<ItemBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemGridview1Binding binding;
        if (convertView == null) {
            binding = ItemGridview1Binding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemGridview1Binding) convertView.getTag();
        }
        ItemBean item = mData.get(position);
        binding.ivImage.setImageResource(item.isSelected ? item.itemImageResIdSelected : item.itemImageResId);
        binding.tvTitle.setText(item.itemTitle);
        return convertView;
    }
}
