/*
 * Drives the host's main screen and settings screen through Robolectric and checks what the user
 * sees and where each tap leads. Each test builds its activity with setup(), which brings it to
 * the resumed state. It then clicks views and reads the view tree, the latest dialog from
 * ShadowDialog, or the next started intent from the application's shadow. Started intents queue on
 * the shared application, and each getNextStartedActivity call consumes one, so reads must follow
 * clicks in the same order. The clear-cache case advances the main looper's clock to step through
 * a timed loading dialog.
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
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.chaychan.library.BottomBarLayout;
import com.galtalio.module_travel.fragment.DiaryPageFragment;
import com.galtalio.module_travel.fragment.TravelPageFragment;
import com.zaltabex.libbasecoreui.constants.ConfigConstants;
import com.zaltabex.libbasecoreui.ui.AboutUsActivity;
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity;
import com.zaltabex.libbasecoreui.ui.PrivacyWebActivity;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.module_books.BooksPageFragment;
import com.zaltabex.module_host.MainActivity;
import com.zaltabex.module_host.R;
import com.zaltabex.module_host.SettingActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main tabs and the update check, and settings. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * Activities started from any screen are recorded on this one application object, which is why
     * intents from several activities are read back from it in order.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Consumes the next queued started intent and returns its target class name; if nothing was
     * started, the null intent makes this throw.
     */
    private String startedClass() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void mainShowsThreeTabsOpensOnTravelAndSwitchesByTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        BottomBarLayout bar = main.findViewById(R.id.bbl);
        // The pager opens on index 1, the middle of three pages, and the bottom bar's matching
        // child is the selected one.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(bar.getChildAt(1).isSelected());
        assertEquals("旅行", ((TextView) bar.getChildAt(1)).getText().toString());
        // instantiateItem asks the adapter for each position directly, so the page order 0, 1, 2
        // is checked without swiping.
        assertTrue(pager.getAdapter().instantiateItem(pager, 0) instanceof DiaryPageFragment);
        assertTrue(pager.getAdapter().instantiateItem(pager, 1) instanceof TravelPageFragment);
        assertTrue(pager.getAdapter().instantiateItem(pager, 2) instanceof BooksPageFragment);

        // Clicking a bar item moves the pager, and setting the pager moves the bar selection, so
        // the link runs both ways.
        bar.getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(bar.getChildAt(0).isSelected());
        assertFalse(bar.getChildAt(1).isSelected());
        pager.setCurrentItem(2);
        assertTrue(bar.getChildAt(2).isSelected());
        // A plain launch with no newer version code stored shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void newerStoredVersionOffersTheUpdateAndOpensTheStore() {
        // Storing version code 5 before the activity is built makes the main screen find a newer
        // version on creation and show the update dialog.
        MmkvUtils.save(ConfigConstants.MMKVKEY.newVersionCode.name(), 5L);
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming dismisses the dialog and fires a view intent whose market URI carries this
        // package name.
        dialog.findViewById(com.zaltabex.libbasecoreui.R.id.tvConfirm).performClick();
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.skey.scannervip", store.getDataString());
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Each row's started intent is fed to a newly built activity, so the opened screen's own
        // text can be checked.
        settings.findViewById(R.id.gywm).performClick();
        Intent about = shadowOf(app).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        AboutUsActivity aboutUs = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        assertEquals("Skyscanner\n\n版本 1.3.0\n\n示例工作室", ((TextView) aboutUs.findViewById(
                com.zaltabex.libbasecoreui.R.id.tvContent)).getText().toString());

        settings.findViewById(R.id.yjfk).performClick();
        Intent service = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomerServiceActivity.class.getName(), service.getComponent().getClassName());
        CustomerServiceActivity serviceScreen = Robolectric.buildActivity(CustomerServiceActivity.class, service).setup().get();
        String contact = ((TextView) serviceScreen.findViewById(com.zaltabex.libbasecoreui.R.id.tvContent)).getText().toString();
        assertTrue(contact.contains("示例工作室") && contact.contains("service@example.com"));

        // startedClass consumes exactly this one intent, so it must come directly after the click.
        settings.findViewById(R.id.yszc).performClick();
        assertEquals(PrivacyWebActivity.class.getName(), startedClass());
        // The back icon finishes the settings screen instead of starting anything.
        settings.findViewById(R.id.ivBack).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void clearCacheAsksThenLoadsThenToasts() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The first round cancels the confirmation; the second round confirms it to reach the
        // loading step.
        settings.findViewById(R.id.qlhc).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("你确定要清除缓存吗？", ((TextView) ask.findViewById(
                com.zaltabex.libbasecoreui.R.id.tvContent)).getText().toString());
        ask.findViewById(com.zaltabex.libbasecoreui.R.id.tvCancel).performClick();
        assertFalse(ask.isShowing());

        settings.findViewById(R.id.qlhc).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.zaltabex.libbasecoreui.R.id.tvConfirm).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The loading dialog is still up at 1400 ms and gone after another 100 ms, so its
        // dismissal runs at 1500 ms on the main looper, followed by the success toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertTrue(loading.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(loading.isShowing());
        assertTrue(ShadowToast.showedCustomToast("清理成功", android.R.id.message));
    }
}
