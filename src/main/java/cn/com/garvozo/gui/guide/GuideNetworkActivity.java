/*
 * Shows the network step of the setup guide with a ViewPager whose only page is an Ethernet
 * settings fragment. Navigation is fixed: the back row and back button lead to interface
 * detection, and skip jumps ahead to the cloud account step. Confirm does not open the next screen
 * itself. It posts a MessageBean on the default EventBus one second later, and whatever subscribes
 * to that event acts on it. Two helpers switch the confirm button between an enabled look and a
 * disabled look.
 */
package cn.com.garvozo.gui.guide;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.c9gui.ui.adapter.MainActivityAdapter;
import cn.com.garvozo.gui.base.BaseActivity;
import cn.com.garvozo.c9gui.legacy.bean.MessageBean;
import cn.com.garvozo.gui.guide.network.EthernetFragment;
import cn.com.garvozo.gui.utils.MixUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GuideNetworkActivity extends BaseActivity {
   private static final String TAG = "GuideNetworkActivity";
   private LinearLayout ll_ethernet;
   private LinearLayout ll_wifi;
   private LinearLayout ll_set_proxy;
   private TextView tv_ethernet;
   private TextView tv_wifi;
   private TextView tv_set_proxy;
   private Button btn_confirm;
   private Button btn_back_previous;
   private Button btn_skip;
   private ViewPager mViewPager;
   private EthernetFragment mEthernetFragment;
   /**
    * Backs the pager adapter. It is rebuilt from empty on every initFragment call, so pages never
    * duplicate.
    */
   private ArrayList<Fragment> fragments = new ArrayList<>();
   private int mCurrentIndex = 0;
   /**
    * All three callbacks are empty, so page changes trigger nothing on this screen.
    */
   public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
      public void onPageScrollStateChanged(int arg0) {
      }

      public void onPageScrolled(int arg0, float arg1, int arg2) {
      }

      public void onPageSelected(int position) {
      }
   };

   protected int onLayoutView() {
      return R.layout.guide_network_activity;
   }

   protected void initView() {
      this.mViewPager = (ViewPager)this.$(R.id.view_pager_network);
      this.ll_ethernet = (LinearLayout)this.$(R.id.ll_ethernet);
      this.ll_wifi = (LinearLayout)this.$(R.id.ll_wifi);
      this.ll_set_proxy = (LinearLayout)this.$(R.id.ll_set_proxy);
      this.tv_ethernet = (TextView)this.$(R.id.tv_ethernet);
      this.tv_wifi = (TextView)this.$(R.id.tv_wifi);
      this.tv_set_proxy = (TextView)this.$(R.id.tv_set_proxy);
      this.btn_confirm = (Button)this.$(R.id.btn_confirm);
      this.btn_back_previous = (Button)this.$(R.id.btn_back_previous);
      this.btn_skip = (Button)this.$(R.id.btn_skip);
      this.initFragment();
      ((LinearLayout)this.$(R.id.ll_back)).setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            MixUtils.StartActivity(GuideNetworkActivity.this, GuideInterfaceDetectionActivity.class);
         }
      });
   }

   private void initFragment() {
      this.fragments.clear();
      // The transaction is committed without adding anything to it. The pages reach the pager
      // through the adapter and the fragment list instead.
      FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
      this.mEthernetFragment = new EthernetFragment();
      this.fragments.add(this.mEthernetFragment);
      // commitAllowingStateLoss does not throw when the activity has already saved its state,
      // unlike commit.
      ft.commitAllowingStateLoss();
      MainActivityAdapter mainActivityAdapter = new MainActivityAdapter(this.getSupportFragmentManager(), this.fragments);
      this.mViewPager.setAdapter(mainActivityAdapter);
      this.mViewPager.setOnPageChangeListener(this.pageListener);
      // Index 0 is the Ethernet page, which is the only page the list holds.
      this.mViewPager.setCurrentItem(0);
   }

   protected void initListener() {
   }

   /**
    * Enabling focus along with the button lets a remote reach it. The white text and selector
    * drawable mark it as active.
    */
   private void setEnabled() {
      this.btn_confirm.setEnabled(true);
      this.btn_confirm.setFocusable(true);
      this.btn_confirm.setTextColor(this.getResources().getColor(R.color.white));
      this.btn_confirm.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.btn_confirm_sel));
   }

   /**
    * Turning off focus as well keeps the remote from landing on the inactive button. The grey text
    * and skip drawable make it look inactive.
    */
   private void setDisabled() {
      this.btn_confirm.setEnabled(false);
      this.btn_confirm.setFocusable(false);
      this.btn_confirm.setTextColor(this.getResources().getColor(R.color.grey));
      this.btn_confirm.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.btn_skip_sel));
   }

   public void onClick(View view) {
      int id = view.getId();
      if (id == R.id.btn_back_previous) {
         Log.i("GuideNetworkActivity", "onClick: btn_back_previous");
         MixUtils.StartActivity(this, GuideInterfaceDetectionActivity.class);
      } else if (id == R.id.btn_confirm) {
         Log.i("GuideNetworkActivity", "onClick: btn_confirm");
         (new Handler()).postDelayed(new Runnable() {
            public void run() {
               // The event's string names this screen as its sender.
               EventBus.getDefault().post(new MessageBean(true, "GuideNetworkActivity"));
            }
         }, 1000L);
      } else if (id == R.id.btn_skip) {
         Log.i("GuideNetworkActivity", "onClick: btn_skip");
         MixUtils.StartActivity(this, GuideCloudAccountActivity.class);
      }

   }
}
