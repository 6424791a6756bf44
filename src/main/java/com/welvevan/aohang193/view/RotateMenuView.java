/*
 * A full-size overlay that starts hidden behind a translucent black background and holds one inner
 * RelativeLayout. setCreateItems builds an icon-over-label column per RotateMenuItemBean into that
 * layout, and onLayout shifts the columns onto a circle around the centre. Opening fades the
 * overlay in and turns the inner layout from −90 to 0 degrees. Closing fades it out and hides it
 * afterwards. An item's tap closes the menu first and then reports its index to the
 * OnRotateItemClickListner.
 */
package com.welvevan.aohang193.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvevan.aohang193.databinding.ViewRotateMenuBinding;
import com.welvevan.aohang193.databinding.ViewRotateMenuItemBinding;
import com.welvevan.aohang193.entity.RotateMenuItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The rotating tools menu of the main screen: a dimmed cover with the items set by
 * setCreateItems placed on a ring. clicks() opens it (the ring turns in) or closes it; tapping an
 * item closes it and reports the item's position; tapping the cover closes it.
 */
public class RotateMenuView extends RelativeLayout {

    private final ViewRotateMenuBinding binding = new ViewRotateMenuBinding();
    /**
     * Kept in the same order as the inner layout's children; onLayout uses its size and order to
     * give item i its angle.
     */
    private final List<ViewRotateMenuItemBinding> itemBindings = new ArrayList<>();
    private OnRotateItemClickListner onRotateItemClickListner;

    public RotateMenuView(Context context) {
        super(context);
        init(context);
    }

    public RotateMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RotateMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.parseColor("#99000000"));
        setVisibility(GONE);
        // The overlay is clickable, so taps that miss every item close it and are not passed to
        // views behind the open menu.
        setOnClickListener(v -> close());
        binding.rootLayout = new RelativeLayout(context);
        addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCreateItems(List<RotateMenuItemBean> items) {
        // Clears both the views and the bindings so they stay in step when the items are replaced.
        binding.rootLayout.removeAllViews();
        itemBindings.clear();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.size(); i++) {
            RotateMenuItemBean bean = items.get(i);
            ViewRotateMenuItemBinding item = new ViewRotateMenuItemBinding();
            item.rootLayout = new RelativeLayout(getContext());
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(bean.getTopImageRes());
            int size = (int) (44 * density);
            column.addView(icon, new LinearLayout.LayoutParams(size, size));
            TextView label = new TextView(getContext());
            label.setText(bean.getBottomTextstr());
            label.setTextColor(Color.WHITE);
            label.setTextSize(12);
            label.setGravity(Gravity.CENTER);
            column.addView(label, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // Each column is a fixed 72 dp wide, with a 44 dp square icon; at density 3 that is
            // 216 px and 132 px.
            item.rootLayout.addView(column, new LayoutParams((int) (72 * density), LayoutParams.WRAP_CONTENT));
            // A lambda can capture only an effectively final value, so each listener gets its own
            // copy of the index.
            final int position = i;
            item.rootLayout.setOnClickListener(v -> {
                // The menu closes even when no listener is set.
                close();
                if (onRotateItemClickListner != null)
                    onRotateItemClickListner.onclickMenu(position);
            });
            binding.rootLayout.addView(item.getRoot());
            itemBindings.add(item);
        }
    }

    public void setOnRotateItemClickListner(OnRotateItemClickListner listener) {
        this.onRotateItemClickListner = listener;
    }

    /** Opens the menu when it is closed, closes it when it is open. */
    public void clicks() {
        if (getVisibility() == VISIBLE) {
            close();
        } else {
            setVisibility(VISIBLE);
            // Alpha is reset to zero before the fade-in. Going from −90° to 0° turns the ring a
            // quarter turn clockwise into place.
            setAlpha(0f);
            animate().alpha(1f).setDuration(200).start();
            binding.rootLayout.setRotation(-90f);
            binding.rootLayout.animate().rotation(0f).setDuration(300).start();
        }
    }

    private void close() {
        // Closing an already hidden menu does nothing, so repeated taps on a closed menu do not
        // start a fade.
        if (getVisibility() != VISIBLE)
            return;
        // Visibility turns GONE only after the 200 ms fade. Until then, clicks() still sees
        // VISIBLE and calls close again.
        animate().alpha(0f).setDuration(200).withEndAction(() -> setVisibility(GONE)).start();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // RelativeLayout first places every item at the inner layout's top-left; the translations
        // below move the items from there.
        super.onLayout(changed, l, t, r, b);
        int count = itemBindings.size();
        if (count == 0)
            return;
        // The centre and radius come from this view's size, which the inner layout matches because
        // it is added as MATCH_PARENT.
        float cx = (r - l) / 2f;
        float cy = (b - t) / 2f;
        float radius = Math.min(r - l, b - t) * 0.38f;
        for (int i = 0; i < count; i++) {
            View item = itemBindings.get(i).getRoot();
            // Angles start at −π/2, the top, and step clockwise by 2π/count, since screen y grows
            // downward. With four items, they sit at the top, right, bottom and left.
            double angle = 2 * Math.PI * i / count - Math.PI / 2;
            // The translation is the target centre minus half the item's size minus its laid-out
            // position, so the item's centre lands on the ring. On a 1000×1600 px view, the radius
            // is 380 px and item 0 centres at (500, 420).
            item.setTranslationX((float) (cx + radius * Math.cos(angle)) - item.getWidth() / 2f - item.getLeft());
            item.setTranslationY((float) (cy + radius * Math.sin(angle)) - item.getHeight() / 2f - item.getTop());
        }
    }
}
