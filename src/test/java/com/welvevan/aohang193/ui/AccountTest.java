/*
 * Robolectric tests of the account flow against the local backend server, which setUp starts
 * before each test. Each test builds its screens directly and picks up started activities from
 * their intents with next. Dialog fragments are found by tag, and await waits for answers that
 * come back through the main looper. Usernames get a nanoTime suffix, so each run registers a
 * different user.
 */
package com.welvevan.aohang193.ui;

import static com.welvevan.aohang193.ui.AppTestUtil.await;
import static com.welvevan.aohang193.ui.AppTestUtil.dialog;
import static com.welvevan.aohang193.ui.AppTestUtil.mainOnMineTab;
import static com.welvevan.aohang193.ui.AppTestUtil.next;
import static com.welvevan.aohang193.ui.AppTestUtil.registeredAndLoggedIn;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.net.CacheUtils;
import com.welvevan.aohang193.net.util.SharePreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The account and the mine tab: register, log in, auto-login, log out, delete the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        // Registration, login, logout and account deletion in these tests all go to this server.
        BackendServer.start();
    }

    @Test
    public void registerFromLoginScreenThenLogIn() throws Exception {
        MainActivity193 main = mainOnMineTab();
        MineFragment193 mine = main.mineFragment;
        // Logged out, the name line offers login/register, the status line says the user is not
        // logged in, and the VIP panel and logout row are hidden.
        assertEquals("登录/注册", mine.viewBinding.usernameText.getText().toString());
        assertEquals("尚未登录，无法享受全部功能", mine.viewBinding.tvStatueText.getText().toString());
        assertEquals(View.GONE, mine.viewBinding.vipBgLayout.getVisibility());
        assertEquals(View.GONE, mine.viewBinding.loginOutLayout.getVisibility());

        mine.viewBinding.usernameText.performClick();
        LoginDH193Activity login = next(main, LoginDH193Activity.class);
        login.findViewById(R.id.tvRegister).performClick();
        RegisterDH19Activity register = next(login, RegisterDH19Activity.class);

        // The nanoTime suffix keeps the name different from the names of earlier runs, so the
        // registration is for a new user.
        String name = "r" + System.nanoTime();
        // Each click checks one rule in turn: first the empty name, then the mismatched passwords.
        // The unticked agreement box shows a dialog tagged DialogHttp instead of a toast.
        register.viewBinding.registerButton.performClick();
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        register.viewBinding.usernameEdit.setText(name);
        register.viewBinding.passwordEdit.setText("secret1");
        register.viewBinding.confirmEdit.setText("secret2");
        register.viewBinding.registerButton.performClick();
        assertEquals(register.getString(R.string.two_input_inconformity), ShadowToast.getTextOfLatestToast());
        register.viewBinding.confirmEdit.setText("secret1");
        register.viewBinding.registerButton.performClick();
        dialog(register, "DialogHttp");
        // Ticking the agreement box lets the next click go on to register.
        register.viewBinding.checkLayout.performClick();
        register.viewBinding.registerButton.performClick();
        // Success finishes the register screen, and the login screen below it then holds the new
        // name in its username box.
        await("registered", register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        EditText userName = login.findViewById(R.id.etUserName);
        assertEquals(name, userName.getText().toString());

        EditText password = login.findViewById(R.id.etPassword);
        // The server refuses the wrong password with a toast, and the login screen stays open for
        // the retry with the right one.
        password.setText("wrong");
        login.findViewById(R.id.btnLogin).performClick();
        await("refused", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        password.setText("secret1");
        login.findViewById(R.id.btnLogin).performClick();
        await("logged in", login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());

        // The mine fragment was built before the login, yet it now shows the name, the not-yet-VIP
        // text, and the VIP and logout rows.
        assertEquals(name, mine.viewBinding.usernameText.getText().toString());
        assertEquals("尚未开通VIP，无法享受会员权益", mine.viewBinding.tvStatueText.getText().toString());
        assertEquals(View.VISIBLE, mine.viewBinding.vipBgLayout.getVisibility());
        assertEquals(View.VISIBLE, mine.viewBinding.loginOutLayout.getVisibility());
    }

    @Test
    public void autoLoginAtStartThenLogOut() throws Exception {
        String name = registeredAndLoggedIn();
        // The cached login data is replaced by an empty one while the saved username and password
        // stay. The splash must then log in again on its own, which the userId check below
        // detects.
        CacheUtils.setLoginData(new com.welvevan.aohang193.net.common.vo.LoginVO());
        // Privacy flag set to true before the splash is built.
        SharePreferenceUtils.put("isReadPrivacy", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        await("auto-login with the saved user", () -> !CacheUtils.getLoginData().getUserId().isEmpty());

        MainActivity193 main = mainOnMineTab();
        MineFragment193 mine = main.mineFragment;
        assertEquals(name, mine.viewBinding.usernameText.getText().toString());
        // Logout asks for confirmation in PublicDialog. Its yes clears the saved username, and the
        // tab returns to login/register.
        mine.viewBinding.loginOutLayout.performClick();
        View confirm = dialog(main, "PublicDialog");
        assertEquals("是否退出账户？", ((TextView) confirm.findViewById(R.id.algin3)).getText().toString());
        confirm.findViewById(R.id.tvClickYes).performClick();
        assertEquals("", CacheUtils.getUserPassword().getUserName());
        assertEquals("登录/注册", mine.viewBinding.usernameText.getText().toString());
    }

    @Test
    public void deleteAccount() throws Exception {
        registeredAndLoggedIn();
        MainActivity193 main = mainOnMineTab();
        MineFragment193 mine = main.mineFragment;

        // Confirming with an empty reason only gets a toast asking for content.
        mine.viewBinding.cancelLayout.performClick();
        dialog(main, "DialogCancel").findViewById(R.id.tvClickYes).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        // With a reason entered, a second dialog, DialogHintLogout, follows. Its yes deletes the
        // account, and success returns the tab to login/register.
        mine.viewBinding.cancelLayout.performClick();
        View cancel = dialog(main, "DialogCancel");
        ((EditText) cancel.findViewById(R.id.password)).setText("不再使用");
        cancel.findViewById(R.id.tvClickYes).performClick();
        dialog(main, "DialogHintLogout").findViewById(R.id.tvClickYes).performClick();
        await("deleted", () -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("登录/注册", mine.viewBinding.usernameText.getText().toString());
    }
}
