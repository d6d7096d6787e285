package net.sydalor.android.callbacks;

/**
 * What a feed row opens when it is tapped: the screen that opens the article ({@code opener}, the
 * main screen as a {@link NavigationHelper}) and what the row came from ({@code source}: the list
 * of the feed's stories for a story row, the module for a local-news row), so the article screen
 * can page through its neighbours. The row's click listener reads both.
 */
public final class ListItemClickHandler {
    public final Object opener;

    public final Object source;

    public ListItemClickHandler(Object opener, Object source) {
        this.opener = opener;
        this.source = source;
    }
}
