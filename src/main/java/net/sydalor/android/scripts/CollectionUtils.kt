package net.sydalor.android.scripts

import net.sydalor.android.display.DisplayScale

/**
 * The scripts that set a web page's text sizes from the reader's font scales (headlines,
 * captions and bylines, body text), split out of viewdrag/CollectionUtils, which stays out of the
 * build. Its FontScales and StringIndents are declared nowhere: the scales are read from
 * DisplayScale (captions and bylines take the topic scale, a guess) and the indent is trimmed by
 * Kotlin's trimIndent.
 */
object CollectionUtils {
        /** The headline script, as the web article's callbacks run it first. */
        @JvmStatic
        fun baseScript(): String = buildHeadlineFontScript()

        /** The captions and bylines script, run second. */
        @JvmStatic
        fun styleScript(): String = buildLiveBlogFontScript()

        /** The body text script, run last. */
        @JvmStatic
        fun behaviorScript(): String = buildInfoboxFontScript()

        /** The same three scripts under the names the display settings observer runs them by. */
        @JvmStatic
        fun getSetupScript(): String = buildHeadlineFontScript()

        @JvmStatic
        fun getHeaderScript(): String = buildLiveBlogFontScript()

        @JvmStatic
        fun getFooterScript(): String = buildInfoboxFontScript()

        /**
         * Returns JavaScript that sets an inline font size on headline elements: 22 px times the
         * headline scale, so 1.5 gives 33 px. The value has no lower bound; 0.5 gives 11 px.
         */
        @JvmStatic
        public fun buildHeadlineFontScript(): String {
            return (
                """
            (function() {
                var elements = document.querySelectorAll('h1, h2, h3, h4, h5, h6, .PagePromo-title, .PageList-header-title, .VideoPage-pageHeading, Page-headline');
                for (var i = 0; i < elements.length; i++) {
                    var scaledFontSize = 22*(${DisplayScale.headlineScale()});
//                    var newFontSize = Math.max(scaledFontSize, 16);
                  
                    elements[i].style.fontSize = scaledFontSize + 'px';
                }
            })();
            """
            ).trimIndent()
        }

        /**
         * Captions, bylines and dates get 12 px times the caption scale, so 1.25 gives 15 px.
         */
        @JvmStatic
        public fun buildLiveBlogFontScript(): String {
            return (
                """
            (function() {
                var elements = document.querySelectorAll('.LiveBlogPost-time, .Figure-caption p,.Figure-caption, .VideoLead-videoTitle, .VideoLead-content, .VideoLead-player, .Page-authors, .Page-dateModified, .VideoPage-eyebrow');
                for (var i = 0; i < elements.length; i++) {
                      var scaledFontSize =12* (${DisplayScale.topicsScale()});

//                    var newFontSize = Math.max(scaledFontSize, 16);
                   
                    elements[i].style.fontSize = scaledFontSize + 'px';
                }
            })();
            """
            ).trimIndent()
        }

        /**
         * Body text gets 16 px times the body scale. It is set with priority "important", so it
         * also beats stylesheet rules marked !important, which the other two scripts do not.
         */
        @JvmStatic
        public fun buildInfoboxFontScript(): String {
            return (
                """
            (function() {
                var elements = document.querySelectorAll('p, p *, .Infobox, .Infobox-items li, .Infobox-items RichTextBody, .Infobox p, .Infobox li, .PagePromoContentIcons-text, .VideoPage-pageSubHeading, .Page-datePublished, .Infobox .RichTextBody ol li, .Infobox .RichTextBody ul li, .RichTextBody ul li');
                for (var i = 0; i < elements.length; i++) {
                    var scaledFontSize = 16*(${DisplayScale.bodyScale()});

//                    var newFontSize = Math.max(scaledFontSize, 16);
                  
                    elements[i].style.setProperty("font-size", scaledFontSize + 'px', "important");
                }
            })();
            """
            ).trimIndent()
        }
}
