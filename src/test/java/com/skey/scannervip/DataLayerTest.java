/*
 * Exercises DiaryDaoManager and TravelDaoManager directly under Robolectric, covering save, set,
 * month queries and deletes. Every assertion checks an exact count, so each test relies on the
 * stores being empty when it starts.
 */
package com.skey.scannervip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaltabex.lib_data.entity.db.DiaryEntity;
import com.zaltabex.lib_data.entity.db.TravelBean;
import com.zaltabex.libbasecoreui.manager.DiaryDaoManager;
import com.zaltabex.libbasecoreui.manager.TravelDaoManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The managers' rules, on the databases the application opens. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * Singletons fetched when the test instance is built.
     */
    private final DiaryDaoManager diaries = DiaryDaoManager.getInstance();
    private final TravelDaoManager travels = TravelDaoManager.getInstance();

    /**
     * Arguments come in the order day, month, year, and the date string is built from the same
     * numbers; for example (1, 3, 2024) gives "2024-03-01". Content is always "content", and the
     * first and last constructor arguments are null.
     */
    private static DiaryEntity diary(long createTime, int day, int month, int year, String title) {
        return new DiaryEntity(null, createTime, String.format("%d-%02d-%02d", year, month, day), day, month, year,
                title, "content", null);
    }

    @Test
    public void diarySaveAddsAndSetReplacesEveryEntryOfTheCreateTime() {
        // Two saves with the same createTime keep both rows.
        diaries.saveDiaryDbEntity(diary(100L, 1, 3, 2024, "a"));
        diaries.saveDiaryDbEntity(diary(100L, 1, 3, 2024, "b"));
        assertEquals(2, diaries.getDiaryData(100L).size());
        // set replaces both rows with createTime 100 by a single row with day 2 and title "c".
        diaries.setDiaryDbEntity(diary(100L, 2, 3, 2024, "c"));
        List<DiaryEntity> left = diaries.getDiaryData(100L);
        assertEquals(1, left.size());
        assertEquals("c", left.get(0).getTitle());
        assertEquals(2, left.get(0).getDay());
    }

    @Test
    public void monthQueryTakesMonthFirstAndKeepsYearsApart() {
        diaries.saveDiaryDbEntity(diary(1L, 5, 3, 2024, "march 2024"));
        diaries.saveDiaryDbEntity(diary(2L, 5, 3, 2023, "march 2023"));
        diaries.saveDiaryDbEntity(diary(3L, 5, 4, 2024, "april 2024"));
        // Month comes before year: (3, 2024) finds only the March 2024 entry, leaving out March
        // 2023 and April 2024.
        List<DiaryEntity> march = diaries.getMonthDiaryData(3, 2024);
        assertEquals(1, march.size());
        assertEquals("march 2024", march.get(0).getTitle());
        // With the arguments swapped, month 2024 and year 3 match nothing.
        assertTrue(diaries.getMonthDiaryData(2024, 3).isEmpty());
    }

    @Test
    public void deleteDiaryReturnsTheRestOfItsMonth() {
        diaries.saveDiaryDbEntity(diary(1L, 5, 3, 2024, "gone"));
        diaries.saveDiaryDbEntity(diary(2L, 6, 3, 2024, "stays"));
        diaries.saveDiaryDbEntity(diary(3L, 6, 4, 2024, "other month"));
        // Deletion takes the whole entity and returns what remains in March 2024, so the April
        // entry is not in the result.
        List<DiaryEntity> rest = diaries.deleteDiary(diary(1L, 5, 3, 2024, "gone"));
        assertEquals(1, rest.size());
        assertEquals("stays", rest.get(0).getTitle());
        // An unknown createTime of 99 deletes nothing, yet the call still returns the one
        // remaining March entry.
        assertEquals(1, diaries.deleteDiary(diary(99L, 5, 3, 2024, "unknown")).size());
        // The April entry is untouched.
        assertEquals(1, diaries.getMonthDiaryData(4, 2024).size());
    }

    @Test
    public void deleteTravelReturnsAllTheRestAndUnknownDeletesNothing() {
        // Three travels with createTimes 1, 2 and 3 and different types.
        travels.saveTravelDbEntity(new TravelBean(null, 1L, "a", "10", 0, 0, 0, "旅游", null));
        travels.saveTravelDbEntity(new TravelBean(null, 2L, "b", "20", 0, 0, 0, "出差", null));
        travels.saveTravelDbEntity(new TravelBean(null, 3L, "c", "30", 0, 0, 0, "运动", null));
        // Unlike deleteDiary, deleteTravel takes a createTime and returns all remaining travels,
        // here 2.
        assertEquals(2, travels.deleteTravel(2L).size());
        // The unknown createTime 42 deletes nothing, so the count stays at 2.
        assertEquals(2, travels.deleteTravel(42L).size());
        assertTrue(travels.getTravelData(2L).isEmpty());
    }
}
