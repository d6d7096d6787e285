/*
 * Mutable Serializable edition record whose identity is its key alone. equals and hashCode look
 * only at key, so editions that differ in name, icon or order still count as the same. toString
 * gives the name, which may be null.
 */
package com.ap.model;

import java.io.Serializable;

/**
 * An edition of the app (a locale of the content service): key, name, icon and order.
 */
public class Edition implements Serializable {

    private String key;
    private String name;
    private String iconUrl;
    private int displayOrder;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Edition) {
            Edition other = (Edition) o;
            // Two null keys are equal. For example, key "en-US" named "U.S." equals key "en-US"
            // named "US", so a set keeps only one of them.
            return key == null ? other.key == null : key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null key hashes to 0, matching equals. Do not change the key while the edition sits in
        // a hash set or map, or it can no longer be found.
        return key == null ? 0 : key.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
