package cn.com.garvozo.c9gui.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.garvozo.c9gui.bean.ResolutionInfoBean;
import cn.com.garvozo.c9gui.databinding.ItemResolutionInfoLayoutBinding;

import java.util.List;

/**
 * Grid adapter for the output resolutions: one radio button per format, checked from isCheck.
 * A tap is only reported; the checks follow the list that the caller rebuilds.
 */
public class ResolutionInfoAdapter extends BaseAdapter {

    private final List<ResolutionInfoBean> data;
    private final LayoutInflater inflater;

    public ResolutionInfoAdapter(Context context, List<ResolutionInfoBean> data) {
        this.data = data;
        this.inflater = LayoutInflater.from(context);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemResolutionInfoLayoutBinding binding;
        if (convertView == null) {
            binding = ItemResolutionInfoLayoutBinding.inflate(inflater, parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (ItemResolutionInfoLayoutBinding) convertView.getTag();
        }
        ResolutionInfoBean bean = data.get(position);
        binding.cbHdmi1Output.setText(bean.getResolution());
        binding.cbHdmi1Output.setChecked(bean.isCheck());
        binding.cbHdmi1Output.setOnClickListener(v -> {
            if (listener != null) {
                listener.clickResolution(position, bean);
            }
        });
        return binding.getRoot();
    }

    /**
     * While null, every tap is ignored.
     */
    private ResolutionListener listener;

    public void setListener(ResolutionListener listener) {
        this.listener = listener;
    }

    public interface ResolutionListener {
        void clickResolution(int position, ResolutionInfoBean bean);
    }
}
