package com.smart.app.jijia.weather.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.region.model.AreaInfo;
import dao.DaoSession;

/**
 * DAO for table "AREA" of area.db: one row per county with its province, city and area code.
 */
public class AreaDao extends AbstractDao<AreaInfo, Integer> {

    public static final String TABLENAME = "AREA";

    /** Properties of entity AreaInfo; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        public static final Property Id = new Property(0, Integer.class, "id", true, "_id");
        public static final Property Province = new Property(1, String.class, "province", false, "PROVINCE");
        public static final Property City = new Property(2, String.class, "city", false, "CITY");
        public static final Property County = new Property(3, String.class, "county", false, "COUNTY");
        public static final Property Code = new Property(4, String.class, "code", false, "CODE");
    }

    public AreaDao(DaoConfig config) {
        super(config);
    }

    public AreaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"AREA\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"PROVINCE\" TEXT," +
                "\"CITY\" TEXT," +
                "\"COUNTY\" TEXT," +
                "\"CODE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AREA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AreaInfo entity) {
        stmt.clearBindings();
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(2, province);
        }
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(3, city);
        }
        String county = entity.getCounty();
        if (county != null) {
            stmt.bindString(4, county);
        }
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(5, code);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AreaInfo entity) {
        stmt.clearBindings();
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(2, province);
        }
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(3, city);
        }
        String county = entity.getCounty();
        if (county != null) {
            stmt.bindString(4, county);
        }
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(5, code);
        }
    }

    @Override
    public Integer readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getInt(offset);
    }

    @Override
    public AreaInfo readEntity(Cursor cursor, int offset) {
        return new AreaInfo(
                cursor.isNull(offset) ? null : cursor.getInt(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    public void readEntity(Cursor cursor, AreaInfo entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getInt(offset));
        entity.setProvince(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCity(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCounty(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Integer updateKeyAfterInsert(AreaInfo entity, long rowId) {
        entity.setId((int) rowId);
        return (int) rowId;
    }

    @Override
    public Integer getKey(AreaInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AreaInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
