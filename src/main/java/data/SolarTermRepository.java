package data;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import calendar.FestivalDays;
import calendar.SolarTermItemModel;
import lunar.ChineseDates;

/**
 * The 24 solar terms of this year and the next, each year under its heading row.
 */
public class SolarTermRepository {

    public void loadSolarTerms(MutableLiveData<List<SolarTermItemModel>> result) {
        int year = ChineseDates.ymd(ChineseDates.today())[0];
        List<SolarTermItemModel> items = new ArrayList<>();
        for (int y = year; y <= year + 1; y++) {
            items.add(SolarTermItemModel.year(y));
            for (FestivalDays.Day day : FestivalDays.solarTerms(y)) {
                items.add(FestivalDays.toSolarTermItem(day));
            }
        }
        result.postValue(items);
    }
}
