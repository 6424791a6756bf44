/*
 * Keeps twenty-one views of the near screen under role names: an ad area, a search bar, home and
 * company texts, icons and buttons, twelve category buttons and a title. The views arrive already
 * resolved. It performs no lookup and no binding itself; as an abstract ViewDataBinding, it
 * depends on a subclass to resolve the views and pass them in parameter order.
 */
package com.welvevan.aohang193.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the "near" layout. Parameters follow id order and are renamed into the fields below;
 * linNearBarRight is not kept.
 */
public abstract class FragmentNearBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final RelativeLayout searchBarLayout;
    @NonNull
    public final TextView companyText;
    @NonNull
    public final ImageView companyIcon;
    @NonNull
    public final ImageView homeIcon;
    @NonNull
    public final TextView homeText;
    @NonNull
    public final ImageView homeButton;
    @NonNull
    public final ImageView companyButton;
    @NonNull
    public final LinearLayout supermarketButton;
    @NonNull
    public final LinearLayout subwayButton;
    @NonNull
    public final LinearLayout cinemaButton;
    @NonNull
    public final LinearLayout busStationButton;
    @NonNull
    public final LinearLayout gasStationButton;
    @NonNull
    public final LinearLayout scenicButton;
    @NonNull
    public final LinearLayout hotelButton;
    @NonNull
    public final LinearLayout foodButton;
    @NonNull
    public final LinearLayout mallButton;
    @NonNull
    public final LinearLayout parkingButton;
    @NonNull
    public final LinearLayout hospitalButton;
    @NonNull
    public final LinearLayout bankButton;
    @NonNull
    public final TextView titleText;

    /**
     * The 22 view parameters follow sorted id order. Fourteen are LinearLayouts, thirteen of them
     * in an unbroken run, so two swapped arguments in that run compile and silently exchange two
     * buttons.
     */
    public FragmentNearBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout adLinearLayout, RelativeLayout clickRleTops, TextView companyTv, ImageView dotCompany
        , ImageView dotHome, TextView homeTv, ImageView iconImgAlgi1, ImageView iconImgAlgi2
        , LinearLayout linBtnChaoShi, LinearLayout linBtnDiTieZhan, LinearLayout linBtnDianYingYuan
        , LinearLayout linBtnGongJiaoZhan, LinearLayout linBtnJiaYouZhan, LinearLayout linBtnJingDian
        , LinearLayout linBtnJiuDian, LinearLayout linBtnMeiShi, LinearLayout linBtnShangChang
        , LinearLayout linBtnTingCheChang, LinearLayout linBtnYiYuan, LinearLayout linBtnYinHang
        , LinearLayout linNearBarRight, TextView tvName
    ) {
        super(bindingComponent, root, localFieldCount);
        // adContainer is a LinearLayout here, while the activity bindings declare it as a
        // FrameLayout. Code shared across them therefore needs a common type such as ViewGroup.
        this.adContainer = adLinearLayout;
        this.searchBarLayout = clickRleTops;
        this.companyText = companyTv;
        this.companyIcon = dotCompany;
        this.homeIcon = dotHome;
        this.homeText = homeTv;
        this.homeButton = iconImgAlgi1;
        this.companyButton = iconImgAlgi2;
        // The category buttons map one to one by position. For example, the ninth view argument,
        // linBtnChaoShi, becomes supermarketButton, and the twentieth, linBtnYinHang, becomes
        // bankButton.
        this.supermarketButton = linBtnChaoShi;
        this.subwayButton = linBtnDiTieZhan;
        this.cinemaButton = linBtnDianYingYuan;
        this.busStationButton = linBtnGongJiaoZhan;
        this.gasStationButton = linBtnJiaYouZhan;
        this.scenicButton = linBtnJingDian;
        this.hotelButton = linBtnJiuDian;
        this.foodButton = linBtnMeiShi;
        this.mallButton = linBtnShangChang;
        this.parkingButton = linBtnTingCheChang;
        this.hospitalButton = linBtnYiYuan;
        this.bankButton = linBtnYinHang;
        this.titleText = tvName;
    }
}
