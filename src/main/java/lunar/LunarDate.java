package lunar;

import java.util.List;

/**
 * Today's lunar date and almanac in the names the home weather header uses.
 */
public class LunarDate {
    private final LunarCalendar calendar = new LunarCalendar();

    public String getGanzhiYear() {
        return calendar.getGanZhiYear();
    }

    public String getZodiac() {
        return calendar.getZodiac();
    }

    /** 正 ... 腊, written before 月. */
    public String getLunarMonth() {
        return calendar.getMonthName();
    }

    /** 初一 ... 三十. */
    public String getLunarDay() {
        return calendar.getDayName();
    }

    public List<String> getSuitable() {
        return calendar.getYiList();
    }

    public List<String> getTaboo() {
        return calendar.getJiList();
    }
}
