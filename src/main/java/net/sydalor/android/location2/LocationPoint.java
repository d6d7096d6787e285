/*
 * Holder for one location reading with all-nullable public fields; toString prints each field, and
 * null ones appear as the text null.
 */
package net.sydalor.android.location2;

public final class LocationPoint {
    public Integer type;
    public Boolean background;
    public Double latitude;
    public Double longitude;
    public Float accuracy;
    public Long timestamp;

    @Override
    public String toString() {
        return "LocationPoint{lat=" + latitude +
                ", log=" + longitude +
                ", accuracy=" + accuracy +
                ", type=" + type +
                ", bg=" + background +
                ", timeStamp=" + timestamp + '}';
    }
}
