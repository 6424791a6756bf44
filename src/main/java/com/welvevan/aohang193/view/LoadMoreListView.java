/*
 * Extends ListView with a footer built in code: a small spinner and a loading label that start
 * hidden. The view is its own scroll listener. When the last position is on screen and loading is
 * both allowed and idle, it sets isLoading, shows the footer and calls onLoadMore once. The caller
 * must end each page with loadComplete, or switch loading off with setCanLoad(false), before
 * another request can fire.
 */
package com.welvevan.aohang193.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvevan.aohang193.databinding.ViewLoadMoreFooterBinding;
import com.welvevan.aohang193.entity.PoiBean;

/**
 * ListView that asks its listener for the next page when the last row comes into view, showing a
 * "loading" footer until loadComplete(). Loading only happens while setCanLoad(true).
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Besides the page request, the interface carries setPoiStart and a default no-op
     * onSearchHistoryDelete; this list calls neither of them itself.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();

        void setPoiStart(PoiBean poiBean);

        default void onSearchHistoryDelete(String query) {
        }
    }

    private final ViewLoadMoreFooterBinding footer = new ViewLoadMoreFooterBinding();
    private OnLoadMoreListener onLoadMoreListener;
    private boolean canLoad = true;
    /**
     * Blocks repeated onLoadMore calls, since onScroll fires many times while the bottom stays
     * visible.
     */
    private boolean isLoading;

    public LoadMoreListView(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        footer.rootLayout = new RelativeLayout(context);
        LinearLayout line = new LinearLayout(context);
        line.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        line.setPadding(pad, pad, pad, pad);
        line.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        TextView text = new TextView(context);
        text.setText("正在加载...");
        text.setPadding(pad, 0, 0, 0);
        line.addView(text);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        footer.rootLayout.addView(line, params);
        footer.rootLayout.setVisibility(View.GONE);
        // Added as not selectable, so the footer counts toward totalItemCount and
        // getFooterViewsCount but cannot be clicked.
        addFooterView(footer.getRoot(), null, false);
        setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void setCanLoad(boolean canLoad) {
        this.canLoad = canLoad;
        if (!canLoad) {
            // Switching loading off also clears an in-flight load, so re-enabling it later starts
            // from an idle state.
            isLoading = false;
            footer.getRoot().setVisibility(View.GONE);
        }
    }

    /** Ends the current page load and hides the footer. */
    public void loadComplete() {
        isLoading = false;
        footer.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Counts only real rows, so an adapter holding nothing but the footer never triggers a
        // load.
        int dataCount = totalItemCount - getHeaderViewsCount() - getFooterViewsCount();
        // The sum check means the footer, the last position, is on screen even while GONE. With 20
        // rows plus the footer, total is 21: first 13 with 8 visible gives 21 ≥ 21 and loads,
        // while first 12 gives 20 and does not.
        if (canLoad && !isLoading && onLoadMoreListener != null && dataCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            // Set before calling the listener, so a scroll event raised during onLoadMore cannot
            // start a second load.
            isLoading = true;
            footer.getRoot().setVisibility(View.VISIBLE);
            onLoadMoreListener.onLoadMore();
        }
    }
}
