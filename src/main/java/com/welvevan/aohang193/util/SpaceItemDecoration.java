/*
 * Adds spacing to RecyclerView items: every item gets the same gap below it and on its left. The
 * left gap can be set separately from the bottom gap.
 */
package com.welvevan.aohang193.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int space;
    /**
     * -1 means unset. Any other value, including 0, replaces space on the left edge only.
     */
    public int leftOverride = -1;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        if (leftOverride != -1) {
            outRect.left  = leftOverride;
        } else {
            outRect.left = space;
        }
        outRect.bottom = space;

    }

}
