package model;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;

import app.ad.place.AdPlaceBean;

/**
 * One card of the voice broadcast page: the part of the weather it shows (data), the whole
 * current weather and region it belongs to, and the ad place shown under it, if any.
 */
public class CardModel<T> {

    private T data;
    private NowWeather weather;
    private AddedRegion region;
    private AdPlaceBean adPlace;
    public int type;

    public CardModel() {
    }

    public CardModel(int type, T data, NowWeather weather, AddedRegion region) {
        this.type = type;
        this.data = data;
        this.weather = weather;
        this.region = region;
    }

    public T getData() {
        return data;
    }

    public NowWeather getWeather() {
        return weather;
    }

    public void setWeather(NowWeather weather) {
        this.weather = weather;
    }

    public AddedRegion getRegion() {
        return region;
    }

    public void setRegion(AddedRegion region) {
        this.region = region;
    }

    public AdPlaceBean getAdPlace() {
        return adPlace;
    }

    public void setAdPlace(AdPlaceBean adPlace) {
        this.adPlace = adPlace;
    }
}
