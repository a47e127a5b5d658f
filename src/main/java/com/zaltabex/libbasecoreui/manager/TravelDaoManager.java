/*
 * Stores and queries travel records through the travel database master from BaseApplication, using
 * the same holder-class singleton and per-call fresh sessions as the diary manager. Records are
 * looked up and deleted by create_time, and deletion returns the whole remaining table so a caller
 * can redraw its list in one step.
 */
package com.zaltabex.libbasecoreui.manager;

import com.zaltabex.lib_data.entity.db.TravelBean;
import com.zaltabex.lib_data.entity.db.TravelBeanDao;
import com.zaltabex.libbasecoreui.BaseApplication;

import java.util.List;

public class TravelDaoManager {

    private TravelDaoManager() {
    }

    public static TravelDaoManager getInstance() {
        return TravelDaoManagerSingleton.INSTANCE;
    }


    private static class TravelDaoManagerSingleton {
        private static final TravelDaoManager INSTANCE = new TravelDaoManager();
    }


    /**
     * Conflicts are resolved on the bean's key; rows are not matched by create_time here.
     */
    public void saveTravelDbEntity(TravelBean travelBean) {
        BaseApplication.getTravelDaoMaster()
                .newSession()
                .getTravelBeanDao()
                .insertOrReplace(travelBean);
    }

    public List<TravelBean> getTravelData(long createTime) {
        return BaseApplication.getTravelDaoMaster()
                .newSession()
                .getTravelBeanDao()
                .queryBuilder()
                .where(TravelBeanDao.Properties.Create_time.eq(createTime))
                .list();
    }

    public List<TravelBean> getAllTravelData() {
        return BaseApplication.getTravelDaoMaster()
                .newSession()
                .getTravelBeanDao()
                .queryBuilder()
                .list();
    }


    /**
     * All rows with this create_time are removed in one transaction; when none match, nothing is
     * deleted and the whole table is still returned.
     */
    public List<TravelBean> deleteTravel(long createTime) {
        List<TravelBean> list = BaseApplication.getTravelDaoMaster().newSession()
                .getTravelBeanDao().queryBuilder()
                .where(TravelBeanDao.Properties.Create_time.eq(createTime))
                .list();
        if (list != null && list.size() > 0) {
            BaseApplication.getTravelDaoMaster().newSession()
                    .getTravelBeanDao().deleteInTx(list);
        }
        return getAllTravelData();
    }


}
