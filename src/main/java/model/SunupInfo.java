package model;

/**
 * Sunrise and sunset of one day for the sun card: times as "HH:mm" and the date they belong to.
 */
public class SunupInfo {

    /** View type of the sun card in the today list. */
    public int type = 8;
    private String date;
    private String sunup;
    private String sunset;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSunup() {
        return sunup;
    }

    public void setSunup(String sunup) {
        this.sunup = sunup;
    }

    public String getSunset() {
        return sunset;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }
}
