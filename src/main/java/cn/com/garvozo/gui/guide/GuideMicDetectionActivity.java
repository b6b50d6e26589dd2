/*
 * Runs the microphone test step of the setup guide by polling the device for its live input volume
 * and showing it as a level image. onCreate asks the device over HTTP to turn on its audio local
 * loop, and onDestroy turns it off again, so the loop stays on only while this screen exists.
 * initData starts mRunnable, which queues a GET for the volume every 300 ms on mHandler until
 * onDestroy clears the handler. Each reply goes through getInVolume to choose an image. The
 * "extra" intent string picks the bottom bar and where the back row leads.
 */
package cn.com.garvozo.gui.guide;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.activity.settings.SettingAudioActivity;
import cn.com.garvozo.gui.base.BaseActivity;
import cn.com.garvozo.gui.request.JsonArrayRequest;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.utils.Constants;
import cn.com.garvozo.gui.utils.MixUtils;
import cn.com.garvozo.gui.utils.ToastUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuideMicDetectionActivity extends BaseActivity {
   /**
    * Every polling post goes through this one handler, so onDestroy can cancel them all by
    * clearing it.
    */
   MyHandler mHandler = new MyHandler(this);
   /**
    * Starts at 1 and becomes 2 after the first failed volume request, so the timeout toast appears
    * once per activity instance. It is never reset.
    */
   private int delay = 1;
   private LinearLayout ll_bottom;
   private ImageView mImageMic;
   private LinearLayout ll_default_bottom;
   private TextView mTvMicTips2;
   // Polls the real-time input volume every 300 ms
   Runnable mRunnable = new Runnable() {
      public void run() {
         GuideMicDetectionActivity.this.getDynamicDisplay();
         // The runnable reposts itself whether or not the last reply has come back, so a request
         // goes out every 300 ms even while earlier ones are still pending.
         GuideMicDetectionActivity.this.mHandler.postDelayed(this, 300L);
      }
   };

   protected int onLayoutView() {
      return R.layout.guide_mic_activity;
   }

   protected void initView() {
      this.mTvMicTips2 = (TextView)this.$(R.id.tv_mic_tips2);
      this.mImageMic = (ImageView)this.$(R.id.image_mic);
      this.ll_default_bottom = (LinearLayout)this.$(R.id.ll_default_bottom);
      this.ll_bottom = (LinearLayout)this.$(R.id.ll_bottom);
      ((LinearLayout)this.$(R.id.ll_back)).setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            // A back press from audio settings returns to SettingAudioActivity. Any other extra,
            // or none, returns to the register-success step.
            String extra = GuideMicDetectionActivity.this.getIntent().getStringExtra("extra");
            if (extra != null) {
               if (extra.equals("SettingAudioActivity")) {
                  MixUtils.StartActivity(GuideMicDetectionActivity.this, SettingAudioActivity.class);
               } else {
                  MixUtils.StartActivity(GuideMicDetectionActivity.this, GuideRegisterSuccessActivity.class);
               }
            } else {
               MixUtils.StartActivity(GuideMicDetectionActivity.this, GuideRegisterSuccessActivity.class);
            }

         }
      });
      // the layout, shared with the vTouch guide, leaves this key to the screen
      this.$(R.id.btn_back_previous).setOnClickListener(this::onClick);
   }

   protected void initTranslation() {
      // TextUtils.equals treats null as a normal value, so a null model gets the second tip text
      // instead of throwing.
      if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "P53")) {
         this.mTvMicTips2.setText(R.string.guide_micdetection_provided1title);
      } else {
         this.mTvMicTips2.setText(R.string.guide_micdetection_provided2title);
      }

      // Runs after the tip text is set and may hide that same view, depending on the model.
      this.init(Constants.TERMINAL_VERSIONS);
   }

   /**
    * The extra decides which bottom bar is shown. Without an extra, both
    * bars keep their layout defaults. Focus goes to the audio settings button so a remote can
    * reach it directly.
    */
   protected void onResume() {
      super.onResume();
      String extra = this.getIntent().getStringExtra("extra");
      if (extra != null) {
         if (extra.equals("SettingAudioActivity")) {
            this.ll_default_bottom.setVisibility(View.GONE);
            this.ll_bottom.setVisibility(View.VISIBLE);
            this.$(R.id.bt_setting_audio).requestFocus();
         } else {
            this.ll_default_bottom.setVisibility(View.VISIBLE);
            this.ll_bottom.setVisibility(View.GONE);
         }
      }

      Log.e(this.TAG, "onResume：" + extra);
   }

   public void onClick(View view) {
      int id = view.getId();
      if (id == R.id.btn_back_previous) {
         // Mirrors the back row's default destination but ignores the "extra" string.
         MixUtils.StartActivity(this, GuideRegisterSuccessActivity.class);
      } else if (id == R.id.btn_confirm) {
         MixUtils.StartActivity(this, GuideLoudspeakerActivity.class);
      } else if (id == R.id.bt_setting_audio) {
         MixUtils.StartActivity(this, SettingAudioActivity.class);
      }

   }

   protected void initData() {
      // Schedules only the first poll. Each later poll is queued by mRunnable itself.
      this.mHandler.postDelayed(this.mRunnable, 300L);
   }

   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Pairs with the false call in onDestroy. The two calls bracket the activity's lifetime.
      this.changeLocalLoopState(true);
   }

   /**
    * The body is an array holding a single {k, v} pair. A failure is
    * only logged and is not retried.
    */
   void changeLocalLoopState(boolean isEnable) {
      // JSONObject.put with a non-null key and a boolean value cannot throw, so the catch is never
      // reached here.
      JSONObject object = new JSONObject();

      try {
         object.put("k", "enable-audio-local-loop");
         object.put("v", isEnable);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      JSONArray array = new JSONArray();
      array.put(object);
      JsonArrayRequest request = new JsonArrayRequest(Request.Method.POST, API.IP + "/api/v1/loop/audio/io/set/", array, new Response.Listener<JSONObject>() {
         public void onResponse(JSONObject response) {
            Log.d(GuideMicDetectionActivity.this.TAG, response.toString());
         }
      }, new Response.ErrorListener() {
         public void onErrorResponse(VolleyError error) {
            Log.d(GuideMicDetectionActivity.this.TAG, error.toString() + "...");
         }
      });
      // The request goes into the app-wide queue, so its reply can arrive after the activity is
      // gone and is only logged.
      MyApp.getInstance().getRequest().add(request);
   }

   protected void onDestroy() {
      // The disable request is queued before teardown, and because the queue belongs to the app it
      // is still sent after this activity ends.
      this.changeLocalLoopState(false);
      super.onDestroy();
      if (this.mRunnable != null) {
         this.mHandler.removeCallbacks(this.mRunnable);
      }

      if (this.mHandler != null) {
         // Passing null removes every pending runnable and message, which also covers the runnable
         // removed just above.
         this.mHandler.removeCallbacksAndMessages(null);
      }

      Log.e(this.TAG, "onDestroy: ");
   }

   private void getDynamicDisplay() {
      // The reply is expected to carry "v"."volume-in" as an int.
      JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, API.IP + "/api/v1/preferences/realtimevolume/get/", null, new Response.Listener<JSONObject>() {
         public void onResponse(JSONObject response) {
            Log.d(GuideMicDetectionActivity.this.TAG, response.toString());
            // A reply that MixUtils.isEquals rejects shows the failure toast. Unlike the timeout
            // toast, this one has no guard, so it can repeat on every 300 ms poll.
            if (MixUtils.isEquals(response)) {
               try {
                  JSONObject jsonObject = response.getJSONObject("v");
                  // A missing "v" object or "volume-in" key throws JSONException, which is caught,
                  // so the image keeps its last state.
                  int volume_in = jsonObject.getInt("volume-in");
                  GuideMicDetectionActivity.this.getInVolume(volume_in);
               } catch (JSONException e) {
                  e.printStackTrace();
               }
            } else {
               ToastUtils.ToastError(GuideMicDetectionActivity.this, GuideMicDetectionActivity.this.getString(R.string.guide_micdetection_failtitle));
            }

         }
      }, new Response.ErrorListener() {
         public void onErrorResponse(VolleyError error) {
            Log.e(GuideMicDetectionActivity.this.TAG, error.toString());
            // Show the timeout toast only once
            if (GuideMicDetectionActivity.this.delay == 1) {
               GuideMicDetectionActivity.this.delay = 2;
               ToastUtils.ToastError(GuideMicDetectionActivity.this, GuideMicDetectionActivity.this.getString(R.string.guide_micdetection_timedouttitle));
            }

         }
      });
      MyApp.getInstance().getRequest().add(request);
   }

   // Maps the input volume to a microphone level image
   private void getInVolume(int volume) {
      // Ranges are half-open, for example 700 falls in 500 to 1499 and shows mic_2. A value of
      // 11000 skips the inner check and reaches the final else, giving mic_7. A value of 20000
      // passes the inner check and also gives mic_7. Negative values or values of 33000 and above
      // match nothing, so the previous image stays.
      if (volume >= 0 && volume < 50) {
         this.mImageMic.setImageResource(R.mipmap.mic_test);
      } else if (volume >= 50 && volume < 500) {
         this.mImageMic.setImageResource(R.mipmap.mic_1);
      } else if (volume >= 500 && volume < 1500) {
         this.mImageMic.setImageResource(R.mipmap.mic_2);
      } else if (volume >= 1500 && volume < 4000) {
         this.mImageMic.setImageResource(R.mipmap.mic_3);
      } else if (volume >= 4000 && volume < 6000) {
         this.mImageMic.setImageResource(R.mipmap.mic_4);
      } else if (volume >= 6000 && volume < 8000) {
         this.mImageMic.setImageResource(R.mipmap.mic_5);
      } else if (volume >= 8000 && volume < 10000) {
         this.mImageMic.setImageResource(R.mipmap.mic_6);
      } else if (volume < 10000 || volume > 12000) {
         if (volume > 12000 && volume < 33000) {
            this.mImageMic.setImageResource(R.mipmap.mic_7);
         }
      } else {
         this.mImageMic.setImageResource(R.mipmap.mic_7);
      }

   }

   // Shows or hides the second tip depending on the terminal model
   private void init(String TERMINAL_VERSIONS) {
      Log.d(this.TAG, "init: Terminal>> " + TERMINAL_VERSIONS);
      // A switch on a null String throws NullPointerException, so TERMINAL_VERSIONS must be set
      // before this runs. Models not listed keep the visibility from the layout.
      switch(TERMINAL_VERSIONS) {
      case "C3":
      case "C16":
      case "C9S":
      case "CW10":
         this.mTvMicTips2.setVisibility(View.VISIBLE);
         break;
      case "P51":
      case "P53":
      case "CW30":
         this.mTvMicTips2.setVisibility(View.GONE);
         break;
      default:
         break;
      }

   }

   /**
    * Holds the activity only weakly, and on message 1 restarts the 300 ms polling chain.
    */
   private class MyHandler extends Handler {
      private final WeakReference<GuideMicDetectionActivity> mActivity;

      private MyHandler(GuideMicDetectionActivity activity) {
         this.mActivity = new WeakReference<>(activity);
      }

      public void handleMessage(Message msg) {
         GuideMicDetectionActivity activity = this.mActivity.get();
         // A cleared reference, or any other message code, is ignored.
         if (activity != null && msg.what == 1) {
            GuideMicDetectionActivity.this.mHandler.postDelayed(GuideMicDetectionActivity.this.mRunnable, 300L);
         }

      }
   }
}
