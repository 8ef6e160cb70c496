package app.region.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.smart.app.jijia.weather.dao.AreaDao;
import com.smart.app.jijia.weather.utils.database.AreaDatabaseHelper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import township.Township;

/**
 * Reads the area database (province / city / county rows with their codes) for the area picker.
 * Each load runs on the caller's thread and posts its list.
 */
public class CityRepository {

    private AreaDao areaDao() {
        return AreaDatabaseHelper.getDaoSession().getAreaDao();
    }

    /** The cities of a province, each once, in table order. */
    public void loadCities(String provinceName, MutableLiveData<List<CityInfo>> cities) {
        Set<String> names = new LinkedHashSet<>();
        for (AreaInfo area : areaDao().queryBuilder()
                .where(AreaDao.Properties.Province.eq(provinceName)).list()) {
            if (!TextUtils.isEmpty(area.city)) {
                names.add(area.city);
            }
        }
        List<CityInfo> list = new ArrayList<>();
        for (String name : names) {
            list.add(new CityInfo(name, null));
        }
        cities.postValue(list);
    }

    /** The counties of a city (rows with a six-digit code; longer codes are townships). */
    public void loadCounties(String provinceName, String cityName, MutableLiveData<List<CountyItem>> counties) {
        List<CountyItem> list = new ArrayList<>();
        for (AreaInfo area : areaDao().queryBuilder()
                .where(AreaDao.Properties.Province.eq(provinceName))
                .where(AreaDao.Properties.City.eq(cityName)).list()) {
            if (!TextUtils.isEmpty(area.county) && (area.code == null || area.code.length() <= 6)) {
                list.add(new CountyItem(area.county, area.code));
            }
        }
        counties.postValue(list);
    }

    /**
     * The townships of a county: the rows whose code is the county's code followed by more digits.
     * A county without such rows gives an empty list, and the picker saves the county itself.
     */
    public void loadTownships(String countyCode, MutableLiveData<List<Township>> townships) {
        List<Township> list = new ArrayList<>();
        for (AreaInfo area : areaDao().queryBuilder()
                .where(AreaDao.Properties.Code.like(countyCode + "_%")).list()) {
            list.add(new Township(area.county, area.code));
        }
        townships.postValue(list);
    }
}
