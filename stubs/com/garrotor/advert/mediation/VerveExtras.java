package com.garrotor.advert.mediation;

import com.garrotor.advert.AdRequest;

/*
 * Plain stand-in for the Verve ad SDK (com.garrotor.advert; not served). It serves no ads.
 */
public class VerveExtras {

    private final String partnerKeyword;

    public VerveExtras(String partnerKeyword) {
        this.partnerKeyword = partnerKeyword;
    }

    public String getPartnerKeyword() {
        return partnerKeyword;
    }

    public AdRequest createAdRequest() {
        return new AdRequest();
    }
}
