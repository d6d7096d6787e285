/*
 * Assembles a Preferences snapshot from local sources: the local-news flag, the stored location's
 * code, a fewer-images flag kept in Paper, the theme and four display scale factors. The static
 * buildState does all of this work and reads no instance state. The constructor only stores the
 * preference syncer and dispatcher after null checks.
 */
package net.sydalor.android.settings;

import com.torvalix.app.core.common.model.gcp.preferences.Theme;
import com.torvalix.app.core.storage.db.paper.location.UserLocation;

import io.paperdb.Paper;

import kotlinx.coroutines.CoroutineDispatcher;
import net.sydalor.android.display.DisplayScale;
import net.sydalor.android.gcp.PreferenceSyncer;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.localnews.InitError;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.preferences.FontSize;
import net.sydalor.android.preferences.Preferences;
import net.sydalor.android.prefs.DefaultLocation;

public final class DisplayStateProvider {
    public final PreferenceSyncer gcpPreferencesDataSource;
    public final CoroutineDispatcher dispatcher;

    public DisplayStateProvider(PreferenceSyncer gcpPreferencesDataSource, CoroutineDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(gcpPreferencesDataSource, "gcpPreferencesDataSource");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.gcpPreferencesDataSource = gcpPreferencesDataSource;
        this.dispatcher = dispatcher;
    }

    public static Preferences buildState() {
        boolean localNewsOn = InitError.isLocalNewsEnabled();
        UserLocation location = InitError.getLocation();
        // A missing location leaves the code null instead of failing.
        String zipCode = location != null ? location.getCode() : null;
        boolean fewerImages;
        // The fewer-images flag falls back to false when nothing is stored under the key and also
        // when reading throws. In every case a snapshot is still built.
        try {
            Boolean stored = (Boolean) Paper.book().read("fewer_Images_book");
            if (stored != null) {
                fewerImages = stored;
            } else {
                fewerImages = false;
            }
        } catch (Exception e) {
            // A read failure is logged under its own tag and is then treated as the flag being
            // off.
            LogTree.logger.tag("FewerImagesBook");
            LogTree.error();
            fewerImages = false;
        }
        Object[] args = new Object[0];
        LogTree.debug(args);
        Theme theme = DefaultLocation.getTheme();
        // The four scale factors are read and boxed one by one, then packed into FontSize in
        // headline, excerpt, topic, body order.
        float headline = DisplayScale.headlineScale();
        Float headlineSize = new Float(headline);
        float excerpt = DisplayScale.excerptScale();
        Float excerptSize = new Float(excerpt);
        float topic = DisplayScale.topicsScale();
        Float topicSize = new Float(topic);
        float body = DisplayScale.bodyScale();
        Float bodySize = new Float(body);
        FontSize fontSize = new FontSize(headlineSize, excerptSize, topicSize, bodySize);
        // Both flags are boxed and passed as fewer-images first and local-news second, followed by
        // the code, theme and font sizes.
        return new Preferences(Boolean.valueOf(fewerImages), Boolean.valueOf(localNewsOn), zipCode, theme, fontSize);
    }
}
