package net.sydalor.android.rating;

/** One star row of a reviews summary: the star label, its review count and its share in percent. */
public final class RatingRow {
    public final String label;
    public final Double count;
    public final Double percent;

    public RatingRow(String label, Double count, Double percent) {
        this.label = label;
        this.count = count;
        this.percent = percent;
    }
}
