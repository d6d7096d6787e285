/*
 * Receives JavaScript messages from a WebView as a name and a JSON string. It parses the JSON with
 * Gson and walks the messages list before logging.
 */
package net.sydalor.android.webbridge;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;

import net.sydalor.android.logging.LogTree;

public final class MessageBridge {

    public final ArrayList<Object> messages = new ArrayList<>();
    public final Gson gson;

    public MessageBridge() {
        this.gson = new Gson();
    }

    @JavascriptInterface
    public void message(String name, String jsonParams) {
        // Parsing happens before the list is checked, so malformed JSON throws even when the list
        // is empty.
        Map<String, String> parsedMessage = gson.fromJson(jsonParams, Map.class);

        for (Object messageHander : messages) {
            // no entry of this list can take the message
            if (messageHander == null) {
                throw new NullPointerException();
            }
            throw new ClassCastException();
        }
        // Reached only when messages is empty.
        LogTree.INSTANCE.log(new Object[0]);
    }
}
