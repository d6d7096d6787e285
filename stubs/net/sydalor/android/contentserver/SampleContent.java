/*
 * Part of the local stand-in for the content GraphQL API (see LocalContentServer): the small data
 * set it serves, by root field and page path: two article pages and a web page (Web), the screens of the home
 * page (its comments container home-comments; with one HTML module, a story, one ad slot, a second and a third story, and the web page, a story of the web type), the videos page (one playlist of two videos, whose
 * streams are loopback addresses that serve nothing), two sections (Sports with one story and the comments container sports-comments) and the three articles (Screen), a
 * live blog with two posts (LiveBlogPage), the three articles' story pages (StoryPage, the article
 * screen's query; the first with a two-photo gallery whose images are loopback addresses that
 * serve nothing, and the first's Spanish version; the second with a lead video, the third with a blended gallery of a video and a
 * photo and, at the end of its body, a YouTube video), the site search's results page (SearchResultsPage: two stories and a help page; the server answers a search
 * term with the results whose title or description holds it; asked to resolve the live blog's or an article's path, it names its
 * page type), and the section navigation (the
 * Sections tab's Local and Sports; for the location key usa-il, local news' Springfield with one
 * story), the app's CMS configuration (AppConfig: two news alert groups, the privacy request
 * links, the local news module) and the environments file (/app/environments.json: the current
 * version, no upgrade asked).
 * The home page ends with a module of each feed kind: a lead promo, a breaking-news list, a carousel
 * list, a video playlist, a gallery and a today-in-history promo; the Local section has a trending
 * list and a list of style E. Each story (its article, live-blog and web pages) carries its publish
 * date in each form the app reads: the text, the ISO date and the time stamp, all of the same moment.
 */
package net.sydalor.android.contentserver;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class SampleContent {

    private SampleContent() {
    }

    static final String JSON = """
        {
          "Web": {
            "/article/harbour-bridge-reopens": {
              "__typename": "Web", "id": "a1", "pageType": "Article", "typeId": "story",
              "webViewLink": "/article/harbour-bridge-reopens",
              "headline": "Harbour bridge reopens after two years of repairs",
              "primarySection": "Local", "secondarySections": ["Transport", "City"], "production": true,
              "datePublished": "December 11, 2026 08:30 AM", "datePublishedStamp": 1.7969778E12,
              "targetingPageType": "article", "ga4PageType": "article", "isFeatured": true,
              "ga4CharacterCount": 2140, "ga4Slugline": "bridge-reopens", "ga4Urgency": 2,
              "targetingTags": ["transport", "city"], "category": "Local",
              "adBanner": null,
              "authors": [
                { "__typename": "Author", "name": "Mara Lind", "url": "/author/mara-lind",
                  "biography": "Covers city hall and transport.", "image": null,
                  "graphqlPath": "/author/mara-lind", "graphqlQueryType": "AuthorPage",
                  "authorSocialLinks": null }
              ],
              "videoThumbnailImage": null, "authorImage": null, "storyLead": []
            },
            "/web/election-results": {
              "__typename": "Web", "id": "w1", "pageType": "Page", "typeId": "page",
              "webViewLink": "/web/election-results", "headline": "Election night: results by district",
              "primarySection": "Politics", "secondarySections": [], "production": true,
              "ga4PageType": "Page", "isFeatured": false, "targetingTags": ["politics"], "category": "Politics",
              "authors": [], "storyLead": []
            },
            "/article/season-opener": {
              "__typename": "Web", "id": "a2", "pageType": "Article", "typeId": "story",
              "webViewLink": "/article/season-opener",
              "headline": "Rovers win the season opener", "primarySection": "Sports",
              "secondarySections": [], "production": true, "datePublished": "December 12, 2026 07:00 PM", "datePublishedStamp": 1.797102E12,
              "isFeatured": false, "targetingTags": ["sports"], "category": "Sports",
              "authors": [], "storyLead": []
            }
          },
          "Screen": {
            "/": { "__typename": "Screen", "requiresLogin": false, "production": true, "headerStickyTimeMs": 0, "pageTypeName": "Homepage", "displayName": "Top Stories", "viafouraCointainerId": "home-comments",
              "main": [ { "__typename": "HtmlModule", "__implements": ["ScreenViewMainField"], "anchorId": "weather", "rawHtml": "<p>Sunny, 21 degrees</p>", "gtmModuleName": "weather" },
                { "__typename": "PagePromoModule", "__implements": ["ScreenViewMainField"], "id": "pm1", "typeId": "promo", "type": "Story",
                  "title": "Harbour bridge reopens after repairs", "url": "/article/harbour-bridge-reopens",
                  "graphqlPath": "/article/harbour-bridge-reopens", "graphqlQueryType": "Screen", "category": "Local",
                  "publishedTime": 1797141600000, "gtmModuleName": "top-story" },
                { "__typename": "GoogleDfPAdModule", "__implements": ["ScreenViewMainField"], "adId": "/home/infeed-1", "adModuleType": "GAM",
                  "adRefresh": 0, "adTimeout": 0, "gtmModuleName": "home-ad" },
                { "__typename": "PagePromoModule", "__implements": ["ScreenViewMainField"], "id": "pm3", "typeId": "promo", "type": "Story",
                  "title": "Rovers win the season opener", "url": "/article/season-opener",
                  "graphqlPath": "/article/season-opener", "graphqlQueryType": "Screen", "category": "Sports",
                  "publishedTime": 1797188400000, "gtmModuleName": "second-story" },
                { "__typename": "PagePromoModule", "__implements": ["ScreenViewMainField"], "id": "pm5", "typeId": "promo", "type": "Story",
                  "title": "Ferries keep to the winter timetable", "url": "/article/ferry-timetable",
                  "graphqlPath": "/article/ferry-timetable", "graphqlQueryType": "Screen", "category": "Local",
                  "publishedTime": 1797195600000, "gtmModuleName": "third-story" },
                { "__typename": "PagePromoModule", "__implements": ["ScreenViewMainField"], "id": "pm6", "typeId": "promo", "type": "Page",
                  "title": "Election night: results by district", "url": "/web/election-results",
                  "graphqlPath": "/web/election-results", "graphqlQueryType": "webview", "category": "Politics",
                  "publishedTime": 1797199200000, "gtmModuleName": "web-story" },
                { "__typename": "PagePromoModule", "__implements": ["ScreenViewMainField"], "id": "pm7", "typeId": "promo", "type": "Story",
                  "appPromoModuleStyle": "PagePromoModuleA", "moduleTitle": "Lead story", "title": "What the reopened bridge means for drivers",
                  "url": "/article/harbour-bridge-reopens", "graphqlPath": "/article/harbour-bridge-reopens", "graphqlQueryType": "Screen",
                  "category": "Local", "publishedTime": 1797141600000, "gtmModuleName": "lead-promo",
                  "media": [ { "__typename": "Image", "id": "i4", "typeId": "image", "alt": "The bridge",
                    "imageUrl": { "entries": [ { "key": "src", "value": "http://127.0.0.1:9/images/bridge.jpg" } ] } } ] },
                { "__typename": "PageListModule", "__implements": ["ScreenViewMainField"], "title": "Breaking news", "mobileListModuleStyle": "BreakingNewsList",
                  "gtmModuleName": "breaking", "hideAuthors": false, "hideImages": false, "showListNumbers": false, "hideDate": false,
                  "hideReadingTime": false, "displayImagesForHeadlines": true, "hideTopImage": false, "breakingNewsEyebrowEnabled": true,
                  "hideStylePrompt": false, "hideDescription": false, "hideSubTitle": false,
                  "items": [ { "__typename": "PagePromo", "__implements": ["PageListViewItemsField"], "id": "b1", "type": "Story",
                      "title": "Storm warning: ferries stop for the night", "url": "/live/storm-updates", "graphqlPath": "/live/storm-updates",
                      "graphqlQueryType": "liveBlog", "publishedTime": 1797152400000, "liveEvent": true },
                    { "__typename": "PagePromo", "__implements": ["PageListViewItemsField"], "id": "b2", "type": "Story",
                      "title": "Winter timetable stays until March", "url": "/article/ferry-timetable", "graphqlPath": "/article/ferry-timetable",
                      "graphqlQueryType": "Screen", "publishedTime": 1797195600000 } ] },
                { "__typename": "PageListModule", "__implements": ["ScreenViewMainField"], "title": "Around the harbour", "mobileListModuleStyle": "PageListCarouselA",
                  "gtmModuleName": "carousel", "hideAuthors": false, "hideImages": false, "showListNumbers": false, "hideDate": false,
                  "hideReadingTime": false, "displayImagesForHeadlines": true, "hideTopImage": false, "breakingNewsEyebrowEnabled": false,
                  "hideStylePrompt": false, "hideDescription": false, "hideSubTitle": false,
                  "items": [ { "__typename": "PagePromo", "__implements": ["PageListViewItemsField"], "id": "c1", "type": "Story",
                      "title": "The bridge's first drivers", "url": "/article/harbour-bridge-reopens", "graphqlPath": "/article/harbour-bridge-reopens",
                      "graphqlQueryType": "Screen", "publishedTime": 1797141600000 },
                    { "__typename": "PagePromo", "__implements": ["PageListViewItemsField"], "id": "c2", "type": "Story",
                      "title": "Rovers' late winner", "url": "/article/season-opener", "graphqlPath": "/article/season-opener",
                      "graphqlQueryType": "Screen", "publishedTime": 1797188400000 } ] },
                { "__typename": "VideoPlaylistModule", "__implements": ["ScreenViewMainField"], "id": "vp3", "title": "Watch",
                  "shouldHideFirstItemDescription": false, "appAutostart": false, "appMuteOnStart": true, "gtmModuleName": "home-videos",
                  "playlist": [
                    { "__typename": "VideoPlaylistItem", "title": "The bridge from the water", "url": "/video/bridge-from-water", "duration": "0:54",
                      "player": { "__typename": "JwVideoPlayer", "id": "v5", "mediaId": "v5", "videoTitle": "The bridge from the water",
                        "videoSourceUrl": "http://127.0.0.1:9/streams/bridge-from-water.m3u8" } } ] },
                { "__typename": "Carousel", "__implements": ["ScreenViewMainField"], "id": "g3", "anchorId": "harbour-gallery", "title": "The harbour in pictures",
                  "description": "A week on the water.", "slides": [],
                  "slidesV2": [ { "__typename": "GallerySlide", "title": "Morning", "caption": ["The harbour at first light."], "credit": ["City archive"],
                    "media": [ { "__typename": "Image", "id": "i5", "typeId": "image", "alt": "The harbour at first light",
                      "imageUrl": { "entries": [ { "key": "src", "value": "http://127.0.0.1:9/images/harbour-morning.jpg" } ] } } ] } ] },
                { "__typename": "PagePromoModule", "__implements": ["ScreenViewMainField"], "id": "pm8", "typeId": "promo", "type": "Story",
                  "appPromoModuleStyle": "PagePromoModuleFromListETIH", "moduleTitle": "Today in history", "day": 15, "month": "December",
                  "title": "The first ferry crosses the bay", "url": "/article/ferry-timetable", "graphqlPath": "/article/ferry-timetable",
                  "graphqlQueryType": "Screen", "gtmModuleName": "today-in-history" } ] },
            "/hub/local": { "__typename": "Screen", "requiresLogin": false, "production": true, "headerStickyTimeMs": 0, "pageTypeName": "Section", "displayName": "Local", "title": "Local",
              "trending": { "__typename": "PageListModule", "title": "Trending", "mobileListModuleStyle": "PageListTrending",
                "hideAuthors": false, "hideImages": false, "showListNumbers": true, "hideDate": false, "hideReadingTime": false,
                "displayImagesForHeadlines": false, "hideTopImage": false, "breakingNewsEyebrowEnabled": false, "hideStylePrompt": false,
                "hideDescription": false, "hideSubTitle": false,
                "items": [ { "__typename": "PagePromo", "__implements": ["PageListViewItemsField"], "id": "t1", "type": "Story",
                    "title": "Harbour bridge reopens after two years", "url": "/article/harbour-bridge-reopens", "graphqlPath": "/article/harbour-bridge-reopens",
                    "graphqlQueryType": "Screen", "publishedTime": 1797141600000 },
                  { "__typename": "PagePromo", "__implements": ["PageListViewItemsField"], "id": "t2", "type": "Story",
                    "title": "Ferries keep the winter timetable", "url": "/article/ferry-timetable", "graphqlPath": "/article/ferry-timetable",
                    "graphqlQueryType": "Screen", "publishedTime": 1797195600000 } ] },
              "main": [ { "__typename": "PageListModule", "__implements": ["ScreenViewMainField"], "title": "Local headlines", "mobileListModuleStyle": "PageListStandardE",
                  "gtmModuleName": "local-list", "hideAuthors": false, "hideImages": false, "showListNumbers": false, "hideDate": false,
                  "hideReadingTime": false, "displayImagesForHeadlines": true, "hideTopImage": false, "breakingNewsEyebrowEnabled": false,
                  "hideStylePrompt": false, "hideDescription": false, "hideSubTitle": false,
                  "items": [ { "__typename": "PagePromo", "__implements": ["PageListViewItemsField"], "id": "l2", "type": "Story",
                      "title": "The bridge is open again", "description": "Traffic crosses from Monday.", "url": "/article/harbour-bridge-reopens",
                      "graphqlPath": "/article/harbour-bridge-reopens", "graphqlQueryType": "Screen", "publishedTime": 1797141600000 },
                    { "__typename": "PagePromo", "__implements": ["PageListViewItemsField"], "id": "l3", "type": "Story",
                      "title": "Ferries: the winter crossings", "url": "/article/ferry-timetable", "graphqlPath": "/article/ferry-timetable",
                      "graphqlQueryType": "Screen", "publishedTime": 1797195600000 } ] } ] },
            "/hub/sports": { "__typename": "Screen", "requiresLogin": false, "production": true, "headerStickyTimeMs": 0, "pageTypeName": "Section", "displayName": "Sports", "title": "Sports", "viafouraCointainerId": "sports-comments",
              "main": [ { "__typename": "PagePromoModule", "__implements": ["ScreenViewMainField"], "id": "pm2", "typeId": "promo", "type": "Story",
                  "title": "Rovers win the season opener", "url": "/article/season-opener",
                  "graphqlPath": "/article/season-opener", "graphqlQueryType": "Screen", "category": "Sports",
                  "publishedTime": 1797188400000, "gtmModuleName": "section-story" } ] },
            "/video": { "__typename": "Screen", "requiresLogin": false, "production": true, "headerStickyTimeMs": 0, "pageTypeName": "Video", "displayName": "Videos",
              "main": [ { "__typename": "VideoPlaylistModule", "__implements": ["ScreenViewMainField"], "id": "vp1", "title": "Latest videos",
                  "shouldHideFirstItemDescription": false, "appAutostart": true, "appMuteOnStart": false, "gtmModuleName": "video-playlist",
                  "playlist": [
                    { "__typename": "VideoPlaylistItem", "title": "Harbour bridge: the first cars cross", "url": "/video/bridge-first-cars", "duration": "1:12",
                      "player": { "__typename": "JwVideoPlayer", "id": "v1", "mediaId": "v1", "videoTitle": "Harbour bridge: the first cars cross",
                        "videoSourceUrl": "http://127.0.0.1:9/streams/bridge-first-cars.m3u8" } },
                    { "__typename": "VideoPlaylistItem", "title": "Rovers' winning goal", "url": "/video/rovers-winning-goal", "duration": "0:48",
                      "player": { "__typename": "JwVideoPlayer", "id": "v2", "mediaId": "v2", "videoTitle": "Rovers' winning goal",
                        "videoSourceUrl": "http://127.0.0.1:9/streams/rovers-winning-goal.m3u8" } } ] } ] },
            "/search": { "__typename": "Screen", "requiresLogin": false, "production": true, "headerStickyTimeMs": 0, "pageTypeName": "Search", "displayName": "Explore",
              "main": [ { "__typename": "VideoPlaylistModule", "__implements": ["ScreenViewMainField"], "id": "vp2", "title": "Short videos",
                  "shouldHideFirstItemDescription": false, "appAutostart": true, "appMuteOnStart": true, "gtmModuleName": "vertical-videos",
                  "playlist": [
                    { "__typename": "VideoPlaylistItem", "title": "The night ferry leaves the harbour", "url": "/video/night-ferry", "duration": "0:31",
                      "player": { "__typename": "JwVideoPlayer", "id": "v3", "mediaId": "v3", "videoTitle": "The night ferry leaves the harbour",
                        "videoSourceUrl": "http://127.0.0.1:9/streams/night-ferry.m3u8" } },
                    { "__typename": "VideoPlaylistItem", "title": "Rovers' fans on the pitch", "url": "/video/rovers-fans", "duration": "0:22",
                      "player": { "__typename": "JwVideoPlayer", "id": "v4", "mediaId": "v4", "videoTitle": "Rovers' fans on the pitch",
                        "videoSourceUrl": "http://127.0.0.1:9/streams/rovers-fans.m3u8" } } ] } ] },
            "/article/harbour-bridge-reopens": { "__typename": "Screen", "requiresLogin": false, "production": true, "headerStickyTimeMs": 0 },
            "/article/season-opener": { "__typename": "Screen", "requiresLogin": true, "production": true, "headerStickyTimeMs": 0 },
            "/article/ferry-timetable": { "__typename": "Screen", "requiresLogin": false, "production": true, "headerStickyTimeMs": 0 },
            "/article/puente-del-puerto-reabre": { "__typename": "Screen", "requiresLogin": false, "production": true, "headerStickyTimeMs": 0 }
          },
          "StoryPage": {
            "/article/puente-del-puerto-reabre": {
              "__typename": "StoryPage", "id": "a1-es", "pageType": "Story", "requiresLogin": false, "production": true,
              "parselyEnabled": false, "typeId": "story", "webViewLink": "/article/puente-del-puerto-reabre",
              "headline": "Reabre el puente del puerto tras dos años de obras", "primarySection": "Local",
              "datePublished": "December 11, 2026 08:30 AM", "publishedTime": 1796977800000, "datePublishedISO": "2026-12-11T08:30:00Z", "pageDisplayDate": "published",
              "language": "es", "translatedStoryLink": "/article/harbour-bridge-reopens", "authorByline": "Mara Lind",
              "environmentName": "production", "ga4PageType": "article", "targetingPageType": "article", "targetingTags": [],
              "adBanner": null, "below": [], "storyLead": null, "blendedGallery": null, "trending": null, "authors": [],
              "storyBodyV3": [ { "__typename": "HtmlString", "__implements": ["StoryPageViewStoryBodyField"],
                "html": "<p>El puente del puerto volvió a abrirse al tráfico el jueves tras dos años de obras.</p>" } ]
            },
            "/article/harbour-bridge-reopens": {
              "__typename": "StoryPage", "id": "a1", "pageType": "Story", "requiresLogin": false, "production": true,
              "parselyEnabled": false, "typeId": "story", "viafouraCointainerId": "harbour-bridge-comments", "webViewLink": "/article/harbour-bridge-reopens",
              "headline": "Harbour bridge reopens after two years of repairs",
              "primarySection": "Local",
              "datePublished": "December 11, 2026 08:30 AM", "publishedTime": 1796977800000, "pageDisplayDate": "published",
              "datePublishedISO": "2026-12-11T08:30:00Z", "language": "en", "translatedStoryLink": "/article/puente-del-puerto-reabre",
              "environmentName": "production", "ga4PageType": "article", "targetingPageType": "article",
              "targetingTags": ["transport", "city"], "category": "Local", "authorByline": "Mara Lind",
              "adBanner": null, "below": [], "storyLead": null, "blendedGallery": null, "trending": null,
              "authors": [
                { "__typename": "Author", "name": "Mara Lind", "url": "/author/mara-lind",
                  "graphqlPath": "/author/mara-lind", "graphqlQueryType": "AuthorPage" }
              ],
              "storyBodyV3": [
                { "__typename": "HtmlString", "__implements": ["StoryPageViewStoryBodyField"],
                  "html": "<p>The harbour bridge opened to traffic again on Thursday after two years of repairs.</p>" },
                { "__typename": "CarouselEnhancement", "__implements": ["StoryPageViewStoryBodyField"],
                  "item": [ { "__typename": "Carousel", "id": "g1", "anchorId": "bridge-gallery", "title": "The bridge over the years",
                    "description": "From the first span to the repairs.", "slides": [],
                    "slidesV2": [
                      { "__typename": "GallerySlide", "title": "The first span", "caption": ["The first span, in 1932."], "credit": ["City archive"],
                        "media": [ { "__typename": "Image", "id": "i1", "typeId": "image", "alt": "The first span",
                          "imageUrl": { "entries": [ { "key": "src", "value": "http://127.0.0.1:9/images/first-span.jpg" } ] },
                          "rawImageUrl": { "entries": [ { "key": "src", "value": "http://127.0.0.1:9/images/first-span.jpg" },
                            { "key": "width", "value": "1200" }, { "key": "height", "value": "800" } ] } } ] },
                      { "__typename": "GallerySlide", "title": "The repairs", "caption": ["Work on the deck, in 2025."], "credit": ["Mara Lind"],
                        "media": [ { "__typename": "Image", "id": "i2", "typeId": "image", "alt": "The repairs",
                          "imageUrl": { "entries": [ { "key": "src", "value": "http://127.0.0.1:9/images/repairs.jpg" } ] },
                          "rawImageUrl": { "entries": [ { "key": "src", "value": "http://127.0.0.1:9/images/repairs.jpg" },
                            { "key": "width", "value": "1200" }, { "key": "height", "value": "800" } ] } } ] } ] } ] },
                { "__typename": "PageListEnhancement", "__implements": ["StoryPageViewStoryBodyField"],
                  "item": [ { "__typename": "PageListModule", "title": "More to read", "hideAuthors": false,
                    "hideImages": false, "showListNumbers": false, "hideDate": false, "hideReadingTime": false,
                    "displayImagesForHeadlines": false, "hideTopImage": false, "breakingNewsEyebrowEnabled": false,
                    "hideStylePrompt": false, "hideDescription": false, "hideSubTitle": false,
                    "items": [ { "__typename": "PagePromo", "__implements": ["PageListViewItemsField"], "id": "a2", "type": "Story",
                      "title": "Rovers win the season opener",
                      "url": "/article/season-opener", "graphqlPath": "/article/season-opener", "graphqlQueryType": "story",
                      "publishedTime": 1797188400000 } ] } ] },
                { "__typename": "PagePromoEnhancement", "__implements": ["StoryPageViewStoryBodyField"], "appPromoModuleStyle": null,
                  "item": [ { "__typename": "PagePromoModule", "id": "pm4", "typeId": "promo", "type": "LiveBlog",
                    "title": "Storm updates: wind warning for the harbour", "url": "/live/storm-updates",
                    "graphqlPath": "/live/storm-updates", "graphqlQueryType": "LiveBlogPage" } ] }
              ]
            },
            "/article/season-opener": {
              "__typename": "StoryPage", "id": "a2", "pageType": "Story", "requiresLogin": false, "production": true,
              "parselyEnabled": false, "typeId": "story", "webViewLink": "/article/season-opener",
              "headline": "Rovers win the season opener", "primarySection": "Sports",
              "datePublished": "December 12, 2026 07:00 PM", "publishedTime": 1797102000000, "pageDisplayDate": "published",
              "datePublishedISO": "2026-12-12T19:00:00Z",
              "environmentName": "production", "ga4PageType": "article", "targetingPageType": "article",
              "targetingTags": ["sports"], "category": "Sports", "authorByline": null,
              "adBanner": null, "below": [], "blendedGallery": null, "trending": null, "authors": [],
              "storyLead": [ { "__typename": "VideoLead", "headline": "Rovers' winning goal", "duration": "0:48",
                "player": [ { "__typename": "JwVideoPlayer", "id": "v2", "mediaId": "v2", "videoTitle": "Rovers' winning goal",
                  "videoSourceUrl": "http://127.0.0.1:9/streams/rovers-winning-goal.m3u8" } ] } ],
              "storyBodyV3": [
                { "__typename": "HtmlString", "__implements": ["StoryPageViewStoryBodyField"],
                  "html": "<p>A late goal gave the Rovers a 2-1 win in the first match of the season.</p>" }
              ]
            },
            "/article/ferry-timetable": {
              "__typename": "StoryPage", "id": "a3", "pageType": "Story", "requiresLogin": false, "production": true,
              "parselyEnabled": false, "typeId": "story", "webViewLink": "/article/ferry-timetable",
              "headline": "Ferries keep to the winter timetable", "primarySection": "Local",
              "datePublished": "December 12, 2026 09:00 PM", "publishedTime": 1797109200000, "pageDisplayDate": "published",
              "datePublishedISO": "2026-12-12T21:00:00Z",
              "environmentName": "production", "ga4PageType": "article", "targetingPageType": "article",
              "targetingTags": ["transport"], "category": "Local", "authorByline": null,
              "adBanner": null, "below": [], "trending": null, "authors": [],
              "storyLead": [ { "__typename": "VideoLead", "headline": "The morning crossing", "duration": "0:35",
                "player": [ { "__typename": "JwVideoPlayer", "id": "v3", "mediaId": "v3", "videoTitle": "The morning crossing",
                  "videoSourceUrl": "http://127.0.0.1:9/streams/morning-crossing.m3u8" } ] } ],
              "blendedGallery": [ { "__typename": "Carousel", "id": "g2", "anchorId": "ferry-gallery", "title": "The ferries in winter",
                "description": "The crossings, filmed and photographed.", "slides": [],
                "slidesV2": [
                  { "__typename": "JwVideoPlayer", "id": "v3", "mediaId": "v3", "videoTitle": "The morning crossing",
                    "headline": "The morning crossing", "videoSourceUrl": "http://127.0.0.1:9/streams/morning-crossing.m3u8" },
                  { "__typename": "GallerySlide", "title": "The pier", "caption": ["The pier at dawn."], "credit": ["City archive"],
                    "media": [ { "__typename": "Image", "id": "i3", "typeId": "image", "alt": "The pier",
                      "imageUrl": { "entries": [ { "key": "src", "value": "http://127.0.0.1:9/images/pier.jpg" } ] } } ] } ] } ],
              "storyBodyV3": [
                { "__typename": "HtmlString", "__implements": ["StoryPageViewStoryBodyField"],
                  "html": "<p>The ferries keep to the winter timetable until March.</p>" },
                { "__typename": "VideoEnhancement", "__implements": ["StoryPageViewStoryBodyField"], "title": "The new ferry's first trip",
                  "player": [ { "__typename": "YouTubeVideoPlayer", "id": "y1", "videoId": "yt-ferry-1", "videoTitle": "The new ferry's first trip",
                    "youTubeUrl": "https://youtube.example/watch?v=yt-ferry-1" } ] }
              ]
            }
          },
          "LiveBlogPage": {
            "/live/storm-updates": {
              "__typename": "LiveBlogPage", "id": "lb1", "requiresLogin": false, "production": true,
              "typeId": "liveblog", "viafouraCointainerId": "lb1", "pageTypeName": "LiveBlog",
              "headline": "Storm moves up the coast: live updates", "primarySection": "Local",
              "webViewLink": "/live/storm-updates", "environmentName": "production",
              "datePublished": "December 13, 2026 06:00 AM", "publishedTime": 1797141600000, "datePublishedISO": "2026-12-13T06:00:00Z",
              "targetingPageType": "liveblog", "targetingTags": ["weather"], "ga4PageType": "LiveUpdate",
              "liveEvent": true, "showTab": true, "pages": 2, "tabs": [], "pinnedPosts": [], "below": [],
              "authors": [
                { "__typename": "Author", "name": "Mara Lind", "url": "/author/mara-lind",
                  "graphqlPath": "/author/mara-lind", "graphqlQueryType": "AuthorPage" }
              ],
              "currentPosts": [
                { "__typename": "LiveBlogPost", "postId": "p2", "headline": "Ferries stop for the night",
                  "postedDateTimestamp": 1797152400000, "authors": [], "tabs": [],
                  "body": [ { "__typename": "HtmlString", "__implements": ["LiveBlogPostViewBodyField"], "html": "<p>The last ferry left at eight.</p>" } ] },
                { "__typename": "LiveBlogPost", "postId": "p1", "headline": "Wind warning for the harbour",
                  "postedDateTimestamp": 1797145200000, "authors": [], "tabs": [],
                  "body": [ { "__typename": "HtmlString", "__implements": ["LiveBlogPostViewBodyField"], "html": "<p>Gusts of 90 km/h are expected.</p>" } ] }
              ]
            }
          },
          "SearchResultsPage": {
            "/live/storm-updates": { "__typename": "SearchResultsPage", "graphqlQueryType": "liveBlog", "cmsTypeName": "LiveBlog" },
            "/article/harbour-bridge-reopens": { "__typename": "SearchResultsPage", "graphqlQueryType": "story", "cmsTypeName": "Story" },
            "/article/season-opener": { "__typename": "SearchResultsPage", "graphqlQueryType": "story", "cmsTypeName": "Story" },
            "/article/ferry-timetable": { "__typename": "SearchResultsPage", "graphqlQueryType": "story", "cmsTypeName": "Story" },
            "/search": { "__typename": "SearchResultsPage", "count": 1, "pageCount": 1, "pageNumber": 1, "title": "Search",
              "hideSpotlightDescription": false, "hideSpotlightImage": false, "spotlights": [],
              "results": [
                { "__typename": "PagePromo", "id": "a1", "type": "Story", "title": "Harbour bridge reopens after two years of repairs",
                  "description": "The crossing carries traffic again from Monday.", "url": "/article/harbour-bridge-reopens",
                  "graphqlPath": "/article/harbour-bridge-reopens", "graphqlQueryType": "story", "category": "Local",
                  "authorNames": ["Mara Lind"], "publishedTime": 1797141600000 },
                { "__typename": "PagePromo", "id": "a2", "type": "Story", "title": "Rovers win the season opener",
                  "description": "A late goal settles the first match.", "url": "/article/season-opener",
                  "graphqlPath": "/article/season-opener", "graphqlQueryType": "story", "category": "Sports",
                  "authorNames": [], "publishedTime": 1797188400000 },
                { "__typename": "PagePromo", "id": "w1", "type": "Page", "title": "Contact the newsroom",
                  "description": "Phone numbers and addresses of our desks.", "url": "https://portal.example/help/contact",
                  "graphqlPath": "/help/contact", "graphqlQueryType": "page", "category": "Help",
                  "authorNames": [], "publishedTime": 1797100000000 } ] }
          },
          "AppConfig": {
            "/app/config": { "__typename": "AppConfig", "id": "config", "androidAdminAccess": false,
              "localNewsModuleUUID": "local-news-module", "supportEmailAddress": "help@portal.example",
              "informationDisclosure": "https://portal.example/privacy/request-information",
              "informationSharing": "https://portal.example/privacy/opt-out-of-sharing",
              "newsAlertGroups": [
                { "__typename": "NewsAlertGroup", "groupName": "Breaking", "notificationCategories": [
                  { "__typename": "NotificationCategory", "reference": "breaking-news", "title": "Breaking News",
                    "description": "Major stories as they happen", "disableDefaultOptIn": false } ] },
                { "__typename": "NewsAlertGroup", "groupName": "Sports", "notificationCategories": [
                  { "__typename": "NotificationCategory", "reference": "rovers", "title": "Rovers",
                    "description": "Every match of the Rovers", "disableDefaultOptIn": true } ] } ] }
          },
          "Navigation": {
            "*": { "__typename": "Navigation", "items": [
              { "__typename": "NavigationItem", "__implements": ["NavigationItemViewItemsField"], "contentId": "n1", "text": "Local", "graphqlPath": "/hub/local",
                "graphqlQueryType": "page", "href": "/hub/local", "itemType": "hub", "isCurrent": false, "topStories": [], "items": [] },
              { "__typename": "NavigationItem", "__implements": ["NavigationItemViewItemsField"], "contentId": "n2", "text": "Sports", "graphqlPath": "/hub/sports",
                "graphqlQueryType": "page", "href": "/hub/sports", "itemType": "hub", "isCurrent": false, "topStories": [], "items": [] }
            ] },
            "usa-il": { "__typename": "Navigation", "items": [
              { "__typename": "NavigationItem", "__implements": ["NavigationItemViewItemsField"], "contentId": "n3", "text": "Springfield", "graphqlPath": "/hub/springfield",
                "graphqlQueryType": "page", "href": "/hub/springfield", "itemType": "hub", "isCurrent": false, "topStories": [], "items": [
                  { "__typename": "NavigationLink", "__implements": ["NavigationItemViewItemsField"], "contentId": "l1", "text": "Library extends its weekend hours",
                    "graphqlPath": "/article/library-hours", "graphqlQueryType": "Screen", "href": "/article/library-hours", "itemType": "article" } ] }
            ] }
          },
          "/app/environments.json": { "endpointUrl": "/graphql", "requiresAuth": false, "disableDIMS3Images": true,
            "android": { "version": "6.4", "forceUpdate": false, "upgradeMessage": "A new version is out.",
              "appStoreUrl": "https://portal.example/app" } }
        }
        """;

    static Map<String, Object> load() {
        // Whole numbers in the text, such as 1797141600000, come out as Long, and numbers written
        // with a fraction or an exponent, such as 1.7969778E12, come out as Double. Gson's default
        // would make every number a Double.
        return new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                .fromJson(JSON, new TypeToken<Map<String, Object>>() { }.getType());
    }
}
