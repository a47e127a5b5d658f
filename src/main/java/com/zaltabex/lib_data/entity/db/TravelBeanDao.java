/*
 * Maps TravelBean objects to rows of TRAVEL_BEAN and back for greenDAO's AbstractDao. Each
 * Property ordinal fixes a column's place in three places: its position in createTable, its
 * statement index (ordinal + 1) in bindValues, and its cursor column (offset + ordinal) in
 * readEntity. Inserting binds through bindValues, and then updateKeyAfterInsert copies the new row
 * id into the bean.
 */
package com.zaltabex.lib_data.entity.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TRAVEL_BEAN", in the shape greenDAO's generator gives.
 */
public class TravelBeanDao extends AbstractDao<TravelBean, Long> {

    /**
     * The table name given to queries; it must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "TRAVEL_BEAN";

    /**
     * Properties of entity TravelBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Reordering these entries without also changing createTable, bindValues and readEntity
         * would put values in the wrong columns. Only Id is the primary key, and it maps to column
         * _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Create_time = new Property(1, long.class, "create_time", false, "CREATE_TIME");
        public final static Property Travel_name = new Property(2, String.class, "travel_name", false, "TRAVEL_NAME");
        public final static Property Budget = new Property(3, String.class, "budget", false, "BUDGET");
        /**
         * The long and int properties map to NOT NULL columns; the String ones may be null.
         */
        public final static Property Start_time = new Property(4, long.class, "start_time", false, "START_TIME");
        public final static Property End_time = new Property(5, long.class, "end_time", false, "END_TIME");
        public final static Property Res = new Property(6, int.class, "res", false, "RES");
        public final static Property Option_name = new Property(7, String.class, "option_name", false, "OPTION_NAME");
        public final static Property Goods = new Property(8, String.class, "goods", false, "GOODS");
    }


    public TravelBeanDao(DaoConfig config) {
        super(config);
    }

    public TravelBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "TRAVEL_BEAN"
        // (...), so calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TRAVEL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 1: create_time
                "\"TRAVEL_NAME\" TEXT," + // 2: travel_name
                "\"BUDGET\" TEXT," + // 3: budget
                "\"START_TIME\" INTEGER NOT NULL ," + // 4: start_time
                "\"END_TIME\" INTEGER NOT NULL ," + // 5: end_time
                "\"RES\" INTEGER NOT NULL ," + // 6: res
                "\"OPTION_NAME\" TEXT," + // 7: option_name
                "\"GOODS\" TEXT);"); // 8: goods
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRAVEL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TravelBean entity) {
        // The statement is reused, so it is cleared first. A parameter left unbound after this
        // stays NULL instead of keeping the previous bean's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id is left unbound, so _id gets NULL and AUTOINCREMENT assigns the next key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCreate_time());
        bindString(stmt, 3, entity.getTravel_name());
        bindString(stmt, 4, entity.getBudget());
        // Primitive getters cannot return null, so the times and res are bound every time,
        // matching their NOT NULL columns.
        stmt.bindLong(5, entity.getStart_time());
        stmt.bindLong(6, entity.getEnd_time());
        stmt.bindLong(7, entity.getRes());
        bindString(stmt, 8, entity.getOption_name());
        bindString(stmt, 9, entity.getGoods());
    }

    /**
     * Does the same binding for Android's own SQLiteStatement; its indexes and null checks must
     * stay in step with the method above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TravelBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCreate_time());
        if (entity.getTravel_name() != null) {
            stmt.bindString(3, entity.getTravel_name());
        }
        if (entity.getBudget() != null) {
            stmt.bindString(4, entity.getBudget());
        }
        stmt.bindLong(5, entity.getStart_time());
        stmt.bindLong(6, entity.getEnd_time());
        stmt.bindLong(7, entity.getRes());
        if (entity.getOption_name() != null) {
            stmt.bindString(8, entity.getOption_name());
        }
        if (entity.getGoods() != null) {
            stmt.bindString(9, entity.getGoods());
        }
    }

    /** The generated DAOs bind a nullable text column only when it holds a value. */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id comes back as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TravelBean readEntity(Cursor cursor, int offset) {
        // Reads column offset + ordinal for each property: with offset 0, end_time is column 5;
        // with offset 9, it is column 14. Nullable columns are checked with isNull first so that a
        // NULL id stays null instead of becoming 0. NOT NULL columns are read directly.
        TravelBean entity = new TravelBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // create_time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // travel_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // budget
            cursor.getLong(offset + 4), // start_time
            cursor.getLong(offset + 5), // end_time
            cursor.getInt(offset + 6), // res
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // option_name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // goods
        );
        return entity;
    }

    /**
     * Refills an existing bean through its setters from the same columns; the object keeps its
     * identity.
     */
    @Override
    public void readEntity(Cursor cursor, TravelBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreate_time(cursor.getLong(offset + 1));
        entity.setTravel_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBudget(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStart_time(cursor.getLong(offset + 4));
        entity.setEnd_time(cursor.getLong(offset + 5));
        entity.setRes(cursor.getInt(offset + 6));
        entity.setOption_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGoods(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }

    @Override
    protected final Long updateKeyAfterInsert(TravelBean entity, long rowId) {
        // With an INTEGER PRIMARY KEY column, the SQLite row id is the _id value, so it becomes
        // the bean's id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TravelBean entity) {
        // A null bean yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TravelBean entity) {
        // A null id marks a bean that has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true because the bean has a setter for every column, including the id written in
        // updateKeyAfterInsert.
        return true;
    }

}
