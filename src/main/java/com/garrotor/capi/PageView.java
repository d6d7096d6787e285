package com.garrotor.capi;

/*
 * The content SDK's page view record (com.garrotor.capi, the app's own code; missing from the tree, written
 * from its callers): one view of a
 * story or a listing, reported with the session it belongs to.
 */
class PageView {

    private final String guid;
    private final Integer displayBlockId;
    private final Integer partnerModuleId;
    private final long time;
    private long sessionId;

    PageView(String guid, Integer displayBlockId, Integer partnerModuleId) {
        this(guid, displayBlockId, partnerModuleId, System.currentTimeMillis());
    }

    PageView(String guid, Integer displayBlockId, Integer partnerModuleId, long time) {
        this.guid = guid;
        this.displayBlockId = displayBlockId;
        this.partnerModuleId = partnerModuleId;
        this.time = time;
    }

    String getGuid() {
        return guid;
    }

    Integer getDisplayBlockId() {
        return displayBlockId;
    }

    Integer getPartnerModuleId() {
        return partnerModuleId;
    }

    long getTime() {
        return time;
    }

    long getSessionId() {
        return sessionId;
    }

    void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }
}
