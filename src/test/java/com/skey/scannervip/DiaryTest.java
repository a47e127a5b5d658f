/*
 * Drives the diary feature as the app runs under Robolectric with native graphics. Each test
 * stores diaries through DiaryDaoManager, builds MainActivity, finds its diary page, and asserts
 * on the page's calendar, title and list, the writer activity, and the crop flow. Loads run off
 * the main thread, so the tests poll with AppTestSupport.waitUntil, which idles the main looper
 * between checks. One test instead runs io work inline to fix the order of events. Every date is
 * built from today, so the expectations follow the day the test runs.
 */
package com.skey.scannervip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galtalio.module_travel.R;
import com.galtalio.module_travel.activity.WriteDiaryActivity;
import com.galtalio.module_travel.fragment.DiaryListFragment;
import com.galtalio.module_travel.fragment.DiaryPageFragment;
import com.necer.calendar.Miui10Calendar;
import com.necer.painter.InnerPainter;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.zaltabex.lib_data.entity.db.DiaryEntity;
import com.zaltabex.libbasecoreui.manager.DiaryDaoManager;
import com.zaltabex.module_host.MainActivity;
import com.zaltabex.module_host.SettingActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The diary page, the writer, the list and the crop. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiaryTest {
    /**
     * Its shadow records started activities and grants permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The Joda date of the day the test runs; every diary and expected title is derived from it.
     */
    private final LocalDate today = new LocalDate();

    /**
     * The date string is ISO, for example 2024-03-05, and day, month and year come from the same
     * date; content is the title plus " content".
     */
    private static DiaryEntity diary(LocalDate date, long createTime, String title) {
        return new DiaryEntity(null, createTime, date.toString(), date.getDayOfMonth(),
                date.getMonthOfYear(), date.getYear(), title, title + " content", null);
    }

    /** The app as it runs: MainActivity and its diary page. */
    private DiaryPageFragment diaryPage() throws Exception {
        // setup runs create, start and resume and makes the activity visible, so the ViewPager has
        // attached its fragments by the time they are searched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Returns the first diary page found among the activity's fragments.
            if (fragment instanceof DiaryPageFragment) {
                return (DiaryPageFragment) fragment;
            }
        }
        throw new AssertionError("no diary page");
    }

    private static RecyclerView list(DiaryPageFragment page) {
        // Only the page's first child fragment is checked, and it must be the list fragment.
        Fragment child = page.getChildFragmentManager().getFragments().get(0);
        assertTrue(child instanceof DiaryListFragment);
        // A missing view would throw here, so callers wait until the list exists.
        return child.getView().findViewById(R.id.detailRecyclerview);
    }

    private WriteDiaryActivity writer(Intent intent) {
        // The intent's extras choose new or edit mode and the selected date.
        return Robolectric.buildActivity(WriteDiaryActivity.class, intent).setup().get();
    }

    private static String itemText(RecyclerView list, int position, int id) {
        // The holder is null until its row is laid out, so callers wait for it before reading its
        // text.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void diaryPageShowsTheWeekMarksDiaryDaysAndOpensTheWriter() throws Exception {
        // createTime 1000 identifies today's diary so it can be deleted later.
        DiaryEntity todays = diary(today, 1000L, "today");
        DiaryDaoManager.getInstance().saveDiaryDbEntity(todays);
        // A month ahead: this diary must appear neither in this week's list nor as a mark on
        // today.
        DiaryDaoManager.getInstance().saveDiaryDbEntity(diary(today.plusMonths(1), 2000L, "next month"));
        DiaryPageFragment page = diaryPage();
        // The ViewPager id comes from the host module's R, not from the travel module's imported
        // R.
        ViewPager tabs = page.getActivity().findViewById(com.zaltabex.module_host.R.id.viewPager);
        // Leaving for tab 2 and coming back must not add a second child fragment to the page.
        tabs.setCurrentItem(2, false);
        tabs.setCurrentItem(0, false);
        assertEquals(1, page.getChildFragmentManager().getFragments().size());
        View view = page.getView();
        TextView title = view.findViewById(R.id.tv_date);
        // Only today's diary counts toward the list; the next-month one is excluded.
        AppTestSupport.waitUntil(() -> list(page).getAdapter().getItemCount() == 1);
        // The title reads year 年 month 月, for example 2024年3月.
        assertEquals(today.getYear() + "年" + today.getMonthOfYear() + "月", title.getText().toString());
        Miui10Calendar calendar = view.findViewById(R.id.monthCalendar);
        // Marks are painted after a background load, hence the wait; yesterday must have no mark.
        AppTestSupport.waitUntil(() -> ((InnerPainter) calendar.getCalendarPainter()).isPoint(today));
        assertFalse(((InnerPainter) calendar.getCalendarPainter()).isPoint(today.minusDays(1)));
        // Deleted now so that the next reload, after moving, drops today's mark.
        DiaryDaoManager.getInstance().deleteDiary(todays);

        // The next button moves one week, so the title shows the month of today plus 7 days; on
        // March 28, for example, it reads April.
        view.findViewById(R.id.ivNextMonth).performClick();
        LocalDate nextWeek = today.plusWeeks(1);
        assertEquals(nextWeek.getYear() + "年" + nextWeek.getMonthOfYear() + "月", title.getText().toString());
        // Two steps back from next week land on last week.
        view.findViewById(R.id.ivPreMonth).performClick();
        view.findViewById(R.id.ivPreMonth).performClick();
        LocalDate lastWeek = today.minusWeeks(1);
        assertEquals(lastWeek.getYear() + "年" + lastWeek.getMonthOfYear() + "月", title.getText().toString());
        // The reload after moving finds no diary for today and clears its mark.
        AppTestSupport.waitUntil(() -> !((InnerPainter) calendar.getCalendarPainter()).isPoint(today));

        // The writer receives the selected day, now last week, as the "date" extra.
        view.findViewById(R.id.ivAdd).performClick();
        Intent write = shadowOf(app).getNextStartedActivity();
        assertEquals(WriteDiaryActivity.class.getName(), write.getComponent().getClassName());
        assertEquals(lastWeek, write.getSerializableExtra("date"));
        // The settings icon opens SettingActivity.
        view.findViewById(R.id.ivSetting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingTheDiaryTabMidLoadThenComingBackMarksAgain() throws Exception {
        DiaryDaoManager.getInstance().saveDiaryDbEntity(diary(today, 1000L, "today"));
        DiaryPageFragment page = diaryPage();
        ViewPager tabs = page.getActivity().findViewById(com.zaltabex.module_host.R.id.viewPager);
        // Starts on the diary tab so the page's view exists.
        tabs.setCurrentItem(0, false);
        // With io run inline, the next-week reload's result waits on the main looper while
        // switching to tab 2 destroys the page's view. The final idle then delivers the result to
        // a page with no view, which must not raise an undeliverable error.
        List<Throwable> errors = AppTestSupport.withInlineIo(() -> {
            page.getView().findViewById(R.id.ivNextMonth).performClick();
            tabs.setCurrentItem(2, false);
        });
        assertTrue(errors.toString(), errors.isEmpty());
        // The page's view is gone while it is off screen, but the fragment itself remains.
        assertNull(page.getView());
        // Coming back recreates the view, and the fresh load must mark today again.
        tabs.setCurrentItem(0, false);
        Miui10Calendar calendar = page.getView().findViewById(R.id.monthCalendar);
        AppTestSupport.waitUntil(() -> ((InnerPainter) calendar.getCalendarPainter()).isPoint(today));
    }

    @Test
    public void writerNeedsTitleAndContentThenSavesAndRefreshesTheList() throws Exception {
        DiaryPageFragment page = diaryPage();
        // Waits for the list's adapter so the list is there to be refreshed after the save.
        AppTestSupport.waitUntil(() -> list(page).getAdapter() != null);
        WriteDiaryActivity writer = writer(new Intent().putExtra("date", today));
        // An empty title shows the toast 请输入标题 (please enter a title) and nothing is saved.
        writer.findViewById(R.id.tvSave).performClick();
        assertTrue(ShadowToast.showedCustomToast("请输入标题", android.R.id.message));
        ((EditText) writer.findViewById(R.id.etTitle)).setText("  Beach ");
        ((EditText) writer.findViewById(R.id.et_msg)).setText("   ");
        // Whitespace-only content counts as empty: the toast 请输入内容 (please enter content) appears
        // and the writer stays open.
        writer.findViewById(R.id.tvSave).performClick();
        assertTrue(ShadowToast.showedCustomToast("请输入内容", android.R.id.message));
        assertFalse(writer.isFinishing());

        ((EditText) writer.findViewById(R.id.et_msg)).setText("Sun and sand");
        // The save is asynchronous, and the writer finishes once the entry is stored.
        writer.findViewById(R.id.tvSave).performClick();
        AppTestSupport.waitUntil(writer::isFinishing);
        List<DiaryEntity> month = DiaryDaoManager.getInstance().getMonthDiaryData(today.getMonthOfYear(), today.getYear());
        // The title is trimmed to "Beach", and the date string and day come from the "date" extra.
        assertEquals(1, month.size());
        assertEquals("Beach", month.get(0).getTitle());
        assertEquals(today.toString(), month.get(0).getDate());
        assertEquals(today.getDayOfMonth(), month.get(0).getDay());
        // The page that is already open refreshes its list without being rebuilt.
        AppTestSupport.waitUntil(() -> list(page).getAdapter().getItemCount() == 1);

        // The "diary" extra selects edit mode and prefills the fields.
        WriteDiaryActivity edit = writer(new Intent().putExtra("diary", month.get(0)).putExtra("date", today));
        EditText title = edit.findViewById(R.id.etTitle);
        assertEquals("Beach", title.getText().toString());
        title.setText("Beach day");
        edit.findViewById(R.id.tvSave).performClick();
        AppTestSupport.waitUntil(edit::isFinishing);
        month = DiaryDaoManager.getInstance().getMonthDiaryData(today.getMonthOfYear(), today.getYear());
        // Editing replaces the entry rather than adding one, and the list row updates to match.
        assertEquals(1, month.size());
        assertEquals("Beach day", month.get(0).getTitle());
        AppTestSupport.waitUntil(() -> "Beach day".equals(itemText(list(page), 0, R.id.tvTitle)));
    }

    @Test
    public void writerAsksForStorageThenShowsAndSavesThePickedPicture() throws Exception {
        // A small 40 by 30 PNG to pick.
        File picture = picture(40, 30);
        WriteDiaryActivity writer = writer(new Intent().putExtra("date", today));
        ShadowActivity shadow = shadowOf(writer);
        // Tapping the picture asks for storage permission first.
        writer.findViewById(R.id.pic).performClick();
        ShadowActivity.PermissionsRequest ask = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, ask.requestedPermissions[0]);
        // Robolectric does not deliver the permission result on its own, so the test grants the
        // permission and forwards the result.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        writer.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        // After the grant, the writer opens a content picker for images.
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        // Returns the file's Uri as the picked picture.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Decoding is asynchronous, so the test waits until the ImageView holds a bitmap.
        AppTestSupport.waitUntil(() -> ((android.widget.ImageView) writer.findViewById(R.id.pic)).getDrawable()
                instanceof android.graphics.drawable.BitmapDrawable);

        ((EditText) writer.findViewById(R.id.etTitle)).setText("With a picture");
        ((EditText) writer.findViewById(R.id.et_msg)).setText("Look");
        writer.findViewById(R.id.tvSave).performClick();
        AppTestSupport.waitUntil(writer::isFinishing);
        // The stored path lies under the app's files directory, so the picture was copied in; a
        // width of 40 shows it was kept at full size.
        String path = DiaryDaoManager.getInstance().getMonthDiaryData(today.getMonthOfYear(), today.getYear()).get(0).getPath();
        assertTrue(path.startsWith(app.getFilesDir().getPath()));
        assertEquals(40, BitmapFactory.decodeFile(path).getWidth());
    }

    /**
     * The tall h891dp screen lets all three rows lay out and get view holders.
     */
    @Test
    @Config(qualifiers = "h891dp")
    public void listIsDayDescendingTapEditsLongPressDeletesAfterConfirm() throws Exception {
        // Diaries for days 3, 17 (3 + 14) and 9 (3 + 6) of today's month, saved out of order.
        LocalDate first = today.withDayOfMonth(3);
        DiaryDaoManager.getInstance().saveDiaryDbEntity(diary(first, 1000L, "third"));
        DiaryDaoManager.getInstance().saveDiaryDbEntity(diary(first.plusDays(14), 2000L, "seventeenth"));
        DiaryDaoManager.getInstance().saveDiaryDbEntity(diary(first.plusDays(6), 3000L, "ninth"));
        DiaryPageFragment page = diaryPage();
        RecyclerView list = list(page);
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);
        // The list is sorted by day, descending: 17, 9, 3.
        assertEquals("17", itemText(list, 0, R.id.tvDay));
        assertEquals("9", itemText(list, 1, R.id.tvDay));
        assertEquals("3", itemText(list, 2, R.id.tvDay));

        // The tapped diary is of another day than the selected one (today), and keeps its own.
        int other = today.getDayOfMonth() == 17 ? 1 : 0;
        // Tapping a row starts the writer in edit mode for that row's diary.
        list.findViewHolderForAdapterPosition(other).itemView.performClick();
        Intent edit = shadowOf(app).getNextStartedActivity();
        DiaryEntity tapped = edit.getParcelableExtra("diary");
        assertEquals(itemText(list, other, R.id.tvTitle), tapped.getTitle());
        // The "date" extra is the diary's own date, not the selected day.
        assertEquals(LocalDate.parse(tapped.getDate()), edit.getSerializableExtra("date"));

        // Row 0 is the 17th, with createTime 2000.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(row.performLongClick());
        // A long press shows a confirmation dialog through the list fragment's child manager; the
        // transaction commits later, hence the wait.
        AppTestSupport.waitUntil(() -> page.getChildFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("MessageDialogFragment") != null);
        Fragment dialog = page.getChildFragmentManager().getFragments().get(0).getChildFragmentManager()
                .findFragmentByTag("MessageDialogFragment");
        // Cancel leaves the diary stored and the list at 3 rows.
        dialog.getView().findViewById(R.id.tvCancel).performClick();
        assertEquals(1, DiaryDaoManager.getInstance().getDiaryData(2000L).size());
        assertEquals(3, list.getAdapter().getItemCount());

        row.performLongClick();
        AppTestSupport.waitUntil(() -> page.getChildFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("MessageDialogFragment") != null);
        // Confirm deletes the diary, and the list drops to 2 rows.
        page.getChildFragmentManager().getFragments().get(0).getChildFragmentManager()
                .findFragmentByTag("MessageDialogFragment").getView().findViewById(R.id.tvConfirm).performClick();
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(DiaryDaoManager.getInstance().getDiaryData(2000L).isEmpty());
    }

    @Test
    public void cropMakesASquareJpegUnderDcimAndFallsBackOnError() throws Exception {
        WriteDiaryActivity writer = writer(new Intent().putExtra("date", today));
        File picture = picture(200, 100);
        // openCrop starts UCrop for a result with UCrop's request code.
        writer.openCrop(picture.getPath());
        ShadowActivity.IntentForResult crop = shadowOf(writer).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        // Only created: for a valid picture, the cropper finishes with RESULT_OK during onCreate,
        // as the assertion below checks.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // Forwards the crop result to the writer as the framework would.
        shadowOf(writer).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        String output = UCrop.getOutput(shadowOf(cropper).getResultIntent()).getPath();
        // The output lies under DCIM/travel and is named Crop, eight digits, an underscore, six
        // digits, then .jpg.
        assertTrue(output.matches(".*/DCIM/travel/Crop\\d{8}_\\d{6}\\.jpg"));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(output, bounds);
        // The 200 by 100 picture becomes a 100 by 100 JPEG, a square the size of the shorter side.
        assertEquals(100, bounds.outWidth);
        assertEquals(100, bounds.outHeight);
        assertEquals("image/jpeg", bounds.outMimeType);

        // An empty file that cannot be decoded as a picture.
        File notAPicture = File.createTempFile("broken", ".jpg");
        writer.openCrop(notAPicture.getPath());
        crop = shadowOf(writer).getNextStartedActivityForResult();
        cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).create().get();
        // For this file the cropper reports RESULT_ERROR.
        assertEquals(UCrop.RESULT_ERROR, shadowOf(cropper).getResultCode());
        shadowOf(writer).receiveResult(crop.intent, UCrop.RESULT_ERROR, shadowOf(cropper).getResultIntent());
        ((EditText) writer.findViewById(R.id.etTitle)).setText("Cropped");
        ((EditText) writer.findViewById(R.id.et_msg)).setText("Fallback");
        // After a failed crop, the writer saves the original path with no toast.
        writer.findViewById(R.id.tvSave).performClick();
        AppTestSupport.waitUntil(writer::isFinishing);
        assertEquals(notAPicture.getPath(), DiaryDaoManager.getInstance()
                .getMonthDiaryData(today.getMonthOfYear(), today.getYear()).get(0).getPath());
        assertNull(ShadowToast.getLatestToast());
    }

    /**
     * Writes a temporary PNG of the given size filled with one opaque colour; PNG ignores the
     * quality value.
     */
    private static File picture(int width, int height) throws Exception {
        File file = File.createTempFile("picture", ".png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
