/*
 * Contract for a share row: an icon resource id and a display label.
 */
package net.sydalor.android.sharecard;

public interface ShareItem {
    int getIconRes();

    String getLabel();
}
