// Stand-in for the Tauri 2 Android runtime's Invoke: one command call from the page, with its JSON
// arguments (a JSON text) and where its answer goes (sendResponse gets the data, or null and the error).
package app.tauri.plugin;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.function.BiConsumer;

public class Invoke {
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    private final String args;
    private final BiConsumer<JSObject, JSObject> sendResponse;

    public Invoke(String args, BiConsumer<JSObject, JSObject> sendResponse) {
        this.args = args;
        this.sendResponse = sendResponse;
    }

    // Maps the arguments onto an @InvokeArg class.
    public <T> T parseArgs(Class<T> type) {
        try {
            return MAPPER.readValue(args, type);
        } catch (Exception e) {
            throw new IllegalArgumentException("Invalid arguments for " + type.getSimpleName(), e);
        }
    }

    public void resolve() {
        resolve(new JSObject());
    }

    public void resolve(JSObject data) {
        sendResponse.accept(data, null);
    }

    /**
     * The exception is ignored in this stub, whereas Tauri's Invoke.reject logs it before sending
     * the error.
     */
    public void reject(String message, String code, Exception exception) {
        sendResponse.accept(null, new JSObject().put("message", message).put("code", code));
    }
}
