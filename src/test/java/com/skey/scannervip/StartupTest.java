/*
 * Exercises the launcher screen's first-run privacy consent and its hand-off to the main screen.
 * It also covers the once-a-day permission check and the switch-key fetch, which stores the ad
 * status and newest version code. Tests that need the fetch start an HttpServer whose JSON answer
 * is keyed by package name, and stopServer shuts it after each test. launch builds the launcher
 * from the manifest's launch intent; the launcher then shows the consent dialog, or, once consent
 * is stored, moves on to the main screen. That hand-off can follow background work, so
 * waitForStartedActivity waits for an intent instead of reading it once.
 */
package com.skey.scannervip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.constants.ConfigConstants;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;
import com.zaltabex.libbasecoreui.ui.PrivacyWebActivity;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.module_host.LauncherActivity;
import com.zaltabex.module_host.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Startup, the permission interval, and the switch key it waits for. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * Agreeing to the consent dialog stores true under this key; seeding it beforehand skips the
     * dialog.
     */
    private static final String CONSENT = ConfigConstants.MMKVKEY.privacyDialogIsShow.name();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Stays null in tests that start no server, which is why stopServer checks for null.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    private LauncherActivity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
    }

    /**
     * A one-element array lets the lambda keep the intent it consumed, because
     * getNextStartedActivity removes it from the queue and it cannot be read again.
     */
    private Intent waitForStartedActivity() throws Exception {
        final Intent[] started = new Intent[1];
        AppTestSupport.waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void firstRunAgreeStoresConsentAndOpensMainASecondLater() throws Exception {
        // The entry for this package sets adStatus true and versionCode 4.
        server = AppTestSupport.startSwitchKey("{\"com.skey.scannervip\":{\"adStatus\":true,\"versionCode\":4}}");
        LauncherActivity launcher = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("用户隐私协议", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.tvContent)).getText().toString().contains("示例工作室"));
        // Back while the dialog is up leaves the launcher open, so consent cannot be skipped this
        // way.
        launcher.onBackPressed();
        assertFalse(launcher.isFinishing());

        dialog.findViewById(R.id.tvConfirm).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(MmkvUtils.get(CONSENT, false));
        // No activity has started at 900 ms, but one has by 1000 ms, which places the delay after
        // agreeing at one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        // The fetch that ran during startup has stored the ad status from the served answer.
        assertTrue(SwitchKeyUtils.getAdStatus());
    }

    @Test
    public void cancelClosesTheAppWithoutConsent() {
        LauncherActivity launcher = launch();
        // Cancel finishes the launcher and leaves the consent key false.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        assertTrue(launcher.isFinishing());
        assertFalse(MmkvUtils.get(CONSENT, false));
    }

    @Test
    public void laterRunGoesStraightToMainEvenWhenTheSwitchKeyFails() throws Exception {
        // With consent stored and no server started, the fetch fails, yet no dialog appears and
        // the launcher still moves on to the main screen.
        MmkvUtils.save(CONSENT, true);
        LauncherActivity launcher = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void secondLauncherInstanceFinishes() {
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class);
        // Marking the activity as not the task root before setup makes it finish at once, as a
        // second instance would, without showing the consent dialog.
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.setup();
        assertTrue(controller.get().isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void dialogLinksOpenTheAgreementAndThePolicy() {
        launch();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tvContent);
        // The consent text holds exactly two clickable spans; in span order they open
        // PrivacyWebActivity with the agreement title and then the policy title.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] titles = {"用户协议", "隐私政策"};
        for (int i = 0; i < links.length; i++) {
            links[i].onClick(content);
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(PrivacyWebActivity.class.getName(), intent.getComponent().getClassName());
            PrivacyWebActivity page = Robolectric.buildActivity(PrivacyWebActivity.class, intent).setup().get();
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
            String text = ((TextView) page.findViewById(R.id.tvContent)).getText().toString();
            assertTrue(text.startsWith("Skyscanner" + titles[i]));
            assertTrue(text.contains("示例工作室"));
        }
    }

    @Test
    public void permissionIntervalIsMoreThanADay() {
        LauncherActivity launcher = launch();
        // With no stored apply time, the permission prompt is due.
        assertTrue(launcher.checkIsShowApplyPermission());
        long before = System.currentTimeMillis();
        // Saving the current time stops the prompt; the saved value must lie between clock
        // readings taken before and after the save.
        launcher.savePermissionApplyTime();
        long saved = MmkvUtils.get(LauncherActivity.KEY_LAST_APPLY_PERMISSION_TIME, 0L);
        assertTrue(saved >= before && saved <= System.currentTimeMillis());
        assertFalse(launcher.checkIsShowApplyPermission());
        // The clock runs on between the save and the check, so the day is approached from within.
        MmkvUtils.save(LauncherActivity.KEY_LAST_APPLY_PERMISSION_TIME, System.currentTimeMillis() - 86400000L + 5000);
        assertFalse(launcher.checkIsShowApplyPermission());
        // A stored time more than a full day (86,400,000 ms) back makes the prompt due again,
        // while one 5 s short of a day does not.
        MmkvUtils.save(LauncherActivity.KEY_LAST_APPLY_PERMISSION_TIME, System.currentTimeMillis() - 86400001L);
        assertTrue(launcher.checkIsShowApplyPermission());
        // A stored time one minute in the future also keeps the prompt from showing.
        MmkvUtils.save(LauncherActivity.KEY_LAST_APPLY_PERMISSION_TIME, System.currentTimeMillis() + 60000);
        assertFalse(launcher.checkIsShowApplyPermission());
    }

    @Test
    public void switchKeyStoresTheAnswerOrReportsTheFailure() throws Exception {
        // The answer carries entries for two packages, and the entry keyed by this package's name
        // is the one applied, giving adStatus true and versionCode 7.
        server = AppTestSupport.startSwitchKey("{\"com.skey.scannervip\":{\"adStatus\":true,\"versionCode\":7},"
                + "\"other.app\":{\"adStatus\":false,\"versionCode\":1}}");
        // Index 0 holds a success payload and index 1 a failure message, so each wait can end on
        // either outcome.
        final String[] result = new String[2];
        BaseCallBackListener<String> listener = new BaseCallBackListener<String>() {
            @Override
            public void onHandlerStart() {
            }

            @Override
            public void onSuccess(String s) {
                result[0] = s;
            }

            @Override
            public void onFailed(String errorMsg) {
                result[1] = errorMsg;
            }
        };
        // The ad status starts false, so reading true after the fetch shows the fetch set it.
        assertFalse(SwitchKeyUtils.getAdStatus());
        SwitchKeyUtils.getSwitchKey(listener);
        AppTestSupport.waitUntil(() -> result[0] != null || result[1] != null);
        assertNull(result[1]);
        assertTrue(SwitchKeyUtils.getAdStatus());
        assertEquals(7L, MmkvUtils.get(ConfigConstants.MMKVKEY.newVersionCode.name(), 0L));

        server.stop(0);
        // With no entry for this package, the fetch reports a failure whose message contains 404,
        // and the ad status stored by the earlier fetch is kept.
        server = AppTestSupport.startSwitchKey("{\"other.app\":{\"adStatus\":false,\"versionCode\":1}}");
        // Clearing the earlier success stops the next wait from ending at once on the first call's
        // result.
        result[0] = null;
        SwitchKeyUtils.getSwitchKey(listener);
        AppTestSupport.waitUntil(() -> result[0] != null || result[1] != null);
        assertNull(result[0]);
        assertTrue(result[1].contains("404"));
        assertTrue(SwitchKeyUtils.getAdStatus());
    }
}
