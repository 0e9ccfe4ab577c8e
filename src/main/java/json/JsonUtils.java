/*
 * A static helper for reading optional string fields from org.json objects.
 */
package json;

import org.json.JSONObject;

public final class JsonUtils {
    // The value as a string, or null when the key is missing or JSON null.
    public static String optStringOrNull(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key);
    }
}
