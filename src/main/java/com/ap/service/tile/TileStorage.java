package com.ap.service.tile;

import android.util.SparseArray;

import java.util.ArrayList;

/**
 * Sparse map from tile id to its saved display state; the keys come from TileSlot.id when synced,
 * or from list positions when built from a list.
 */
public class TileStorage extends SparseArray<TileStorage.TileStorageObject>
{
    /**
     * Default constructor.
     */
    public TileStorage()
    {

    }

    /**
     * Creates storage out of a list of tiles in a default order.
     *
     * @param tiles List of tiles to store.
     */
    public TileStorage(ArrayList<TileSlot> tiles)
    {
        // Keys here are list positions 0, 1, 2..., not tile ids, so a storage built this way only
        // lines up with syncTiles when ids equal positions.
        int pos = 0;

        for (TileSlot tile : tiles)
        {
            // append is cheap only while keys rise; positions always rise here.
            append(pos++, new TileStorageObject(tile));
        }
    }

    /**
     * Creates storage object, from a given string.
     *
     * @param storageString The string to re-create the storage from.
     * @return The storage object.
     */
    public static TileStorage createStorage(String storageString)
    {
        TileStorage storage = new TileStorage();

        // A null string yields empty storage, so a first run with nothing saved still gets a
        // usable object.
        if (storageString != null)
        {
            storage.deserialize(storageString);
        }

        return storage;
    }

    /**
     * Serializes the storage object, into a storable string.
     *
     * @return String, containing serialized object.
     */
    public String serialize()
    {
        // Each entry writes exactly four lines in a fixed order (key, displayOrder, isDisplayed,
        // addedByUser); deserialize reads them back in that same order.
        StringBuffer ret = new StringBuffer();
        for (int i = 0; i < size(); i++)
        {
            int key = keyAt(i);
            TileStorageObject obj = valueAt(i);

            ret.append(key).append(System.getProperty("line.separator"));
            ret.append(obj.displayOrder).append(System.getProperty("line.separator"));
            ret.append(obj.isDisplayed).append(System.getProperty("line.separator"));
            ret.append(obj.addedByUser).append(System.getProperty("line.separator"));
        }
        return ret.toString();

    }

    /**
     * Load the received string into storage object.
     *
     * @param store String with serialized object.
     */
    public void deserialize(String store)
    {
        // Splits on the current platform separator, so text written under a different separator
        // will not split into records. Trimming drops the trailing separator that serialize leaves
        // behind; an empty string holds no records and loads nothing.
        if (store.trim().length() == 0)
        {
            return;
        }
        String[] storeArray = store.trim().split(System.getProperty("line.separator"));
        int pointer = 0;
        while (pointer < storeArray.length)
        {
            // Reads a whole four-line record per pass; a count not divisible by four throws an
            // index error on the last, partial record.
            int key = Integer.parseInt(storeArray[pointer++]);
            int displayOrder = Integer.parseInt(storeArray[pointer++]);
            // parseBoolean gives false for anything other than "true" in any case, so a corrupted
            // flag silently turns into false.
            boolean isDisplayed = Boolean.parseBoolean(storeArray[pointer++]);
            boolean addedByUser = Boolean.parseBoolean(storeArray[pointer++]);

            TileStorageObject obj = new TileStorageObject(displayOrder, isDisplayed, addedByUser);
            // append with a key that is already present replaces its value, so a duplicated key
            // keeps the last record read.
            append(key, obj);
        }
    }

    /**
     * Gets storage, loads display order and display state into tiles, if this is new storage
     * object, it fills it with default values.
     *
     * @param source Tiles to get/set display order and display state.
     * @param direction Direction where the values goes, if true they go from array into storage,
     * if false they go from storage into array.
     */
    private void syncTiles(ArrayList<TileSlot> source, boolean direction)
    {
        for (TileSlot tile : source)
        {
            // A tile with no stored entry is added from the tile's own values whichever way the
            // sync runs, so a new tile keeps its current state and nothing is copied onto it.
            TileStorageObject obj = get(tile.id);

            if (obj == null)
            {
                obj = new TileStorageObject(tile);

                append(tile.id, obj);
            }
            else
            {
                if (direction)
                {
                    obj.displayOrder = tile.displayOrder;
                    obj.isDisplayed = tile.isDisplayed;
                    obj.addedByUser = tile.isAddedByUser();
                }
                else
                {
                    tile.displayOrder = obj.displayOrder;
                    tile.isDisplayed = obj.isDisplayed;
                    tile.setAddedByUser(obj.addedByUser);
                }
            }
        }
    }

    /**
     * Sets display order and display state into tiles from storage.
     * 
     * @param tiles Tiles to set display order and display state.
     */
    public void syncTilesFromStorage(ArrayList<TileSlot> tiles)
    {
        syncTiles(tiles, false);
    }

    /**
     * Gets display order and display state from tiles and sets it into storage.
     * 
     * @param tiles Tiles to get display order and display state from.
     */
    public void syncTilesToStorage(ArrayList<TileSlot> tiles)
    {
        syncTiles(tiles, true);
    }

    /**
     * Object stored in tiles storage.
     */
    public static class TileStorageObject
    {
        public int displayOrder;
        public boolean isDisplayed;
        public boolean addedByUser;

        /**
         * Default constructor.
         */
        public TileStorageObject()
        {

        }

        /**
         * Full constructor with all properties as parameters.
         *
         * @param displayOrder Tile display order.
         * @param isDisplayed If tile has to be displayed.
         * @param addedByUser If tile was added by the user.
         */
        public TileStorageObject(int displayOrder, boolean isDisplayed, boolean addedByUser)
        {
            this.displayOrder = displayOrder;
            this.isDisplayed = isDisplayed;
            this.addedByUser = addedByUser;
        }

        /**
         * Creates a storage object with properties filled from a tile.
         *
         * @param tile The tile from where to get the information.
         */
        public TileStorageObject(TileSlot tile)
        {
            displayOrder = tile.displayOrder;
            isDisplayed = tile.isDisplayed;
            addedByUser = tile.isAddedByUser();
        }
    }
}
