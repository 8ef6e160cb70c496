package solarterm;

/**
 * What the solar term detail page shows about one of the 24 solar terms.
 */
public class SolarTermDetail {
    public String name;
    /** The date of the term in the shown year. */
    public String date;
    /** Where it usually falls, e.g. "2月3日-5日". */
    public String approximateDate;
    public String moral;
    public String climate;
    public String knowledge;
    public String diet;
    public String customs;
    public int imageResId;
}
