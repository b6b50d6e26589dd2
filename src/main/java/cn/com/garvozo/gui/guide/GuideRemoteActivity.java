/*
 * Shows the remote-control key guide, picking a key image that matches the device locale, and
 * leads back to the common step or forward to the complete step.
 */
package cn.com.garvozo.gui.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.base.BaseActivity;
import cn.com.garvozo.gui.utils.MixUtils;

import java.util.Locale;

public class GuideRemoteActivity extends BaseActivity {
   private ImageView iv_key;

   protected int onLayoutView() {
      return R.layout.guide_remote_activity;
   }

   protected void initView() {
      // Locale.toString gives forms such as "en_US", or "zh_CN_#Hans" when a script is set, and
      // the switch matches these strings exactly.
      String local = Locale.getDefault().toString();
      this.iv_key = (ImageView)this.$(R.id.iv_key);
      // Picks the remote key image matching the current locale
      switch(local) {
      case "en":
      case "en_US":
         this.iv_key.setImageDrawable(this.getResources().getDrawable(R.mipmap.key_english));
         break;
      case "zh_CN":
      case "zh_CN_#Hans":
         this.iv_key.setImageDrawable(this.getResources().getDrawable(R.mipmap.key_chinese));
         break;
      case "zh_TW":
         this.iv_key.setImageDrawable(this.getResources().getDrawable(R.mipmap.key_zh_tw));
         break;
      // Any other locale string, for example "zh_HK" or "fr_FR", keeps the image set in the
      // layout.
      default:
         break;
      }

      ((LinearLayout)this.$(R.id.ll_back)).setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            MixUtils.StartActivity(GuideRemoteActivity.this, GuideCommonActivity.class);
         }
      });
      // the layout, shared with the vTouch guide, leaves this key to the screen
      this.$(R.id.btn_back_previous).setOnClickListener(this::onClick);
   }

   public void onClick(View view) {
      int id = view.getId();
      if (id == R.id.btn_back_previous) {
         MixUtils.StartActivity(this, GuideCommonActivity.class);
      } else if (id == R.id.btn_confirm) {
         // Confirm ends the guide by opening the complete step.
         MixUtils.StartActivity(this, GuideCompleteActivity.class);
      }

   }
}
