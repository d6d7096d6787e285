/*
 * Returns one of a ListenerRegistry's listener fields, chosen by an index fixed at construction,
 * so one ValueHolder class can serve as fourteen different suppliers. The field is read on each
 * get call, so the result reflects what the registry holds at that moment.
 */
package net.sydalor.android.ads4;

public final class FieldSelector implements ValueHolder {
    public final ListenerRegistry source;
    public final int index;

    public FieldSelector(ListenerRegistry source, int index) {
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object get() {
        // Indexes run from 0 for playback listeners to 13 for impression listeners; for example,
        // index 2 yields appEventListeners.
        switch (this.index) {
            case 0:
                return this.source.playbackListeners;
            case 1:
                return this.source.clickListeners;
            case 2:
                return this.source.appEventListeners;
            case 3:
                return this.source.videoListeners;
            case 4:
                return this.source.openListeners;
            case 5:
                return this.source.loadListeners;
            case 6:
                return this.source.rewardListeners;
            case 7:
                return this.source.errorListeners;
            case 8:
                return this.source.visibilityListeners;
            case 9:
                return this.source.closeListeners;
            case 10:
                return this.source.shownListeners;
            case 11:
                return this.source.adapterListeners;
            case 12:
                return this.source.metadataListeners;
            case 13:
                return this.source.impressionListeners;
            // Any index outside 0 to 13, negatives included, returns the registry itself instead
            // of failing.
            default:
                return this.source;
        }
    }
}
