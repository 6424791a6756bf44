/*
 * Shows the account panel and keeps it in step with the cached login and payment state.
 * refreshViews reads the cached user name, CacheUtils.isNeedPay and the BEIDOU feature flag, then
 * sets the labels and shows or hides the VIP, account-deletion and logout rows. It runs on every
 * resume and again when EventBus delivers a successful payment, auto-login or deletion event on
 * the main thread. Click handlers are bound once in initData: account deletion goes from
 * DialogCancel to DialogHintLogout to LoginNet.logoutAccount, and the DeleteUserEvent that follows
 * closes the loading dialog opened before the call.
 */
package com.welvevan.aohang193.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.vip.pay.VipPayDialog;
import common.lib.app.util.ToastUtils;

import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.databinding.FragmentMineBinding;
import com.welvevan.aohang193.dialog.DialogCancel;
import com.welvevan.aohang193.dialog.DialogHintLogout;
import com.welvevan.aohang193.dialog.PublicDialog;
import com.welvevan.aohang193.entity.IDialogCallBack;
import com.welvevan.aohang193.net.CacheUtils;
import com.welvevan.aohang193.net.InterfaceManager.LoginNet;
import com.welvevan.aohang193.net.constants.FeatureEnum;
import com.welvevan.aohang193.net.event.AutoLoginEvent;
import com.welvevan.aohang193.net.event.DeleteUserEvent;
import com.welvevan.aohang193.net.event.PayEvent;
import com.welvevan.aohang193.net.event.PayResultEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class MineFragment193 extends BaseFragment<FragmentMineBinding> {

    public static MineFragment193 newInstance() {
        return new MineFragment193();
    }

    /**
     * Refreshes only for a non-null, successful result; any exception thrown by the refresh is
     * printed and swallowed rather than passed back to the event bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(PayResultEvent event) {
        try {
            if (event != null && event.isSuccess()) {
                refreshViews();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A second payment event type, handled the same way as onPayResult but tested with isSucceed
     * instead of isSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPay(PayEvent event) {
        try {
            if (event.isSucceed()) {
                refreshViews();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoLogin(AutoLoginEvent event) {
        if (event != null && event.isSuccess()) {
            try {
                refreshViews();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The loading dialog shown in confirmLogout is closed first, so it closes even when the event
     * is null. On success the panel is refreshed; on failure the server message is shown if it is
     * non-empty, otherwise a generic retry prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteUser(DeleteUserEvent event) {
        hideLoadDialog();
        if (event == null) {
            return;
        }
        if (event.isSuccess()) {
            Toast.makeText(requireActivity(), "注销成功", Toast.LENGTH_SHORT).show();
            refreshViews();
        } else {
            if (!TextUtils.isEmpty(event.getMsg())) {
                Toast.makeText(requireActivity(), event.getMsg() + "", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(requireActivity(), "注销失败，请重试！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }

    /**
     * Listeners are bound once here; the texts and visibilities they act on are set separately by
     * refreshViews.
     */
    @Override
    public void initData() {
        bindClickListeners();
    }

    /**
     * Refreshing on every resume picks up a login or logout made in the activities this screen
     * starts, such as the login page, when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            refreshViews();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name, status text and avatar open the login screen only while no user name is cached; once a
     * user is logged in, tapping them does nothing.
     */
    public final void bindClickListeners() {
        viewBinding.clickOptionLayout.setOnClickListener(v -> startActivity(new Intent(requireActivity(), FeekCommitActivity193.class)));
        viewBinding.tvStatueText.setOnClickListener(v -> {
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                startActivity(new Intent(requireActivity(), LoginDH193Activity.class));
            }
        });
        viewBinding.usernameText.setOnClickListener(v -> {
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                startActivity(new Intent(requireActivity(), LoginDH193Activity.class));
            }
        });
        viewBinding.imgHeadersImage.setOnClickListener(v -> {
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                startActivity(new Intent(requireActivity(), LoginDH193Activity.class));
            }
        });
        // Logged-in users get the VIP purchase dialog; everyone else gets PublicDialog type 7,
        // whose callback opens the login screen.
        viewBinding.vipBgLayout.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                VipPayDialog vipPayDialog = new VipPayDialog(requireActivity()) {};
                vipPayDialog.show();
            } else {
                PublicDialog dialog = PublicDialog.createPublicDialog(7);
                dialog.setCallBack(s -> openLoginActivity(s));
                dialog.show(requireActivity().getSupportFragmentManager(), "PublicDialog");
            }
        });
        viewBinding.click1Layout.setOnClickListener(v -> {
            HttpPrivacy193Activity.startIntent(requireActivity(),2);
        });
        viewBinding.click2Layout.setOnClickListener(v -> {
            HttpPrivacy193Activity.startIntent(requireActivity(),1);
        });
        viewBinding.click3Layout.setOnClickListener(v -> {
            startActivity(new Intent(requireActivity(), ShareAppActivity.class));
        });
        viewBinding.click4Layout.setOnClickListener(v -> {
            startActivity(new Intent(requireActivity(), AboutMeActivity193.class));
        });
        // Account deletion: the text typed into DialogCancel is passed to confirmLogout, which
        // checks it before asking for a final confirmation.
        viewBinding.cancelLayout.setOnClickListener(v -> {
            DialogCancel dialogCancel = DialogCancel.createCancelDialog();
            dialogCancel.setCallBack(s -> confirmLogout(s));
            dialogCancel.show(requireActivity().getSupportFragmentManager(), "DialogCancel");
        });
        // Logout clears the cached login through CacheUtils.exitLogin and redraws the panel
        // straight away, without waiting for any event.
        viewBinding.loginOutLayout.setOnClickListener(v -> {
            PublicDialog publicDialog = PublicDialog.createPublicDialog(12);
            publicDialog.setCallBack(new IDialogCallBack() {
                @Override
                public void ok(String s) {
                    CacheUtils.exitLogin();
                    refreshUserState(MineFragment193.this);
                }
            });
            publicDialog.show(requireActivity().getSupportFragmentManager(), "PublicDialog");
        });
        viewBinding.clickSetLayout.setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), SettiDeviceActivity.class);
            startActivity(intent);
        });
    }

    /**
     * The dialog's callback string is ignored; the callback only serves to open the login screen.
     */
    private void openLoginActivity(String s){
        startActivity(new Intent(requireActivity(), LoginDH193Activity.class));
    }

    /**
     * Empty input stops here with a prompt and no confirmation dialog. Otherwise DialogHintLogout
     * asks again, and on ok the loading dialog is shown and LoginNet.logoutAccount is called with
     * the typed text; onDeleteUser closes that loading dialog later.
     */
    private void confirmLogout(String content) {
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(requireActivity(), "请输入内容");
            return;
        }
        DialogHintLogout dialogHintLogout = DialogHintLogout.createHintLogoutDialog();
        dialogHintLogout.setCallBack(new IDialogCallBack() {
            @Override
            public void ok(String s) {
                showLoadDialog(false);
                LoginNet.logoutAccount(content);
            }
        });
        dialogHintLogout.show(requireActivity().getSupportFragmentManager(), "DialogHintLogout");
    }

    /**
     * Example: logged in, with isNeedPay true and BEIDOU usable, the VIP banner is hidden and the
     * status says VIP; with BEIDOU not usable the banner shows and the status says VIP is not
     * active. With isNeedPay false the banner always stays hidden, and a user without BEIDOU is
     * labelled an ordinary user.
     */
    public final void refreshViews() {
        boolean b = CacheUtils.canUse(FeatureEnum.BEIDOU);
        // A non-empty cached user name is the only test for the logged-in state used anywhere in
        // this class.
        if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            viewBinding.usernameText.setText(CacheUtils.getUserPassword().getUserName());
            if (CacheUtils.isNeedPay()) {
                viewBinding.vipBgLayout.setVisibility(b ? View.GONE : View.VISIBLE);
                viewBinding.tvStatueText.setText(b ? "VIP用户，享受会员专属权益" : "尚未开通VIP，无法享受会员权益");
            } else {
                viewBinding.vipBgLayout.setVisibility(View.GONE);
                viewBinding.tvStatueText.setText(b ? "VIP用户，享受会员专属权益" : "普通用户");
            }
            viewBinding.cancelLayout.setVisibility(View.VISIBLE);
            viewBinding.loginOutLayout.setVisibility(View.VISIBLE);
            viewBinding.viewLineVisibleCancel.setVisibility(View.VISIBLE);
            viewBinding.viewLineMines.setVisibility(View.VISIBLE);
        } else {
            viewBinding.usernameText.setText("登录/注册");
            viewBinding.tvStatueText.setText("尚未登录，无法享受全部功能");
            if (CacheUtils.isNeedPay()) {
                viewBinding.vipBgLayout.setVisibility(View.GONE);
            } else {
                viewBinding.vipBgLayout.setVisibility(View.GONE);
            }
            viewBinding.cancelLayout.setVisibility(View.GONE);
            viewBinding.loginOutLayout.setVisibility(View.GONE);
            viewBinding.viewLineMines.setVisibility(View.GONE);
            viewBinding.viewLineVisibleCancel.setVisibility(View.GONE);
        }
    }

    /**
     * Static helper called from the anonymous IDialogCallBack, which reaches the fragment through
     * MineFragment193.this.
     */
    private static void refreshUserState(MineFragment193 fragment) {
        fragment.refreshViews();
    }

}
