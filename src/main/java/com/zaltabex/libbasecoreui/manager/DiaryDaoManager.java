/*
 * Reads and writes diary rows through the diary database master held by BaseApplication, exposed
 * as a lazily created singleton. Every method opens a fresh session for each statement, so no
 * session state is kept between calls. Rows are matched by create_time for lookup, replacement and
 * deletion, and by year and month for the monthly list that deleteDiary returns after removing
 * rows.
 */
package com.zaltabex.libbasecoreui.manager;

import com.zaltabex.lib_data.entity.db.DiaryEntity;
import com.zaltabex.lib_data.entity.db.DiaryEntityDao;
import com.zaltabex.libbasecoreui.BaseApplication;

import java.util.List;

//日记本数据库相关
public class DiaryDaoManager {

    private DiaryDaoManager() {

    }

    public static DiaryDaoManager getInstance() {
        return DiaryDaoManagerSingleton.INSTANCE;
    }


    /**
     * Holder class: INSTANCE is built the first time getInstance runs, when the JVM initializes
     * this class, which also makes creation thread-safe without any locking.
     */
    private static class DiaryDaoManagerSingleton {
        private static final DiaryDaoManager INSTANCE = new DiaryDaoManager();
    }


    /**
     * insertOrReplace resolves conflicts on the entity's key, not on create_time; setDiaryDbEntity
     * is the method that replaces by create_time.
     */
    public void saveDiaryDbEntity(DiaryEntity diaryEntity) {
        BaseApplication.getDiaryDaoMaster()
                .newSession()
                .getDiaryEntityDao()
                .insertOrReplace(diaryEntity);
    }


    /**
     * Replaces every row sharing this entity's create_time: all matches are deleted, then the
     * entity is inserted, as two separate transactions on separate sessions. With no match it acts
     * as a plain insert.
     */
    public void setDiaryDbEntity(DiaryEntity diaryEntity) {
        List<DiaryEntity> list = BaseApplication.getDiaryDaoMaster()
                .newSession()
                .getDiaryEntityDao()
                .queryBuilder()
                .where(DiaryEntityDao.Properties.Create_time.eq(diaryEntity.getCreate_time()))
                .list();
        if (list != null && list.size() > 0) {
            BaseApplication.getDiaryDaoMaster()
                    .newSession()
                    .getDiaryEntityDao().deleteInTx(list);
        }
        BaseApplication.getDiaryDaoMaster()
                .newSession()
                .getDiaryEntityDao().insertInTx(diaryEntity);
    }


    public List<DiaryEntity> getDiaryData(long createTime) {
        return BaseApplication.getDiaryDaoMaster()
                .newSession()
                .getDiaryEntityDao()
                .queryBuilder()
                .where(DiaryEntityDao.Properties.Create_time.eq(createTime))
                .list();
    }

    /**
     * The two conditions are combined with AND, so a row is returned only when both its Year and
     * its Month equal the arguments; no match gives an empty list.
     */
    public List<DiaryEntity> getMonthDiaryData(int month, int year) {
        return BaseApplication.getDiaryDaoMaster()
                .newSession()
                .getDiaryEntityDao()
                .queryBuilder().where(DiaryEntityDao.Properties.Year.eq(year), DiaryEntityDao.Properties.Month.eq(month))
                .list();
    }


    public List<DiaryEntity> deleteDiary(DiaryEntity diaryEntity) {
        List<DiaryEntity> list = BaseApplication.getDiaryDaoMaster().newSession()
                .getDiaryEntityDao().queryBuilder()
                .where(DiaryEntityDao.Properties.Create_time.eq(diaryEntity.getCreate_time()))
                .list();
        if (list != null && list.size() > 0) {
            BaseApplication.getDiaryDaoMaster().newSession()
                    .getDiaryEntityDao().deleteInTx(list);
        }
        // Returns the month that the deleted entity belonged to, so a caller can redraw that
        // month's list straight from the result.
        return getMonthDiaryData(diaryEntity.getMonth(), diaryEntity.getYear());
    }


}
