/*
 * Maps a festival name to a populated FestivalDetail for the detail screen. getFestivalDetail
 * switches on the exact name and calls one builder. Each builder creates a new FestivalDetail,
 * fills the drawable id and short fields from literals, and reads the longer origin and customs
 * texts from string resources through the stored context. Builders do not all set the same fields,
 * so consumers must cope with unset ones.
 */
package com.smart.app.jijia.weather.days.forty.festival.solar.term.festival.detail;

import android.content.Context;

import com.smart.app.zhangtu.largeFontWeather.R;

import festivaldetail.FestivalDetail;

public class FestivalDetailHelper {
    /**
     * Used only for getString in the builders; the Context passed in must stay valid for as long
     * as the helper is used.
     */
    private final Context context;

    public FestivalDetailHelper(Context context) {
        this.context = context;
    }

    public FestivalDetail getFestivalDetail(String festivalName) {
        FestivalDetail detail;
        // String switch matching is exact and case-sensitive, and a null name throws
        // NullPointerException, so callers must rule out null first, as FestivalDetailActivity
        // does. The key need not equal the title returned: "国际劳动节" selects buildLaborDayFestival,
        // whose title is "五一国际劳动节".
        switch (festivalName) {
            case "国际劳动节":
                detail = buildLaborDayFestival();
                break;
            case "国庆节":
                detail = buildNationalDay();
                break;
            case "清明节":
                detail = buildQingMingFestival();
                break;
            case "端午节":
                detail = buildDragonBoatFestival();
                break;
            case "中秋节":
                detail = buildMidAutumnFestival();
                break;
            case "春节":
                detail = buildSpringFestival();
                break;
            case "元旦":
                detail = buildNewYearDay();
                break;
            default:
                // Any unrecognised name, for example one with trailing whitespace, falls through
                // to a FestivalDetail with no fields assigned, never null.
                detail = createEmptyFestival();
        }
        return detail;
    }

    private FestivalDetail createEmptyFestival() {
        return new FestivalDetail();
    }

    private FestivalDetail buildNewYearDay() {
        // Each builder allocates a new instance per call, so callers can modify the result without
        // affecting later lookups.
        FestivalDetail detail = new FestivalDetail();
        detail.imageResId = R.drawable.festival_new_year_day;
        detail.title = "元旦";
        detail.lunarDate = "公历1月1日";
        detail.alias = "公历年、新历年、阳历年";
        detail.category = "世界新年";
        detail.food = "佳肴和点心";
        detail.historyDate = "1949年9月27日";
        // origin and customs come from resources rather than literals, so they are resolved
        // through context on every call.
        detail.origin = context.getString(R.string.festival_origin_new_year_day);
        detail.customs = context.getString(R.string.festival_customs_new_year_day);
        return detail;
    }

    private FestivalDetail buildSpringFestival() {
        FestivalDetail detail = new FestivalDetail();
        detail.imageResId = R.drawable.festival_spring_festival;
        detail.title = "春节";
        detail.lunarDate = "农历正月初一";
        detail.alias = "新春、岁节、年节、新禧、新年、大年";
        detail.category = "中国四大传统节日之一";
        detail.food = "茶果、点心、年糕、饺子、春卷、汤圆";
        detail.meaning = "传承与弘扬传统文化";
        detail.origin = context.getString(R.string.festival_origin_spring_festival);
        detail.customs = context.getString(R.string.festival_customs_spring_festival);
        return detail;
    }

    private FestivalDetail buildMidAutumnFestival() {
        FestivalDetail detail = new FestivalDetail();
        detail.imageResId = R.drawable.festival_mid_autumn_festival;
        detail.title = "中秋节";
        // lunarDate holds display text, not a parsed date: a lookup for "中秋节" returns this object
        // with lunarDate "农历八月十五" and the mid-autumn drawable.
        detail.lunarDate = "农历八月十五";
        detail.alias = "祭月节、月光诞、仲秋节、秋夕、团圆节等";
        detail.category = "中国四大传统节日之一";
        detail.food = "月饼";
        detail.meaning = "传承与弘扬传统文化";
        detail.origin = context.getString(R.string.festival_origin_mid_autumn_festival);
        detail.customs = context.getString(R.string.festival_customs_mid_autumn_festival);
        return detail;
    }

    private FestivalDetail buildDragonBoatFestival() {
        FestivalDetail detail = new FestivalDetail();
        detail.imageResId = R.drawable.festival_dragon_boat_festival;
        detail.title = "端午节";
        detail.lunarDate = "农历五月初五";
        detail.alias = "端阳节、龙节、正阳节、龙舟节、天中节";
        detail.category = "中国四大传统节日之一";
        detail.food = "粽子、五黄、咸鸭蛋、绿豆糕等";
        detail.meaning = "传承与弘扬非物质文化";
        detail.origin = context.getString(R.string.festival_origin_dragon_boat_festival);
        detail.customs = context.getString(R.string.festival_customs_dragon_boat_festival);
        return detail;
    }

    private FestivalDetail buildQingMingFestival() {
        FestivalDetail detail = new FestivalDetail();
        detail.imageResId = R.drawable.festival_tomb_sweeping_day;
        detail.title = "清明节";
        detail.lunarDate = "公历4月5日前后";
        detail.alias = "踏青节、行清节、三月节、祭祖节";
        detail.category = "中国四大传统节日之一";
        // No food is assigned for this festival, so that field stays as FestivalDetail initialises
        // it.
        detail.meaning = "礼敬祖先，亲近自然";
        detail.origin = context.getString(R.string.festival_origin_tomb_sweeping_day);
        detail.customs = context.getString(R.string.festival_customs_tomb_sweeping_day);
        return detail;
    }

    private FestivalDetail buildLaborDayFestival() {
        FestivalDetail detail = new FestivalDetail();
        detail.imageResId = R.drawable.festival_labor_day;
        detail.title = "五一国际劳动节";
        detail.lunarDate = "公历5月1日";
        detail.alias = "国际劳动节、国际示威游行日";
        detail.category = "国际节日";
        detail.meaning = "劳动者争取到了合法权益";
        // Both meaning and historyDate are set here, but food is not.
        detail.historyDate = "1890年";
        detail.origin = context.getString(R.string.festival_origin_labor_day);
        detail.customs = context.getString(R.string.festival_customs_labor_day);
        return detail;
    }

    private FestivalDetail buildNationalDay() {
        FestivalDetail detail = new FestivalDetail();
        detail.imageResId = R.drawable.festival_national_day;
        detail.title = "国庆节";
        // National Day assigns no alias, category or food, so those stay unassigned.
        detail.lunarDate = "公历10月1日";
        detail.meaning = "纪念国家本身";
        detail.origin = context.getString(R.string.festival_origin_national_day);
        detail.customs = context.getString(R.string.festival_customs_national_day);
        return detail;
    }
}
