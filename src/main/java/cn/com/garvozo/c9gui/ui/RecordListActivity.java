/*
 * Lists recordings and, when one is picked, the files of that recording, using one RecyclerView
 * whose adapter is swapped between recordListAdapter and itemAdapter. Requests go out as named
 * messages through Publisher.publish2GUI, and replies come back through two LiveData fields of
 * GlobalEventHandler that are observed here. infoStatus records which level is showing, and the
 * back icon and onResume use it to decide whether to request the list again. A single Gson,
 * created on first use, serialises both request beans.
 */
package cn.com.garvozo.c9gui.ui;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.ActivityRecordListBinding;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.global.paradise.bean.RecordRequestBean;
import cn.com.garvozo.c9gui.legacy.guard.Publisher;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.ui.adapter.RecordInfoItemAdapter;
import cn.com.garvozo.c9gui.ui.adapter.RecordListAdapter;
import cn.com.garvozo.c9gui.ui.base.BaseActivity;

import com.google.gson.Gson;
import com.zalmezo.paradise.ParadiseConfig;
import com.zalmezo.paradise.data.RecordBean;
import com.zalmezo.paradise.data.RecordInfoBean;

import java.util.ArrayList;
import java.util.List;

public class RecordListActivity extends BaseActivity<ActivityRecordListBinding> {

    public static final String RecordList = "RecordListActivity";
    private RecyclerView recyclerView;
    private List<RecordBean> data = new ArrayList<>();
    private List<RecordInfoBean> infoList = new ArrayList<>();
    private RecordListAdapter recordListAdapter;
    private RecordInfoItemAdapter itemAdapter;
    /**
     * True while the file list of one recording is showing. The info observer sets it, and the
     * list observer and the back icon clear it.
     */
    private boolean infoStatus = false;
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.rlRoot.setBackgroundResource(R.drawable.commonbackground);
        rootBinding.setting.setImageResource(R.mipmap.iv_back);

        rootBinding.setting.setOnClickListener(view -> {
            if (infoStatus) {
                infoStatus = false;
                // In the file view, the back icon returns to the list by requesting it again
                // rather than leaving the screen.
                Publisher.getInstance().publish2GUI("GetRecordList", "");
            } else {
                onBackPressed();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.rv_record);
        recordListAdapter = new RecordListAdapter(RecordListActivity.this,data);
        recyclerView.setLayoutManager(new LinearLayoutManager(RecordListActivity.this));
        recyclerView.setAdapter(recordListAdapter);



        recordListAdapter.setOnItemClickListener((data1, position) -> {
            // The listener hands back the adapter's list and a position, so the id is read from
            // that list at the clicked index.
            String coSpaceId = data1.get(position).coSpaceId;
            RecordRequestBean recordRequestBean = new RecordRequestBean(ParadiseConfig.getClientId(), coSpaceId);
            if (gson == null) {
                gson = new Gson();
            }
            Publisher.getInstance().publish2GUI("GetRecordInfo",gson.toJson(recordRequestBean) );
        });

        // LiveData delivers only once the activity is started, so itemAdapter, assigned later in
        // this method, is already set when this runs.
        GlobalEventHandler.getInstance().recordInfoListMutableLiveData.observe(this, recordInfoList -> {
            infoStatus = true;
            // An empty reply still sets infoStatus to true but leaves the current adapter and rows
            // on screen.
            if (!recordInfoList.data.isEmpty()) {
                if (infoList.size() > 0) {
                    infoList.clear();
                }
                // The list is refilled in place, then this adapter is swapped in and told to
                // redraw everything.
                infoList.addAll(recordInfoList.getData());
                recyclerView.setAdapter(itemAdapter);
                itemAdapter.notifyDataSetChanged();
                recyclerView.requestFocus();
            }
        });

        GlobalEventHandler.getInstance().recordListBeanMutableLiveData.observe(this, recordListBean -> {
            Log.e(RecordList, "size:" + recordListBean.size );
            infoStatus = false;
            // An empty list reply leaves the old rows in place; otherwise data is replaced
            // wholesale.
            if (!recordListBean.data.isEmpty()) {
                for (RecordBean datum : recordListBean.data) {
                    Log.e(RecordList, "coSpaceId:" + datum.coSpaceId );
                }
                data.clear();
                data.addAll(recordListBean.data);
                recyclerView.setAdapter(recordListAdapter);
                recordListAdapter.notifyDataSetChanged();
            }
        });

        itemAdapter = new RecordInfoItemAdapter(RecordListActivity.this,infoList);
        itemAdapter.setOnItemListener(new RecordInfoItemAdapter.ItemListener() {
            @Override
            public void onItemClick(RecordInfoBean bean, int i) {
                // Opens the player with the file's url and name, then also publishes the whole
                // bean as a PlayVideo message.
                MixUtils.StartActivity(RecordListActivity.this, VideoPlayActivity.class, bean.url, bean.fileName);
                // 播放
                if (gson == null) {
                    gson = new Gson();
                }
                Publisher.getInstance().publish2GUI("PlayVideo", gson.toJson(bean));
            }

            @Override
            public void onItemBack() {
                // Going back from the file view redraws the list already held in data, without
                // making a new request.
                recyclerView.setAdapter(recordListAdapter);
                recordListAdapter.notifyDataSetChanged();
                recyclerView.requestFocus();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is requested again on every resume unless the file view is showing, so
        // returning from playback keeps the file list on screen.
        if (!infoStatus) {
            Publisher.getInstance().publish2GUI("GetRecordList", "");
        }
    }
}
