package com.viewpagerindicator;

/*
 * Small replacement for the title source of Jake Wharton's ViewPagerIndicator (old version; not
 * served): the pager's adapter gives each page's title.
 */
public interface TitleProvider {
    String getTitle(int position);
}
