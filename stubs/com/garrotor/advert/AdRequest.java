/*
 * Each setter only stores its value, and nothing in this stub reads them.
 */
package com.garrotor.advert;

import android.location.Location;

/*
 * Plain stand-in for the Verve ad SDK (com.garrotor.advert; not served). It serves no ads.
 */
public class AdRequest {

    private String dguid;
    private Category category;
    private int displayBlockId;
    private String partnerModuleId;
    private Location location;

    public void setDguid(String dguid) {
        this.dguid = dguid;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setDisplayBlockId(int displayBlockId) {
        this.displayBlockId = displayBlockId;
    }

    public void setPartnerModuleId(String partnerModuleId) {
        this.partnerModuleId = partnerModuleId;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
