/*
 * Restores saved display preferences at startup and applies changed ones later. restore() loads a
 * Preferences snapshot through the store's syncer, falls back to a built default state, fills any
 * null field from Paper books or current defaults, and pushes non-null values into the global
 * holders. applyPrefs() syncs a new snapshot when AdLiteConfig is enabled, then pushes each
 * non-null field into the same holders.
 */
package net.sydalor.android.settings

import com.torvalix.app.core.common.model.theme.ColorTheme
import com.torvalix.app.core.storage.db.paper.location.UserLocation
import io.paperdb.Paper
import kotlinx.coroutines.withContext
import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.bridge.FlowCollectorUtil
import net.sydalor.android.defaults.DefaultLocation
import net.sydalor.android.images.ColorOps
import net.sydalor.android.logging.LogTree
import net.sydalor.android.preferences.FontSize
import net.sydalor.android.preferences.Preferences
import net.sydalor.android.display.DisplayScale
import net.sydalor.android.startup.InitError
import net.sydalor.android.theme.ThemeHolder

class LocalPrefsRestorer(private val store: DisplayStateProvider) {

    suspend fun restore(): Preferences {
        AdLiteConfig.isEnabled()
        LogTree.logger.debug()
        // With the flag off, the syncer is never touched and the built state is returned unchanged
        // just below; a failed load also degrades to that built state instead of throwing.
        var current = if (!AdLiteConfig.isEnabled()) {
            DisplayStateProvider.buildState()
        } else {
            try {
                val syncer = store.syncer
                // load() runs on the syncer's own dispatcher, so callers may invoke restore() from
                // any context.
                withContext(syncer.dispatcher) { syncer.load() }
            } catch (e: Throwable) {
                LogTree.logger.warn()
                DisplayStateProvider.buildState()
            }
        }

        // Locally stored values are only merged in while the flag is on
        if (!AdLiteConfig.isEnabled()) {
            return current
        }

        // A null field means the loaded snapshot holds no value. It is then read from its Paper
        // key, and a missing key or read error both become false. A present value is pushed into
        // its holder instead.
        current = if (current.localNewsOn == null) {
            val saved = try {
                Paper.book().read<Boolean>("is_location_book") ?: false
            } catch (e: Exception) {
                LogTree.logger.tag("LocationBook").warn()
                false
            }
            LogTree.logger.error()
            current.copy(localNewsOn = saved)
        } else {
            InitError.setLocalNews(current.localNewsOn)
            current
        }

        current = if (current.fewerPhotos == null) {
            val saved = try {
                Paper.book().read<Boolean>("fewer_Images_book") ?: false
            } catch (e: Exception) {
                LogTree.logger.tag("FewerImagesBook").warn()
                false
            }
            LogTree.logger.error()
            current.copy(fewerPhotos = saved)
        } else {
            ColorOps.setFewerPhotos(current.fewerPhotos)
            current
        }

        // Unlike the boolean fields, location may stay null here when the book is empty or
        // unreadable, because only the stored object's code is copied in.
        current = if (current.location == null) {
            val location = try {
                Paper.book().read<UserLocation>("location_book")
            } catch (e: Exception) {
                LogTree.logger.tag("LocationBook").warn()
                null
            }
            LogTree.logger.error()
            current.copy(location = location?.code)
        } else {
            InitError.setLocation(InitError.currentLocation())
            current
        }

        // Missing theme and font values are taken from the current DefaultLocation and
        // DisplayScale state rather than from storage, so nothing is re-applied in those branches.
        current = if (current.theme == null) {
            current.copy(theme = DefaultLocation.theme())
        } else {
            FlowCollectorUtil.setSystemTheme(current.theme.isSystem)
            ThemeHolder.setColorTheme(
                if (current.theme.isDark) ColorTheme.NIGHT else ColorTheme.DAY,
            )
            current
        }

        current = if (current.fontSize == null) {
            current.copy(
                fontSize = FontSize(
                    DisplayScale.headlineScale(),
                    DisplayScale.excerptScale(),
                    DisplayScale.topicsScale(),
                    DisplayScale.bodyScale(),
                ),
            )
        } else {
            // Each scale component that is null falls back to 1.0f before being set.
            DisplayScale.setBody(current.fontSize.body ?: 1.0f)
            DisplayScale.setExcerpt(current.fontSize.excerpt ?: 1.0f)
            DisplayScale.setHeadline(current.fontSize.headline ?: 1.0f)
            DisplayScale.setTopic(current.fontSize.topic ?: 1.0f)
            current
        }

        // This is checked after the filling above, so it only catches fields still null, such as a
        // location with nothing stored; the partly filled snapshot is then written back through
        // the syncer.
        if (
            current.localNewsOn == null ||
            current.location == null ||
            current.fewerPhotos == null ||
            current.theme == null ||
            current.fontSize == null
        ) {
            store.syncer.sync(current)
        }

        return current
    }

    /**
     * The result is null when fontSize is null; otherwise it is the Unit from the last setter
     * call.
     */
    suspend fun applyPrefs(prefs: Preferences): Unit? {
        if (AdLiteConfig.isEnabled()) {
            store.syncer.sync(prefs)
        }

        prefs.localNewsOn?.let {
            InitError.setLocalNews(it)
            // Turning local news off deletes the stored location and then overwrites
            // local_news_path; if the delete throws, the write is skipped, while a failed write is
            // logged on its own.
            if (!it) {
                try {
                    Paper.book().delete("location_book")
                    try {
                        Paper.book().write("local_news_path", "")
                    } catch (e: Exception) {
                        LogTree.logger.tag("SectionTopicData").warn()
                    }
                } catch (e: Exception) {
                    LogTree.logger.tag("LocationBook").warn()
                }
            }
        }

        prefs.fewerPhotos?.let { ColorOps.setFewerPhotos(it) }

        prefs.theme?.let { theme ->
            FlowCollectorUtil.setSystemTheme(theme.isSystem)
            ThemeHolder.setColorTheme(
                if (theme.isDark) ColorTheme.NIGHT else ColorTheme.DAY,
            )
        }

        return prefs.fontSize?.let { font ->
            font.body?.let { DisplayScale.setBody(it) }
            font.excerpt?.let { DisplayScale.setExcerpt(it) }
            font.headline?.let { DisplayScale.setHeadline(it) }
            font.topic?.let { DisplayScale.setTopic(it) }
        }
    }
}
