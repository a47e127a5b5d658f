/*
 * Maps DiaryEntity objects to rows of DIARY_ENTITY and back for greenDAO's AbstractDao. The
 * Properties ordinals fix the column order everywhere: createTable declares columns in that order,
 * bindValues binds ordinal + 1 as the statement index, and readEntity reads cursor column offset +
 * ordinal, so the three must change together. An insert runs bindValues, and then
 * updateKeyAfterInsert writes the new row id back into the entity. Reads go through readKey and
 * readEntity.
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
 * DAO for table "DIARY_ENTITY", in the shape greenDAO's generator gives.
 */
public class DiaryEntityDao extends AbstractDao<DiaryEntity, Long> {

    /**
     * The table name given to queries; it must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "DIARY_ENTITY";

    /**
     * Properties of entity DiaryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its ordinal. Reordering these entries without
         * also changing createTable, bindValues and readEntity would put values in the wrong
         * columns. Only Id is the primary key, and it maps to column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Create_time = new Property(1, long.class, "create_time", false, "CREATE_TIME");
        public final static Property Date = new Property(2, String.class, "date", false, "DATE");
        public final static Property Day = new Property(3, int.class, "day", false, "DAY");
        public final static Property Month = new Property(4, int.class, "month", false, "MONTH");
        public final static Property Year = new Property(5, int.class, "year", false, "YEAR");
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(7, String.class, "content", false, "CONTENT");
        public final static Property Path = new Property(8, String.class, "path", false, "PATH");
    }


    public DiaryEntityDao(DaoConfig config) {
        super(config);
    }

    public DiaryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "DIARY_ENTITY"
        // (...), so calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DIARY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 1: create_time
                "\"DATE\" TEXT," + // 2: date
                "\"DAY\" INTEGER NOT NULL ," + // 3: day
                "\"MONTH\" INTEGER NOT NULL ," + // 4: month
                "\"YEAR\" INTEGER NOT NULL ," + // 5: year
                "\"TITLE\" TEXT," + // 6: title
                "\"CONTENT\" TEXT," + // 7: content
                "\"PATH\" TEXT);"); // 8: path
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIARY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DiaryEntity entity) {
        // The statement is reused between entities, so it is cleared first. A parameter left
        // unbound after this stays NULL instead of keeping the previous entity's value, and that
        // is how a null id or a null text field reaches the row.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id is left unbound, so the insert stores NULL in _id and AUTOINCREMENT assigns
        // the next key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive getters cannot return null, so these are bound every time, matching the NOT
        // NULL columns.
        stmt.bindLong(2, entity.getCreate_time());
        bindString(stmt, 3, entity.getDate());
        stmt.bindLong(4, entity.getDay());
        stmt.bindLong(5, entity.getMonth());
        stmt.bindLong(6, entity.getYear());
        bindString(stmt, 7, entity.getTitle());
        bindString(stmt, 8, entity.getContent());
        bindString(stmt, 9, entity.getPath());
    }

    /**
     * Does the same binding for Android's own SQLiteStatement; its indexes and null checks must
     * stay in step with the method above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DiaryEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCreate_time());
        if (entity.getDate() != null) {
            stmt.bindString(3, entity.getDate());
        }
        stmt.bindLong(4, entity.getDay());
        stmt.bindLong(5, entity.getMonth());
        stmt.bindLong(6, entity.getYear());
        if (entity.getTitle() != null) {
            stmt.bindString(7, entity.getTitle());
        }
        if (entity.getContent() != null) {
            stmt.bindString(8, entity.getContent());
        }
        if (entity.getPath() != null) {
            stmt.bindString(9, entity.getPath());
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
        // The key is the first column of this entity's block in the row; a NULL _id comes back as
        // null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DiaryEntity readEntity(Cursor cursor, int offset) {
        // Reads column offset + ordinal for each property: with offset 0, title is column 6; with
        // offset 9, it is column 15. Nullable columns are checked with isNull first so that a NULL
        // id stays null instead of becoming 0. NOT NULL columns are read directly.
        DiaryEntity entity = new DiaryEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // create_time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // date
            cursor.getInt(offset + 3), // day
            cursor.getInt(offset + 4), // month
            cursor.getInt(offset + 5), // year
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // title
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // content
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // path
        );
        return entity;
    }

    /**
     * Refills an existing entity through its setters from the same columns; the object keeps its
     * identity.
     */
    @Override
    public void readEntity(Cursor cursor, DiaryEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreate_time(cursor.getLong(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDay(cursor.getInt(offset + 3));
        entity.setMonth(cursor.getInt(offset + 4));
        entity.setYear(cursor.getInt(offset + 5));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }

    @Override
    protected final Long updateKeyAfterInsert(DiaryEntity entity, long rowId) {
        // With an INTEGER PRIMARY KEY column, the SQLite row id is the _id value, so it becomes
        // the entity's id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DiaryEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DiaryEntity entity) {
        // A null id marks an entity that has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true because the entity has a setter for every column, including the id written
        // in updateKeyAfterInsert.
        return true;
    }

}
