/*
 * Holds one DAO per entity, each with its own clone of the master's configuration, so this
 * session's identity cache is kept apart from other sessions. registerDao lets the generic session
 * methods find a DAO by entity class, and clear empties both caches.
 */
package com.zaltabex.lib_data.entity.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig diaryEntityDaoConfig;
    private final DaoConfig travelBeanDaoConfig;

    private final DiaryEntityDao diaryEntityDao;
    private final TravelBeanDao travelBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up here from being shared with other sessions built
        // from the same map.
        diaryEntityDaoConfig = daoConfigMap.get(DiaryEntityDao.class).clone();
        diaryEntityDaoConfig.initIdentityScope(type);

        travelBeanDaoConfig = daoConfigMap.get(TravelBeanDao.class).clone();
        travelBeanDaoConfig.initIdentityScope(type);

        diaryEntityDao = new DiaryEntityDao(diaryEntityDaoConfig, this);
        travelBeanDao = new TravelBeanDao(travelBeanDaoConfig, this);

        registerDao(DiaryEntity.class, diaryEntityDao);
        registerDao(TravelBean.class, travelBeanDao);
    }

    /**
     * After this call, loads build fresh objects from the database instead of returning cached
     * ones.
     */
    public void clear() {
        diaryEntityDaoConfig.clearIdentityScope();
        travelBeanDaoConfig.clearIdentityScope();
    }

    public DiaryEntityDao getDiaryEntityDao() {
        return diaryEntityDao;
    }

    public TravelBeanDao getTravelBeanDao() {
        return travelBeanDao;
    }

}
