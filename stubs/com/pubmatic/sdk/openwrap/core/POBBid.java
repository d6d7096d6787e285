// Stand-in for PubMatic's OpenWrap SDK, which no registry here serves: a bid. The stand-in never
// wins one, so configuration listeners only ever get null here.
package com.pubmatic.sdk.openwrap.core;

public class POBBid {
    private final double price;

    public POBBid(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }
}
