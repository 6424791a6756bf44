/*
 * Shows a live compass: CompassUtil reports headings, and each heading is moved to the UI thread,
 * turns the dial and shows as whole degrees with a compass point name. The sensor is registered
 * only between onResume and onPause.
 */
package com.welvevan.aohang193.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vaijf.ditu.daohang.R;

import common.base.app.util.CompassUtil;

/*
指南针
 */
public class NorthActivity193 extends BaseActivity<ViewDataBinding> {

    private CompassUtil compassUtil;
    private ImageView compassImage;
    private TextView degreeText;
    private TextView directionText;

    @Override
    public int initContentViewdh192(Bundle savedInstanceState) {
        return R.layout.activity_north;
    }

    @Override
    public void init() {
        getCustomTitle("指南针");
        compassImage = findViewById(R.id.ivCompass);
        degreeText = findViewById(R.id.tvDegree);
        directionText = findViewById(R.id.tvDirection);
        compassUtil = new CompassUtil(this);
        // The listener may fire off the main thread, so views are updated through runOnUiThread.
        compassUtil.setCompassListener(degree -> runOnUiThread(() -> showDegree(degree)));
    }

    /** The dial turns against the heading so its N keeps pointing north. */
    private void showDegree(float degree) {
        compassImage.setRotation(-degree);
        // Math.round gives the nearest whole degree, so 359.6 shows as 360°.
        degreeText.setText(Math.round(degree) + "°");
        directionText.setText(RadNsActivity193.getCompassPoint(degree));
    }

    @Override
    public void onResume() {
        super.onResume();
        compassUtil.register();
    }

    @Override
    public void onPause() {
        super.onPause();
        compassUtil.unregister();
    }
}
