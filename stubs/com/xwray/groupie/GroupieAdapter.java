package com.xwray.groupie;

/**
 * Stand-in for Groupie's GroupieAdapter (com.xwray.groupie, not served by the registry): the
 * GroupAdapter over plain GroupieViewHolders, which callers create without type arguments.
 */
public class GroupieAdapter extends GroupAdapter<GroupieViewHolder> {
}
