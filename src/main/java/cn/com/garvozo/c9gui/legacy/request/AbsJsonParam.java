package cn.com.garvozo.c9gui.legacy.request;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A nested request parameter whose fields (those of the concrete class that are set) form its JSON
 * object, as RequestWrapper forms the body from the request's own fields.
 */
public abstract class AbsJsonParam implements IJsonParam {

    @Override
    public JSONObject toJSONObj() {
        JSONObject object = new JSONObject();
        for (Field field : getClass().getDeclaredFields()) {
            if (field.isSynthetic() || field.isAnnotationPresent(Ignore.class)) {
                continue;
            }
            try {
                field.setAccessible(true);
                Object value = field.get(this);
                if (value != null) {
                    object.put(field.getName(), value instanceof IJsonParam ? ((IJsonParam) value).toJSONObj() : value);
                }
            } catch (IllegalAccessException | JSONException e) {
                e.printStackTrace();
            }
        }
        return object;
    }
}
