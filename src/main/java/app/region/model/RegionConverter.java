package app.region.model;

import com.smart.app.jijia.weather.bean.AddedRegion;

import search.CitySearchResult;

/**
 * Turns a picked search result into the region that gets added.
 */
public final class RegionConverter {

    private RegionConverter() {
    }

    public static AddedRegion toAddedRegion(CitySearchResult result) {
        AddedRegion region = new AddedRegion();
        region.province = result.provinceName;
        region.city = result.cityName;
        region.county = result.name;
        region.provinceName = result.provinceName;
        region.cityName = result.cityName;
        region.countyName = result.name;
        region.countyCode = result.code;
        region.displayName = result.name;
        region.regionName = result.name;
        return region;
    }
}
