/*
 * Shared base for fragments: onCreateView inflates the subclass layout once, binds it, and keeps
 * the root view so later calls reuse it after detaching it from its old parent. Ads and EventBus
 * are opt-in through boolean hooks, which onDestroy checks again to release the ad controller and
 * unregister. initData runs from onViewCreated, so subclasses set up their views there with
 * viewBinding ready. It mirrors the activity base's loading dialog, GPS check and settings-return
 * permission request, but shows its dialogs through the child fragment manager.
 */
package com.welvevan.aohang193.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.mylhyl.circledialog.CircleDialog;
import base.lib.app.util.AppConstants;
import base.common.core.utils.LocationUtils;
import base.lib.app.util.PermissionUtil;
import base.ad.core.AdController;

import com.mylhyl.circledialog.BaseCircleDialog;
import com.welvevan.aohang193.entity.RefreshPositionEvent;

import org.greenrobot.eventbus.EventBus;

/*
Fragment基类
 */
public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment {
    /**
     * Kept across onCreateView calls; a non-null value means the layout, binding and ad controller
     * were already created.
     */
    public View rootView;
    public V viewBinding;
    public AdController adControl;
    /**
     * Set to true on each onCreateView; nothing here resets it.
     */
    public boolean mFlagInit;
    private BaseCircleDialog circleDialog;
    /**
     * Refreshed from getContext on every onCreateView.
     */
    public Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView != null) {
            // A reused root may still be attached to the previous container, and a view with a
            // parent cannot be added again, so it is detached first.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(initContentView(inflater, container, savedInstanceState), container, false);
            viewBinding = DataBindingUtil.bind(rootView);
            if (isUserADControl())
                adControl = new AdController();
        }
        if (useEventBus())
            EventBus.getDefault().register(this);
        context = getContext();
        mFlagInit = true;
        // This is the same view as rootView, since the binding was made from it.
        return viewBinding.getRoot();
    }

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);


    public boolean isUserADControl() {
        return false;
    }

    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after the view exists, so subclass setup in initData can reach the views through
        // viewBinding.
        initData();
    }

    /**
     * Fragment中Data的初始化工作.
     */
    public void initData() {

    }



    /**
     * Unlike the activity version, this keeps the circleDialog reference after dismissing.
     */
    public void destroyProgress() {
        hideLoadDialog();
    }

    /*
    隐藏加载框
     */
    public void hideLoadDialog() {
        if (circleDialog != null)
            circleDialog.dismiss();
    }

    /*
    判断定位权限是否开启(>=6.0)
     */
    public boolean isPermiss42() {
        // Same GPS check as the activity base; the prompt goes through the child fragment manager
        // and false is returned while it is showing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!LocationUtils.isGpsEnabled(requireActivity())) {
                new CircleDialog.Builder()
                        .setTitle("提示")
                        .configDialog(params -> params.canceledOnTouchOutside = true)
                        .setWidth(0.8f)
                        .setText("您的GPS未打开，某些功能不能使用，请打开GPS")
                        .setNegative("暂不", null)
                        .setPositive("打开", this::openLocationSettings)
                        .show(getChildFragmentManager());
                return false;
            }
        }
        return true;
    }

    /*
    判断定位权限是否开启(>=6.0)   只返回是否开启
     */
    public boolean isPermiss42new() {
        // Quiet variant: gives the same result as isPermiss42 but shows no dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!LocationUtils.isGpsEnabled(requireActivity())) {
                return false;
            }
        }
        return true;
    }

    //跳转GPS设置
    private boolean openLocationSettings(View v) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Started from the fragment, so the result reaches this fragment's onActivityResult under
        // code 9007.
        startActivityForResult(intent, 9007);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored; permissions are requested for this fragment, and only a
        // grant posts RefreshPositionEvent.
        if (requestCode == 9007) {
            PermissionUtil.requestPermission(this, "本", AppConstants.LOCATION_PERMISSIONS, new PermissionUtil.PermissionCallback() {
                @Override
                public void onGranted() {
                    EventBus.getDefault().post(new RefreshPositionEvent());
                }

                @Override
                public void onDenied() {

                }
            });
        }
    }


    /*
    显示加载框
     */
    public void showLoadDialog( boolean canCancel) {
        // Each call replaces circleDialog, so hideLoadDialog dismisses only the latest dialog.
        circleDialog = new CircleDialog.Builder()
                .setWidth(0.5f)
                .setCanceledOnTouchOutside(canCancel)
                .setCancelable(canCancel)
                .setProgressText("努力加载中")
                .setProgressStyle(1)
                .show(getChildFragmentManager());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyProgress();
        // The controller is released and the field cleared when the fragment is destroyed.
        if (adControl != null) {
            adControl.destroy();
            adControl = null;
        }
        if (useEventBus() && EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
