/*
 * Builds the fan-control screen from a list of controls returned by a GET to the fan control
 * endpoint. Each "spin" or "choice" entry becomes a SpinView or PopWindowView, added to llParent
 * and registered by its key in the static MixUtils maps. initChoiceUI and choiceEvent then use
 * those maps to find the "fan-control-mode" choice and the "pwm-rate" spin. They hide the rate
 * while the mode reads as Auto, and post each change back to the set endpoint as a one-element
 * JSON array. The reply arrives asynchronously, so the controls are built only after initView has
 * started the request.
 */
package cn.com.garvozo.c9gui.ui.tool;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.databinding.FanControlLayoutBinding;
import cn.com.garvozo.c9gui.legacy.bean.ChoiceBean;
import cn.com.garvozo.c9gui.legacy.request.HttpParams;
import cn.com.garvozo.c9gui.legacy.request.JsonArrayRequest;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.ui.base.BaseFragment;
import cn.com.garvozo.c9gui.view.PopWindowView;
import cn.com.garvozo.c9gui.view.SpinView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FanControlFragment extends BaseFragment<FanControlLayoutBinding> {
    private static final String TAG = "FanControlFragment";


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first; it sets the title and starts the request whose reply later builds
        // the controls.
        initView();
        initData();
    }

    public void initData() {

    }

    public void initView() {
        binding.tvTip.setText(MyApp.getString("Fan control"));
        getRequestInfo();
    }

    public void getRequestInfo() {
        // The "0" path segment is fixed. The reply is checked against getView because
        // initData(JSONObject) adds views to binding.llParent.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, "/api/v1/camera/fan/control/get/" + "0" + "/", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());
                // A response that arrives after the view is destroyed is dropped.
                if (getView() == null) {
                    return;
                }
                initData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged, so the screen keeps its title and shows no controls.
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * A status of "0" from HttpParams.getJSONString counts as success; any other status shows an
     * error toast. In both cases initChoiceUI and choiceEvent run afterwards, and they look
     * controls up by key, so missing entries leave nothing to wire.
     */
    private void initData(JSONObject response) {
        if (HttpParams.getJSONString(response.toString()).equals("0")) {
            try {
                JSONArray array = response.getJSONArray("v");
                // Entries are handled in array order, so controls appear in llParent in the order
                // the server lists them. An entry whose "t" is neither "spin" nor "choice" is
                // skipped.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jso = array.getJSONObject(i);
                    String t = jso.getString("t");
                    String labelText = MyApp.getString(jso.getString("l"))+":";
                    switch (t) {
                        case "spin":
                            SpinView sv = new SpinView(getContext());
                            sv.setK(jso.getString("k"));
                            // The label is translated through MyApp.getString and gets a trailing
                            // colon, and "l2" is translated as well. "v", "s", "max" and "min" are
                            // passed on as raw strings.
                            sv.setTextViewText(labelText, jso.getString("v"), jso.getString("s"), jso.getString("max"), jso.getString("min"), MyApp.getString(jso.getString("l2")));
                            MixUtils.mapSv.put(jso.getString("k"), sv);
                            binding.llParent.addView(sv);
                            break;
                        case "choice":
                            // value starts as the raw "v" and is replaced only when "v" matches an
                            // option, so an unmatched value is shown as it is.
                            String value = jso.getString("v");
                            JSONArray c = jso.getJSONArray("c");
                            PopWindowView pwv = new PopWindowView(getContext(),getActivity());
                            pwv.setK(jso.getString("k"));
                            List<String> choices = new ArrayList<>();
                            for (int j = 0; j < c.length(); j++) {
                                JSONObject cO = c.getJSONObject(j);
                                ChoiceBean choiceBean = new ChoiceBean();
                                choiceBean.setL(MyApp.getString(cO.getString("l")));
                                choiceBean.setO(cO.getString("o"));
                                // The display text is the translated label, except that an option
                                // whose "o" is "nothing" shows the translated "Show nothing"
                                // instead.
                                String choice = MyApp.getString(cO.getString("l"));
                                String o = cO.getString("o");
                                if (o.equals("nothing")) {
                                    choice = MyApp.getString("Show nothing");
                                }
                                // "v" is matched against both the option code and the raw label.
                                // The label check runs second, so it wins when both match, and a
                                // later option overwrites an earlier match. Example: v = "auto"
                                // with option {l: "Auto", o: "auto"} gives value =
                                // MyApp.getString("Auto").
                                if (jso.getString("v").equals(cO.getString("o"))) {
                                    value =MyApp.getString( cO.getString("l"));
                                }
                                if (jso.getString("v").equals(c.getJSONObject(j).getString("l"))) {
                                    value = choice;
                                }
                                // Each option is also appended to the shared MixUtils.mcbList,
                                // alongside the display string kept for this view.
                                MixUtils.mcbList.add(choiceBean);
                                choices.add(choice);
                            }
                            pwv.setTextViewText(choices,labelText,value);
                            MixUtils.mapCv.put(jso.getString("k"),pwv);
                            binding.llParent.addView(pwv);
                            break;
                        default:
                            break;
                    }
                }
            } catch (JSONException jsonException) {
                // A malformed entry stops the loop; controls already added stay on screen, and the
                // calls below still run.
                jsonException.printStackTrace();
            }
        }else {
            ToastUtils.ToastError(MyApp.getString("Invalid request")+"!");
        }
        initChoiceUI();
        choiceEvent();
    }
    /**
     * Sets the starting visibility of the "pwm-rate" spin from the current mode text. The text is
     * compared with the translated "Auto", the same translation the choice labels went through: a
     * match hides the rate spin and any other text shows it.
     */
    private void initChoiceUI() {
        for (Map.Entry<String, PopWindowView> entry : MixUtils.mapCv.entrySet()) {
            if (entry.getKey().equals("fan-control-mode")) {
                if(entry.getValue().getText().equals(MyApp.getString("Auto"))){
                    setVisibility(MixUtils.mapSv.get("pwm-rate"), false);
                }else {
                    setVisibility(MixUtils.mapSv.get("pwm-rate"), true);
                }
            }
        }
    }
    /**
     * Wires the two keyed controls: a rate change posts the new percentage, and a mode change
     * first updates the rate spin's visibility and then posts the mode. Either control may be
     * absent, so each lookup is null-checked before a listener is attached.
     */
    private void choiceEvent(){
        if (MixUtils.mapSv.get("pwm-rate") != null) {
            MixUtils.mapSv.get("pwm-rate").setOnAmountChangeListener(new SpinView.OnAmountChangeListener() {
                @Override
                public void onAmountChange() {
                    savePwmValRequest();
                }
            });
        }
        if (MixUtils.mapCv.get("fan-control-mode") != null) {
            MixUtils.mapCv.get("fan-control-mode").setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
                @Override
                public void onChoiceChangeSuccess() {
                    if(MixUtils.mapCv.get("fan-control-mode").getText().equals(MyApp.getString("Auto"))){
                        setVisibility(MixUtils.mapSv.get("pwm-rate"), false);
                    }else{
                        setVisibility(MixUtils.mapSv.get("pwm-rate"), true);
                    }
                    saveFanModeRequest();
                }
            });
        }
    }

    private void savePwmValRequest(){
        // The spin's text is read back as a number by removing every "%", e.g. "45%" becomes 45.
        // Text that is still not an integer makes parseInt throw NumberFormatException.
        JSONObject object = HttpParams.send_si("pwm-rate",
                Integer.parseInt(MixUtils.mapSv.get("pwm-rate").getText().
                        replaceAll("%","")));
        List<JSONObject> objectList = new ArrayList<>();
        objectList.add(object);
        // The set endpoint takes an array of key/value objects, here with a single element.
        JSONArray array = new JSONArray(objectList);
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.POST, "/api/v1/camera/fan/control/set/", array, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The reply is only logged, so a rejected value leaves the spin showing the new
                // number.
                Log.d(TAG,"Value: "+response.toString()+"..........."+ object.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG,error.toString()+"...");
            }
        });
        MyApp.get().getRequest().add(request);
    }
    private void saveFanModeRequest(){
        // The mode is derived from the displayed text: the translated "Auto" sends "auto", and any
        // other text sends "manual".
        JSONObject obj = HttpParams.send_ss("fan-control-mode",MixUtils.mapCv.
                get("fan-control-mode").getText().equals(MyApp.getString("Auto"))?"auto":"manual");
        List<JSONObject> objectList = new ArrayList<>();
        objectList.add(obj);
        JSONArray array = new JSONArray(objectList);
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.POST,"/api/v1/camera/fan/control/set/",array,new Response.Listener<JSONObject>(){
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG,"Mode: "+response.toString() );
            }
        },new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG,error.toString()+"...");
            }
        });
        MyApp.get().getRequest().add(request);
    }
    /**
     * Null-safe, so a missing "pwm-rate" spin is ignored. Hiding uses GONE, so the hidden view
     * also gives up its space in the layout.
     */
    private void setVisibility(View v, boolean visibility) {
        if (v != null) {
            if(visibility){
                v.setVisibility(View.VISIBLE);
            }else {
                v.setVisibility(View.GONE);
            }
        }
    }

}
