package cn.com.garvozo.gui.fragment.conferenceList.request;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A nested request parameter whose own fields (those of the concrete class, less null ones and
 * those marked Ignore) become the members of its JSON object.
 */
public abstract class AbsJsonParam implements IJsonParam {

    @Override
    public JSONObject toJSONObj() {
        JSONObject json = new JSONObject();
        for (Field field : getClass().getDeclaredFields()) {
            if (field.isSynthetic() || field.isAnnotationPresent(Ignore.class)) {
                continue;
            }
            try {
                field.setAccessible(true);
                Object value = field.get(this);
                if (value != null) {
                    json.put(field.getName(), value instanceof IJsonParam ? ((IJsonParam) value).toJSONObj() : value);
                }
            } catch (IllegalAccessException | JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }
}
