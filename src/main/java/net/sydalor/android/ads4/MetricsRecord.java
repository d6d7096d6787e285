/*
 * Holds eleven nullable Long metrics keyed 0 to 10, fills them by parsing a string and writes them
 * back out as an integer-keyed map.
 */
package net.sydalor.android.ads4;

import java.util.HashMap;

public final class MetricsRecord extends KeyedRecord {
    public Long metric0;
    public Long metric1;
    public Long metric2;
    public Long metric3;
    public Long metric4;
    public Long metric5;
    public Long metric6;
    public Long metric7;
    public Long metric8;
    public Long metric9;
    public Long metric10;

    /**
     * Passes 19 to the superclass. If parseMap returns null, every metric stays null, and a key
     * missing from the parsed map leaves its own field null. Each value is looked up by an Integer
     * key and cast to Long, so a parsed entry of another type throws ClassCastException.
     */
    public MetricsRecord(String str) {
        super(19);
        var r = KeyedRecord.parseMap(str);
        if (r != null) {
            this.metric0 = (Long) r.get(0);
            this.metric1 = (Long) r.get(1);
            this.metric2 = (Long) r.get(2);
            this.metric3 = (Long) r.get(3);
            this.metric4 = (Long) r.get(4);
            this.metric5 = (Long) r.get(5);
            this.metric6 = (Long) r.get(6);
            this.metric7 = (Long) r.get(7);
            this.metric8 = (Long) r.get(8);
            this.metric9 = (Long) r.get(9);
            this.metric10 = (Long) r.get(10);
        }
    }

    /**
     * Puts all eleven keys every time, including those whose metric is null, so key 3 always pairs
     * with metric3 and the layout matches the one the constructor reads.
     */
    @Override
    public final HashMap toMap() {
        var map = new HashMap<Integer, Long>();
        map.put(0, this.metric0);
        map.put(1, this.metric1);
        map.put(2, this.metric2);
        map.put(3, this.metric3);
        map.put(4, this.metric4);
        map.put(5, this.metric5);
        map.put(6, this.metric6);
        map.put(7, this.metric7);
        map.put(8, this.metric8);
        map.put(9, this.metric9);
        map.put(10, this.metric10);
        return map;
    }
}
