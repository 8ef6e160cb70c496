package search;

/**
 * One place found by the city search: its own name, the city and province it lies in, and its
 * area code.
 */
public class CitySearchResult {
    public String name;
    public String cityName;
    public String provinceName;
    public String code;

    public CitySearchResult() {
    }

    public CitySearchResult(String name, String cityName, String provinceName, String code) {
        this.name = name;
        this.cityName = cityName;
        this.provinceName = provinceName;
        this.code = code;
    }
}
