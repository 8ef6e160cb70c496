package calendar;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lunar.ChineseDates;

/**
 * The festivals and solar terms of the 40 days from today, in date order, for the 40-day page.
 */
public class CalendarRepository {
    private static final int DAYS = 40;

    public void loadFestivals(MutableLiveData<List<SolarTermItemModel>> result) {
        int today = ChineseDates.today();
        int end = today + DAYS;
        List<FestivalDays.Day> festivals = new ArrayList<>();
        List<FestivalDays.Day> terms = new ArrayList<>();
        int firstYear = ChineseDates.ymd(today)[0];
        int lastYear = ChineseDates.ymd(end)[0];
        for (int year = firstYear; year <= lastYear; year++) {
            for (FestivalDays.Day day : FestivalDays.festivals(year)) {
                if (day.jdn >= today && day.jdn < end) {
                    festivals.add(day);
                }
            }
            for (FestivalDays.Day day : FestivalDays.solarTerms(year)) {
                if (day.jdn >= today && day.jdn < end) {
                    terms.add(day);
                }
            }
        }
        List<Object[]> dated = new ArrayList<>();
        for (FestivalDays.Day day : festivals) {
            dated.add(new Object[]{day.jdn, FestivalDays.toFestivalItem(day)});
        }
        for (FestivalDays.Day day : terms) {
            dated.add(new Object[]{day.jdn, FestivalDays.toSolarTermItem(day)});
        }
        Collections.sort(dated, Comparator.comparingInt(o -> (Integer) o[0]));
        List<SolarTermItemModel> items = new ArrayList<>();
        for (Object[] o : dated) {
            items.add((SolarTermItemModel) o[1]);
        }
        result.postValue(items);
    }
}
