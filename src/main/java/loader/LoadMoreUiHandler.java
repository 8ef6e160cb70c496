package loader;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import calendar.FestivalDays;
import calendar.SolarTermItemModel;
import lunar.ChineseDates;

/**
 * Loads the festivals of this year and the next, each year under its heading row.
 */
public class LoadMoreUiHandler {

    public void loadFestivals(MutableLiveData<List<SolarTermItemModel>> result) {
        int year = ChineseDates.ymd(ChineseDates.today())[0];
        List<SolarTermItemModel> items = new ArrayList<>();
        for (int y = year; y <= year + 1; y++) {
            items.add(SolarTermItemModel.year(y));
            for (FestivalDays.Day day : FestivalDays.festivals(y)) {
                items.add(FestivalDays.toFestivalItem(day));
            }
        }
        result.postValue(items);
    }
}
