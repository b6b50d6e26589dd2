/*
 * Reads and writes one MCU setting, the entry keyed "mcu-videoin", and mirrors its value in
 * choice. updateChoice loads the value from the device, and setChoice writes it and updates choice
 * only after the device confirms. postChoice changes choice locally without any request.
 */
package cn.com.garvozo.c9gui.ui.conference.control.emcu.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.zalmezo.conf.request.Call;
import com.zalmezo.conf.request.Mcu;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.List;

public class EmcuLayoutViewModel extends ViewModel {
    public final String TAG = EmcuLayoutViewModel.class.getSimpleName();
    public final Call callRequest = new Call();
    public final Mcu mcuRequest = new Mcu();

    public final MutableLiveData<String> choice = new MutableLiveData<>();

    public EmcuLayoutViewModel() {
    }

    /**
     * Scans every returned entry. If none has the key, choice is unchanged; if several match, the
     * last one posted wins. A failure is only printed.
     */
    public void updateChoice() {
        mcuRequest.get(new Request.Callback<List<JsonObject>>() {
            @Override
            public void onSuccess(List<JsonObject> data) {
                for (JsonObject datum : data) {
                    if(TextUtils.equals(datum.get("k").getAsString(),"mcu-videoin")){
                        choice.postValue(datum.get("v").getAsString());
                    }
                }
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * The response body is ignored. choice takes the requested value only on success, so a failed
     * write leaves the old value showing.
     */
    public void setChoice(String s) {
        mcuRequest.set(s, new Request.Callback<List<JsonObject>>() {
            @Override
            public void onSuccess(List<JsonObject> data) {
                choice.postValue(s);
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Changes only the local value, so it can differ from the device until the next updateChoice.
     */
    public void postChoice(String value) {
        choice.postValue(value);
    }
}
