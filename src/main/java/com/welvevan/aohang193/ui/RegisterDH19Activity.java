/*
 * Registers a user account. Tapping register checks, in order, the user name, the password, the
 * confirmation, that both passwords match and the agreement box, and stops at the first failure
 * with a toast, or with a DialogHttp dialog for an unticked agreement. Once all pass, a progress
 * dialog that cannot be cancelled is shown and HttpManager.regis is called; its callback moves to
 * the UI thread, dismisses the dialog and either toasts the failure or posts an EventRegister on
 * the default EventBus, toasts success and finishes. An animation view follows the lifecycle:
 * started in init, paused in onPause, resumed in onResume and stopped in onDestroy.
 */
package com.welvevan.aohang193.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.circledialog.CircleDialogHelper;
import common.lib.app.util.ToastUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.databinding.ActivityRegisterDaohang19Binding;
import com.welvevan.aohang193.dialog.DialogHttp;
import com.welvevan.aohang193.net.HttpManager;
import com.welvevan.aohang193.net.event.EventRegister;

import org.greenrobot.eventbus.EventBus;

public class RegisterDH19Activity extends BaseActivity<ActivityRegisterDaohang19Binding> {
    private String emptyUserNameText = "用户名不能为空";
    private String emptyPasswordText = "密码不能为空";
    /**
     * Kept in a field so the registration callback can dismiss the dialog it opened.
     */
    private BaseCircleDialog circleDialog;


    public void slfj121233() {
    }

    public void slfj123() {
    }

    public void slfj3123() {
    }

    @Override
    public int initContentViewdh192(Bundle savedInstanceState) {
        return R.layout.activity_register_daohang19;
    }

    @Override
    public boolean isUserADControldh192() {
        return true;
    }

    /**
     * Registration proceeds only while this is true.
     */
    private boolean agreementChecked = false;

    @Override
    public void init() {
        // Transparent status bar with dark icons and no fitting to system windows, so the layout
        // draws beneath the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .transparentStatusBar()  //透明状态栏
                .navigationBarEnable(false)
                .fitsSystemWindows(false)
                .init();

        viewBinding.animView.startAnimation();

        // Both the return image and closeImage just finish the activity.
        findViewById(R.id.imgReturn).setOnClickListener(this::onBackClick);

        viewBinding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewBinding.checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this toggle changes agreementChecked. It starts unchecked, so the first submit
                // always shows the agreement dialog.
                agreementChecked = !agreementChecked;
                viewBinding.checkImage.setImageResource(agreementChecked ? R.mipmap.check_c : R.mipmap.check_n);
            }
        });

        viewBinding.privacyText.setOnClickListener(this::onPrivacyClick);
        viewBinding.agreementText.setOnClickListener(this::onAgreementClick);

        viewBinding.registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks use the raw text with isEmpty, so a field of only spaces passes and
                // is sent as typed.
                if (TextUtils.isEmpty(viewBinding.usernameEdit.getText().toString())) {
                    ToastUtils.showToast(RegisterDH19Activity.this, emptyUserNameText, Toast.LENGTH_SHORT);
                } else if (TextUtils.isEmpty(viewBinding.passwordEdit.getText().toString())) {
                    ToastUtils.showToast(RegisterDH19Activity.this, emptyPasswordText, Toast.LENGTH_SHORT);
                } else if (TextUtils.isEmpty(viewBinding.confirmEdit.getText().toString())) {
                    // An empty confirmation reuses the empty-password message.
                    ToastUtils.showToast(RegisterDH19Activity.this, "密码不能为空", Toast.LENGTH_SHORT);
                } else if (!viewBinding.passwordEdit.getText().toString().equals(viewBinding.confirmEdit.getText().toString())) {
                    ToastUtils.showToast(RegisterDH19Activity.this, getString(R.string.two_input_inconformity), Toast.LENGTH_SHORT);
                } else if (!agreementChecked) {
                    DialogHttp httpDialog = DialogHttp.createHttpDialog();
                    httpDialog.show(getSupportFragmentManager(), "DialogHttp");
                } else {
                    CircleDialogHelper.CircleDialogBuilder builder = new CircleDialogHelper.CircleDialogBuilder();
                    builder.setDimAmount(0.5f);
                    builder.setCancelable(false);
                    builder.setCanceledOnTouchOutside(false);
                    builder.setTitle("正在注册...");
                    builder.setGravity(1);
                    // The dialog cannot be dismissed by back or outside taps, so it stays until
                    // the registration callback closes it.
                    circleDialog = builder.show(getSupportFragmentManager());

                    // Only user name and password are sent; the confirmation is compared locally
                    // and goes no further.
                    HttpManager.regis(viewBinding.usernameEdit.getText().toString(), viewBinding.passwordEdit.getText().toString(), (userName, msg) -> {
                        RegisterDH19Activity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                circleDialog.dismiss();
                                // An empty or null user name means failure. The server message is shown
                                // if present, otherwise a generic failure text.
                                if (TextUtils.isEmpty(userName)) {
                                    ToastUtils.showToast(RegisterDH19Activity.this, TextUtils.isEmpty(msg) ? "注册失败" : msg, Toast.LENGTH_SHORT);
                                } else {
                                    // The event carries the new user name and server message to
                                    // subscribers and is posted before the activity finishes.
                                    EventBus.getDefault().post(new EventRegister(userName, msg));
                                    ToastUtils.showToast(RegisterDH19Activity.this, "注册成功", Toast.LENGTH_SHORT);
                                    finish();
                                }
                            }
                        });
                    });
                }

            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onAgreementClick(View view) {
        // Code 1 opens the agreement page; the privacy link below passes 2.
        HttpPrivacy193Activity.startIntent(this, 1);
    }

    private void onPrivacyClick(View view) {
        HttpPrivacy193Activity.startIntent(this, 2);
    }

    private void sucToast(String str) {
        ToastUtils.showToast(this, str, Toast.LENGTH_SHORT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewBinding.animView.stopAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();

        viewBinding.animView.pauseAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.adLayout, this);
        viewBinding.animView.resumeAnimation();
    }
}
