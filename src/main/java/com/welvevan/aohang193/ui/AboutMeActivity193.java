/*
 * Builds the app's about screen. It sets a localized title and loads the app icon through Glide
 * into the avatar image, cropped and rounded. It fills in the app name and a support contact line
 * from manifest meta-data, and shows one section only for a matching distribution channel. The
 * version label is set after that, and a banner ad is attached on every resume.
 */
package com.welvevan.aohang193.ui;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.common.util.PermissionChecker;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.Priority;
import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.databinding.ActivityAboutMeBinding;

/**
 * 关于本软件
 */


public class AboutMeActivity193 extends BaseActivity<ActivityAboutMeBinding> {
    @Override
    public int initContentViewdh192(Bundle savedInstanceState) {
        return R.layout.activity_about_me;
    }

    @Override
    public boolean isUserADControldh192() {
        return true;
    }

    @Override
    public void init() {
        getCustomTitle(getString(R.string.str_about_text));
        int imageResId = PermissionChecker.getAppIconId(this);
        // Glide's RoundedCorners radius is in pixels, so 10 here is a fixed pixel value that does
        // not scale with screen density.
        RequestOptions requestOptions = new RequestOptions().centerCrop().priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL);
        // transform() replaces the crop set by centerCrop() above, so the image is cropped first
        // and then rounded; dropping CenterCrop here would round an uncropped bitmap.
        requestOptions = requestOptions.transform(new CenterCrop(), new RoundedCorners(10));
        Glide.with(this)
                .load(imageResId)
                .apply(requestOptions).
                into(viewBinding.avatarImage);

        // The meta-data value is appended straight after the localized label with no separator, so
        // any spacing must come from the string resource.
        viewBinding.qqText.setText(getString(R.string.qq_customer)+PermissionChecker.getMetaData(this, "KEFU_QQ"));
        viewBinding.appNameText.setText(PermissionChecker.getAppName(this));

           // The match is a case-sensitive substring test on the channel meta-data, so any channel
           // name containing the lowercase marker shows the section.
           if (PermissionChecker.getMetaData(this, "UMENG_CHANNEL").contains("oppo")) {
              viewBinding.oppoLayout.setVisibility(View.VISIBLE);
           } else {
               viewBinding.oppoLayout.setVisibility(View.GONE);
           }

        // Runs after the icon lookup above; the version text is only overwritten when an icon id
        // exists, otherwise the layout's default text stays.
        initIcon();
    }


    /**
     * 显示app信息
     */

    private void initIcon() {
        // A zero resource id means no icon was found, and in that case the fixed version string is
        // not applied.
        if (PermissionChecker.getAppIconId(this) != 0) {
            viewBinding.versionText.setText("V1.12");
        }
    }

    public void sl12322jfs() {
    }

    public void sl123332jfs() {
    }

    public void sl123j123123fs() {
    }

    public void sl123j1323123fs() {
    }

    public void sl123jfs() {
    }

    public void sl2jfs12323() {
    }

    public void slj123215fs() {
    }

    public void slj12321fs() {
    }

    public void sljf31s() {
    }

    public void sljfs() {
    }

    public void sljfs12323() {
    }

    public void sljfs321123() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-attached on every resume so the banner is present again after the user returns from
        // another screen.
        adControl.showBannerAd(viewBinding.adLinearLayout, this);
    }
}
