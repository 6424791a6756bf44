/*
 * Checks each agreement link: the click must start the web page activity, which, built from that
 * intent, shows the expected title and loads a URL with the expected start. Covered are the mine
 * tab's two links, the register screen's two, and the membership agreement in the VIP payment
 * dialog. The user is registered and logged in first.
 */
package com.welvevan.aohang193.ui;

import static com.welvevan.aohang193.ui.AppTestUtil.await;
import static com.welvevan.aohang193.ui.AppTestUtil.mainOnMineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.vaijf.ditu.daohang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.vip.pay.VipPayDialog;
import backend.BackendServer;

/** Each agreement link opens the page its label names, on the register screen too. */
@RunWith(RobolectricTestRunner.class)
public class AgreementPagesTest {

    @Before
    public void setUp() {
        BackendServer.start();
    }

    @Test
    public void linksOpenThePagesTheyName() throws Exception {
        // Logged in, since the VIP row clicked near the end is visible only after a login.
        AppTestUtil.registeredAndLoggedIn();
        MainActivity193 main = mainOnMineTab();
        assertPage(main, main.mineFragment.viewBinding.click1Layout, "隐私政策", "http://privacy.vendor-two.example/navigation.html?n=");
        assertPage(main, main.mineFragment.viewBinding.click2Layout, "用户协议", "file:///android_asset/user_agreement.html");

        RegisterDH19Activity register = Robolectric.buildActivity(RegisterDH19Activity.class).setup().get();
        assertEquals("《用户协议》", register.viewBinding.agreementText.getText().toString());
        assertPage(register, register.viewBinding.agreementText, "用户协议", "file:///android_asset/user_agreement.html");
        assertEquals("《隐私政策》", register.viewBinding.privacyText.getText().toString());
        assertPage(register, register.viewBinding.privacyText, "隐私政策", "http://privacy.vendor-two.example/navigation.html?n=");

        main.mineFragment.viewBinding.vipBgLayout.performClick();
        VipPayDialog pay = (VipPayDialog) ShadowDialog.getLatestDialog();
        // Waits for the dialog's plan list to arrive before using its agreement link.
        await("plans", () -> pay.productList != null);
        assertPage(main, pay.findViewById(R.id.tvClickHyfwxy), "会员服务协议", "http://privacy.vendor-one.example/vip_agreement.html?n=");
        // Dismissed so the payment dialog does not stay showing.
        pay.dismiss();
    }

    private static void assertPage(Activity from, View link, String title, String urlStart) {
        link.performClick();
        // Takes the intent the click started without it being run. Building the page from it
        // checks exactly what the link passed.
        Intent intent = shadowOf(from).getNextStartedActivity();
        HttpPrivacy193Activity page = Robolectric.buildActivity(HttpPrivacy193Activity.class, intent).setup().get();
        assertEquals(title, ((TextView) page.findViewById(R.id.mTitle)).getText().toString());
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // Only the start is compared: each expected prefix ends in a query parameter whose value
        // follows it.
        assertTrue(url, url.startsWith(urlStart));
    }
}
