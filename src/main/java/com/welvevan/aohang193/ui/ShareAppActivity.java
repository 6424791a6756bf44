/*
 * Share screen: it shows the app icon when one is found and a banner ad on every resume. Its
 * button sends a plain-text recommendation with the app's name and package through the system
 * chooser.
 */
package com.welvevan.aohang193.ui;

import android.content.Intent;
import android.os.Bundle;

import com.common.util.PermissionChecker;
import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.databinding.ActivityShareAppBinding;

/*
分享应用
 */
public class ShareAppActivity extends BaseActivity<ActivityShareAppBinding> {

    @Override
    public int initContentViewdh192(Bundle savedInstanceState) {
        return R.layout.activity_share_app;
    }

    @Override
    public boolean isUserADControldh192() {
        return true;
    }

    @Override
    public void init() {
        getCustomTitle("分享应用");
        // An icon id of 0 means no icon was found, so the image view keeps its layout default;
        // otherwise the id is looked up a second time to set it.
        if (PermissionChecker.getAppIconId(this) != 0)
            viewBinding.shareIconImageView.setImageResource(PermissionChecker.getAppIconId(this));
        viewBinding.shareButtonTextView.setOnClickListener(v -> share());
    }

    /** Hands the app's name and package to the system share sheet. */
    private void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, PermissionChecker.getAppName(this));
        // The package name from getPackageName goes in parentheses after the app name, so the text
        // names both.
        intent.putExtra(Intent.EXTRA_TEXT, "推荐给你一款好用的地图导航应用：" + PermissionChecker.getAppName(this)
                + "，在应用商店搜索即可下载（" + getPackageName() + "）");
        startActivity(Intent.createChooser(intent, "分享到"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner request runs on every resume, including the return from the share chooser.
        adControl.showBannerAd(viewBinding.adLinearLayout, this);
    }
}
