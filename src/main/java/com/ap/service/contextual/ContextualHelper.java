/*
 * Builds a navigation URL by appending a fixed id to a base address and sends it as a GET through
 * WebService with a JSON callback.
 */
package com.ap.service.contextual;

import android.content.Context;

import com.ap.model.Block;
import com.ap.service.WebService;

import org.json.JSONObject;

public class ContextualHelper {

    public static final String CONTEXTUAL_CALL_BASS =  "http://api.service.example/rest/v1/apuser/navigation/id/iphone/";
    
    
    public static void callForContextual(Context context, Block block) {
        
        // Only constants are appended, so every call builds the identical URL.
        StringBuilder builder = new StringBuilder();
        builder.append(CONTEXTUAL_CALL_BASS);
        builder.append("304150");
        
        String string = builder.toString();
        
        WebService.sendGetRequest(context, string, false, new WebService.JsonWebRequest() {
            @Override
            public void processResponse(JSONObject jsonObject) {

            }
        });
        
    }
}
