package com.welvevan.aohang193.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welvevan.aohang193.net.InterfaceManager.LoginNet;
import com.welvevan.aohang193.net.constants.FeatureEnum;
import com.welvevan.aohang193.net.event.AutoLoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/** Register, log in, and a wrong password refused: through HttpManager / LoginNet and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginNetTest {
    private final AtomicReference<AutoLoginEvent> loginEvent = new AtomicReference<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(AutoLoginEvent event) {
        loginEvent.set(event);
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
    public void registerLoginAndWrongPassword() throws Exception {
        String name = "user" + System.nanoTime();

        AtomicReference<String[]> reg = new AtomicReference<>();
        HttpManager.regis(name, "pw123456", (code, msg) -> reg.set(new String[]{code, msg}));
        String userId = await(reg)[0];
        assertNotNull(userId);

        reg.set(null);
        HttpManager.regis(name, "other", (code, msg) -> reg.set(new String[]{code, msg}));
        assertNull("a taken name is refused", await(reg)[0]);

        LoginNet.login(name, "pw123456");
        assertTrue(await(loginEvent).isSuccess());
        assertEquals(userId, CacheUtils.getLoginData().getUserId());
        assertEquals(name, CacheUtils.getUserPassword().getUserName());
        assertTrue(CacheUtils.isNeedPay());
        assertEquals(0, CacheUtils.getNumbers());
        assertFalse("no VIP without a paid order", CacheUtils.canUse(FeatureEnum.BEIDOU));

        loginEvent.set(null);
        LoginNet.login(name, "wrong");
        AutoLoginEvent refused = await(loginEvent);
        assertFalse(refused.isSuccess());
        assertEquals("密码错误", refused.getMsg());
    }

    /** Runs the main looper until the answer has come (at most ~10 s). */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 200 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull("no answer from the backend stand-in", ref.get());
        return ref.get();
    }
}
