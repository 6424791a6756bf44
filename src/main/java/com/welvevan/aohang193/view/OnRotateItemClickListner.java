package com.welvevan.aohang193.view;

/**
 * Told which entry (zero-based) of the rotating menu was tapped.
 */
public interface OnRotateItemClickListner {
    /**
     * position indexes the list passed to setCreateItems. The menu has already started closing
     * when this is called.
     */
    void onclickMenu(int position);
}
