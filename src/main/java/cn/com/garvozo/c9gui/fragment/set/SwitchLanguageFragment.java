/*
 * Lets the user pick the UI language from radio buttons and apply it system-wide. Only languages
 * named in Constant.LanguageList are shown, and the one matching Constant.CURRENT_LANGUAGE is
 * preselected. A save starts from the Save button or from a "sendAlertSave" broadcast whose extra
 * is "switchlanguage". The save sets the platform configuration locale through the activity
 * manager, records the code in Constant.CURRENT_LANGUAGE, posts it to the server and runs
 * UpdateLanguageUtils on a pool thread. It then shows a brief dialog and relaunches a menu
 * activity while finishing the current one. The radio buttons must exist before any save runs,
 * because saveLanguage reads their checked state.
 */
package cn.com.garvozo.c9gui.fragment.set;

import android.app.ActivityManagerNative;
import android.app.AlertDialog;
import android.app.IActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MenuActivity;
import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.OldMenuActivity;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.RXeagleActivity;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.Constant;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.other.ThreadPoolManager;
import cn.com.garvozo.c9gui.utils.UpdateLanguageUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description : 切换语言
 */
public class SwitchLanguageFragment extends BaseFragment {
    private static final String TAG = "SwitchLanguageFragment";
    private LinearLayout layout;
    /**
     * Filled in by initView(); each button maps to one locale in saveLanguage, its background
     * runnable, initLocalLanguage and initVisibility, so adding a language means extending all
     * four chains.
     */
    private RadioGroup rg;
    private RadioButton tw;
    private RadioButton cn_2;
    private RadioButton en;
    private RadioButton po;
    private RadioButton jp;
    private RadioButton ru;
    private RadioButton fr;
    private RadioButton es;
    private RadioButton pt;
    private RadioButton it;
    /**
     * Static, so it is shared by every instance; it holds the most recent save dialog so onDestroy
     * can dismiss it if it is still showing.
     */
    private static AlertDialog showDia;
    /**
     * Assigned only in saveLanguage's IS_SHOW_OLD_VIEW branch; the other branch uses a local
     * variable of the same name.
     */
    Intent intent;

    @Override
    public void initData() {

    }

    /**
     * Registers on the host activity for the action "sendAlertSave"; onDestroy unregisters the
     * same receiver, so each view creation pairs with one unregister.
     */
    private void receiveAdDownload() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("sendAlertSave");
        getActivity().registerReceiver(mAlertSaveReceiver, filter);
    }

    BroadcastReceiver mAlertSaveReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Expects a String extra keyed "sendAlertSave"; only the value "switchlanguage"
            // triggers a save, and any other value is ignored.
            String msg = intent.getExtras().getString("sendAlertSave");
            if (msg.equals("switchlanguage")) {
                saveLanguage();
            }
        }
    };

    @Override
    public View initView(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.layout_match_activity, null);
        layout = (LinearLayout) root.findViewById(R.id.ll_parent);
        TextView show_tip = root.findViewById(R.id.show_tip);
        show_tip.setText(MyApp.getString("Language"));
        Button btn_save = (Button) root.findViewById(R.id.btn_save);
        btn_save.setText(MyApp.getString("Save"));
        // The no-argument initView adds the language list into layout, so layout must be assigned
        // first.
        initView();
        // Registered after initView so a broadcast cannot reach saveLanguage before the radio
        // buttons exist.
        receiveAdDownload();
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveLanguage();
            }
        });
        return root;
    }

    private void saveLanguage() {
        // getConfiguration and updateConfiguration are binder calls that can throw
        // RemoteException, which the catch at the end of this method handles.
        IActivityManager am = ActivityManagerNative.getDefault();
        Configuration config = null;
        try {
            config = am.getConfiguration();
            // The input method depends only on English: English gets the first package id, and
            // every other choice, including nothing checked, gets the stock Android pinyin one.
            if (en.isChecked()) {
                MyApp.setDefaultIme("com.zalmezo.inputmethod.pinyin");
            } else {
                MyApp.setDefaultIme("com.android.inputmethod.pinyin");
            }

            // If no button is checked, config.locale stays as read and CURRENT_LANGUAGE keeps its
            // previous value, which is still posted below.
            if (cn_2.isChecked()) {
                config.locale = Locale.SIMPLIFIED_CHINESE;
                Constant.CURRENT_LANGUAGE = "zh_CN";
            } else if (tw.isChecked()) {
                config.locale = Locale.TRADITIONAL_CHINESE;
                Constant.CURRENT_LANGUAGE = "zh_TW";
            } else if (en.isChecked()) {
                config.locale = Locale.US;
                Constant.CURRENT_LANGUAGE = "en_US";
            } else if (po.isChecked()) {
                Locale locale = new Locale("pl", "PL");
                config.locale = locale;
                Constant.CURRENT_LANGUAGE = "pl_PL";
            } else if (jp.isChecked()) {
                config.locale = Locale.JAPAN;
                Constant.CURRENT_LANGUAGE = "ja_JP";
            } else if (ru.isChecked()) {
                Locale locale = new Locale("ru", "RU");
                config.locale = locale;
                Constant.CURRENT_LANGUAGE = "ru_RU";
            } else if (fr.isChecked()) {
                config.locale = Locale.FRANCE;
                Constant.CURRENT_LANGUAGE = "fr_FR";
            } else if (es.isChecked()) {
                Locale locale = new Locale("es", "ES");
                config.locale = locale;
                Constant.CURRENT_LANGUAGE = "es_ES";
            } else if (pt.isChecked()) {
                Locale locale = new Locale("pt", "PT");
                config.locale = locale;
                Constant.CURRENT_LANGUAGE = "pt_PT";
            } else if (it.isChecked()) {
                config.locale = Locale.ITALY;
                Constant.CURRENT_LANGUAGE = "it_IT";
            }
            Log.i(TAG, "saveLanguage: " + Constant.CURRENT_LANGUAGE);
            // The server is told before the system configuration changes; a failed POST is only
            // logged and does not stop the locale change.
            setLanguage(Constant.CURRENT_LANGUAGE);
            am.updateConfiguration(config);
            // Repeats the checked-button chain on a pool thread, reading the radio state when the
            // task runs rather than when it is queued.
            ThreadPoolManager.getInstance().executeTask(new Runnable() {
                @Override
                public void run() {
                    if (cn_2.isChecked()) {
                        UpdateLanguageUtils.updateLanguage(Locale.SIMPLIFIED_CHINESE);
                    } else if (tw.isChecked()) {
                        UpdateLanguageUtils.updateLanguage(Locale.TRADITIONAL_CHINESE);
                    } else if (en.isChecked()) {
                        UpdateLanguageUtils.updateLanguage(Locale.US);
                    } else if (po.isChecked()) {
                        Locale locale = new Locale("pl", "PL");
                        UpdateLanguageUtils.updateLanguage(locale);
                    } else if (jp.isChecked()) {
                        UpdateLanguageUtils.updateLanguage(Locale.JAPAN);
                    } else if (ru.isChecked()) {
                        Locale locale = new Locale("ru", "RU");
                        UpdateLanguageUtils.updateLanguage(locale);
                    } else if (fr.isChecked()) {
                        UpdateLanguageUtils.updateLanguage(Locale.FRANCE);
                    } else if (es.isChecked()) {
                        Locale locale = new Locale("es", "ES");
                        UpdateLanguageUtils.updateLanguage(locale);
                    } else if (pt.isChecked()) {
                        Locale locale = new Locale("pt", "PT");
                        UpdateLanguageUtils.updateLanguage(locale);
                    } else if (it.isChecked()) {
                        UpdateLanguageUtils.updateLanguage(Locale.ITALY);
                    }
                }
            });

            showDia(MyApp.getString("Save success"));

            // Picks the relaunch target: with IS_SHOW_OLD_VIEW true, IS_RXEAGLE chooses
            // RXeagleActivity over MenuActivity; with it false, OldMenuActivity starts. The host
            // activity is finished in both cases.
            Boolean isOldView = PreferenceUtil.getBoolean(Constant.IS_SHOW_OLD_VIEW, false);
            cn.com.garvozo.c9gui.utils.Log.d(TAG, "isOldView   " + isOldView);
            if (isOldView) {
                if (!PreferenceUtil.getBoolean(Constant.IS_RXEAGLE, false)) {
                    intent = new Intent(getActivity(), MenuActivity.class);
                    Log.e(TAG, "startActivity > MenuActivity.class ");
                } else {
                    intent = new Intent(getActivity(), RXeagleActivity.class);
                    Log.e(TAG, "startActivity > RXeagleActivity.class ");
                }
                if (getActivity() != null) {
                    getActivity().startActivity(intent);
                }
                getActivity().finish();
            } else {
                Intent intent = new Intent(getActivity(), OldMenuActivity.class);
                Log.e(TAG, "startActivity > OldMenuActivity.class ");
                if (getActivity() != null) {
                    getActivity().startActivity(intent);
                }
                getActivity().finish();
            }

        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the dialog from save_dialog_layout with the given text and keeps it in the static
     * showDia.
     */
    private void showDia(String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog);
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.save_dialog_layout, null);
        ((TextView) v.findViewById(R.id.save_tv)).setText(str);
        builder.setView(v);
        showDia = builder.create();
        final AlertDialog dialog = showDia;
        // Run at least 1000 ms later; it dismisses the dialog created here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 1000);
        // new Handler() binds to the calling thread's looper; both callers of saveLanguage, the
        // click listener and the broadcast receiver, run on the main thread.
        showDia.show();
    }

    private void initView() {
        // Inflates the radio group and ten buttons, then attaches them under ll_parent of the root
        // view.
        View switch_view = LayoutInflater.from(getActivity()).inflate(R.layout.switch_language_layout, null);
        rg = (RadioGroup) switch_view.findViewById(R.id.rg);
        cn_2 = (RadioButton) switch_view.findViewById(R.id.sl_cn);
        tw = (RadioButton) switch_view.findViewById(R.id.sl_tw);
        en = (RadioButton) switch_view.findViewById(R.id.sl_en);
        po = (RadioButton) switch_view.findViewById(R.id.sl_po);
        jp = (RadioButton) switch_view.findViewById(R.id.sl_jp);
        ru = (RadioButton) switch_view.findViewById(R.id.sl_ru);
        fr = (RadioButton) switch_view.findViewById(R.id.sl_fr);
        es = (RadioButton) switch_view.findViewById(R.id.sl_es);
        pt = (RadioButton) switch_view.findViewById(R.id.sl_pt);
        it = (RadioButton) switch_view.findViewById(R.id.sl_it);

        layout.addView(switch_view);
        // The change listener is set after initLocalLanguage, so the preselection itself does not
        // write "isAlert"; only a later user change does.
        initText();
        initLocalLanguage();
        initVisibility();
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any change of selection sets the "isAlert" preference to true; nothing in this
                // fragment clears it.
                PreferenceUtil.commitBoolean("isAlert", true);
            }
        });

    }

    /**
     * Accepts bare codes such as "en" or "fr" as well as full ones such as "en_US"; an unknown
     * code leaves no button checked. Checking one button inside the RadioGroup unchecks the
     * others.
     */
    private void initLocalLanguage() {
        Log.i(TAG, "initLocalLanguage: "+ Constant.CURRENT_LANGUAGE);
        switch (Constant.CURRENT_LANGUAGE) {
            case "zh_CN":
                cn_2.setChecked(true);
                break;
            case "zh_TW":
                tw.setChecked(true);
                break;

            case "en":
            case "en_US":
                en.setChecked(true);
                break;

            case "pl_PL":
                po.setChecked(true);
                break;

            case "ja_JP":
                jp.setChecked(true);
                break;

            case "ru_RU":
                ru.setChecked(true);
                break;

            case "fr":
            case "fr_FR":
                fr.setChecked(true);
                break;

            case "es":
            case "es_ES":
                es.setChecked(true);
                break;

            case "pt":
            case "pt_PT":
                pt.setChecked(true);
                break;

            case "it":
            case "it_IT":
                it.setChecked(true);
                break;
        }
    }

    /**
     * 根据LanguageList列表判断哪几个RadioButton需要显示
     */
    private void initVisibility() {
        // All buttons are hidden first so that only listed languages become visible; a null or
        // empty list leaves every button hidden.
        cn_2.setVisibility(View.GONE);
        tw.setVisibility(View.GONE);
        en.setVisibility(View.GONE);
        po.setVisibility(View.GONE);
        jp.setVisibility(View.GONE);
        ru.setVisibility(View.GONE);
        fr.setVisibility(View.GONE);
        es.setVisibility(View.GONE);
        pt.setVisibility(View.GONE);
        it.setVisibility(View.GONE);

        if (Constant.LanguageList == null || (Constant.LanguageList.size() == 0)) {
            Log.i(TAG, "initLanguageVisibility: LanguageList == null");
            return;
        }

        for (int i = 0; i < Constant.LanguageList.size(); i++) {
            // Entries may use "/" as separator, so "zh/CN" becomes "zh_CN"; a duplicate entry just
            // makes the same button visible again.
            String language = Constant.LanguageList.get(i).replace("/", "_");
            switch (language) {
                case "zh_CN":
                    cn_2.setVisibility(View.VISIBLE);
                    break;
                case "zh_TW":
                    tw.setVisibility(View.VISIBLE);
                    break;
                case "en":
                case "en_US":
                    en.setVisibility(View.VISIBLE);
                    break;
                case "pl_PL":
                    po.setVisibility(View.VISIBLE);
                    break;
                case "ja_JP":
                    jp.setVisibility(View.VISIBLE);
                    break;
                case "ru_RU":
                    ru.setVisibility(View.VISIBLE);
                    break;
                case "fr":
                case "fr_FR":
                    fr.setVisibility(View.VISIBLE);
                    break;
                case "es":
                case "es_ES":
                    es.setVisibility(View.VISIBLE);
                    break;
                case "pt":
                case "pt_PT":
                    pt.setVisibility(View.VISIBLE);
                    break;
                case "it":
                case "it_IT":
                    it.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Labels are fixed native names rather than MyApp.getString lookups, so each language reads in
     * its own script whatever the current locale.
     */
    private void initText() {
        cn_2.setText("中文（简体）");
        tw.setText("中文（繁体）");
        en.setText("English");
        po.setText("Polski");
        jp.setText("日本語");
        ru.setText("Русский");
        fr.setText("Française");
        es.setText("Español");
        pt.setText("Portuguesa");
        it.setText("Italiano");
        // Puts the Simplified Chinese button into the shared map UtilsList.mapRb under "cn";
        // onDestroy removes it only if the entry is still this instance's button.
        UtilsList.mapRb.put("cn", cn_2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reference comparison, so an entry placed by a newer instance of this fragment is left in
        // place.
        if (UtilsList.mapRb.get("cn") == cn_2) {
            UtilsList.mapRb.remove("cn");
        }
        if (showDia != null && showDia.isShowing()) {
            showDia.dismiss();
        }
        // Pairs with the registration in receiveAdDownload.
        getActivity().unregisterReceiver(mAlertSaveReceiver);
    }

    /**
     * Queues a POST to XtHttpUtil.SET_TYPE on the app's Volley queue and returns before any reply.
     * A JSONException from put is only printed, and the request is still sent with whatever keys
     * were set.
     */
    private void setLanguage(String value) {
        JSONObject json = new JSONObject();
        try {
            json.put("k", "language");
            json.put("v", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body is {"k":"language","v":"zh_CN"} for Simplified Chinese. A failure is only
        // logged; the screen carries on regardless.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SET_TYPE, json, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.i(TAG, "setLanguage: success!");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "setLanguage: fail..." + volleyError.toString());
            }
        });
        MyApp.get().getRequest().add(request);
    }

}
