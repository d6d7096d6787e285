/*
 * Turns a category DisplayBlock into an array of ContentRequest objects, one for each usable child
 * block, or one for the category itself when it has no children. Each block that gets a request is
 * first passed to an optional Callback.
 */
package com.ap.data;

import com.garrotor.capi.ContentRequest;
import com.garrotor.capi.DisplayBlock;

import java.util.ArrayList;
import java.util.List;

public class RequestHelper {

    public interface Callback {
        void onDisplayBlockAdded(DisplayBlock db);
    }

    /**
     * A leaf category always yields a single request for itself. Otherwise children named
     * "Photos", "Videos", "Fotos" or "Video" are skipped, and if every child is skipped the result
     * is null, not an empty array.
     */
    public static ContentRequest[] createMultiRequest(DisplayBlock category, Callback c) {
        List<DisplayBlock> subCataegories = category.getDisplayBlocks();
        ContentRequest[] req = null;
        int subCataegoriesCount = subCataegories.size();
        if (subCataegoriesCount == 0) {
            if (c != null) {
                c.onDisplayBlockAdded(category);
            }
            req = new ContentRequest[] { new ContentRequest(category) };
        } else {
            ArrayList<ContentRequest> list = new ArrayList<>();
            for (int i = 0; i < subCataegoriesCount; ++i) {
                DisplayBlock currentDB = subCataegories.get(i);
                if (!currentDB.getName().equals("Photos")
                        && !currentDB.getName().equals("Videos")
                        && !currentDB.getName().equals("Fotos")
                        && !currentDB.getName().equals("Video")) {
                    if (c != null) {
                        c.onDisplayBlockAdded(currentDB);
                    }
                    ContentRequest contentReq = new ContentRequest(currentDB);
                    list.add(contentReq);
                }

            }
            req = list.size() > 0 ? list.toArray(new ContentRequest[list.size()]) : null;
        }
        return req;
    }

}
