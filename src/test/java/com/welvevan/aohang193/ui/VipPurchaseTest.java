package com.welvevan.aohang193.ui;

import static com.welvevan.aohang193.ui.AppTestUtil.await;
import static com.welvevan.aohang193.ui.AppTestUtil.dialog;
import static com.welvevan.aohang193.ui.AppTestUtil.idle;
import static com.welvevan.aohang193.ui.AppTestUtil.mainOnMineTab;
import static com.welvevan.aohang193.ui.AppTestUtil.registeredAndLoggedIn;
import static com.welvevan.aohang193.ui.AppTestUtil.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.net.CacheUtils;
import com.welvevan.aohang193.net.constants.FeatureEnum;
import com.welvevan.aohang193.net.event.PayEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import app.vip.pay.VipPayDialog;
import backend.BackendServer;

/** VIP purchase from a gate and from the mine tab against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VipPurchaseTest {
    private final AtomicReference<String> orderNo = new AtomicReference<>();

    @Subscribe
    public void onPay(PayEvent event) {
        orderNo.set(event.getOrderNo());
    }

    @Before
    public void setUp() {
        BackendServer.start();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void payFromTheRadarGateUnpaidThenPaid() throws Exception {
        registeredAndLoggedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity193 main = Robolectric.buildActivity(MainActivity193.class).setup().get();

        tap(main, "GPS雷达");
        dialog(main, "DialogVipHint").findViewById(R.id.tvClicks).performClick();
        VipPayDialog pay = (VipPayDialog) ShadowDialog.getLatestDialog();
        await("plans", () -> pay.productList != null);
        assertEquals("终身会员", pay.plan3Title.getText().toString());
        assertEquals("128.00", pay.price3.getText().toString());
        // WeChat is not installed here: Alipay is chosen, and its check mark shows
        assertEquals(R.mipmap.vip_check_s, shadowOf(pay.alipayCheck.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.vip_check_n, shadowOf(pay.wxCheck.getDrawable()).getCreatedFromResId());
        pay.plan2Bg.performClick();

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        pay.payButton.performClick();
        assertEquals("请连接网络", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(network);

        pay.payButton.performClick();
        assertEquals("agreement asked first", View.VISIBLE, pay.rootLayout.getVisibility());
        pay.findViewById(R.id.tv2).performClick();
        await("order placed and paid through Alipay", () -> orderNo.get() != null);
        Thread.sleep(3500); // more than one 3 s polling round
        idle();
        assertFalse("an unpaid order grants nothing", CacheUtils.canUse(FeatureEnum.BEIDOU));

        BackendServer.markPaid(orderNo.get());
        await("VIP granted", () -> CacheUtils.canUse(FeatureEnum.BEIDOU));
        AtomicReference<AlertDialog> success = new AtomicReference<>();
        await("success shown", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) { // on this screen (dialogs of earlier tests may hear the event too)
                if (d instanceof AlertDialog && d.isShowing() && ((ContextWrapper) d.getContext()).getBaseContext() == main) {
                    success.set((AlertDialog) d);
                }
            }
            return success.get() != null;
        });
        success.get().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await("closed after OK", () -> !pay.isShowing());

        tap(main, "GPS雷达");
        assertEquals("the gate opens", RadNsActivity193.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.llTabMine).performClick();
        await("mine tab shows VIP", () -> "VIP用户，享受会员专属权益".equals(main.mineFragment.viewBinding.tvStatueText.getText().toString()));
        assertEquals(View.GONE, main.mineFragment.viewBinding.vipBgLayout.getVisibility());
    }

    @Test
    public void closedAndRefundedOrdersFromTheMineTab() throws Exception {
        registeredAndLoggedIn();
        MainActivity193 main = mainOnMineTab();
        main.mineFragment.viewBinding.vipBgLayout.performClick();
        VipPayDialog pay = (VipPayDialog) ShadowDialog.getLatestDialog();
        await("plans", () -> pay.productList != null);
        pay.agreementCheck.performClick();
        for (String[] end : new String[][]{{"CLOSED", "交易已关闭"}, {"REFUNDED", "已退款"}}) {
            orderNo.set(null);
            pay.payButton.performClick();
            await("order placed", () -> orderNo.get() != null);
            BackendServer.markEnded(orderNo.get(), end[0]);
            await(end[0], () -> end[1].equals(ShadowToast.getTextOfLatestToast()));
        }
        assertFalse(CacheUtils.canUse(FeatureEnum.BEIDOU));

        // closing the dialog while an order is still pending ends its polling
        orderNo.set(null);
        pay.payButton.performClick();
        await("polling a pending order", () -> orderNo.get() != null && pay.paying.get());
        pay.dismiss();
        assertFalse(pay.paying.get());
    }
}
