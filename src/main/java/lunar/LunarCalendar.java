package lunar;

import java.util.Arrays;
import java.util.List;

import almanac.AlmanacInfo;

/**
 * The almanac of one day: its lunar date, the sexagenary names of its year, month and day, the
 * zodiac animal, the clash and sha direction of the day, its day officer (建除十二神) and the
 * activities that officer favours and avoids, and the solar term falling on it. new
 * LunarCalendar() is today in Beijing; the three-int form takes a lunar date.
 */
public class LunarCalendar implements AlmanacInfo {
    private static final String[] OFFICERS = {"建", "除", "满", "平", "定", "执", "破", "危", "成", "收", "开", "闭"};
    private static final String[] SHA_DIRECTIONS = {"南", "东", "北", "西"};
    private static final String[][] YI = {
            {"出行", "上任", "祈福", "会友"},
            {"祭祀", "扫舍", "求医", "沐浴"},
            {"祈福", "开市", "交易", "纳财"},
            {"修饰", "涂泥", "平治道涂"},
            {"嫁娶", "纳采", "交易", "立券"},
            {"祭祀", "捕捉", "纳财"},
            {"求医", "破屋", "坏垣"},
            {"祭祀", "安床", "纳畜"},
            {"嫁娶", "开市", "入学", "出行", "立券"},
            {"纳财", "收割", "入学", "纳畜"},
            {"开市", "嫁娶", "出行", "入学", "移徙"},
            {"筑堤", "补垣", "安葬"}};
    private static final String[][] JI = {
            {"动土", "开仓", "嫁娶"},
            {"嫁娶", "出行", "开市"},
            {"栽种", "安葬", "上任"},
            {"祈福", "开市", "嫁娶"},
            {"诉讼", "出行", "移徙"},
            {"开市", "移徙", "出行"},
            {"嫁娶", "开市", "立券", "出行"},
            {"登高", "出行", "行船"},
            {"诉讼", "动土"},
            {"安葬", "出行", "开市"},
            {"安葬", "动土", "伐木"},
            {"开市", "出行", "求医", "嫁娶"}};

    private final int jdn;
    private final int[] lunar;

    public LunarCalendar() {
        this(ChineseDates.today(), null);
    }

    public LunarCalendar(int lunarYear, int lunarMonth, int lunarDay) {
        this(ChineseDates.fromLunar(lunarYear, lunarMonth, lunarDay, false), null);
    }

    private LunarCalendar(int jdn, int[] lunar) {
        this.jdn = jdn;
        this.lunar = lunar != null ? lunar : ChineseDates.toLunar(jdn);
    }

    static LunarCalendar ofJdn(int jdn) {
        return new LunarCalendar(jdn, null);
    }

    public LunarCalendar shiftByDays(int days) {
        return new LunarCalendar(jdn + days, null);
    }

    public CalendarDate getSolarDate() {
        return CalendarDate.ofJdn(jdn);
    }

    public boolean isLeapMonth() {
        return lunar[3] == 1;
    }

    /** 正, 二 ... 腊, with 闰 before a leap month; written before 月. */
    public String getMonthName() {
        return ChineseDates.monthName(lunar[1], isLeapMonth());
    }

    /** 初一 ... 三十. */
    public String getDayName() {
        return ChineseDates.dayName(lunar[2]);
    }

    public String getGanZhiYear() {
        return ChineseDates.ganZhi(ChineseDates.yearCycle(lunar[0]));
    }

    /** The sexagenary name of the month, written before 月. */
    public String getMonth() {
        return ChineseDates.ganZhi(ChineseDates.monthCycle(jdn));
    }

    /** The sexagenary name of the day, written before 日. */
    public String getDay() {
        return getGanZhiDay();
    }

    public String getGanZhiDay() {
        return ChineseDates.ganZhi(ChineseDates.dayCycle(jdn));
    }

    public String getZodiac() {
        return ChineseDates.ZODIACS[ChineseDates.yearCycle(lunar[0]) % 12];
    }

    private int dayBranch() {
        return ChineseDates.dayCycle(jdn) % 12;
    }

    /** The animal the day clashes with: the one opposite the day's branch. */
    public String getClash() {
        return ChineseDates.ZODIACS[(dayBranch() + 6) % 12];
    }

    public String getClashText() {
        int opposite = (dayBranch() + 6) % 12;
        return ChineseDates.BRANCHES[opposite] + ChineseDates.ZODIACS[opposite];
    }

    public String getZodiacText() {
        return ChineseDates.ZODIACS[dayBranch()];
    }

    /** The sha direction: 申子辰 south, 亥卯未 west, 寅午戌 north, 巳酉丑 east. */
    public String getGodDirection() {
        return SHA_DIRECTIONS[dayBranch() % 4];
    }

    private int officer() {
        int monthBranch = ChineseDates.monthCycle(jdn) % 12;
        return (dayBranch() - monthBranch + 12) % 12;
    }

    public String getOfficer() {
        return OFFICERS[officer()];
    }

    public List<String> getYiList() {
        return Arrays.asList(YI[officer()]);
    }

    public List<String> getJiList() {
        return Arrays.asList(JI[officer()]);
    }

    /** The solar term falling on this day, or null. */
    public String getSolarTerm() {
        int index = ChineseDates.termIndexOn(jdn);
        return index < 0 ? null : ChineseDates.TERM_NAMES[index];
    }

    @Override
    public String getFirstLine() {
        return "农历" + getMonthName() + "月" + getDayName();
    }

    @Override
    public String getSecondLine() {
        return getGanZhiYear() + "年 " + getMonth() + "月 " + getGanZhiDay() + "日";
    }

    @Override
    public String getThirdLine() {
        return "冲" + getClash() + " 煞" + getGodDirection();
    }

    @Override
    public String getFourthLine() {
        String term = getSolarTerm();
        return "值" + getOfficer() + "日" + (term == null ? "" : " " + term);
    }
}
