/*
 * Login form that checks both fields, starts a login request and waits for the result on the event
 * bus. isLogging links the next AutoLoginEvent to the request made here, and a registration event
 * refills the user name so the new account can be used right away.
 */
package com.welvevan.aohang193.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.net.InterfaceManager.LoginNet;
import com.welvevan.aohang193.net.event.AutoLoginEvent;
import com.welvevan.aohang193.net.event.EventRegister;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
登录页面
 */
public class LoginDH193Activity extends BaseActivity<ViewDataBinding> {

    private EditText userNameEdit;
    private EditText passwordEdit;
    // AutoLoginEvent is also posted by the config load, so only the answer to our own request counts.
    private boolean isLogging;

    @Override
    public int initContentViewdh192(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public boolean isUserEventdh192() {
        return true;
    }

    @Override
    public void init() {
        getCustomTitle("登录");
        userNameEdit = findViewById(R.id.etUserName);
        passwordEdit = findViewById(R.id.etPassword);
        findViewById(R.id.btnLogin).setOnClickListener(v -> login());
        findViewById(R.id.tvRegister).setOnClickListener(v ->
                startActivity(new Intent(LoginDH193Activity.this, RegisterDH19Activity.class)));
    }

    private void login() {
        String userName = userNameEdit.getText().toString().trim();
        // Both values are trimmed, so spaces around the password are dropped before sending and an
        // entry of only spaces counts as empty.
        String password = passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入用户名和密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Set before the request, so even an answer that arrives at once is accepted; it goes back
        // to false when any answer is handled.
        isLogging = true;
        showLoadDialogdh192(false);
        LoginNet.login(userName, password);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(AutoLoginEvent event) {
        // Drops any event that arrives while no request from this screen is pending.
        if (!isLogging)
            return;
        isLogging = false;
        hideLoadDialogdh192();
        if (event.isSuccess()) {
            Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
            // Success closes the screen, while failure keeps the form filled so the user can try
            // again.
            finish();
        } else {
            Toast.makeText(this, TextUtils.isEmpty(event.getMsg()) ? "登录失败" : event.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A new account was registered from here: the form is made ready to log in with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegister(EventRegister event) {
        userNameEdit.setText(event.getUserName());
        // The password is cleared rather than filled in, since the event carries only the user
        // name.
        passwordEdit.setText("");
        userNameEdit.requestFocus();
    }
}
