package com.garrotor.capi;

import android.location.Location;

/*
 * The content SDK's page view session (com.garrotor.capi, the app's own code; missing from the tree, written
 * from its callers): the user, the
 * visit id and the last location of a run of page views.
 */
class PageViewSession {

    private final long id;
    private final String userId;
    private final long started;
    private String partnerVisitId;
    private Location location;

    PageViewSession(long id, String userId) {
        this.id = id;
        this.userId = userId;
        this.started = System.currentTimeMillis();
    }

    long getId() {
        return id;
    }

    String getUserId() {
        return userId;
    }

    long getStarted() {
        return started;
    }

    String getPartnerVisitId() {
        return partnerVisitId;
    }

    void setPartnerVisitId(String partnerVisitId) {
        this.partnerVisitId = partnerVisitId;
    }

    Location getLocation() {
        return location;
    }

    void setLocation(Location location) {
        this.location = location;
    }
}
