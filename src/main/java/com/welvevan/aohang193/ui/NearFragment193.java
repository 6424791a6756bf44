/*
 * Builds the nearby-places tab: a search bar, twelve category buttons and home/company shortcuts,
 * and it asks adControl to show an ad on each resume. Category and route taps do anything only
 * when isPermiss42() is true. They then request location permission and, once it is granted, start
 * a keyword search, a place search or a route screen. Home and company targets come from
 * ListCacheConfig, and refreshHomeCompanyViews re-reads them on every resume so that changes made
 * in other screens show on return. Type 1 means home and any other type means company in
 * setStartPoint, settingPoiBean and jumpToLine.
 */
package com.welvevan.aohang193.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import base.lib.app.util.AppConstants;
import base.lib.app.util.PermissionUtil;

import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.MyApplication;
import com.welvevan.aohang193.databinding.FragmentNearBinding;
import com.welvevan.aohang193.entity.ListCacheConfig;

/**
 * “附近”页面
 */
public class NearFragment193 extends BaseFragment<FragmentNearBinding> {

    public static NearFragment193 newInstance() {
        return new NearFragment193();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_near;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void initData() {
        // The plain search opens with an empty keyword and type -1, which is kept apart from the 1
        // and 2 home/company types that settingPoiBean passes.
        viewBinding.searchBarLayout.setOnClickListener(v -> Search3Activity193.startAc(requireActivity(), "", -1));
        bindCategoryClickListeners();
        bindRouteClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshHomeCompanyViews();
        adControl.showAd(viewBinding.adContainer, requireActivity());
    }

    /**
     * A null cached POI means not set: the label invites the user to set it and the icon is
     * hidden; otherwise the label offers the trip and the icon is shown.
     */
    public final void refreshHomeCompanyViews() {
        if (null == ListCacheConfig.getHomePoi()) {
            viewBinding.homeIcon.setVisibility(View.GONE);
            viewBinding.homeText.setText("设置家");
        } else {
            viewBinding.homeIcon.setVisibility(View.VISIBLE);
            viewBinding.homeText.setText("回家");
        }

        if (null == ListCacheConfig.getCompanyPoi()) {
            viewBinding.companyText.setText("设置公司");
            viewBinding.companyIcon.setVisibility(View.GONE);
        } else {
            viewBinding.companyText.setText("去公司");
            viewBinding.companyIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The icons always go to picking a new place, even when one is already saved, while the labels
     * and buttons go through setStartPoint, which starts navigation if a place exists.
     */
    public final void bindRouteClickListeners() {
        viewBinding.homeIcon.setOnClickListener(v -> settingPoiBean(1));
        viewBinding.companyIcon.setOnClickListener(v -> settingPoiBean(2));
        viewBinding.homeText.setOnClickListener(v -> setStartPoint(1));
        viewBinding.homeButton.setOnClickListener(v -> setStartPoint(1));
        viewBinding.companyText.setOnClickListener(v -> setStartPoint(2));
        viewBinding.companyButton.setOnClickListener(v -> setStartPoint(2));
    }

    /**
     * Example: type 1 with no home POI opens the place search with type 1; with a home POI it
     * opens the route screen instead.
     */
    private void setStartPoint(int type) {
        if (1 == type) {
            if (null == ListCacheConfig.getHomePoi()) {
                settingPoiBean(1);
            } else {
                jumpToLine(1);
            }
        } else {
            if (null == ListCacheConfig.getCompanyPoi()) {
                settingPoiBean(2);
            } else {
                jumpToLine(2);
            }
        }
    }

    /**
     * When isPermiss42() is false nothing happens; a permission denial is also ignored, with no
     * message.
     */
    private void settingPoiBean(int type) {
        if (isPermiss42()) {
            PermissionUtil.requestPermission(requireActivity(), "搜索", AppConstants.LOCATION_PERMISSIONS, new PermissionUtil.PermissionCallback() {
                @Override
                public void onGranted() {
                    Search3Activity193.startAc(requireActivity(),"", type);
                }
                @Override
                public void onDenied() {/*权限拒绝*/}
            });
        }
    }

    // type 1 navigates to the home POI, otherwise to the company POI
    private void jumpToLine(int type) {
        // The target POI is read when permission is granted, not at click time, and the route
        // starts from the POI stored in MyApplication.
        if (isPermiss42()) {
            PermissionUtil.requestPermission(requireActivity(), "导航", AppConstants.LOCATION_PERMISSIONS, new PermissionUtil.PermissionCallback() {
                @Override
                public void onGranted() {
                    PathLineActivity193.startAc(requireActivity(), MyApplication.getInstance().getPoiBean(),
                            1 == type ? ListCacheConfig.getHomePoi() : ListCacheConfig.getCompanyPoi(), 0);
                }
                @Override
                public void onDenied() {/*权限拒绝*/}
            });
        }
    }

    public final void bindCategoryClickListeners() {
        viewBinding.foodButton.setOnClickListener(v -> searchKeyword("美食"));
        viewBinding.scenicButton.setOnClickListener(v -> searchKeyword("景点"));
        viewBinding.hotelButton.setOnClickListener(v -> searchKeyword("酒店"));
        viewBinding.hospitalButton.setOnClickListener(v -> searchKeyword("医院"));
        viewBinding.bankButton.setOnClickListener(v -> searchKeyword("银行"));
        viewBinding.mallButton.setOnClickListener(v -> searchKeyword("商场"));
        viewBinding.supermarketButton.setOnClickListener(v -> searchKeyword("超市"));
        viewBinding.parkingButton.setOnClickListener(v -> searchKeyword("停车场"));
        viewBinding.gasStationButton.setOnClickListener(v -> searchKeyword("加油站"));
        viewBinding.busStationButton.setOnClickListener(v -> searchKeyword("公交站"));
        viewBinding.subwayButton.setOnClickListener(v -> searchKeyword("地铁站"));
        viewBinding.cinemaButton.setOnClickListener(v -> searchKeyword("电影院"));
    }

    public void setTitleText(String address) {
        viewBinding.titleText.setText(address);
    }

    /**
     * Same guard and permission flow as settingPoiBean, but it opens SearchActivityMain2193 with
     * the category keyword instead of the place-picking search.
     */
    public final void searchKeyword(String keyword) {
        if (isPermiss42()) {
            PermissionUtil.requestPermission(requireActivity(), "搜索", AppConstants.LOCATION_PERMISSIONS, new PermissionUtil.PermissionCallback() {
                @Override
                public void onGranted() {
                    SearchActivityMain2193.startAc(requireActivity(), keyword);
                }
                @Override
                public void onDenied() {/*权限拒绝*/}
            });
        }
    }

}
