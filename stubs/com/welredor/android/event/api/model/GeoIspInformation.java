// Stand-in for the audience SDK's geo/ISP lookup model (com.welredor.android), which the recovered
// tree lacks, under the SDK's field names: a and c are passed on as they are, d is the country.
package com.welredor.android.event.api.model;

public final class GeoIspInformation {
    public final String a;
    public final String c;
    public final String d;

    public GeoIspInformation(String a, String c, String country) {
        this.a = a;
        this.c = c;
        this.d = country;
    }
}
