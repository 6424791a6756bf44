/*
 * Gives every screen built on it a shared setup: onCreate styles the status bar, inflates the
 * layout through data binding, optionally creates an ad controller and registers with EventBus,
 * then calls the subclass's init hook. Subclasses opt into ads and events by overriding the two
 * boolean hooks, and onDestroy reads the same hooks to undo that setup. Helpers for a loading
 * dialog, a GPS check that offers to open location settings, and a login-and-membership gate are
 * shared through the circleDialog and adControl fields. Returning from the settings screen under
 * request code 9007 triggers a location permission request whose success posts a
 * RefreshPositionEvent.
 */
package com.welvevan.aohang193.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.vip.pay.VipPayDialog;
import com.mylhyl.circledialog.CircleDialog;
import base.lib.app.util.AppConstants;
import base.common.core.utils.LocationUtils;
import base.lib.app.util.PermissionUtil;
import base.ad.core.AdController;
import app.common.core.util.AppSwitches;

import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.R;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.welvevan.aohang193.dialog.DialogVipHint;
import com.welvevan.aohang193.dialog.PublicDialog;
import com.welvevan.aohang193.entity.IDialogCallBack;
import com.welvevan.aohang193.entity.RefreshPositionEvent;
import com.welvevan.aohang193.net.CacheUtils;
import com.welvevan.aohang193.net.constants.FeatureEnum;

import org.greenrobot.eventbus.EventBus;

/*
Activity基类
 */
public abstract class BaseActivity<V extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Binding built from the layout id returned by initContentViewdh192; it is null until onCreate
     * reaches that step, so subclasses can use it from init onward.
     */
    public V viewBinding;
    /**
     * Holds only the most recent loading dialog, because each showLoadDialogdh192 call replaces
     * it, so hiding affects that latest one.
     */
    private BaseCircleDialog circleDialog;         //加载进度框
    /**
     * Created only when isUserADControldh192 returns true and otherwise left null, which is why
     * onDestroy checks it before destroying.
     */
    public AdController adControl;                 //广告管理类

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Styling is applied before the content view is set; with the default tag of 2222 this
        // gives a white status bar with dark icons, and any other tag leaves the bar untouched.
        setImmersion(getImmersionTag());
        viewBinding = DataBindingUtil.setContentView(this, initContentViewdh192(savedInstanceState));
        if (isUserADControldh192())
            adControl = new AdController();

        // The isRegistered check prevents a second registration, and the same hook gates
        // unregistering in onDestroy, so its answer should not change over the activity's life.
        if (isUserEventdh192() && !EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Runs last, so subclasses can rely on viewBinding and, when requested, adControl already
        // being set.
        init();
    }



    public abstract void init();

    public abstract int initContentViewdh192(Bundle savedInstanceState);

    public boolean isUserADControldh192() {
        return false;
    }

    public boolean isUserEventdh192() {
        return false;
    }






    /**
     * Dismisses the current loading dialog and drops the reference; onDestroy calls this during
     * teardown.
     */
    public void destroyProgressdh192() {
        hideLoadDialogdh192();
        circleDialog = null;
    }

    /*
    关闭activity
     */
    private void closeActivity(View v) {
        finish();
    }

    public void getCustomTitle(String title) {
        // Both title bar views are optional in a layout, so each is used only when found.
        TextView mTitle = findViewById(com.vaijf.ditu.daohang.R.id.mTitle);
        ImageView imgClickFinish = findViewById(com.vaijf.ditu.daohang.R.id.imgClickFinish);
        if (mTitle != null)
            mTitle.setText(title);
        if (imgClickFinish != null)
            imgClickFinish.setOnClickListener(this::closeActivity);
    }

    /*
    隐藏加载框
     */
    public void hideLoadDialogdh192() {
        if (circleDialog != null)
            circleDialog.dismiss();
    }

    /*
    判断定位权限是否开启(>=6.0)
     */
    public boolean isPermissdh192() {
        // Below Android 6.0 the check is skipped and true is returned; otherwise a disabled GPS
        // shows the dialog and returns false at once, without waiting for the user's choice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!LocationUtils.isGpsEnabled(this)) {
                new CircleDialog.Builder()
                        .setTitle("提示")
                        .configDialog(params -> params.canceledOnTouchOutside = true)
                        .setWidth(0.8f)
                        .setText("您的GPS未打开，某些功能不能使用，请打开GPS")
                        .setNegative("暂不", null)
                        .setPositive("打开", this::openLocationSettings)
                        .show(getSupportFragmentManager());
                return false;
            }
        }
        return true;
    }

    //跳转GPS设置
    private boolean openLocationSettings(View v) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The result comes back to onActivityResult under this same request code 9007.
        startActivityForResult(intent, 9007);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored: whatever the user did in settings, location permissions are
        // then requested, and only a grant posts RefreshPositionEvent for subscribers.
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
    是否登录或是会员  未登录则提示去登录  非会员则提示开通会员
     */
    public boolean loginOrVipdh192() {
        // An empty cached user name counts as not logged in; the prompt's OK opens the login
        // screen, and the method returns false right away.
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            PublicDialog dia = PublicDialog.createPublicDialog(7);
            dia.setCallBack(new IDialogCallBack() {
                @Override
                public void ok(String text) {
                    startActivity(new Intent(BaseActivity.this, LoginDH193Activity.class));
                }
            });
            dia.show(getSupportFragmentManager(), "PublicDialog");
            return false;
        }
        // When CacheUtils.canUse reports the BEIDOU feature usable, the membership checks are
        // skipped and access is granted.
        if (CacheUtils.canUse(FeatureEnum.BEIDOU))
            return true;
        // The VIP hint appears when AppSwitches.isVipRequired or CacheUtils.isNeedPay is true; if
        // neither is, the call returns true.
        if (AppSwitches.isVipRequired() || CacheUtils.isNeedPay()) {
            DialogVipHint hint = DialogVipHint.createVipHintDialog();
            // Confirming the hint opens the payment dialog; the text passed to the callback is not
            // used.
            hint.setCallBack(this::showNoticeDialog);
            hint.show(getSupportFragmentManager(), "DialogVipHint");
            return false;
        }
        return true;
    }

    /*
    显示提示(去充值)
     */
    private void showNoticeDialog(String text) {
        VipPayDialog vipPayDialog = new VipPayDialog(this);
        vipPayDialog.show();

    }

    /*
    显示加载框
     */
    public void showLoadDialogdh192(boolean canCancel) {
        // canCancel controls both back-button cancelling and cancelling by touching outside the
        // dialog.
        circleDialog = new CircleDialog.Builder()
                .setWidth(0.5f)
                .setCanceledOnTouchOutside(canCancel)
                .setCancelable(canCancel)
                .setProgressText("努力加载中")
                .setProgressStyle(1)
                .show(getSupportFragmentManager());
    }

    /*
    沉浸式
     */
    private void setImmersion(int immersionTag) {
        //把沉浸式变为白色背景黑色字体
        if (immersionTag == 2222){
            ImmersionBar.with(this)
                    .statusBarColor(R.color.white)     //状态栏颜色
                    //是否采用深色模式。所谓深色模式，就是状态栏字体和图标是否为深色
                    .statusBarDarkFont(true)
                    .navigationBarEnable(false)
                    .fitsSystemWindows(true)
                    .init();
        }

    }

    /**
     * Subclasses return a different value here to skip the white status-bar styling in
     * setImmersion.
     */
    public int getImmersionTag(){return 2222;}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown mirrors onCreate: loading dialog first, then the ad controller if one was made,
        // then the EventBus registration, guarded by the same hook used to register.
        destroyProgressdh192();
        if (adControl != null)
            adControl.destroy();
        if (isUserEventdh192() && EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
