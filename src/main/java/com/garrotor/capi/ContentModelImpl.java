/*
 * Keeps the SDK's content in two tiers. Saved stories live in a SQLite table and are read lazily,
 * one block at a time, into an in-memory cache. The hierarchy, block lists, saved media and
 * page-view sessions live only in maps for the life of the process. Blocks whose id is among
 * DisplayBlock.getSavedDisplayBlocksIds go the database way; all other blocks go to the in-memory
 * lists. Each item's saved flag is recomputed against all saved lists whenever items are updated,
 * removed or checked. The model's public operations are synchronized on the instance.
 */
package com.garrotor.capi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/*
 * The content SDK's content model (com.garrotor.capi, the app's own code; missing from the tree, written
 * from its callers). The saved stories
 * are kept in its database (one row a story: the block, then the story's own columns); for the
 * life of the process it also keeps what the content service sent: the hierarchy and the stories
 * of each display block per locale, the saved media, and the page view sessions.
 */
class ContentModelImpl extends SQLiteOpenHelper implements ContentModel {

    private static final String DB_NAME = "verve-content.db";
    private static final int DB_VERSION = 1;
    private static final String SAVED = "saved_items";
    /**
     * loadSaved queries exactly these columns and reads the value at position i as column i, so
     * this order ties the two together. onCreate makes each of them a TEXT column.
     */
    private static final String[] ITEM_COLUMNS = { "title", "link", "pubDate", "creator", "encoded", "externalId",
            "ratingCount", "rating", "adCategoryId", "videoAvailable", "guid", "partnerModuleId",
            "partnerModuleName", "sourceName", "sourceSiteUrl", "sourceImageUrl" };

    /** Stories older than this are dropped by deleteOldContents, unless saved. */
    private static final long MAX_AGE_MS = 2L * 24L * 60L * 60L * 1000L;

    /**
     * One display block's list for one locale. lastRequest stays null until the first
     * updateContentItems.
     */
    private static final class Block {
        final List<ContentItem> items = new ArrayList<ContentItem>();
        Date lastRequest;
    }

    /**
     * Keyed by the locale key, with "" for a null locale.
     */
    private final Map<String, DisplayBlock> hierarchies = new HashMap<String, DisplayBlock>();
    /**
     * Keyed "localeKey/blockId"; for example, block 7 with a null locale is "/7".
     */
    private final Map<String, Block> blocks = new HashMap<String, Block>();
    /**
     * An in-memory copy of the table's rows per block id, filled lazily by savedList. Once loaded,
     * add and remove keep it in step with the table.
     */
    private final Map<Integer, List<ContentItem>> saved = new HashMap<Integer, List<ContentItem>>();
    /**
     * Keyed by URL in insertion order. Adding the same URL again replaces the item but keeps its
     * first position.
     */
    private final Map<String, MediaItem> savedMedia = new LinkedHashMap<String, MediaItem>();
    /**
     * Kept in insertion order; addPageView treats the last key as the current session.
     */
    private final Map<Long, PageViewSession> sessions = new LinkedHashMap<Long, PageViewSession>();
    private final Map<Long, List<PageView>> pageViews = new HashMap<Long, List<PageView>>();
    /**
     * Starts at 1 and only grows; clear does not reset it.
     */
    private long nextSessionId = 1;
    private UserPreferences preferences;

    ContentModelImpl(Context context, Verve api) {
        this(context, api, DB_NAME, DB_VERSION);
    }

    ContentModelImpl(Context context, Verve api, String dbName, int dbVersion) {
        // SQLiteOpenHelper opens or creates the database only on the first getReadableDatabase or
        // getWritableDatabase call.
        super(context, dbName, null, dbVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The AUTOINCREMENT _id records save order, which loadSaved sorts on. Every item field is
        // stored as TEXT.
        StringBuilder sql = new StringBuilder("CREATE TABLE " + SAVED + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, blockId INTEGER");
        for (String column : ITEM_COLUMNS) {
            sql.append(", ").append(column).append(" TEXT");
        }
        db.execSQL(sql.append(")").toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, so every saved story is lost.
        db.execSQL("DROP TABLE IF EXISTS " + SAVED);
        onCreate(db);
    }

    /** Reads the saved stories of a block from the database, oldest saved first. */
    private List<ContentItem> loadSaved(int blockId) {
        List<ContentItem> list = new ArrayList<ContentItem>();
        // Sorted by _id, so the oldest saved story comes first.
        Cursor c = getReadableDatabase().query(SAVED, ITEM_COLUMNS, "blockId = ?",
                new String[] { String.valueOf(blockId) }, null, null, "_id");
        try {
            while (c.moveToNext()) {
                StringMap values = new StringMap();
                for (int i = 0; i < ITEM_COLUMNS.length; i++) {
                    values.put(ITEM_COLUMNS[i], c.getString(i));
                }
                ContentItem item = new ContentItem();
                item.load(values);
                // Every row read from the table is a saved story.
                item.setSaved(true);
                list.add(item);
            }
        } finally {
            c.close();
        }
        return list;
    }

    private static String key(com.garrotor.capi.Locale locale, DisplayBlock block) {
        // A null locale gives an empty prefix, as in "/7".
        return (locale == null ? "" : locale.getKey()) + "/" + block.getId();
    }

    private static boolean isSavedBlock(DisplayBlock block) {
        for (int id : DisplayBlock.getSavedDisplayBlocksIds()) {
            if (block.getId() == id) {
                return true;
            }
        }
        return false;
    }

    private List<ContentItem> savedList(int blockId) {
        // An empty list is cached too, so the table is queried at most once per block until clear.
        List<ContentItem> list = saved.get(blockId);
        if (list == null) {
            list = loadSaved(blockId);
            saved.put(blockId, list);
        }
        return list;
    }

    private boolean isSaved(ContentItem item) {
        // Loads every saved block first, so the check does not depend on which lists were already
        // read. It then scans every loaded list, including lists loaded for other block ids.
        for (int id : DisplayBlock.getSavedDisplayBlocksIds()) {
            savedList(id);
        }
        for (List<ContentItem> list : saved.values()) {
            for (ContentItem s : list) {
                if (same(s, item)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean same(ContentItem a, ContentItem b) {
        // Only the first item's guid decides. If it has one, the guids must be equal (b's null
        // guid never matches); if not, the titles must be equal and non-null.
        if (a.getGuid() != null) {
            return a.getGuid().equals(b.getGuid());
        }
        return a.getTitle() != null && a.getTitle().equals(b.getTitle());
    }

    @Override
    public synchronized String getFullImagePath(String imageUrl, int imageSize) {
        MediaItem item = savedMedia.get(imageUrl);
        // Null when no media item was added for that URL.
        return item == null ? null : item.getUrl();
    }

    @Override
    public synchronized UserPreferences getPreferences() {
        return preferences;
    }

    @Override
    public synchronized void setPreferences(UserPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public synchronized void close() {
        super.close();
    }

    @Override
    public synchronized ContentItem getContentItem(String itemId) {
        // Searches saved stories before block lists and returns the first guid match; a null id
        // always gives null.
        for (int id : DisplayBlock.getSavedDisplayBlocksIds()) {
            savedList(id);
        }
        for (List<ContentItem> list : saved.values()) {
            for (ContentItem item : list) {
                if (itemId != null && itemId.equals(item.getGuid())) {
                    return item;
                }
            }
        }
        for (Block block : blocks.values()) {
            for (ContentItem item : block.items) {
                if (itemId != null && itemId.equals(item.getGuid())) {
                    return item;
                }
            }
        }
        return null;
    }

    @Override
    public synchronized void addContentItem(DisplayBlock displayBlock, ContentItem contentItem, int position) {
        // A duplicate by same is ignored: it is neither inserted nor moved.
        List<ContentItem> list = savedList(displayBlock.getId());
        for (ContentItem s : list) {
            if (same(s, contentItem)) {
                return;
            }
        }
        contentItem.setSaved(true);
        ContentValues values = new ContentValues();
        // ContentItem.save fills the values, and blockId is added on top to place the row in its
        // block.
        contentItem.save(values);
        values.put("blockId", displayBlock.getId());
        getWritableDatabase().insert(SAVED, null, values);
        // An out-of-range position appends: with 3 items, -1 or 5 goes to the end, and 0 goes to
        // the front. The table keeps insert order, so after a restart loadSaved returns append
        // order, not the chosen position.
        if (position < 0 || position > list.size()) {
            list.add(contentItem);
        } else {
            list.add(position, contentItem);
        }
    }

    @Override
    public synchronized void clear() {
        // Wipes the table and every map; preferences and nextSessionId are kept.
        getWritableDatabase().delete(SAVED, null, null);
        hierarchies.clear();
        blocks.clear();
        saved.clear();
        savedMedia.clear();
        sessions.clear();
        pageViews.clear();
    }

    @Override
    public synchronized void deleteOldContents() {
        // The cutoff is now minus 172,800,000 ms. Only in-memory block lists are pruned; saved
        // lists and items with a null pubDate are never removed.
        long limit = System.currentTimeMillis() - MAX_AGE_MS;
        for (Block block : blocks.values()) {
            for (Iterator<ContentItem> it = block.items.iterator(); it.hasNext();) {
                ContentItem item = it.next();
                if (item.getPubDate() != null && item.getPubDate().getTime() < limit && !isSaved(item)) {
                    it.remove();
                }
            }
        }
    }

    @Override
    public synchronized ContentResponse updateContentItems(com.garrotor.capi.Locale locale, DisplayBlock displayBlock,
            List<ContentItem> list, boolean requireEmptyResponse) {
        // For a saved block, the incoming items are added to the saved store (duplicates skipped),
        // and the whole saved list is returned, stamped with the current time.
        if (isSavedBlock(displayBlock)) {
            for (ContentItem item : list) {
                addContentItem(displayBlock, item, -1);
            }
            return new ContentResponse(displayBlock, new ArrayList<ContentItem>(savedList(displayBlock.getId())), new Date());
        }
        Block block = blocks.get(key(locale, displayBlock));
        if (block == null) {
            block = new Block();
            blocks.put(key(locale, displayBlock), block);
        }
        // Replaces the list instead of merging, and stamps the time of this update.
        block.items.clear();
        for (ContentItem item : list) {
            item.setSaved(isSaved(item));
            block.items.add(item);
        }
        block.lastRequest = new Date();
        // Returns a copy of the list, so callers cannot change the cached block list; the items
        // themselves are shared.
        return new ContentResponse(displayBlock, new ArrayList<ContentItem>(block.items), block.lastRequest);
    }

    @Override
    public synchronized ContentResponse getContentItems(com.garrotor.capi.Locale locale, DisplayBlock displayBlock, int itemCount) {
        List<ContentItem> items;
        Date last = null;
        if (isSavedBlock(displayBlock)) {
            items = new ArrayList<ContentItem>(savedList(displayBlock.getId()));
            last = new Date();
        } else {
            Block block = blocks.get(key(locale, displayBlock));
            items = block == null ? new ArrayList<ContentItem>() : new ArrayList<ContentItem>(block.items);
            // last stays null for a block that was never fetched.
            last = block == null ? null : block.lastRequest;
        }
        // A negative count means all items. For example, 10 items with itemCount 3 gives the first
        // 3, and itemCount 0 gives an empty list.
        if (itemCount >= 0 && items.size() > itemCount) {
            items = new ArrayList<ContentItem>(items.subList(0, itemCount));
        }
        return new ContentResponse(displayBlock, items, last);
    }

    @Override
    public synchronized Date getLastContentRequest(com.garrotor.capi.Locale locale, DisplayBlock displayBlock) {
        Block block = blocks.get(key(locale, displayBlock));
        // Saved blocks never enter this map, so for them the result is null.
        return block == null ? null : block.lastRequest;
    }

    @Override
    public synchronized DisplayBlock getContentHierachy(com.garrotor.capi.Locale locale) {
        return hierarchies.get(locale == null ? "" : locale.getKey());
    }

    @Override
    public synchronized void updateContentHierachy(com.garrotor.capi.Locale locale, DisplayBlock root) {
        hierarchies.put(locale == null ? "" : locale.getKey(), root);
    }

    @Override
    public synchronized List<PageViewSession> getPageViewSessions() {
        return new ArrayList<PageViewSession>(sessions.values());
    }

    @Override
    public synchronized List<PageView> getPageViews(long sessionId) {
        List<PageView> views = pageViews.get(sessionId);
        // An unknown session id gives an empty list that cannot be changed.
        return views == null ? Collections.<PageView>emptyList() : new ArrayList<PageView>(views);
    }

    @Override
    public synchronized PageViewSession createPageViewSession(String userId) {
        PageViewSession session = new PageViewSession(nextSessionId++, userId);
        sessions.put(session.getId(), session);
        pageViews.put(session.getId(), new ArrayList<PageView>());
        return session;
    }

    @Override
    public synchronized void updatePageViewSession(String partnerVisitId, Location location) {
        // The visit id and location are applied to every open session, and a null argument leaves
        // that field as it was.
        for (PageViewSession session : sessions.values()) {
            if (partnerVisitId != null) {
                session.setPartnerVisitId(partnerVisitId);
            }
            if (location != null) {
                session.setLocation(location);
            }
        }
    }

    @Override
    public synchronized int addPageView(PageView pageView) {
        // Makes a session with a null user if none exists, so a page view always has a session.
        if (sessions.isEmpty()) {
            createPageViewSession(null);
        }
        long last = 0;
        // Walks to the last key in insertion order, the newest session still present. The returned
        // count is that session's view count; for example, a third view returns 3.
        for (Long id : sessions.keySet()) {
            last = id;
        }
        pageView.setSessionId(last);
        List<PageView> views = pageViews.get(last);
        views.add(pageView);
        return views.size();
    }

    @Override
    public synchronized void removePageViewSession(long pageViewSessionId) {
        // Removing the newest session makes addPageView fall back to the previous one still held.
        sessions.remove(pageViewSessionId);
        pageViews.remove(pageViewSessionId);
    }

    private List<ContentItem> find(DisplayBlock displayBlock, String term, boolean bodyToo) {
        List<ContentItem> result = new ArrayList<ContentItem>();
        if (term == null) {
            return result;
        }
        String t = term.toLowerCase(Locale.US);
        for (Map.Entry<String, Block> e : blocks.entrySet()) {
            // The slash is part of the match: block 7 matches "en/7" and "/7" but not "en/17". A
            // null block searches every list.
            if (displayBlock != null && !e.getKey().endsWith("/" + displayBlock.getId())) {
                continue;
            }
            for (ContentItem item : e.getValue().items) {
                // Titles match case-insensitively on a substring. A lookup (bodyToo false) also
                // accepts an exact, case-sensitive guid match; a search tries the body instead.
                boolean hit = item.getTitle() != null && item.getTitle().toLowerCase(Locale.US).contains(t);
                if (!hit && !bodyToo) {
                    hit = term.equals(item.getGuid());
                }
                if (!hit && bodyToo && item.getBody() != null) {
                    hit = item.getBody().toLowerCase(Locale.US).contains(t);
                }
                if (hit && !result.contains(item)) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    @Override
    public synchronized List<ContentItem> contentLookup(DisplayBlock displayBlock, String term) {
        return find(displayBlock, term, false);
    }

    @Override
    public synchronized List<ContentItem> search(DisplayBlock displayBlock, String term) {
        return find(displayBlock, term, true);
    }

    @Override
    public synchronized void removeContentItem(DisplayBlock displayBlock, ContentItem item, boolean checkIfShouldRemoveBlock) {
        // Removes every match from the saved list, loading the list first if needed.
        for (Iterator<ContentItem> it = savedList(displayBlock.getId()).iterator(); it.hasNext();) {
            if (same(it.next(), item)) {
                it.remove();
            }
        }
        // Rows are deleted by guid when the item has one, otherwise by title. String.valueOf turns
        // a null title into "null".
        if (item.getGuid() != null) {
            getWritableDatabase().delete(SAVED, "blockId = ? AND guid = ?",
                    new String[] { String.valueOf(displayBlock.getId()), item.getGuid() });
        } else {
            getWritableDatabase().delete(SAVED, "blockId = ? AND title = ?",
                    new String[] { String.valueOf(displayBlock.getId()), String.valueOf(item.getTitle()) });
        }
        // Recomputed because the story can still be saved in another block.
        item.setSaved(isSaved(item));
    }

    @Override
    public synchronized void checkSavedContentItems(List<ContentItem> contentItemsByDisplayBlock) {
        for (ContentItem item : contentItemsByDisplayBlock) {
            item.setSaved(isSaved(item));
        }
    }

    @Override
    public synchronized void addMediaItem(MediaItem mediaItem, int savedItemId, int savedBlockId, int saveType) {
        // Keyed by the media URL; a later item with the same URL replaces the earlier one.
        savedMedia.put(mediaItem.getUrl(), mediaItem);
    }

    @Override
    public synchronized void removeMediaItem(MediaItem mediaItem) {
        savedMedia.remove(mediaItem.getUrl());
    }

    @Override
    public synchronized boolean isMediaSaved(String url) {
        return savedMedia.containsKey(url);
    }

    @Override
    public synchronized List<MediaItem> getAllMediaItems(boolean byMediaItem) {
        // Returns a copy in insertion order.
        return new ArrayList<MediaItem>(savedMedia.values());
    }
}
