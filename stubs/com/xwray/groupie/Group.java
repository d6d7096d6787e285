package com.xwray.groupie;

/**
 * Stand-in for Groupie's Group (com.xwray.groupie, not served by the registry): a run of list
 * items that a GroupAdapter shows one after the other. Only what the app's lists use.
 */
public interface Group {

    int getItemCount();

    Item getItem(int position);

    int getPosition(Item item);
}
