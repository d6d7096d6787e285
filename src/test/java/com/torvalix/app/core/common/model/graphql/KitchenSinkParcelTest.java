/*
 * Builds a KitchenSinkData module whose items are two more KitchenSinkData stories. It writes the
 * module to a Parcel, reads it back through KitchenSinkData.CREATOR, and checks that every byte
 * was consumed and the copy equals the original.
 */
package com.torvalix.app.core.common.model.graphql;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.torvalix.app.core.common.model.image.ApImage;

import kotlinx.collections.immutable.ExtensionsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home feed's modules (KitchenSinkData) travel between screens as parcels: the
 * model's writeToParcel and the merged creator (MultiTypeParcelCreator) must agree field by field, so a
 * module and its stories come back whole.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KitchenSinkParcelTest {

    private static KitchenSinkData story(String title, String url) {
        KitchenSinkData data = new KitchenSinkData();
        data.setTitle(title);
        data.setUrl(url);
        data.setApImage(new ApImage("https://img/" + title.length() + ".jpg", null, 1200, 800, true));
        data.setPublishedTime(1781641800000L);
        return data;
    }

    @Test
    public void moduleWithItsStoriesComesBackFromItsParcel() {
        KitchenSinkData module = story("Top stories", "/hub/top");
        // The items are of the module's own type, so the round trip covers the model nested inside
        // itself, held in a persistent list.
        module.setItems(ExtensionsKt.persistentListOf(story("Harbour bridge reopens", "/article/1"), story("Markets close higher", "/article/2")));
        Parcel parcel = Parcel.obtain();
        try {
            module.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            KitchenSinkData copy = KitchenSinkData.CREATOR.createFromParcel(parcel);
            // Any field left unread or read past the written data moves the position away from the
            // data size.
            assertEquals("whole parcel read", parcel.dataSize(), parcel.dataPosition());
            assertEquals(module, copy);
        } finally {
            parcel.recycle();
        }
    }
}
