package festivaldetail;

/**
 * What the festival detail page shows about one festival.
 */
public class FestivalDetail {
    public int imageResId;
    public String title;
    /** When it falls, e.g. "公历1月1日". */
    public String lunarDate;
    public String alias;
    public String category;
    public String food;
    public String historyDate;
    public String origin;
    public String customs;
    public String meaning;
}
