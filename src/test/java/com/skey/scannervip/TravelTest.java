/*
 * Exercises the travel module inside the host app. It covers the travel page's yearly counts,
 * grid, calendar popup and delete, the editor's checks and saving, the full travel list, and the
 * category chooser's result. Travels are written through TravelDaoManager before a page is built,
 * and the page reads them back, so seeding must come first. Lists and dialog fragments fill in
 * after background work, so the item and dialog helpers wait for a bound view holder or a tagged
 * fragment with a view before touching it. Changes made on one screen, such as a save in the
 * editor or a delete in the full list, are checked to reach an already built travel page grid.
 */
package com.skey.scannervip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtalio.module_travel.R;
import com.galtalio.module_travel.activity.EditTravelListActivity;
import com.galtalio.module_travel.activity.OptionSelectActivity;
import com.galtalio.module_travel.activity.TravelListActivity;
import com.galtalio.module_travel.bean.OptionListBean;
import com.galtalio.module_travel.fragment.TravelPageFragment;
import com.galtalio.module_travel.util.LigaturePainter;
import com.galtalio.module_travel.view.RoundProgressBar;
import com.necer.calendar.Miui10Calendar;
import com.zaltabex.lib_data.constants.EventBusConstants;
import com.zaltabex.lib_data.entity.db.TravelBean;
import com.zaltabex.lib_data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.manager.TravelDaoManager;
import com.zaltabex.module_host.MainActivity;
import com.zaltabex.module_host.SettingActivity;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The travel page, the editor, all travels and the category chooser. */
@RunWith(RobolectricTestRunner.class)
public class TravelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The current year is read once, so seeded dates fall inside or outside the year the page
     * counts.
     */
    private final int year = Calendar.getInstance().get(Calendar.YEAR);

    /**
     * Builds local epoch millis from a 1-based month; clear() zeroes the seconds and milliseconds,
     * so time(year, 1, 1, 1) is exactly 1:00 on 1 January.
     */
    private static long time(int year, int month, int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Every seeded travel has the name "trip " plus createTime, a budget of 1500 and one fixed
     * category icon and name; createTime is also the key that the editor intent and getTravelData
     * use.
     */
    private static TravelBean travel(long createTime, long start, long end) {
        return new TravelBean(null, createTime, "trip " + createTime, "1500", start, end,
                R.mipmap.icon_sel_lvyou, "旅游", null);
    }

    /**
     * Finds the travel page among the main activity's fragments; the main screen opens on it, so
     * its view exists once setup returns.
     */
    private TravelPageFragment travelPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TravelPageFragment) {
                return (TravelPageFragment) fragment;
            }
        }
        throw new AssertionError("no travel page");
    }

    private static RecyclerView grid(View view) {
        return view.findViewById(R.id.recyclerView);
    }

    /**
     * Waits until the holder at the position is bound, since the adapter fills asynchronously,
     * then returns that row's child view with the id.
     */
    private static View item(RecyclerView list, int position, int id) throws Exception {
        AppTestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Dialog fragments are found by their simple class name used as the tag; their buttons can be
     * clicked only once the fragment's view exists.
     */
    private static <T extends Fragment> T dialog(FragmentManager manager, Class<T> type) throws Exception {
        AppTestSupport.waitUntil(() -> manager.findFragmentByTag(type.getSimpleName()) != null
                && manager.findFragmentByTag(type.getSimpleName()).getView() != null);
        return type.cast(manager.findFragmentByTag(type.getSimpleName()));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void travelPageCountsThisYearListsDeletesAndShowsTheCalendar() throws Exception {
        TravelDaoManager dao = TravelDaoManager.getInstance();
        // Three travels fall in this year and one in the last, so the count is 3; of those only
        // the early January one has normally ended, giving a completed count of 1 and a ring at 1
        // of 3.
        dao.saveTravelDbEntity(travel(1L, time(year, 1, 1, 1), time(year, 1, 1, 2)));
        dao.saveTravelDbEntity(travel(2L, new LocalDate().toDate().getTime(), new LocalDate().plusDays(1).toDate().getTime()));
        dao.saveTravelDbEntity(travel(3L, time(year, 12, 31, 22), time(year, 12, 31, 23)));
        dao.saveTravelDbEntity(travel(4L, time(year - 1, 6, 1, 8), time(year - 1, 6, 2, 8)));
        TravelPageFragment page = travelPage();
        View view = page.getView();
        RoundProgressBar ring = view.findViewById(R.id.progressBar);
        // The grid holds one more item than there are travels, because position 0 is the empty add
        // cell, so four travels give five items.
        AppTestSupport.waitUntil(() -> grid(view).getAdapter().getItemCount() == 5);
        assertEquals("3", text(view.findViewById(R.id.tvTravelCount)));
        assertEquals("1", text(view.findViewById(R.id.tvCompletedTravel)));
        assertEquals(3, ring.getMax());
        assertEquals(1, ring.getProgress());
        // Position 1 shows the stored budget 1500 with a yen sign in front.
        assertEquals("¥1500", text(item(grid(view), 1, R.id.tvBudget)));

        // The add cell starts the editor with create_time 0, meaning a new travel, while a travel
        // cell passes that travel's create time.
        item(grid(view), 0, R.id.containerNoData).performClick();
        assertEquals(0L, shadowOf(app).getNextStartedActivity().getLongExtra("create_time", -1));
        item(grid(view), 2, R.id.container).performClick();
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(EditTravelListActivity.class.getName(), edit.getComponent().getClassName());
        long createTime = edit.getLongExtra("create_time", -1);

        view.findViewById(R.id.ivRili).performClick();
        // The calendar opens in a popup whose painter marks today as selected; joinsNext is not
        // required when today is Joda day 7, Sunday.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        Miui10Calendar calendar = popup.getContentView().findViewById(R.id.monthCalendar);
        LigaturePainter painter = (LigaturePainter) calendar.getCalendarPainter();
        AppTestSupport.waitUntil(() -> painter.isSelected(new LocalDate()));
        assertTrue(painter.joinsNext(new LocalDate()) || new LocalDate().getDayOfWeek() == 7);
        assertEquals(year + "年" + new LocalDate().getMonthOfYear() + "月", text(popup.getContentView().findViewById(R.id.tv_date)));
        // A leftward swipe of 200 px moves the month header forward one month, and a rightward one
        // moves it back.
        swipe(calendar, -200);
        LocalDate next = new LocalDate().plusMonths(1);
        assertEquals(next.getYear() + "年" + next.getMonthOfYear() + "月", text(popup.getContentView().findViewById(R.id.tv_date)));
        swipe(calendar, 200);
        assertEquals(year + "年" + new LocalDate().getMonthOfYear() + "月", text(popup.getContentView().findViewById(R.id.tv_date)));
        popup.dismiss();

        // A long press asks for confirmation in a dialog fragment; confirming deletes the travel
        // from storage, shrinks the grid to four items and the count to 2.
        assertTrue(item(grid(view), 2, R.id.container).performLongClick());
        dialog(page.getChildFragmentManager(), com.galtalio.module_travel.dialogfragment.MessageDialogFragment.class)
                .getView().findViewById(R.id.tvConfirm).performClick();
        AppTestSupport.waitUntil(() -> grid(view).getAdapter().getItemCount() == 4);
        assertTrue(dao.getTravelData(createTime).isEmpty());
        assertEquals("2", text(view.findViewById(R.id.tvTravelCount)));

        // The more link opens the full list, and the settings icon opens the settings screen.
        view.findViewById(R.id.tv_more).performClick();
        assertEquals(TravelListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        view.findViewById(R.id.ivSetting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void travelPageLeftMidLoadThenRebuiltShowsEachTravelOnce() throws Exception {
        TravelDaoManager.getInstance().saveTravelDbEntity(travel(1L, time(year, 3, 1, 8), time(year, 3, 2, 8)));
        TravelPageFragment page = travelPage();
        AppTestSupport.waitUntil(() -> grid(page.getView()).getAdapter().getItemCount() == 2);
        FragmentManager manager = page.getParentFragmentManager();
        // The block posts a list refresh, detaches the page before the refresh finishes, idles the
        // looper and attaches the page again; the list withInlineIo returns must be empty.
        List<Throwable> errors = AppTestSupport.withInlineIo(() -> {
            EventBus.getDefault().post(new EventEntity(EventBusConstants.UPDATE_TRAVEL_LIST, null));
            manager.beginTransaction().detach(page).commitNow();
            shadowOf(Looper.getMainLooper()).idle();
            manager.beginTransaction().attach(page).commitNow();
        });
        assertTrue(errors.toString(), errors.isEmpty());
        // Two items means the add cell plus the one travel, not a duplicate from both the refresh
        // and the rebuild.
        assertEquals(2, grid(page.getView()).getAdapter().getItemCount());
        assertEquals("1", text(page.getView().findViewById(R.id.tvTravelCount)));
    }

    @Test
    public void editorNeedsEachFieldThenSavesAndEditsInPlace() throws Exception {
        TravelPageFragment page = travelPage();
        RecyclerView pageGrid = grid(page.getView());
        item(pageGrid, 0, R.id.containerNoData).performClick();
        EditTravelListActivity editor = Robolectric.buildActivity(EditTravelListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("添加旅行", text(editor.findViewById(R.id.tvTitle)));
        // Each save attempt fills one more field than the last, so each round's toast names the
        // next missing field: name, budget, start time, end time.
        String[] toasts = {"请输入旅行名称", "请输入预算", "请选择开始时间", "请选择结束时间"};
        for (int i = 0; i < toasts.length; i++) {
            if (i == 1) {
                ((EditText) editor.findViewById(R.id.etTravelName)).setText("Yunnan");
            } else if (i == 2) {
                ((EditText) editor.findViewById(R.id.etBudget)).setText("1500");
            } else if (i == 3) {
                pickTime(editor, R.id.tv_start_time, 8);
            }
            editor.findViewById(R.id.ivCompleted).performClick();
            assertTrue(toasts[i], ShadowToast.showedCustomToast(toasts[i], android.R.id.message));
        }
        // pickTime always sets the minutes to 30, so hour 20 shows as 20:30.
        pickTime(editor, R.id.tv_end_time, 20);
        assertTrue(text(editor.findViewById(R.id.tv_end_time)).endsWith(" 20:30"));

        // Item 0 is raised from 1 to 2 and item 1 is ticked; adding one custom item grows the list
        // to 11, so ten items are built in.
        RecyclerView goods = editor.findViewById(R.id.goodsRecyclerView);
        item(goods, 0, R.id.ivAdd).performClick();
        item(goods, 1, R.id.ivSelect).performClick();
        editor.findViewById(R.id.containerCustom).performClick();
        View add = dialog(editor.getSupportFragmentManager(),
                com.galtalio.module_travel.dialogfragment.CustomAddGoodsDialogFragment.class).getView();
        ((EditText) add.findViewById(R.id.etContent)).setText("Umbrella");
        add.findViewById(R.id.tvConfirm).performClick();
        assertEquals(11, goods.getAdapter().getItemCount());
        ((View) item(editor.findViewById(R.id.recyclerView), 3, R.id.ivRes).getParent()).performClick();

        // Category 3 was tapped just before saving, which is why the saved option name and icon
        // are that category's.
        editor.findViewById(R.id.ivCompleted).performClick();
        AppTestSupport.waitUntil(editor::isFinishing);
        List<TravelBean> saved = TravelDaoManager.getInstance().getAllTravelData();
        assertEquals(1, saved.size());
        TravelBean bean = saved.get(0);
        assertEquals("Yunnan", bean.getTravel_name());
        assertEquals("养生", bean.getOption_name());
        assertEquals(R.mipmap.icon_sel_yangsheng, bean.getRes());
        // Goods are stored as one JSON string holding each item's name, selected flag and count,
        // so the checks match exact fragments of it.
        assertTrue(bean.getGoods().contains("{\"name\":\"书\",\"isSelect\":false,\"count\":2}"));
        assertTrue(bean.getGoods().contains("{\"name\":\"充电宝\",\"isSelect\":true,\"count\":1}"));
        assertTrue(bean.getGoods().contains("{\"name\":\"Umbrella\",\"isSelect\":false,\"count\":1}"));
        // The travel page grid, built before the editor, updates to the add cell plus the new
        // travel without being rebuilt.
        AppTestSupport.waitUntil(() -> pageGrid.getAdapter().getItemCount() == 2);
        assertEquals("养生", text(item(pageGrid, 1, R.id.tvOptionName)));

        // Reopening with the saved create time loads the editor in edit mode, with its fields,
        // times and counts filled in.
        EditTravelListActivity edit = Robolectric.buildActivity(EditTravelListActivity.class,
                new Intent().putExtra("create_time", bean.getCreate_time())).setup().get();
        assertEquals("编辑旅行", text(edit.findViewById(R.id.tvTitle)));
        assertEquals("1500", text(edit.findViewById(R.id.etBudget)));
        assertEquals(text(editor.findViewById(R.id.tv_start_time)), text(edit.findViewById(R.id.tv_start_time)));
        assertEquals("2", text(item(edit.findViewById(R.id.goodsRecyclerView), 0, R.id.tvCount)));
        ((EditText) edit.findViewById(R.id.etTravelName)).setText("Yunnan again");
        edit.findViewById(R.id.ivCompleted).performClick();
        AppTestSupport.waitUntil(edit::isFinishing);
        saved = TravelDaoManager.getInstance().getAllTravelData();
        assertEquals(1, saved.size());
        // Saving the edit updates the same row: there is still one travel and its id is unchanged.
        assertEquals(bean.getId(), saved.get(0).getId());
        assertEquals("Yunnan again", saved.get(0).getTravel_name());
        assertEquals("养生", saved.get(0).getOption_name());
    }

    /**
     * Sends a down event and then, 100 ms later, an up event at the same height, shifted by dx
     * pixels; negative dx swipes left.
     */
    private static void swipe(View view, float dx) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 300 + dx, 40, 0));
    }

    /**
     * Opens the time picker for the field, sets the given hour and minute 30, and confirms; the
     * picker must close on confirm.
     */
    private static void pickTime(EditTravelListActivity editor, int field, int hour) {
        editor.findViewById(field).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.hour)).setValue(hour);
        ((NumberPicker) picker.findViewById(R.id.min)).setValue(30);
        picker.findViewById(R.id.tv_confirm).performClick();
        assertFalse(picker.isShowing());
    }

    @Test
    public void packingCountStopsAtZeroAndOneCategoryIsChosen() throws Exception {
        EditTravelListActivity editor = Robolectric.buildActivity(EditTravelListActivity.class).setup().get();
        RecyclerView goods = editor.findViewById(R.id.goodsRecyclerView);
        // Item 0 starts at 1, so one reduce takes it to 0; the toast record is reset so the next
        // check sees only the second press, which keeps 0 and shows a toast.
        item(goods, 0, R.id.ivReduce).performClick();
        assertEquals("0", text(item(goods, 0, R.id.tvCount)));
        ShadowToast.reset();
        item(goods, 0, R.id.ivReduce).performClick();
        assertTrue(ShadowToast.showedCustomToast("请先添加该物品!", android.R.id.message));
        assertEquals("0", text(item(goods, 0, R.id.tvCount)));

        // Tapping category 2 and then category 1 leaves only category 1 showing its selected icon,
        // so one category is chosen at a time.
        RecyclerView options = editor.findViewById(R.id.recyclerView);
        ((View) item(options, 2, R.id.ivRes).getParent()).performClick();
        ((View) item(options, 1, R.id.ivRes).getParent()).performClick();
        List<OptionListBean> beans = OptionListBean.getOptionListData();
        for (int i = 0; i < 3; i++) {
            int shown = shadowOf(((ImageView) item(options, i, R.id.ivRes)).getDrawable()).getCreatedFromResId();
            assertEquals(i == 1 ? beans.get(i).resSel : beans.get(i).resNor, shown);
        }
    }

    @Test
    public void allTravelsListEditsAndDeletesForTheTravelPageToo() throws Exception {
        // Two travels give three cells on the page and three rows in the full list, so the full
        // list also has an extra leading row and travel 1 sits at position 1.
        TravelDaoManager.getInstance().saveTravelDbEntity(travel(1L, time(year, 3, 1, 8), time(year, 3, 2, 8)));
        TravelDaoManager.getInstance().saveTravelDbEntity(travel(2L, time(year, 4, 1, 8), time(year, 4, 2, 8)));
        RecyclerView pageGrid = grid(travelPage().getView());
        AppTestSupport.waitUntil(() -> pageGrid.getAdapter().getItemCount() == 3);
        TravelListActivity all = Robolectric.buildActivity(TravelListActivity.class).setup().get();
        RecyclerView list = all.findViewById(R.id.recyclerView);
        assertEquals("全部旅行", text(all.findViewById(R.id.tvTitle)));
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 3);

        item(list, 1, R.id.container).performClick();
        assertEquals(1L, shadowOf(app).getNextStartedActivity().getLongExtra("create_time", -1));
        item(list, 1, R.id.container).performLongClick();
        dialog(all.getSupportFragmentManager(), com.galtalio.module_travel.dialogfragment.MessageDialogFragment.class)
                .getView().findViewById(R.id.tvConfirm).performClick();
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Deleting in the full list also shrinks the page grid built earlier, so the delete
        // reaches both screens.
        AppTestSupport.waitUntil(() -> pageGrid.getAdapter().getItemCount() == 2);
        assertTrue(TravelDaoManager.getInstance().getTravelData(1L).isEmpty());
    }

    @Test
    public void categoryChooserReturnsTheTappedCategoryToTheEditor() throws Exception {
        EditTravelListActivity editor = Robolectric.buildActivity(EditTravelListActivity.class).setup().get();
        editor.findViewById(R.id.tv_more).performClick();
        // The editor starts the chooser for a result, and the chooser's result intent is handed
        // back with receiveResult because the two separately built activities are not linked.
        ShadowActivity.IntentForResult more = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(OptionSelectActivity.class.getName(), more.intent.getComponent().getClassName());
        OptionSelectActivity chooser = Robolectric.buildActivity(OptionSelectActivity.class, more.intent).setup().get();
        RecyclerView all = chooser.findViewById(R.id.recyclerView);
        // The chooser lists 14 categories; tapping position 9 finishes it with RESULT_OK.
        assertEquals(14, all.getAdapter().getItemCount());
        ((View) item(all, 9, R.id.tvName).getParent()).performClick();
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        shadowOf(editor).receiveResult(more.intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());

        ((EditText) editor.findViewById(R.id.etTravelName)).setText("Opera");
        ((EditText) editor.findViewById(R.id.etBudget)).setText("300");
        pickTime(editor, R.id.tv_start_time, 19);
        pickTime(editor, R.id.tv_end_time, 22);
        editor.findViewById(R.id.ivCompleted).performClick();
        AppTestSupport.waitUntil(editor::isFinishing);
        TravelBean saved = TravelDaoManager.getInstance().getAllTravelData().get(0);
        // The saved option is the category at position 9, and a reopened editor has a holder bound
        // at position 9, so that category is in the bound part of its list.
        assertEquals("剧院", saved.getOption_name());
        EditTravelListActivity reopened = Robolectric.buildActivity(EditTravelListActivity.class,
                new Intent().putExtra("create_time", saved.getCreate_time())).setup().get();
        assertNotNull(((RecyclerView) reopened.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(9));
    }
}
