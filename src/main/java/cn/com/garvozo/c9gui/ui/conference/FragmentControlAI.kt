/*
 * Lets the user pick an AI audio positioning mode from a radio group and posts the choice to the
 * general-settings endpoint. On view creation it asks the shared CommonSettingViewModel to
 * refresh, observes its setting to check the button matching aiAudioMode, and then attaches the
 * listener that posts changes. Requests go onto the Volley queue from MyApp. Beyond logging, the
 * reply only updates the stored QR code flag.
 */
package cn.com.garvozo.c9gui.ui.conference

import android.os.Bundle
import android.util.Log
import android.view.View
import cn.com.garvozo.c9gui.MyApp
import cn.com.garvozo.c9gui.databinding.FragmentControlAIBinding
import cn.com.garvozo.c9gui.global.viewmodel.GlobalViewModelProvider
import cn.com.garvozo.c9gui.legacy.request.HttpParams
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest
import cn.com.garvozo.c9gui.legacy.utils.MixUtils
import cn.com.garvozo.c9gui.legacy.utils.Prefs
import cn.com.garvozo.c9gui.ui.base.BaseFragment
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zalmezo.conf.data.CommonSettingData
import com.zalmezo.gui.sdk.setting.CommonSettingViewModel
import org.json.JSONException
import org.json.JSONObject

class FragmentControlAI : BaseFragment<FragmentControlAIBinding>() {
    /**
     * Posts one general setting as key k and value v; an accepted reply that lists
     * enable-qr-code updates the stored QR_CODE_ENABLE flag.
     */
    private fun setRequestInfo(k: String, v: Any) {
        log.i("setRequestInfo", ", k: ", k, ", v: ", v)
        val params = HttpParams.send_param(k, v)
        // Both callbacks only log or write Prefs, never the UI, so a failed post leaves the radio
        // selection unchanged.
        val request = JsonObjectRequest(Request.Method.POST,
            "/api/v1/general-settings/set/", params,
            Response.Listener { response: JSONObject? ->
                Log.e(
                    "SettingCommonActivity",
                    "onResponse: $response"
                )
                // Only a reply accepted by MixUtils.isEquals is parsed.
                if ((MixUtils.isEquals(response))) {
                    try {
                        // The reply must carry a "v" array of k/v objects. A missing key or wrong
                        // type throws JSONException, which is caught below and abandons the rest
                        // of the array.
                        val jsonArray = response!!.getJSONArray("v")
                        for (i in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.getJSONObject(i)
                            // Only the enable-qr-code entry is kept; other returned settings,
                            // including ai-audio-mode, are ignored here.
                            if ((jsonObject.getString("k") == "enable-qr-code")) {
                                Prefs.commitBool("QR_CODE_ENABLE", jsonObject.getBoolean("v"))
                                Log.d(
                                    "SettingCommonActivity",
                                    "enable-qr-code: " + jsonObject.getBoolean("v")
                                )
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            },
            Response.ErrorListener { error: VolleyError? ->
                Log.e(
                    "SettingCommonActivity",
                    "$error..."
                )
            })
        MyApp.get().getRequest().add(request)
    }

    private val commonSettingViewModel: CommonSettingViewModel =
        GlobalViewModelProvider.get()[CommonSettingViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData delivers once the view lifecycle starts, so both the value already held and the
        // refreshed one reach the observer registered next.
        commonSettingViewModel.update()
        initCommonSettingoObserve()
        // Observer delivery waits until the view is started, which is after this listener is
        // attached. As a result, a selection change made by the observer also posts that mode.
        initAiRaidioChange()
    }


    private fun initCommonSettingoObserve(){
        // An unknown aiAudioMode leaves the current selection untouched.
        commonSettingViewModel.setting.observe(viewLifecycleOwner) { data: CommonSettingData ->
            when (data.aiAudioMode) {
                "vocal-position" -> binding.aiVoiceModeVoiceLocate.isChecked = true
                "group-position" -> binding.aiVoiceModeGroup.isChecked = true
                "manual-position" -> binding.aiVoiceModeManual.isChecked = true
            }
        }
    }

    private fun initAiRaidioChange(){
        // Each button maps to the same ai-audio-mode string the observer matches, and any other id
        // sends nothing.
        binding.aiVoiceMode.setOnCheckedChangeListener { _, checkedId->
            if (checkedId == binding.aiVoiceModeManual.id){
                setRequestInfo("ai-audio-mode", "manual-position");
            }else if (checkedId == binding.aiVoiceModeGroup.id){
                setRequestInfo("ai-audio-mode", "group-position");
            }else if (checkedId == binding.aiVoiceModeVoiceLocate.id){
                setRequestInfo("ai-audio-mode", "vocal-position");
            }
        }

    }


    companion object {
        @JvmStatic
        fun newInstance(): FragmentControlAI {
            return FragmentControlAI()
        }
    }
}
