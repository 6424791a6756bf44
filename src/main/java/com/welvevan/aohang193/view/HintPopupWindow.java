/*
 * Builds a popup menu entirely in code: a white, rounded vertical list inside a FrameLayout root,
 * with one padded text row per entry of contentList. Each row is wired to the listener at the same
 * index. The PopupWindow is focusable, with a transparent background and outside touches enabled.
 * showPopupWindow and dismissPopupWindow check isShowing first, so repeated calls do nothing.
 */
package com.welvevan.aohang193.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvevan.aohang193.databinding.ItemHintPopupwindowBinding;
import com.welvevan.aohang193.databinding.ItemRootHintpopupwindowBinding;

import java.util.ArrayList;

/**
 * A small popup menu shown next to a view: one row per label; tapping row i runs the i-th click
 * listener. Tapping outside closes it.
 */
public class HintPopupWindow {

    private final PopupWindow popupWindow;

    public HintPopupWindow(Activity activity, ArrayList<String> contentList, ArrayList<View.OnClickListener> clickList) {
        // Sizes below are dp values times density; for example, the 6 dp corner radius becomes 18
        // px at density 3.
        float density = activity.getResources().getDisplayMetrics().density;
        ItemRootHintpopupwindowBinding rootBinding = new ItemRootHintpopupwindowBinding();
        rootBinding.root = new FrameLayout(activity);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(6 * density);
        list.setBackground(bg);
        for (int i = 0; i < contentList.size(); i++) {
            ItemHintPopupwindowBinding item = new ItemHintPopupwindowBinding();
            item.root = new LinearLayout(activity);
            item.root.setGravity(Gravity.CENTER_VERTICAL);
            int padH = (int) (20 * density), padV = (int) (12 * density);
            item.root.setPadding(padH, padV, padH, padV);
            TextView text = new TextView(activity);
            text.setText(contentList.get(i));
            text.setTextColor(Color.parseColor("#333333"));
            text.setTextSize(15);
            item.root.addView(text);
            // Rows past the end of clickList get no listener, so the two lists may differ in
            // length. A row tap does not dismiss the popup here; that is up to the listener.
            if (i < clickList.size())
                item.root.setOnClickListener(clickList.get(i));
            list.addView(item.getRoot(), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        rootBinding.root.addView(list);
        popupWindow = new PopupWindow(rootBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background is what lets the popup react to outside touches. Keeping it
        // transparent leaves the list's own rounded corners visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    /** Shows the menu under the anchor view, right-aligned with it. */
    public void showPopupWindow(View anchor) {
        // The guard makes a second call while showing do nothing. With Gravity.END, the drop-down
        // lines up with the anchor's end edge.
        if (!popupWindow.isShowing())
            popupWindow.showAsDropDown(anchor, 0, 0, Gravity.END);
    }

    public void dismissPopupWindow() {
        if (popupWindow.isShowing())
            popupWindow.dismiss();
    }
}
