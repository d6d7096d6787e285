package com.garrotor.capi;

/**
 * A locale (edition) offered by the content service: its key (such as "en-US"), the name shown
 * to the user, its place in the list and the url of its icon.
 */
public class Locale {

    private final String key;
    private final String name;
    private final int displayOrder;
    private final String iconUrl;

    public Locale(String key, String name, int displayOrder, String iconUrl) {
        this.key = key;
        this.name = name;
        this.displayOrder = displayOrder;
        this.iconUrl = iconUrl;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Locale && key != null && key.equals(((Locale) o).key);
    }

    @Override
    public int hashCode() {
        return key == null ? 0 : key.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
