package com.ap.model.pageview;

/**
 * A page view kept for the next report: when it happened (ms) and its record ("module guid,block
 * id,partner id").
 */
public class PageView {

    private long timestamp;
    private String record;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public String getRecord() {
        return record;
    }
}
