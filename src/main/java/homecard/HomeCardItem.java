package homecard;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.homeweather.CityWeatherFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One card row of the home weather list: its view type and the region data the card shows.
 * Ad rows are separate objects; every other row is one of these.
 */
public class HomeCardItem {

    private int viewType;
    private NowWeather nowWeather;
    private List<Weather15DayBean> day15List = new ArrayList<>();
    private long updateTime;
    private AddedRegion region;
    private int ownerHash;
    private String addressKey;
    private String summary;
    private String cacheKey;
    private List<String> keyIds;
    private int height;

    /** The weather request for this card failed. */
    public boolean requestFailed;
    /** The card was built after a failed location. */
    public boolean locationFailed;
    /** The page that built the card. */
    public CityWeatherFragment fragment;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getType() {
        return viewType;
    }

    public int getItemType() {
        return viewType;
    }

    public int getModuleType() {
        return viewType;
    }

    public void setModuleType(int moduleType) {
        this.viewType = moduleType;
    }

    public NowWeather getNowWeather() {
        return nowWeather;
    }

    public NowWeather getWeather() {
        return nowWeather;
    }

    public void setNowWeather(NowWeather nowWeather) {
        this.nowWeather = nowWeather;
    }

    public List<Weather15DayBean> getDay15List() {
        return day15List;
    }

    public List<Weather15DayBean> getFifteenDayList() {
        return day15List;
    }

    public List<Weather15DayBean> getDayWeatherList() {
        return day15List;
    }

    public List<Weather15DayBean> getDays() {
        return day15List;
    }

    public void setDay15List(List<Weather15DayBean> day15List) {
        this.day15List = day15List != null ? day15List : new ArrayList<Weather15DayBean>();
    }

    public void setWeather15DayList(List<Weather15DayBean> day15List) {
        setDay15List(day15List);
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public AddedRegion getRegion() {
        return region;
    }

    /** The region holds the 40-day list and the other cached weather of the card. */
    public AddedRegion getWeatherData() {
        return region;
    }

    /** The region of the card, under the name the index rows use. */
    public AddedRegion getCityInfo() {
        return region;
    }

    /** The card's location state: 2 after a failed location, else 0. */
    public CardInfo getCardInfo() {
        return new CardInfo(locationFailed ? 2 : 0);
    }

    public void setRegion(AddedRegion region) {
        this.region = region;
    }

    public void setOwnerHash(int ownerHash) {
        this.ownerHash = ownerHash;
    }

    public void setAddressKey(String addressKey) {
        this.addressKey = addressKey;
    }

    /** The key a voice broadcast of this card is registered under. */
    public String getKey() {
        return addressKey;
    }

    public String getId() {
        return addressKey;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /** The text read out for this card. */
    public String getSpeechText() {
        return summary;
    }

    /** The weather the read-out text is about. */
    public NowWeather getSpeechData() {
        return nowWeather;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setKeyIds(List<String> keyIds) {
        this.keyIds = keyIds;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /** State of a card as its rows read it. */
    public static class CardInfo {
        public final int locationState;

        public CardInfo(int locationState) {
            this.locationState = locationState;
        }
    }
}
