package com.torvalix.app.fragment;

import static org.junit.Assert.assertEquals;

import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.json.BufferedSourceJsonReader;
import com.apollographql.apollo.api.json.JsonReader;

import java.util.Collections;

import okio.Buffer;

import org.junit.Test;

/** The app configuration's news alert group, read through its generated response adapter. */
public class NewsAlertGroupFragmentAdapterTest {
    @Test
    public void aNullCategoryEntryIsDropped() throws Exception {
        JsonReader reader = new BufferedSourceJsonReader(new Buffer().writeUtf8(
                "{\"groupName\":\"Local\",\"notificationCategories\":[null]}"));
        reader.beginObject();
        NewsAlertGroupFragment group = NewsAlertGroupFragmentImpl_ResponseAdapter.NewsAlertGroupFragment.INSTANCE
                .fromJson(reader, CustomScalarAdapters.Empty);
        reader.endObject();
        // SelectiveGroups reads each category's fields, so a null entry must not reach it.
        assertEquals(Collections.emptyList(), group.getNotificationCategories());
    }
}
