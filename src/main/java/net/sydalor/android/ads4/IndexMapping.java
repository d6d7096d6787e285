/*
 * Wraps another IndexMap and sends all index arithmetic to it, while looking up chunks in its own
 * ChunkTable. Index queries pass straight through to the delegate. Chunk lookups first turn a
 * position into a table index through the delegate, then read that slot of the table's chunks
 * array.
 */
package net.sydalor.android.ads4;

public final class IndexMapping implements IndexMap {
    public final IndexMap delegate;
    public final ChunkTable table;

    public IndexMapping(IndexMap delegate, ChunkTable table) {
        this.delegate = delegate;
        this.table = table;
    }

    @Override
    public int length() {
        return delegate.length();
    }

    @Override
    public int getTableIndex(int index) {
        return delegate.getTableIndex(index);
    }

    @Override
    public int getSelectedTableIndex() {
        return delegate.getSelectedTableIndex();
    }

    @Override
    public int indexOf(int index) {
        return delegate.indexOf(index);
    }

    @Override
    public Chunk getChunk(int index) {
        // Throws ArrayIndexOutOfBoundsException if the delegate returns an index outside the
        // chunks array, such as a negative one.
        index = delegate.getTableIndex(index);
        return table.chunks[index];
    }

    @Override
    public ChunkTable getTable() {
        return table;
    }

    @Override
    public Chunk getSelectedChunk() {
        return table.chunks[delegate.getSelectedTableIndex()];
    }

    /**
     * Compares only the delegates and ignores the tables, so two mappings over different tables
     * still match here.
     */
    public final boolean sameDelegate(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof IndexMapping)) {
            return false;
        } else {
            IndexMapping that = (IndexMapping) o;
            return delegate.equals(that.delegate);
        }
    }

    @Override
    public boolean equals(Object o) {
        return sameDelegate(o) && o instanceof IndexMapping && this.table.equals(((IndexMapping) o).table);
    }

    @Override
    public int hashCode() {
        // Combines both hashes, so mappings that equals treats as equal, with the same delegate
        // and table, get equal hash codes.
        return delegate.hashCode() * 31 + table.hashCode();
    }
}
