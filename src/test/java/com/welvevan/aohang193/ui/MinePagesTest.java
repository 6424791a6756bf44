/*
 * Goes through the pages opened from the mine tab and from the main screen's back press: feedback,
 * about, share, settings and exit. mainOnMineTab, next and dialog from AppTestUtil supply the main
 * screen, the activity it started last and a shown dialog found by tag. ShadowToast reads the last
 * toast after each step. Each test builds its own main screen after setUp starts the backend.
 */
package com.welvevan.aohang193.ui;

import static com.welvevan.aohang193.ui.AppTestUtil.dialog;
import static com.welvevan.aohang193.ui.AppTestUtil.mainOnMineTab;
import static com.welvevan.aohang193.ui.AppTestUtil.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.common.util.PermissionChecker;
import com.vaijf.ditu.daohang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Pages from the mine tab and the main screen: feedback, about, share, settings, exit. */
@RunWith(RobolectricTestRunner.class)
public class MinePagesTest {

    @Before
    public void setUp() {
        BackendServer.start();
    }

    @Test
    public void feedbackKeeps200CharactersThenSubmits() {
        MainActivity193 main = mainOnMineTab();
        main.mineFragment.viewBinding.clickOptionLayout.performClick();
        FeekCommitActivity193 feedback = next(main, FeekCommitActivity193.class);
        // An empty submit only shows the 请输入你的内容 toast.
        feedback.viewBinding.submitButton.performClick();
        assertEquals("请输入你的内容", ShadowToast.getTextOfLatestToast());
        // 250 copies of one character are typed; the box keeps 200 of them, and the counter reads
        // 200/200.
        feedback.viewBinding.contentEdit.setText(new String(new char[250]).replace('\0', '路'));
        assertEquals(200, feedback.viewBinding.contentEdit.getText().length());
        assertEquals("200/200", feedback.viewBinding.countText.getText().toString());
        feedback.viewBinding.submitButton.performClick();
        assertEquals("已成功提交", ShadowToast.getTextOfLatestToast());
        // A submit with content shows the success toast and finishes the page.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutShareAndSettings() {
        MainActivity193 main = mainOnMineTab();
        main.mineFragment.viewBinding.click4Layout.performClick();
        AboutMeActivity193 about = next(main, AboutMeActivity193.class);
        // The about page shows the app name from PermissionChecker and a line that begins with the
        // qq_customer string.
        assertEquals(PermissionChecker.getAppName(about), about.viewBinding.appNameText.getText().toString());
        assertTrue(about.viewBinding.qqText.getText().toString().startsWith(about.getString(R.string.qq_customer)));

        main.mineFragment.viewBinding.click3Layout.performClick();
        ShareAppActivity share = next(main, ShareAppActivity.class);
        share.viewBinding.shareButtonTextView.performClick();
        // Sharing starts a chooser; the ACTION_SEND intent it wraps in EXTRA_INTENT must carry
        // text that contains the app name.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(PermissionChecker.getAppName(share)));

        main.mineFragment.viewBinding.clickSetLayout.performClick();
        SettiDeviceActivity settings = next(main, SettiDeviceActivity.class);
        settings.findViewById(R.id.llMapSetting).performClick();
        // The map setting row must show StyleDialog. The clear data row shows DialogClearMapData,
        // and its yes button leads to the 已清除地图数据 toast.
        dialog(settings, "StyleDialog");
        settings.findViewById(R.id.llClearData).performClick();
        dialog(settings, "DialogClearMapData").findViewById(R.id.tvClickYes).performClick();
        assertEquals("已清除地图数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitFromTheMainScreen() {
        MainActivity193 main = mainOnMineTab();
        // Back on the main screen first asks through MainDIAlog. The activity is finishing only
        // after yes is clicked and the main looper has run its queued tasks.
        main.onBackPressed();
        dialog(main, "MainDIAlog").findViewById(R.id.tvClickYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
