package net.sydalor.android.ads4;

public final class MappedIterator extends EntryIterator {
    public final int mode;

    public MappedIterator(LinkedEntryMap map, int mode) {
        super(map);
        this.mode = mode;
    }

    // Mode 1 yields the values of the entries; other modes use the base iteration.
    @Override // net.sydalor.android.ads4.EntryIterator
    public Object next() {
        switch (this.mode) {
            case 1:
                return nextEntry().value;
            default:
                return super.next();
        }
    }
}
