package com.xwray.groupie;

import java.util.HashMap;

/**
 * Part of the Groupie stand-in (com.xwray.groupie is not served): the extras a GroupieViewHolder
 * carries for its item, keyed by name. The app's obfuscated build names it items.ViewHolderExtras.
 */
public class ViewHolderExtras extends HashMap<String, Object> {
}
