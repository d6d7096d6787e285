/*
 * A mutable holder for one search response that SearchCallback renders.
 */
package net.sydalor.android.explore;

import java.util.ArrayList;

public final class SearchResults {
    public ArrayList topics;
    public ArrayList stories;
    public boolean showHeader;
    public boolean showFooter;
}
