/*
 * Runs the main screen: a rotating menu of twelve tool entries, a four-page pager switched only
 * from a tab bar, and a small player bar for the music held on MyApplication. init builds these in
 * a fixed order: the menu, then the player-bar listeners, then the tab listeners, then the pager.
 * A menu tap becomes a one-based index that opens an activity directly, opens it after a location
 * permission request, or, for four tools, first runs a free, metered or pay check backed by
 * per-tool counters in SharePreferenceUtils. The player bar reads the MediaPlayer, current song
 * and song list kept on MyApplication. A handler message with what 1, sent once a second, keeps it
 * up to date; play actions and onResume start it, and pause, close and onDestroy remove it.
 */
package com.welvevan.aohang193.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Contacts;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.vip.pay.VipPayDialog;
import base.lib.app.util.AppConstants;
import base.lib.app.util.PermissionUtil;
import app.common.core.util.AppSwitches;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.MyApplication;
import com.welvevan.aohang193.databinding.ActivityMainBinding;
import com.welvevan.aohang193.dialog.DialogExit;
import com.welvevan.aohang193.dialog.DialogHintText;
import com.welvevan.aohang193.dialog.DialogVipHint;
import com.welvevan.aohang193.dialog.PublicDialog;
import com.welvevan.aohang193.entity.IDialogCallBack;
import com.welvevan.aohang193.entity.RotateMenuItemBean;
import com.welvevan.aohang193.net.CacheUtils;
import com.welvevan.aohang193.net.constants.FeatureEnum;
import com.welvevan.aohang193.net.util.SharePreferenceUtils;
import com.welvevan.aohang193.view.OnRotateItemClickListner;
import com.welvevan.aohang193.view.RotateMenuView;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout is reached through viewBinding of type ActivityMainBinding, which this class inherits
 * from BaseActivity along with adControl.
 */
public class MainActivity193 extends BaseActivity<ActivityMainBinding> {
    /**
     * The pager's pages in page order. viewPagerSet fills this list once and hands it to
     * MyPagerAdapter, which returns these same instances rather than building new ones.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Assigned in menus from R.id.view_create. It is the view that shows the twelve entries and
     * reports taps on them by position.
     */
    public RotateMenuView rotateMenuView;
    /**
     * These hold pages 0, 1 and 3 of the pager. Each is either the fragment the fragment manager
     * restored or a new one made in viewPagerSet, and each stays null until init has run.
     */
    public MapFragment193 mapFragment;
    public NearFragment193 nearFragment;
    public MineFragment193 mineFragment;

    @Override
    public int initContentViewdh192(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public boolean isUserADControldh192() {
        return true;
    }

    /**
     * Builds twelve entries, each an icon resource plus a label, passes them to the rotate menu in
     * one list and installs the click dispatcher. The entries for pages 6 and 7 share an icon and
     * are told apart only by their label.
     */
    private void menus() {
        rotateMenuView = findViewById(R.id.view_create);
        RotateMenuItemBean northBean = new RotateMenuItemBean();
        northBean.setTopImageRes(R.mipmap.north_mainicon);
        northBean.setBottomTextstr(" 指南针");

        RotateMenuItemBean horizontalBean = new RotateMenuItemBean();
        horizontalBean.setTopImageRes(R.mipmap.hor_mainicon);
        horizontalBean.setBottomTextstr(" 水平仪");

        RotateMenuItemBean nsBean = new RotateMenuItemBean();
        nsBean.setTopImageRes(R.mipmap.gps_mainicon);
        nsBean.setBottomTextstr("GPS雷达");

        RotateMenuItemBean weixingBean = new RotateMenuItemBean();
        weixingBean.setTopImageRes(R.mipmap.weixing_mainicon);
        weixingBean.setBottomTextstr("空天卫星");

        RotateMenuItemBean hbBean = new RotateMenuItemBean();
        hbBean.setTopImageRes(R.mipmap.hb_mainicon);
        hbBean.setBottomTextstr("经纬海拔");

        RotateMenuItemBean lineBean = new RotateMenuItemBean();
        lineBean.setTopImageRes(R.mipmap.ceju_mainicons);
        lineBean.setBottomTextstr("地图测距");

        RotateMenuItemBean amapBean = new RotateMenuItemBean();
        amapBean.setTopImageRes(R.mipmap.ceju_mainicons);
        amapBean.setBottomTextstr("面积测绘");

        RotateMenuItemBean jwgetBean = new RotateMenuItemBean();
        jwgetBean.setTopImageRes(R.mipmap.position_mainicons);
        jwgetBean.setBottomTextstr("坐标拾取");

        RotateMenuItemBean busBean = new RotateMenuItemBean();
        busBean.setTopImageRes(R.mipmap.bus_mainicons);
        busBean.setBottomTextstr("实时公交");

        RotateMenuItemBean dtBean = new RotateMenuItemBean();
        dtBean.setTopImageRes(R.mipmap.dt_mainicons);
        dtBean.setBottomTextstr("地铁地图");

        RotateMenuItemBean phoneBean = new RotateMenuItemBean();
        phoneBean.setTopImageRes(R.mipmap.phone_mainicons);
        phoneBean.setBottomTextstr("电话薄");

        RotateMenuItemBean musicBean = new RotateMenuItemBean();
        musicBean.setTopImageRes(R.mipmap.music_mainicons);
        musicBean.setBottomTextstr("本地音乐");
        List<RotateMenuItemBean> rotateMenuItemBeanList = new ArrayList<>();
        rotateMenuItemBeanList.add(northBean);
        rotateMenuItemBeanList.add(horizontalBean);
        rotateMenuItemBeanList.add(nsBean);
        rotateMenuItemBeanList.add(weixingBean);
        rotateMenuItemBeanList.add(hbBean);
        rotateMenuItemBeanList.add(lineBean);
        rotateMenuItemBeanList.add(amapBean);
        rotateMenuItemBeanList.add(jwgetBean);
        rotateMenuItemBeanList.add(busBean);
        rotateMenuItemBeanList.add(dtBean);
        rotateMenuItemBeanList.add(phoneBean);
        rotateMenuItemBeanList.add(musicBean);
        rotateMenuView.setCreateItems(rotateMenuItemBeanList);
        //设置item被被点击时监听操作
        rotateMenuView.setOnRotateItemClickListner(new OnRotateItemClickListner() {
            @Override
            public void onclickMenu(int i) {
                // The menu reports a zero-based position, so findex is one-based. Each branch
                // below matches an entry by its place in rotateMenuItemBeanList above.
                // Reordering that list or inserting into it changes which screen each item opens.
                int findex = i + 1;
                // Branch 1 opens NorthActivity193 only after the location permission callback
                // reports a grant.
                if (findex == 1) {
                    // When isPermissdh192 returns false, no request is made and the tap does
                    // nothing. The same guard wraps every location-based branch below.
                    if (isPermissdh192()) {
                        // The second argument is the feature label given to PermissionUtil. The
                        // result comes back through the callback, and onDenied is empty in every
                        // branch, so a refusal leaves the user on this screen with no message.
                        PermissionUtil.requestPermission(MainActivity193.this, "指南针", AppConstants.LOCATION_PERMISSIONS,
                                new PermissionUtil.PermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        //指南针
                                        startActivity(new Intent(MainActivity193.this, NorthActivity193.class));
                                    }

                                    @Override
                                    public void onDenied() {

                                    }
                                });
                    }

                } else if (findex == 2) {
                    //水平仪
                    startActivity(new Intent(MainActivity193.this, Hori193ntalActivity.class));
                } else if (findex == 3) {
                    // Branch 3 is the first of four gated tools, at positions 3, 4, 5 and 8. They
                    // share one access check and differ only in the target activity and in the
                    // SharePreferenceUtils keys they use.
                    if (isPermissdh192()) {
                        PermissionUtil.requestPermission(MainActivity193.this, "GPS雷达", AppConstants.LOCATION_PERMISSIONS,
                                new PermissionUtil.PermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        // The check runs in this order. If canUse(BEIDOU) is true,
                                        // the tool opens at once. Otherwise, if AppSwitches or
                                        // CacheUtils says payment is needed, the first-use and
                                        // metered checks below apply. Otherwise the tool opens at
                                        // once. Every path that opens the tool still reaches the
                                        // two counter writes at the end.
                                        if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                                            startActivity(new Intent(MainActivity193.this, RadNsActivity193.class));
                                        } else if (AppSwitches.isPayRequired() || CacheUtils.isNeedPay()) {
                                            // Two keys per tool: the key with ADD counts opens and
                                            // the other flags first use. Here they end in "Tool1";
                                            // branch 4 uses "Tool12", branch 5 "Tool123" and
                                            // branch 8 "Tool1234". This keeps each tool metered on
                                            // its own, and changing a key string resets that
                                            // tool's history.
                                            int isClickNumber = (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADDTool1", 0);
                                            boolean isFirst = (boolean) SharePreferenceUtils.get("IS_FIRST_NAVIGATIONTool1", true);
                                            // First-use allowance: when
                                            // AppSwitches.isFirstUseFree() is true and the flag
                                            // still holds its default of true, the tool opens
                                            // without looking at the counter.
                                            if (AppSwitches.isFirstUseFree() && isFirst) {
                                                startActivity(new Intent(MainActivity193.this, RadNsActivity193.class));
                                            } else {
                                                // Metered allowance: the tool opens while the stored
                                                // count is below CacheUtils.getNumbers(). With
                                                // getNumbers() at 3 and the first use free, tap 1
                                                // opens free and the count becomes 1, tap 2 gives
                                                // 1<3 and the count becomes 2, tap 3 gives 2<3 and
                                                // the count becomes 3, and tap 4 gives 3<3, which is
                                                // false, so it goes to login or VIP. The free use
                                                // therefore also uses up one of the metered opens. A
                                                // value of zero or below turns this allowance off.
                                                if (CacheUtils.getNumbers() > 0 && isClickNumber < CacheUtils.getNumbers()) {
                                                    //临时放开
                                                    startActivity(new Intent(MainActivity193.this, RadNsActivity193.class));
                                                } else {
                                                    // An empty user id in the cached login data sends
                                                    // the user to LoginDH193Activity. Otherwise a
                                                    // DialogVipHint is shown.
                                                    if (TextUtils.isEmpty(CacheUtils.getLoginData().getUserId())) {
                                                        //未登录
                                                        startActivity(new Intent(MainActivity193.this, LoginDH193Activity.class));
                                                    } else {
                                                        //跳转VIP支付
                                                        DialogVipHint dialogUnClickHint = DialogVipHint.createVipHintDialog();
                                                        // The callback's message argument is not used. Any
                                                        // call of the callback opens a new VipPayDialog on
                                                        // this activity.
                                                        dialogUnClickHint.setCallBack(message ->
                                                                new VipPayDialog(MainActivity193.this).show());
                                                        dialogUnClickHint.show(getSupportFragmentManager(), "DialogVipHint");
                                                    }
                                                    // Returning here skips the two writes below, so a
                                                    // blocked tap neither clears the first-use flag nor
                                                    // raises the count.
                                                    return;
                                                }
                                            }

                                        } else {
                                            startActivity(new Intent(MainActivity193.this, RadNsActivity193.class));
                                        }
                                        //每点一次记录一次
                                        SharePreferenceUtils.put("IS_FIRST_NAVIGATIONTool1", false);
                                        // Reads the count again and stores it plus one, after the
                                        // flag has been cleared. Every open through this callback
                                        // adds one, whether it came from canUse, free first use,
                                        // the metered allowance or the no-payment path.
                                        SharePreferenceUtils.put("IS_FIRST_NAVIGATION_ADDTool1", (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADDTool1", 0) + 1);
                                    }

                                    @Override
                                    public void onDenied() {

                                    }
                                });
                    }
                } else if (findex == 4) {
                    if (isPermissdh192()) {
                        PermissionUtil.requestPermission(MainActivity193.this, "卫星", AppConstants.LOCATION_PERMISSIONS,
                                new PermissionUtil.PermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        // Same check as branch 3, here for WeiXingInfoActivity,
                                        // with its own keys ending in "Tool12".
                                        if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                                            startActivity(new Intent(MainActivity193.this, WeiXingInfoActivity.class));
                                        } else if (AppSwitches.isPayRequired() || CacheUtils.isNeedPay()) {
                                            int isClickNumber = (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADDTool12", 0);
                                            boolean isFirst = (boolean) SharePreferenceUtils.get("IS_FIRST_NAVIGATIONTool12", true);
                                            if (AppSwitches.isFirstUseFree() && isFirst) {
                                                startActivity(new Intent(MainActivity193.this, WeiXingInfoActivity.class));
                                            } else {
                                                if (CacheUtils.getNumbers() > 0 && isClickNumber < CacheUtils.getNumbers()) {
                                                    //临时放开
                                                    startActivity(new Intent(MainActivity193.this, WeiXingInfoActivity.class));
                                                } else {
                                                    if (TextUtils.isEmpty(CacheUtils.getLoginData().getUserId())) {
                                                        //未登录
                                                        startActivity(new Intent(MainActivity193.this, LoginDH193Activity.class));
                                                    } else {
                                                        //跳转VIP支付
                                                        DialogVipHint dialogUnClickHint = DialogVipHint.createVipHintDialog();
                                                        dialogUnClickHint.setCallBack(message ->
                                                                new VipPayDialog(MainActivity193.this).show());
                                                        dialogUnClickHint.show(getSupportFragmentManager(), "DialogVipHint");
                                                    }
                                                    return;
                                                }
                                            }

                                        } else {
                                            startActivity(new Intent(MainActivity193.this, WeiXingInfoActivity.class));
                                        }
                                        //每点一次记录一次
                                        SharePreferenceUtils.put("IS_FIRST_NAVIGATIONTool12", false);
                                        SharePreferenceUtils.put("IS_FIRST_NAVIGATION_ADDTool12", (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADDTool12", 0) + 1);
                                    }

                                    @Override
                                    public void onDenied() {

                                    }
                                });
                    }
                } else if (findex == 5) {
                    if (isPermissdh192()) {
                        PermissionUtil.requestPermission(MainActivity193.this, "海拔", AppConstants.LOCATION_PERMISSIONS,
                                new PermissionUtil.PermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        // Same check as branch 3, here for HB193Activity, with
                                        // keys ending in "Tool123".
                                        if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                                            startActivity(new Intent(MainActivity193.this, HB193Activity.class));
                                        } else if (AppSwitches.isPayRequired() || CacheUtils.isNeedPay()) {
                                            int isClickNumber = (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADDTool123", 0);
                                            boolean isFirst = (boolean) SharePreferenceUtils.get("IS_FIRST_NAVIGATIONTool123", true);
                                            if (AppSwitches.isFirstUseFree() && isFirst) {
                                                startActivity(new Intent(MainActivity193.this, HB193Activity.class));
                                            } else {
                                                if (CacheUtils.getNumbers() > 0 && isClickNumber < CacheUtils.getNumbers()) {
                                                    //临时放开
                                                    startActivity(new Intent(MainActivity193.this, HB193Activity.class));
                                                } else {
                                                    if (TextUtils.isEmpty(CacheUtils.getLoginData().getUserId())) {
                                                        //未登录
                                                        startActivity(new Intent(MainActivity193.this, LoginDH193Activity.class));
                                                    } else {
                                                        //跳转VIP支付
                                                        DialogVipHint dialogUnClickHint = DialogVipHint.createVipHintDialog();
                                                        dialogUnClickHint.setCallBack(message ->
                                                                new VipPayDialog(MainActivity193.this).show());
                                                        dialogUnClickHint.show(getSupportFragmentManager(), "DialogVipHint");
                                                    }
                                                    return;
                                                }
                                            }

                                        } else {
                                            startActivity(new Intent(MainActivity193.this, HB193Activity.class));

                                        }
                                        //每点一次记录一次
                                        SharePreferenceUtils.put("IS_FIRST_NAVIGATIONTool123", false);
                                        SharePreferenceUtils.put("IS_FIRST_NAVIGATION_ADDTool123", (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADDTool123", 0) + 1);
                                    }

                                    @Override
                                    public void onDenied() {

                                    }
                                });
                    }
                } else if (findex == 6) {
                    if (isPermissdh192()) {
                        // Branches 6 and 7 share the permission label and the target activity.
                        // They differ only in the int passed to MeasureUse1Activity193.startAc: 0
                        // here and 1 in branch 7.
                        PermissionUtil.requestPermission(MainActivity193.this, "测量", AppConstants.LOCATION_PERMISSIONS,
                                new PermissionUtil.PermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        //直线测距
                                        MeasureUse1Activity193.startAc(MainActivity193.this, 0);
                                    }

                                    @Override
                                    public void onDenied() {

                                    }
                                });
                    }
                } else if (findex == 7) {
                    if (isPermissdh192()) {
                        PermissionUtil.requestPermission(MainActivity193.this, "测量", AppConstants.LOCATION_PERMISSIONS,
                                new PermissionUtil.PermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        //面积测量
                                        MeasureUse1Activity193.startAc(MainActivity193.this, 1);
                                    }

                                    @Override
                                    public void onDenied() {

                                    }
                                });
                    }
                } else if (findex == 8) {
                    // Branch 8 runs the same check as branch 3 for GetPositionActivity193, with
                    // keys ending in "Tool1234".
                    if (isPermissdh192()) {
                        PermissionUtil.requestPermission(MainActivity193.this, "坐标拾取", AppConstants.LOCATION_PERMISSIONS,
                                new PermissionUtil.PermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        //坐标拾取
                                        if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                                            startActivity(new Intent(MainActivity193.this, GetPositionActivity193.class));
                                        } else if (AppSwitches.isPayRequired() || CacheUtils.isNeedPay()) {
                                            int isClickNumber = (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADDTool1234", 0);
                                            boolean isFirst = (boolean) SharePreferenceUtils.get("IS_FIRST_NAVIGATIONTool1234", true);
                                            if (AppSwitches.isFirstUseFree() && isFirst) {
                                                startActivity(new Intent(MainActivity193.this, GetPositionActivity193.class));
                                            } else {
                                                if (CacheUtils.getNumbers() > 0 && isClickNumber < CacheUtils.getNumbers()) {
                                                    //临时放开
                                                    startActivity(new Intent(MainActivity193.this, GetPositionActivity193.class));
                                                } else {
                                                    if (TextUtils.isEmpty(CacheUtils.getLoginData().getUserId())) {
                                                        //未登录
                                                        startActivity(new Intent(MainActivity193.this, LoginDH193Activity.class));
                                                    } else {
                                                        //跳转VIP支付
                                                        DialogVipHint dialogUnClickHint = DialogVipHint.createVipHintDialog();
                                                        dialogUnClickHint.setCallBack(message ->
                                                                new VipPayDialog(MainActivity193.this).show());
                                                        dialogUnClickHint.show(getSupportFragmentManager(), "DialogVipHint");
                                                    }
                                                    return;
                                                }
                                            }

                                        } else {
                                            startActivity(new Intent(MainActivity193.this, GetPositionActivity193.class));
                                        }
                                        //每点一次记录一次
                                        SharePreferenceUtils.put("IS_FIRST_NAVIGATIONTool1234", false);
                                        SharePreferenceUtils.put("IS_FIRST_NAVIGATION_ADDTool1234", (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADDTool1234", 0) + 1);

                                    }

                                    @Override
                                    public void onDenied() {

                                    }
                                });
                    }

                } else if (findex == 9) {
                    if (isPermissdh192()) {
                        PermissionUtil.requestPermission(MainActivity193.this, "公交线路图", AppConstants.LOCATION_PERMISSIONS,
                                new PermissionUtil.PermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        // Branches 9 and 10 both open SubwayBusWebViewActivity and
                                        // are told apart only by the int given to startIntent: 1
                                        // here and 2 in branch 10.
                                        SubwayBusWebViewActivity.startIntent(MainActivity193.this, 1);
                                    }

                                    @Override
                                    public void onDenied() {

                                    }
                                });
                    }

                } else if (findex == 10) {
                    if (isPermissdh192()) {
                        PermissionUtil.requestPermission(MainActivity193.this, "地铁线路图", AppConstants.LOCATION_PERMISSIONS,
                                new PermissionUtil.PermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        SubwayBusWebViewActivity.startIntent(MainActivity193.this, 2);
                                    }

                                    @Override
                                    public void onDenied() {

                                    }
                                });
                    }
                } else if (findex == 11) {
                    // Branch 11 requests no permission. It shows DialogHintText first, and the
                    // contacts screen opens only from that dialog's ok callback.
                    DialogHintText dialogHintText = DialogHintText.createHintTextDialog();
                    dialogHintText.setCallBack(new IDialogCallBack() {
                        @Override
                        public void ok(String message) {
                            // The first attempt names an explicit component in the
                            // com.android.contacts package. If startActivity throws, for example
                            // when no such activity exists on the device, the catch falls back to
                            // a generic PICK intent on Contacts.People.CONTENT_URI.
                            try {
                                Intent intent = new Intent();
                                intent.setClassName("com.android.contacts", "com.android.contacts.activities.PeopleActivity");
                                startActivity(intent);
                            } catch (Exception e) {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.PICK");
                                intent.setData(Contacts.People.CONTENT_URI);
                                startActivity(intent);
                            }
                        }
                    });
                    dialogHintText.show(getSupportFragmentManager(), "DialogHintText");
                } else if (findex == 12) {
                    //本地音乐
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Runtime permission checks exist only from API 23 (M) on. Below that,
                        // storage permission is granted at install time, so the outer else opens
                        // LocalMusicActivity193 directly.
                        if (ContextCompat.checkSelfPermission(MainActivity193.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // Without WRITE_EXTERNAL_STORAGE, an explanation dialog is shown
                            // before any system request is made. The request starts only from its
                            // positive button. The negative button has no listener, and tapping
                            // outside cancels, which is configured just below.
                            com.mylhyl.circledialog.CircleDialog.Builder circleDialogBuilder = new com.mylhyl.circledialog.CircleDialog.Builder();
                            circleDialogBuilder.setTitle("权限申请");
                            circleDialogBuilder.configDialog(params -> params.canceledOnTouchOutside = true);
                            circleDialogBuilder.setWidth(0.8f);
                            circleDialogBuilder.setText("请授予应用存储权限，否则您无法正常读取本地音乐列表。");
                            circleDialogBuilder.setNegative("暂不", null);
                            circleDialogBuilder.setPositive("去授权", view -> {
                                // RxPermissions asks for the one permission and delivers a
                                // boolean. True opens the local music screen; false shows a toast
                                // and stays here.
                                new RxPermissions(MainActivity193.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(granted -> {
                                            if (granted) { //请求成功
                                                startActivity(new Intent(MainActivity193.this, LocalMusicActivity193.class));
                                            } else { //请求失败
                                                Toast.makeText(MainActivity193.this, "请检查手机存储权限是否开启！", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                return true;
                            });
                            circleDialogBuilder.show(getSupportFragmentManager());
                        } else {
                            //有权限
                            startActivity(new Intent(MainActivity193.this, LocalMusicActivity193.class));
                        }
                    } else {
                        startActivity(new Intent(MainActivity193.this, LocalMusicActivity193.class));
                    }
                }
            }
        });
    }

    /**
     * Order matters here: the listeners set in this method use handler and viewBinding, and
     * viewPagerSet appends to mFragments, so it relies on running once per activity instance.
     */
    @Override
    public void init() {
        menus();
        viewBinding.ivMusicClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the bar asks for confirmation first. Only the ok callback hides the bar,
                // cancels the pending tick, and then clears and stops the shared player.
                PublicDialog exitDialog = PublicDialog.createPublicDialog(16);
                exitDialog.setCallBack(new IDialogCallBack() {
                    @Override
                    public void ok(String message) {
                        viewBinding.llMusicBar.setVisibility(View.GONE);
                        // Removing message 1 ends the refresh loop along with the bar, so no tick
                        // is left queued for a player that is about to stop.
                        handler.removeMessages(1);
                        MyApplication.getInstance().clearCurrentMusic();
                        MyApplication.getInstance().stopPlayback();
                    }
                });
                exitDialog.show(getSupportFragmentManager(), "PublicDialog");
            }
        });

        viewBinding.llMusicInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity193.this, LocalMusicActivity193.class));
            }
        });

        viewBinding.ivMusicPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The play button handles three cases, tested in order. If a song is playing, it
                // pauses and stops the ticks. If a song is paused mid-way, meaning both position
                // and duration are non-zero, it resumes and restarts the ticks. Otherwise, if
                // musicList has at least one song, it starts the first one. With no song to resume
                // and an empty or null list, the tap does nothing.
                if (MyApplication.getInstance().mediaPlayer != null && MyApplication.getInstance().currentMusic != null && MyApplication.getInstance().mediaPlayer.isPlaying()) {
                    handler.removeMessages(1);
                    MyApplication.getInstance().mediaPlayer.pause();
                    viewBinding.ivMusicPlay.setImageResource(R.mipmap.main_music_start);
                } else if (MyApplication.getInstance().mediaPlayer != null && MyApplication.getInstance().currentMusic != null && MyApplication.getInstance().mediaPlayer.getCurrentPosition() != 0 && MyApplication.getInstance().mediaPlayer.getDuration() != 0) {
                    MyApplication.getInstance().mediaPlayer.start();
                    viewBinding.ivMusicPlay.setImageResource(R.mipmap.main_music_pause);
                    // Removing message 1 before sending it again keeps at most one tick queued.
                    // Repeated taps therefore cannot stack ticks or make the bar refresh faster
                    // than once a second.
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, 1000);
                } else if (MyApplication.getInstance().musicList != null && MyApplication.getInstance().musicList.size() > 0) {
                    // A fresh start always plays index 0 of musicList, whichever song was current
                    // before.
                    MyApplication.getInstance().playMusic(MyApplication.getInstance().musicList.get(0));
                    viewBinding.ivMusicPlay.setImageResource(R.mipmap.main_music_pause);
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        });
        viewBinding.ivMusicPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // playPrevious and playNext return a boolean. Only on true does the icon switch to
                // pause and the tick loop restart; on false the bar stays as it was.
                if (MyApplication.getInstance().playPrevious()) {
                    viewBinding.ivMusicPlay.setImageResource(R.mipmap.main_music_pause);
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        });

        viewBinding.ivMusicNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the previous-button handler: the bar is updated only when playNext
                // reports true.
                if (MyApplication.getInstance().playNext()) {
                    viewBinding.ivMusicPlay.setImageResource(R.mipmap.main_music_pause);
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        });
        tabClick();
        viewPagerSet();
    }

    //每秒刷新播放进度，快播完时切到下一首
    public Handler handler = new Handler(Looper.getMainLooper()) {
        // Each tick does one of two things. While playing, it redraws progress and the song name
        // and schedules the next tick one second later. Otherwise it runs a near-end check, and
        // only that check can keep the loop going.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (MyApplication.getInstance().mediaPlayer != null && MyApplication.getInstance().mediaPlayer.isPlaying()) {
                // A position of zero is skipped, so the progress view keeps whatever it last drew.
                if (MyApplication.getInstance().mediaPlayer.getCurrentPosition() != 0) {
                    viewBinding.musicProgressView.updateProgress(MyApplication.getInstance().mediaPlayer.getCurrentPosition(), MyApplication.getInstance().mediaPlayer.getDuration());
                }
                viewBinding.tvMusicName.setText(MyApplication.getInstance().currentMusic.getName());
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 1000);
            } else {
                // The near-end test works in whole seconds by integer division. With a duration of
                // 185400 ms and a position of 184000 ms, it computes 185 − 184 = 1, which is under
                // 2, so playNext runs and ticking goes on. At 183000 ms the difference is 2:
                // nothing happens and no tick is scheduled, so a song paused far from its end
                // stops the loop until a button or onResume restarts it. A duration of zero never
                // passes.
                if (MyApplication.getInstance().mediaPlayer != null && MyApplication.getInstance().currentMusic != null && MyApplication.getInstance().mediaPlayer.getDuration() != 0 && (MyApplication.getInstance().mediaPlayer.getDuration() / 1000) - (MyApplication.getInstance().mediaPlayer.getCurrentPosition() / 1000) < 2) {
                    MyApplication.getInstance().playNext();
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    };

    /**
     * Each tab switches pages through selectTab. This is the only way to change page, since swiping
     * is disabled.
     */
    private void tabClick() {
        // Each handler passes a fixed page index to selectTab: map 0, near 1, pager 2, mine 3.
        viewBinding.llTabMap.setOnClickListener(this::onFirstTabClick);
        viewBinding.llTabNear.setOnClickListener(this::onSecondTabClick);
        viewBinding.llTabPager.setOnClickListener(this::onThirdTabClick);
        viewBinding.llTabMine.setOnClickListener(this::onFourthTabClick);
    }

    private void onFirstTabClick(View v) {
        selectTab(0);
    }

    private void onSecondTabClick(View v) {
        selectTab(1);
    }

    private void onThirdTabClick(View v) {
        selectTab(2);
    }

    private void onFourthTabClick(View v) {
        selectTab(3);
    }

    /**
     * 设置tab
     */
    private void selectTab(int i) {
        // Each tab's text and icon take the selected look only when i equals that tab's page
        // index. Text uses "#c06ca0" when selected and "#333333" otherwise, and each icon switches
        // between its own pair of resources.
        viewBinding.tvTabMap.setTextColor(i == 0 ? Color.parseColor("#c06ca0") : Color.parseColor("#333333"));
        viewBinding.tvTabNear.setTextColor(i == 1 ? Color.parseColor("#c06ca0") : Color.parseColor("#333333"));
        viewBinding.tvTabMine.setTextColor(i == 3 ? Color.parseColor("#c06ca0") : Color.parseColor("#333333"));
        viewBinding.tvTabPager.setTextColor(i == 2 ? Color.parseColor("#c06ca0") : Color.parseColor("#333333"));
        viewBinding.ivTabNear.setImageResource(i == 1 ? R.mipmap.maintab_selector : R.mipmap.maintab_nor);
        viewBinding.ivTabMap.setImageResource(i == 0 ? R.mipmap.maintab2_selector : R.mipmap.maintab2_nor);
        viewBinding.ivTabMine.setImageResource(i == 3 ? R.mipmap.maintab3_selector : R.mipmap.maintab3_nor);
        viewBinding.ivTabPager.setImageResource(i == 2 ? R.mipmap.maintab4_s : R.mipmap.maintab4_n);
        // Passing false jumps to the page without a smooth scroll animation.
        viewBinding.viewPager.setCurrentItem(i, false);
    }

    private void viewPagerSet() {
        // After a recreation the pager keeps the pages the fragment manager restored, tagged "f"
        // and their position, so the fields take those and new ones are built only on first start.
        FragmentManager fm = getSupportFragmentManager();
        // The cast relies on the fragment under "f0" being a MapFragment193, which holds only
        // while page 0 stays the map page. The same applies to "f1" and "f3" below.
        mapFragment = fm.findFragmentByTag("f0") != null ? (MapFragment193) fm.findFragmentByTag("f0") : MapFragment193.newInstance();
        mineFragment = fm.findFragmentByTag("f3") != null ? (MineFragment193) fm.findFragmentByTag("f3") : MineFragment193.newInstance();
        // The order of this list defines the page indices used by selectTab: 0 map, 1 near, 2
        // ViewPagerFragment, 3 mine. The tab handlers in tabClick rely on this order.
        mFragments.add(mapFragment);
        nearFragment = fm.findFragmentByTag("f1") != null ? (NearFragment193) fm.findFragmentByTag("f1") : NearFragment193.newInstance();
        mFragments.add(nearFragment);
        // Page 2 is always a new ViewPagerFragment and has no field, so nothing else in this class
        // keeps a reference to it.
        mFragments.add(new ViewPagerFragment());
        mFragments.add(mineFragment);
        MyPagerAdapter adapter = new MyPagerAdapter(this);
        adapter.setFragments(mFragments);
        viewBinding.viewPager.setAdapter(adapter);
        // A limit of 4 is enough to keep all four pages alive, so switching tabs does not destroy
        // and rebuild them.
        viewBinding.viewPager.setOffscreenPageLimit(4);
        viewBinding.viewPager.setUserInputEnabled(false);
        // The pager starts on the map page.
        viewBinding.viewPager.setCurrentItem(0);
    }

    /**
     * A FragmentStateAdapter over a list supplied from outside. setFragments has to be called
     * before setAdapter, because getItemCount reports 0 while the list is null.
     */
    public static class MyPagerAdapter extends FragmentStateAdapter {
        public List<Fragment> fragments;

        public MyPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        /**
         * Stores the list reference itself, so later changes to mFragments also change what the
         * adapter reports.
         */
        public void setFragments(List<Fragment> fragmentList) {
            this.fragments = fragmentList;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the prebuilt instances rather than new ones (restored pages are not asked
            // for again). The mapFragment, nearFragment and mineFragment fields therefore refer to
            // the fragments actually shown.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments == null ? 0 : fragments.size();
        }
    }

    public void showItem(boolean show) {
    }

    /**
     * Hides or shows all four tab entries together. The selection state set by selectTab is left as
     * it is.
     */
    public void isHide(boolean isHide) {
        viewBinding.llTabMap.setVisibility(isHide ? View.GONE : View.VISIBLE);
        viewBinding.llTabPager.setVisibility(isHide ? View.GONE : View.VISIBLE);
        viewBinding.llTabNear.setVisibility(isHide ? View.GONE : View.VISIBLE);
        viewBinding.llTabMine.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    /**
     * Back never finishes the activity directly, and super.onBackPressed is not called. The screen
     * closes only through DialogExit's callback to exitApp.
     */
    @Override
    public void onBackPressed() {
        DialogExit exitDialog = DialogExit.createExitDialog();
        exitDialog.setCallBack(this::exitApp);
        exitDialog.show(getSupportFragmentManager(), "MainDIAlog");
    }

    /**
     * The message argument is not used. Finishing leads on to onDestroy, which stops the music.
     */
    private void exitApp(String message) {
        finish();
    }

    /**
     * Ending this screen ends playback. The tick is removed, the current song is cleared and the
     * player is stopped, all after super.onDestroy has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeMessages(1);
        MyApplication.getInstance().clearCurrentMusic();
        MyApplication.getInstance().stopPlayback();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ticks stop while the screen is in the background; onResume starts them again if there is
        // a song.
        handler.removeMessages(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // showAd runs on every resume with the ad container, using adControl inherited from
        // BaseActivity.
        adControl.showAd(viewBinding.adContainer, this);
        // The bar is shown only when both the player and a current song exist; otherwise it is
        // hidden. The tick is rescheduled even when the song is paused. In that case the first
        // tick runs the near-end check and ends the loop unless the song is within two seconds of
        // its end.
        if (MyApplication.getInstance().mediaPlayer != null && MyApplication.getInstance().currentMusic != null) {
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 1000);
            viewBinding.llMusicBar.setVisibility(View.VISIBLE);

            // The play icon reflects isPlaying at the moment of resume, so the bar matches a
            // player started or paused while another screen was in front.
            viewBinding.ivMusicPlay.setImageResource(MyApplication.getInstance().mediaPlayer.isPlaying() ? R.mipmap.main_music_pause : R.mipmap.main_music_start);
            viewBinding.tvMusicName.setText(MyApplication.getInstance().currentMusic.getName());
            if (MyApplication.getInstance().mediaPlayer.getCurrentPosition() != 0) {
                viewBinding.musicProgressView.updateProgress(MyApplication.getInstance().mediaPlayer.getCurrentPosition(), MyApplication.getInstance().mediaPlayer.getDuration());
            }
        } else
            viewBinding.llMusicBar.setVisibility(View.GONE);

    }

}
