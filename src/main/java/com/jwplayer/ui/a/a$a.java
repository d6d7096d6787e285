/*
 * Declares three constants, ASSET, CACHE and EXTERNAL, with nothing else.
 */
package com.jwplayer.ui.a;

public enum a$a {
  ASSET,
  CACHE,
  EXTERNAL
}
