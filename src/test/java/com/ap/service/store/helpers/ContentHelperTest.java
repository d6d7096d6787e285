/*
 * Runs ContentHelper on Robolectric's database directory: one test seeds a content.db that the
 * helper did not create and checks that a store and load still round-trip, and the other reads the
 * static open helper by reflection to check that it returns one database object.
 */
package com.ap.service.store.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ap.model.Content;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The story cache's database, on a fresh install and on one the app had before. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContentHelperTest {

    @Test
    public void anOlderCacheIsUpgradedAndKeepsWhatIsStored() {
        Context context = RuntimeEnvironment.getApplication();
        // The cache an earlier version of the app left: version 3, with fewer columns.
        File file = context.getDatabasePath("content.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // Only id and title columns at user version 3, closed before ContentHelper opens the same
        // file, so the helper meets an existing database instead of creating one.
        old.execSQL("CREATE TABLE content(id TEXT PRIMARY KEY, title TEXT)");
        old.setVersion(3);
        old.close();

        ContentHelper helper = new ContentHelper(context);
        Content content = new Content();
        content.setId("story-1");
        content.setTitle("Ferry timetable changes for the winter");
        // The store and load work only if the table can take what store writes; the title
        // assertion then shows that the value survived the round trip.
        helper.store(content);
        Content loaded = helper.loadContent("story-1");
        helper.close();

        assertNotNull(loaded);
        assertEquals("Ferry timetable changes for the winter", loaded.getTitle());
    }

    @Test
    public void theOpenDatabaseIsKeptForTheNextCall() throws Exception {
        ContentHelper helper = new ContentHelper(RuntimeEnvironment.getApplication());
        Field field = ContentHelper.class.getDeclaredField("contentOpenHelper");
        field.setAccessible(true);
        // Passing null works only because contentOpenHelper is a static field, shared by every
        // ContentHelper.
        SQLiteOpenHelper openHelper = (SQLiteOpenHelper) field.get(null);

        SQLiteDatabase first = openHelper.getWritableDatabase();
        SQLiteDatabase second = openHelper.getWritableDatabase();
        helper.close();

        // Both calls return the same object, so the open database is kept and reused rather than
        // opened again on each call.
        assertSame(first, second);
    }
}
