/*
 * Settings screen with two rows: one opens the map style dialog, the other opens a confirmation
 * dialog whose callback clears the stored route history and shows a toast. Both dialogs go through
 * the support fragment manager, tagged with their class names.
 */
package com.welvevan.aohang193.ui;

import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.dialog.DialogClearMapData;
import com.welvevan.aohang193.dialog.StyleDialog;

import common.lib.app.util.RouteHistoryUtils;

/*
设置：地图设置、清除地图数据
 */
public class SettiDeviceActivity extends BaseActivity<ViewDataBinding> {

    @Override
    public int initContentViewdh192(Bundle savedInstanceState) {
        return R.layout.activity_setti_device;
    }

    @Override
    public void init() {
        getCustomTitle("设置");
        findViewById(R.id.llMapSetting).setOnClickListener(v ->
                new StyleDialog().show(getSupportFragmentManager(), "StyleDialog"));
        findViewById(R.id.llClearData).setOnClickListener(v -> {
            DialogClearMapData dialog = new DialogClearMapData();
            // The text passed to the callback is ignored; clearing runs only when the dialog
            // invokes this callback.
            dialog.callback = text -> clearMapData();
            dialog.show(getSupportFragmentManager(), "DialogClearMapData");
        });
    }

    /** Clears the route history kept by the route planner. */
    private void clearMapData() {
        // An exception from clearing is printed and swallowed, so the toast appears only when
        // clearHistory returns normally.
        try {
            RouteHistoryUtils.clearHistory(null);
            Toast.makeText(this, "已清除地图数据", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
