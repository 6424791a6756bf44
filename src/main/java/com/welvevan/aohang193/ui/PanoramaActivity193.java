/*
 * Opens a Baidu panorama for the PoiBean passed as the poi extra and shows its address. Without
 * that extra the screen finishes at once, and the lifecycle methods skip the panorama because it
 * was never looked up.
 */
package com.welvevan.aohang193.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.entity.PoiBean;

/*
街景：extra "poi" 所在位置的全景
 */
public class PanoramaActivity193 extends BaseActivity<ViewDataBinding> {

    private PanoramaView panoramaView;

    @Override
    public int initContentViewdh192(Bundle savedInstanceState) {
        return R.layout.activity_panorama;
    }

    @Override
    public void init() {
        getCustomTitle("街景");
        PoiBean poi = getIntent().getExtras() == null ? null : getIntent().getExtras().getParcelable("poi");
        if (poi == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tvAddress)).setText(poi.getAddress());
        panoramaView = findViewById(R.id.panoramaView);
        // setPanorama takes longitude first, then latitude.
        panoramaView.setPanorama(poi.getLongitude(), poi.getLatitude());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (panoramaView != null)
            panoramaView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (panoramaView != null)
            panoramaView.onPause();
    }

    @Override
    public void onDestroy() {
        // The view is destroyed before super.onDestroy, while the activity is still whole.
        if (panoramaView != null)
            panoramaView.destroy();
        super.onDestroy();
    }
}
