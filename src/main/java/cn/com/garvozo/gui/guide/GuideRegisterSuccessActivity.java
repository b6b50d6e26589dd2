/*
 * Shows the registration status of each account in the setup guide and lets the user edit one or
 * skip ahead. The list is fetched by one GET, each time the window gains focus and each time a
 * status event arrives for CloudVideo, SIP or GK. Each reply is turned into AccountStatusBean
 * objects and placed into a newly built RecyclerView adapter. Clicking an item's icon stores its
 * account type in mAccType. The edit button needs that value to be set before it opens the cloud
 * account step.
 */
package cn.com.garvozo.gui.guide;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.adapter.RegisterAdapter;
import cn.com.garvozo.gui.base.BaseActivity;
import cn.com.garvozo.c9gui.legacy.bean.AccountStatusBean;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.utils.MixUtils;
import cn.com.garvozo.gui.utils.ToastUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuideRegisterSuccessActivity extends BaseActivity implements View.OnClickListener {
   private static final String TAG = "RegisterSuccessActivity";
   private List<AccountStatusBean> mAccountStatusBeanList;
   private RecyclerView rv_register_status;
   /**
    * Set when an item's icon is clicked; cleared when the list is rebuilt.
    */
   private String mAccType;

   protected int onLayoutView() {
      return R.layout.register_success_activity;
   }

   protected void initView() {
      this.rv_register_status = (RecyclerView)this.$(R.id.rv_register_status);
      ((LinearLayout)this.$(R.id.ll_back)).setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            MixUtils.StartActivity(GuideRegisterSuccessActivity.this, GuideCloudAccountActivity.class);
         }
      });
      // the layout, shared with the vTouch guide, leaves this key to the screen
      this.$(R.id.btn_back_previous).setOnClickListener(this::onClick);
   }

   protected void initListener() {
   }

   // Refreshes the account list when a registration status event arrives
   protected void onReceiveMsg(String jsonObj) {
      try {
         JSONObject obj = new JSONObject(jsonObj);
         // A message that is not JSON, or that has no "e" or "service" field, throws JSONException
         // and is only logged. The base class still receives it below.
         if (obj.getString("e").equals("status")) {
            String service = obj.getString("service");
            if (service.equals("CloudVideo") || service.equals("SIP") || service.equals("GK")) {
               this.getRegisterRequest();
            }
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      super.onReceiveMsg(jsonObj);
   }

   private void getRegisterRequest() {
      JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, API.IP + "/api/v1/account/statuslist/get/", null, new Response.Listener<JSONObject>() {
         public void onResponse(JSONObject response) {
            Log.d("RegisterSuccessActivity", "getRegisterRequest:" + response.toString());
            if (MixUtils.isEquals(response)) {
               JSONObject jsonObject;
               try {
                  JSONArray jsonArray = response.getJSONArray("v");
                  // An empty array changes nothing, so the previous list and selection stay and
                  // the adapter is rebuilt with the old list.
                  if (jsonArray.length() > 0) {
                     GuideRegisterSuccessActivity.this.mAccountStatusBeanList = new ArrayList<>();
                     // The selection is cleared because the new adapter has nothing checked.
                     GuideRegisterSuccessActivity.this.mAccType = null;
                     AccountStatusBean bean = null;

                     for(int i = 0; i < jsonArray.length(); ++i) {
                        // A missing field throws JSONException partway through the loop. The list
                        // field then holds only the beans built so far, mAccType stays cleared,
                        // and the adapter below is skipped.
                        jsonObject = jsonArray.getJSONObject(i);
                        bean = new AccountStatusBean();
                        bean.setAcc_type(jsonObject.getString("acc_type"));
                        bean.setUsername(jsonObject.getString("username"));
                        bean.setOutbound_proxy(jsonObject.getString("outbound_proxy"));
                        bean.setStatus(jsonObject.getString("status"));
                        GuideRegisterSuccessActivity.this.mAccountStatusBeanList.add(bean);
                     }
                  }

                  // The list stays null until the first non-empty reply, so an empty first reply
                  // leaves the RecyclerView without an adapter.
                  if (GuideRegisterSuccessActivity.this.mAccountStatusBeanList != null) {
                     GuideRegisterSuccessActivity.this.initRegisterAdapter(GuideRegisterSuccessActivity.this.mAccountStatusBeanList);
                  }
               } catch (JSONException e) {
                  e.printStackTrace();
               }
            }

         }
      }, new Response.ErrorListener() {
         public void onErrorResponse(VolleyError error) {
            Log.e("RegisterSuccessActivity", "onErrorResponse: " + error.toString());
         }
      });
      MyApp.getInstance().getRequest().add(request);
   }

   private void initRegisterAdapter(List<AccountStatusBean> mList) {
      if (mList != null) {
         RegisterAdapter adapter = new RegisterAdapter(this, mList);
         // RecyclerView throws if stable IDs are switched on after an adapter has observers, so
         // this call must come before setAdapter.
         adapter.setHasStableIds(true);
         // A new layout manager and adapter are attached on every refresh, which resets the list's
         // scroll position.
         this.rv_register_status.setLayoutManager(new LinearLayoutManager(this));
         this.rv_register_status.setAdapter(adapter);
         adapter.setOnIvClickListener(new RegisterAdapter.MyIvClickListener() {
            public void onIvClick(List<AccountStatusBean> accountList, int position, boolean isCheck) {
               Log.e("RegisterSuccessActivity", "onIvClick:  " + accountList.get(position).getAcc_type() + "===speed" + position + "==isCheck：" + isCheck);
               // Only the account type is kept. The position and check state are logged and then
               // dropped.
               GuideRegisterSuccessActivity.this.mAccType = accountList.get(position).getAcc_type();
            }
         });
      }

   }

   public void onWindowFocusChanged(boolean hasFocus) {
      if (hasFocus) {
         // Gaining focus covers the first display and every return from another window, so the
         // statuses are reloaded each time.
         this.getRegisterRequest();
      }

      super.onWindowFocusChanged(hasFocus);
   }

   public void onClick(View view) {
      int id = view.getId();
      if (id == R.id.btn_back_previous) {
         MixUtils.StartActivity(this, GuideCloudAccountActivity.class);
      } else if (id == R.id.btn_edit) {
         // The account type must be picked first. The type itself is not passed on to the next
         // screen.
         if (this.mAccType == null) {
            ToastUtils.ToastError(this, this.getString(R.string.guide_regisaccount_edittitle));
            return;
         }

         MixUtils.StartActivity(this, GuideCloudAccountActivity.class);
      } else if (id == R.id.btn_skip) {
         // Skip moves forward to the microphone test, unlike the back paths, which lead to the
         // cloud account step.
         MixUtils.StartActivity(this, GuideMicDetectionActivity.class);
      }

   }

   protected void initData() {
   }
}
