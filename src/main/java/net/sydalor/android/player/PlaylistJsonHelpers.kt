/*
 * Assembles the player's playlist JSON helper: createJsonHelper wires source, config, caption,
 * track and ad parsers into an item helper, then pairs it with the config helper that
 * defaultConfigFactory builds from source, metadata, ad and extras parsers.
 */
package net.sydalor.android.player

import com.jwplayer.api.json.helpers.CaptionJsonHelper
import com.jwplayer.api.json.helpers.PlaylistItemJsonHelper
import net.sydalor.android.jsonconfig.JsonConfigHelper
import net.sydalor.android.jsonextras.ExtrasJsonParser
import net.sydalor.android.jsonmisc.MetadataJsonParser
import net.sydalor.android.jsonparsers.AdJsonParser
import net.sydalor.android.jsonparsers.SourceJsonParser
import net.sydalor.android.jsontracks.TrackJsonParser

/**
 * Builds the player's playlist JSON helpers; moved out of overlay/HtmlFormatter, where the obfuscated
 * build had merged them.
 */
object PlaylistJsonHelpers {
    /**
     * Each call builds a fresh set of parsers, so no parser is shared between two returned
     * helpers.
     */
    @JvmStatic
    fun createJsonHelper(): PlaylistJsonHelper {
        val sourceParser = SourceJsonParser()
        val configHelper = JsonConfigHelper(9)
        val helper = CaptionJsonHelper()
        val trackParser = TrackJsonParser(9)
        val adParser = AdJsonParser()
        val itemHelper = PlaylistItemJsonHelper(sourceParser, configHelper, helper, trackParser, adParser)
        val defaults = defaultConfigFactory()
        val jsonHelper = PlaylistJsonHelper()
        jsonHelper.itemHelper = itemHelper
        // The item helper keeps its own JsonConfigHelper(9), while the playlist's config is this
        // separate instance from defaultConfigFactory.
        jsonHelper.configHelper = defaults
        return jsonHelper
    }

    @JvmStatic
    fun defaultConfigFactory(): JsonConfigHelper =
        JsonConfigHelper(SourceJsonParser(), MetadataJsonParser(9), AdJsonParser(), ExtrasJsonParser(8))
}
