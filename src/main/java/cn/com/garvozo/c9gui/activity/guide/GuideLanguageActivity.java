/*
 * Runs the language step of a setup guide, where the user picks a display language from a list of
 * radio buttons. onCreate labels the header and buttons from the current default locale, then
 * initView inflates the list into the container, labels each button, checks the current language,
 * shows only the languages in Constant.LanguageList and only then attaches the selection listener.
 * A selection pushes a new locale into the system configuration through the activity manager,
 * posts the language code to a server endpoint and runs a locale update on a worker thread. Back
 * or exit either shows a first-run dialog that leads to a main menu, or opens the test settings
 * screen; next opens the network guide step.
 */
package cn.com.garvozo.c9gui.activity.guide;

import android.app.ActivityManagerNative;
import android.app.AlertDialog;
import android.app.IActivityManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.RemoteException;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;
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
import cn.com.garvozo.c9gui.activity.module.TestSetActivity;
import cn.com.garvozo.c9gui.common.Constant;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.DataJsonUtil;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.other.ThreadPoolManager;
import cn.com.garvozo.c9gui.utils.UpdateLanguageUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GuideLanguageActivity extends AppCompatActivity {
    private static final String TAG = "GuideLanguageActivity";
    private LinearLayout layout;
    /**
     * One button per supported language; the listener, initLocalLanguage, initVisibility and the
     * worker task all address them by these fields.
     */
    private RadioButton cn_2, tw, en, po, jp, ru, fr, es, pt, it;
    private RadioGroup rg;
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    private AlertDialog mAlertDialog;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_language_layout);
        layout = (LinearLayout) findViewById(R.id.guide_vp);

        // Locale.toString gives forms such as "ru_RU", and the checks below compare exactly, so a
        // bare "ru" locale falls through to the English texts.
        String mLanguage = Locale.getDefault().toString();

        TextView title_lang = (TextView) findViewById(R.id.tittle_lang);
        TextView terminal_guide = (TextView) findViewById(R.id.terminal_guide);
        Button guide_btn_exit = (Button) findViewById(R.id.guide_btn_exit);
        Button guide_btn_before = (Button) findViewById(R.id.guide_btn_before);

        if (mLanguage.equals("ru_RU")){
            terminal_guide.setText(MyApp.getString("Руководство"));
            title_lang.setText(MyApp.getString("Язык"));
            guide_btn_exit.setText(MyApp.getString("Выход"));
            guide_btn_before.setText(MyApp.getString("Далее"));
        }
        else if (mLanguage.equals("fr_FR")){
            terminal_guide.setText(MyApp.getString("guide"));
            title_lang.setText(MyApp.getString("Langue"));
            guide_btn_exit.setText(MyApp.getString("Quitter"));
            guide_btn_before.setText(MyApp.getString("Suivant"));
        }
        else {
            terminal_guide.setText(MyApp.getString("Guide"));
            title_lang.setText(MyApp.getString("Language"));
            guide_btn_exit.setText(MyApp.getString("Exit"));
            guide_btn_before.setText(MyApp.getString("Next"));
        }

        // Must run after layout is assigned above, because initView adds the inflated list to it.
        initView();
    }

    @Override
    protected void onDestroy() {
        // The shared "cn" entry is removed only while it still points at this instance's button,
        // so an entry put by another instance of this screen is left in place.
        if (UtilsList.mapRb.get("cn") == cn_2) {
            UtilsList.mapRb.remove("cn");
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged( Configuration newConfig ) {
        super.onConfigurationChanged(newConfig);
        Log.d(TAG,"onConfigurationChanged...");
        // Finishing and starting a fresh instance reruns onCreate, so the header and button texts
        // are set again under the new configuration.
        finish();
        startActivity(new Intent(this, GuideLanguageActivity.class));
    }

    /**
     * Both dialog buttons dismiss the dialog and open a main menu through SkipActivity; only "No"
     * first clears the first-run flag through DataJsonUtil.
     */
    private void GuideDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.default_set_dialog, null);
        TextView dialog_tip = (TextView) dialogView.findViewById(R.id.show_tip);
        Button default_yes = (Button) dialogView.findViewById(R.id.default_yes);
        Button default_no = (Button) dialogView.findViewById(R.id.default_no);
        dialog_tip.setText(MyApp.getString("Do you want to run the wizard again after the restart?"));
        default_yes.setText(MyApp.getString("Yes"));
        default_no.setText(MyApp.getString("No"));
        default_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                SkipActivity();
            }
        });
        default_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                DataJsonUtil.clearFirstRun();
                SkipActivity();
            }
        });

        builder.setView(dialogView);
        // The field is assigned before show, and the listeners read it only at click time, so it
        // is set when they dismiss it.
        mAlertDialog = builder.create();
        mAlertDialog.show();

    }

    /**
     * When the IS_SHOW_OLD_VIEW preference is true, the IS_RXEAGLE preference picks MenuActivity
     * (false) or RXeagleActivity (true); when it is false, which is the default, OldMenuActivity
     * opens. This screen always finishes afterwards.
     */
    private void SkipActivity() {
        Boolean isOldView = PreferenceUtil.getBoolean(Constant.IS_SHOW_OLD_VIEW, false);
        Log.d(TAG,"isOldView   "+ isOldView);
        if (isOldView) {
            if (!PreferenceUtil.getBoolean(Constant.IS_RXEAGLE, false)) {
                startActivity(new Intent(this, MenuActivity.class));
                android.util.Log.e(TAG, "startActivity > MenuActivity.class ");
            } else {
                startActivity(new Intent(this, RXeagleActivity.class));
                android.util.Log.e(TAG, "startActivity > RXeagleActivity.class ");
            }
        } else {
            startActivity(new Intent(this, OldMenuActivity.class));
            android.util.Log.e(TAG, "startActivity > OldMenuActivity.class ");
        }
        finish();
    }


    private void initView() {
        View view = LayoutInflater.from(this).inflate(R.layout.switch_language_layout, null);
        rg = (RadioGroup) view.findViewById(R.id.rg);

        cn_2 = (RadioButton) view.findViewById(R.id.sl_cn);
        tw = (RadioButton) view.findViewById(R.id.sl_tw);
        en = (RadioButton) view.findViewById(R.id.sl_en);
        po = (RadioButton) view.findViewById(R.id.sl_po);
        jp = (RadioButton) view.findViewById(R.id.sl_jp);
        ru = (RadioButton) view.findViewById(R.id.sl_ru);
        fr = (RadioButton) view.findViewById(R.id.sl_fr);
        es = (RadioButton) view.findViewById(R.id.sl_es);
        pt = (RadioButton) view.findViewById(R.id.sl_pt);
        it = (RadioButton) view.findViewById(R.id.sl_it);

        // The list is added before the init steps, which only touch the button fields and do not
        // depend on attachment order.
        layout.addView(view);

        //绑定 View 的文字
        initText();
        //绑定本地的语言
        initLocalLanguage();
        //绑定 View 的可见性
        initVisibility();

        // The listener is attached further down, after initLocalLanguage has checked the starting
        // button, so that initial check does not push a configuration or post to the server. If
        // getConfiguration throws RemoteException, no listener is attached and picking a language
        // does nothing.
        IActivityManager am = ActivityManagerNative.getDefault();

        try {
            // One Configuration object is shared by every later selection; each selection
            // overwrites its locale and pushes the whole object again.
            final Configuration finalConfig = am.getConfiguration();

            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int id) {
                    // Each id sets both the locale for the system and the code string used by
                    // setLanguage and initLocalLanguage. An unknown id keeps the previous locale
                    // and code, but both are still pushed and posted below.
                    switch (id) {
                        case R.id.sl_cn:
                            finalConfig.locale = Locale.SIMPLIFIED_CHINESE;
                            Constant.CURRENT_LANGUAGE = "zh_CN";
                            break;

                        case R.id.sl_tw:
                            finalConfig.locale = Locale.TRADITIONAL_CHINESE;
                            Constant.CURRENT_LANGUAGE = "zh_TW";
                            break;

                        case R.id.sl_en:
                            finalConfig.locale = Locale.US;
                            Constant.CURRENT_LANGUAGE = "en_US";
                            break;

                        case R.id.sl_po:
                            finalConfig.locale = new Locale("pl", "PL");
                            Constant.CURRENT_LANGUAGE = "pl_PL";
                            break;

                        case R.id.sl_jp:
                            finalConfig.locale = Locale.JAPAN;
                            Constant.CURRENT_LANGUAGE = "ja_JP";
                            break;

                        case R.id.sl_ru:
                            finalConfig.locale = new Locale("ru", "RU");
                            Constant.CURRENT_LANGUAGE = "ru_RU";
                            break;

                        case R.id.sl_fr:
                            finalConfig.locale = Locale.FRANCE;
                            Constant.CURRENT_LANGUAGE = "fr_FR";
                            break;

                        case R.id.sl_es:
                            finalConfig.locale = new Locale("es", "ES");
                            Constant.CURRENT_LANGUAGE = "es_ES";
                            break;

                        case R.id.sl_pt:
                            finalConfig.locale = new Locale("pt", "PT");
                            Constant.CURRENT_LANGUAGE = "pt_PT";
                            break;

                        case R.id.sl_it:
                            finalConfig.locale = Locale.ITALY;
                            Constant.CURRENT_LANGUAGE = "it_IT";
                            break;

                        default:
                            break;
                    }
                    try {
                        // Changes the system-wide configuration, not just this app's resources,
                        // before the server is told of the new code.
                        am.updateConfiguration(finalConfig);
                        // Posts the code just stored, e.g. choosing sl_fr posts "fr_FR".
                        setLanguage(Constant.CURRENT_LANGUAGE);
                        // The worker task reads which button is checked when it runs rather than
                        // using the id, mapping the same ten buttons to the same locales as the
                        // switch; if none is checked it does nothing.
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
                                    UpdateLanguageUtils.updateLanguage(new Locale("pl", "PL"));
                                } else if (jp.isChecked()) {
                                    UpdateLanguageUtils.updateLanguage(Locale.JAPAN);
                                } else if (ru.isChecked()) {
                                    UpdateLanguageUtils.updateLanguage(new Locale("ru", "RU"));
                                } else if (fr.isChecked()) {
                                    UpdateLanguageUtils.updateLanguage(Locale.FRANCE);
                                } else if (es.isChecked()) {
                                    UpdateLanguageUtils.updateLanguage(new Locale("es", "ES"));
                                } else if (pt.isChecked()) {
                                    UpdateLanguageUtils.updateLanguage(new Locale("pt", "PT"));
                                } else if (it.isChecked()) {
                                    UpdateLanguageUtils.updateLanguage(Locale.ITALY);
                                }
                            }
                        });
                        MixUtils.showToast(MyApp.getString("Just a moment")+"...", 3000);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the button matching Constant.CURRENT_LANGUAGE, which must not be null, since a switch
     * on a null String throws NullPointerException. Bare codes are accepted for en, fr, es, pt and
     * it but not for the Chinese, Polish, Japanese or Russian entries; an unknown code leaves no
     * button checked.
     */
    private void initLocalLanguage() {
        android.util.Log.i(TAG, "initLocalLanguage: "+Constant.CURRENT_LANGUAGE);
        switch (Constant.CURRENT_LANGUAGE) {
            case "zh_CN":
                cn_2.setChecked(true);
                break;

            case "zh_TW":
                tw.setChecked(true);
                break;
            case "en_US":
            case "en":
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
            case "fr_FR":
            case "fr":
                fr.setChecked(true);
                break;
            case "es_ES":
            case "es":
                es.setChecked(true);
                break;
            case "pt_PT":
            case "pt":
                pt.setChecked(true);
                break;
            case "it_IT":
            case "it":
                it.setChecked(true);
                break;
            default:
                break;
        }
    }

    //根据获取到的语言 LanguageList ，设置语言按钮的可见性
    private void initVisibility() {
        // All buttons start hidden so only languages named in the list appear, even when the list
        // is missing.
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

        //若 LanguageList 为空，则全部保持隐藏
        if (Constant.LanguageList == null || Constant.LanguageList.size() == 0) {
            android.util.Log.i(TAG, "initLanguageVisibility: LanguageList == null");
            return;
        }
        for (int i = 0; i < Constant.LanguageList.size(); i++) {
            // A "/" separator is turned into "_", so an entry "zh/CN" shows the same button as
            // "zh_CN". Duplicate entries just set VISIBLE again, and unmatched entries leave
            // nothing shown.
            switch (Constant.LanguageList.get(i).replace("/","_")) {
                case "zh_CN":
                    cn_2.setVisibility(View.VISIBLE);
                    break;
                case "zh_TW":
                    tw.setVisibility(View.VISIBLE);
                    break;
                case "en_US":case "en":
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
                case "fr_FR":case "fr":
                    fr.setVisibility(View.VISIBLE);
                    break;
                case "es_ES":case "es":
                    es.setVisibility(View.VISIBLE);
                    break;
                case "pt_PT":case "pt":
                    pt.setVisibility(View.VISIBLE);
                    break;
                case "it_IT":case "it":
                    it.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    //初始化语言按钮的文字
    private void initText() {
        // Labels are fixed strings in each language's own script, not looked up through
        // MyApp.getString, so they read the same whatever locale is active.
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
        // Puts this instance's button into the shared map under "cn"; onDestroy removes it only
        // while it is still this button.
        UtilsList.mapRb.put("cn", cn_2);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed through startBack instead of the default finish; key codes
        // 216 and 217 are consumed with no action; other keys go to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                startBack();
                return true;

            case 216:
            case 217:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void startBack() {
        // The null check comes before unboxing the Boolean, since a missing key would otherwise
        // throw NullPointerException. The flag is set to false before the dialog opens, so a
        // second back press goes to the test settings screen instead of showing the dialog again.
        if (UtilsList.mapBoo.get("first_run") != null && UtilsList.mapBoo.get("first_run")) {
            Log.d(TAG, "first_run = true");
            UtilsList.mapBoo.put("first_run", false);
            GuideDialog();
        } else {
            Intent intent = new Intent(GuideLanguageActivity.this, TestSetActivity.class);
            // The receiving screen can read this extra, whose key and value are both "language".
            intent.putExtra("language", "language");
            startActivity(intent);
            android.util.Log.e(TAG, "startActivity > TestSetActivity.class ");
            finish();
        }

    }

    /**
     * Takes a View, the shape of a layout onClick handler, and does not itself end the screen;
     * startBack decides whether to finish.
     */
    public void finish(View view) {
        startBack();
    }

    /**
     * Called from the layout like finish(View); it always moves on to the network step and closes
     * this screen.
     */
    public void next (View view) {
        startActivity(new Intent(GuideLanguageActivity.this, GuideNetWorkActivity.class));
        android.util.Log.e(TAG, "startActivity > GuideNetWorkActivity.class ");
        // Called right after startActivity so the given animations apply to this switch of
        // screens.
        overridePendingTransition(R.anim.out_to_down, R.anim.out_to_up);
        finish();
    }

    /**
     * 更改显示语言
     */
    private void setLanguage(String currentLanguage) {
        // The body has the form {"k":"language","v":code}, e.g. {"k":"language","v":"ru_RU"} for
        // Russian. The keys are non-null literals, so the put calls do not throw here.
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("k", "language");
            mJsonObject.put("v", currentLanguage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                XtHttpUtil.SET_TYPE, mJsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        android.util.Log.i(TAG, "setLanguage: success!");
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                android.util.Log.e(TAG, "setLanguage: fail..." + error.toString());

            }
        });
        // The request goes onto the app-wide Volley queue and returns at once; success and failure
        // are only logged, and a failure does not undo the configuration change already made.
        MyApp.get().getRequest().add(jsonObjectRequest);

    }

}
