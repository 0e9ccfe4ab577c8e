// Stand-in for the Tauri 2 Android runtime's JSObject: a JSONObject whose puts chain and throw
// nothing checked.
package app.tauri.plugin;

import org.json.JSONException;
import org.json.JSONObject;

public class JSObject extends JSONObject {
    public JSObject() {
    }

    @Override
    public JSObject put(String name, boolean value) {
        return put(name, (Object) value);
    }

    @Override
    public JSObject put(String name, Object value) {
        try {
            super.put(name, value);
        } catch (JSONException e) {
            // Tauri's JSObject swallows this error; this stub rethrows it.
            throw new IllegalArgumentException(e);
        }
        return this;
    }
}
