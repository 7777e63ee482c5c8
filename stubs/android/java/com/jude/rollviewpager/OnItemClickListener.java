package com.jude.rollviewpager;

/**
 * Stand-in for the RollViewPager carousel library, which no registry serves: a tap on a page,
 * given the real (not looped) page position.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
