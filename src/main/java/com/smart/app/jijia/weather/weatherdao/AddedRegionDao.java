package com.smart.app.jijia.weather.weatherdao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.smart.app.jijia.weather.bean.AddedRegion;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import weatherdb.DaoSession;

/**
 * DAO for the table "ADDED_REGION": the added regions (see {@link AddedRegion}).
 */
public class AddedRegionDao extends AbstractDao<AddedRegion, Long> {

    public static final String TABLENAME = "ADDED_REGION";

    /**
     * Properties of entity AddedRegion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LocationType = new Property(1, Integer.class, "locationType", false, "LOCATION_TYPE");
        public final static Property Province = new Property(2, String.class, "province", false, "PROVINCE");
        public final static Property City = new Property(3, String.class, "city", false, "CITY");
        public final static Property District = new Property(4, String.class, "district", false, "DISTRICT");
        public final static Property Address = new Property(5, String.class, "address", false, "ADDRESS");
        public final static Property Town = new Property(6, String.class, "town", false, "TOWN");
        public final static Property TownCode = new Property(7, String.class, "townCode", false, "TOWN_CODE");
        public final static Property AreaCode = new Property(8, String.class, "areaCode", false, "AREA_CODE");
        public final static Property Country = new Property(9, String.class, "country", false, "COUNTRY");
        public final static Property Latitude = new Property(10, float.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(11, float.class, "longitude", false, "LONGITUDE");
        public final static Property CoorType = new Property(12, String.class, "coorType", false, "COOR_TYPE");
        public final static Property LocationTime = new Property(13, long.class, "locationTime", false, "LOCATION_TIME");
        public final static Property ProvinceName = new Property(14, String.class, "provinceName", false, "PROVINCE_NAME");
        public final static Property CityName = new Property(15, String.class, "cityName", false, "CITY_NAME");
        public final static Property County = new Property(16, String.class, "county", false, "COUNTY");
        public final static Property CountyName = new Property(17, String.class, "countyName", false, "COUNTY_NAME");
        public final static Property CountyCode = new Property(18, String.class, "countyCode", false, "COUNTY_CODE");
        public final static Property DisplayName = new Property(19, String.class, "displayName", false, "DISPLAY_NAME");
        public final static Property RegionName = new Property(20, String.class, "regionName", false, "REGION_NAME");
        public final static Property SearchName = new Property(21, String.class, "searchName", false, "SEARCH_NAME");
        public final static Property AreaId = new Property(22, String.class, "areaId", false, "AREA_ID");
        public final static Property SortOrder = new Property(23, int.class, "sortOrder", false, "SORT_ORDER");
        public final static Property NowWeatherJson = new Property(24, String.class, "nowWeatherJson", false, "NOW_WEATHER_JSON");
        public final static Property Weather15DayJson = new Property(25, String.class, "weather15DayJson", false, "WEATHER15_DAY_JSON");
        public final static Property Weather40DayJson = new Property(26, String.class, "weather40DayJson", false, "WEATHER40_DAY_JSON");
        public final static Property UpdateTime = new Property(27, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property RefreshTime = new Property(28, long.class, "refreshTime", false, "REFRESH_TIME");
        public final static Property FortyDaysWeatherTime = new Property(29, long.class, "fortyDaysWeatherTime", false, "FORTY_DAYS_WEATHER_TIME");
        public final static Property WeatherTime = new Property(30, long.class, "weatherTime", false, "WEATHER_TIME");
    }

    public AddedRegionDao(DaoConfig config) {
        super(config);
    }

    public AddedRegionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ADDED_REGION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LOCATION_TYPE\" INTEGER," + // 1: locationType
                "\"PROVINCE\" TEXT," + // 2: province
                "\"CITY\" TEXT," + // 3: city
                "\"DISTRICT\" TEXT," + // 4: district
                "\"ADDRESS\" TEXT," + // 5: address
                "\"TOWN\" TEXT," + // 6: town
                "\"TOWN_CODE\" TEXT," + // 7: townCode
                "\"AREA_CODE\" TEXT," + // 8: areaCode
                "\"COUNTRY\" TEXT," + // 9: country
                "\"LATITUDE\" REAL NOT NULL," + // 10: latitude
                "\"LONGITUDE\" REAL NOT NULL," + // 11: longitude
                "\"COOR_TYPE\" TEXT," + // 12: coorType
                "\"LOCATION_TIME\" INTEGER NOT NULL," + // 13: locationTime
                "\"PROVINCE_NAME\" TEXT," + // 14: provinceName
                "\"CITY_NAME\" TEXT," + // 15: cityName
                "\"COUNTY\" TEXT," + // 16: county
                "\"COUNTY_NAME\" TEXT," + // 17: countyName
                "\"COUNTY_CODE\" TEXT," + // 18: countyCode
                "\"DISPLAY_NAME\" TEXT," + // 19: displayName
                "\"REGION_NAME\" TEXT," + // 20: regionName
                "\"SEARCH_NAME\" TEXT," + // 21: searchName
                "\"AREA_ID\" TEXT," + // 22: areaId
                "\"SORT_ORDER\" INTEGER NOT NULL," + // 23: sortOrder
                "\"NOW_WEATHER_JSON\" TEXT," + // 24: nowWeatherJson
                "\"WEATHER15_DAY_JSON\" TEXT," + // 25: weather15DayJson
                "\"WEATHER40_DAY_JSON\" TEXT," + // 26: weather40DayJson
                "\"UPDATE_TIME\" INTEGER NOT NULL," + // 27: updateTime
                "\"REFRESH_TIME\" INTEGER NOT NULL," + // 28: refreshTime
                "\"FORTY_DAYS_WEATHER_TIME\" INTEGER NOT NULL," + // 29: fortyDaysWeatherTime
                "\"WEATHER_TIME\" INTEGER NOT NULL);"); // 30: weatherTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADDED_REGION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AddedRegion entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Integer locationType = entity.locationType;
        if (locationType != null) {
            stmt.bindLong(2, locationType);
        }
        String province = entity.province;
        if (province != null) {
            stmt.bindString(3, province);
        }
        String city = entity.city;
        if (city != null) {
            stmt.bindString(4, city);
        }
        String district = entity.district;
        if (district != null) {
            stmt.bindString(5, district);
        }
        String address = entity.address;
        if (address != null) {
            stmt.bindString(6, address);
        }
        String town = entity.town;
        if (town != null) {
            stmt.bindString(7, town);
        }
        String townCode = entity.townCode;
        if (townCode != null) {
            stmt.bindString(8, townCode);
        }
        String areaCode = entity.areaCode;
        if (areaCode != null) {
            stmt.bindString(9, areaCode);
        }
        String country = entity.country;
        if (country != null) {
            stmt.bindString(10, country);
        }
        stmt.bindDouble(11, entity.latitude);
        stmt.bindDouble(12, entity.longitude);
        String coorType = entity.coorType;
        if (coorType != null) {
            stmt.bindString(13, coorType);
        }
        stmt.bindLong(14, entity.locationTime);
        String provinceName = entity.provinceName;
        if (provinceName != null) {
            stmt.bindString(15, provinceName);
        }
        String cityName = entity.cityName;
        if (cityName != null) {
            stmt.bindString(16, cityName);
        }
        String county = entity.county;
        if (county != null) {
            stmt.bindString(17, county);
        }
        String countyName = entity.countyName;
        if (countyName != null) {
            stmt.bindString(18, countyName);
        }
        String countyCode = entity.countyCode;
        if (countyCode != null) {
            stmt.bindString(19, countyCode);
        }
        String displayName = entity.displayName;
        if (displayName != null) {
            stmt.bindString(20, displayName);
        }
        String regionName = entity.regionName;
        if (regionName != null) {
            stmt.bindString(21, regionName);
        }
        String searchName = entity.searchName;
        if (searchName != null) {
            stmt.bindString(22, searchName);
        }
        String areaId = entity.areaId;
        if (areaId != null) {
            stmt.bindString(23, areaId);
        }
        stmt.bindLong(24, entity.sortOrder);
        String nowWeatherJson = entity.nowWeatherJson;
        if (nowWeatherJson != null) {
            stmt.bindString(25, nowWeatherJson);
        }
        String weather15DayJson = entity.weather15DayJson;
        if (weather15DayJson != null) {
            stmt.bindString(26, weather15DayJson);
        }
        String weather40DayJson = entity.weather40DayJson;
        if (weather40DayJson != null) {
            stmt.bindString(27, weather40DayJson);
        }
        stmt.bindLong(28, entity.updateTime);
        stmt.bindLong(29, entity.refreshTime);
        stmt.bindLong(30, entity.fortyDaysWeatherTime);
        stmt.bindLong(31, entity.weatherTime);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AddedRegion entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Integer locationType = entity.locationType;
        if (locationType != null) {
            stmt.bindLong(2, locationType);
        }
        String province = entity.province;
        if (province != null) {
            stmt.bindString(3, province);
        }
        String city = entity.city;
        if (city != null) {
            stmt.bindString(4, city);
        }
        String district = entity.district;
        if (district != null) {
            stmt.bindString(5, district);
        }
        String address = entity.address;
        if (address != null) {
            stmt.bindString(6, address);
        }
        String town = entity.town;
        if (town != null) {
            stmt.bindString(7, town);
        }
        String townCode = entity.townCode;
        if (townCode != null) {
            stmt.bindString(8, townCode);
        }
        String areaCode = entity.areaCode;
        if (areaCode != null) {
            stmt.bindString(9, areaCode);
        }
        String country = entity.country;
        if (country != null) {
            stmt.bindString(10, country);
        }
        stmt.bindDouble(11, entity.latitude);
        stmt.bindDouble(12, entity.longitude);
        String coorType = entity.coorType;
        if (coorType != null) {
            stmt.bindString(13, coorType);
        }
        stmt.bindLong(14, entity.locationTime);
        String provinceName = entity.provinceName;
        if (provinceName != null) {
            stmt.bindString(15, provinceName);
        }
        String cityName = entity.cityName;
        if (cityName != null) {
            stmt.bindString(16, cityName);
        }
        String county = entity.county;
        if (county != null) {
            stmt.bindString(17, county);
        }
        String countyName = entity.countyName;
        if (countyName != null) {
            stmt.bindString(18, countyName);
        }
        String countyCode = entity.countyCode;
        if (countyCode != null) {
            stmt.bindString(19, countyCode);
        }
        String displayName = entity.displayName;
        if (displayName != null) {
            stmt.bindString(20, displayName);
        }
        String regionName = entity.regionName;
        if (regionName != null) {
            stmt.bindString(21, regionName);
        }
        String searchName = entity.searchName;
        if (searchName != null) {
            stmt.bindString(22, searchName);
        }
        String areaId = entity.areaId;
        if (areaId != null) {
            stmt.bindString(23, areaId);
        }
        stmt.bindLong(24, entity.sortOrder);
        String nowWeatherJson = entity.nowWeatherJson;
        if (nowWeatherJson != null) {
            stmt.bindString(25, nowWeatherJson);
        }
        String weather15DayJson = entity.weather15DayJson;
        if (weather15DayJson != null) {
            stmt.bindString(26, weather15DayJson);
        }
        String weather40DayJson = entity.weather40DayJson;
        if (weather40DayJson != null) {
            stmt.bindString(27, weather40DayJson);
        }
        stmt.bindLong(28, entity.updateTime);
        stmt.bindLong(29, entity.refreshTime);
        stmt.bindLong(30, entity.fortyDaysWeatherTime);
        stmt.bindLong(31, entity.weatherTime);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AddedRegion readEntity(Cursor cursor, int offset) {
        AddedRegion entity = new AddedRegion();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AddedRegion entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.locationType = cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1);
        entity.province = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.city = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.district = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.address = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.town = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.townCode = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.areaCode = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.country = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.latitude = cursor.getFloat(offset + 10);
        entity.longitude = cursor.getFloat(offset + 11);
        entity.coorType = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        entity.locationTime = cursor.getLong(offset + 13);
        entity.provinceName = cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
        entity.cityName = cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15);
        entity.county = cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16);
        entity.countyName = cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17);
        entity.countyCode = cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18);
        entity.displayName = cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19);
        entity.regionName = cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20);
        entity.searchName = cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21);
        entity.areaId = cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22);
        entity.sortOrder = cursor.getInt(offset + 23);
        entity.nowWeatherJson = cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24);
        entity.weather15DayJson = cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25);
        entity.weather40DayJson = cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26);
        entity.updateTime = cursor.getLong(offset + 27);
        entity.refreshTime = cursor.getLong(offset + 28);
        entity.fortyDaysWeatherTime = cursor.getLong(offset + 29);
        entity.weatherTime = cursor.getLong(offset + 30);
    }

    @Override
    protected final Long updateKeyAfterInsert(AddedRegion entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AddedRegion entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AddedRegion entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
