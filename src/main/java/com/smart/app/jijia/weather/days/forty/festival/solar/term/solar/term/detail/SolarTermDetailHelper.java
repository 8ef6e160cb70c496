/*
 * Builds solar-term detail records from resource arrays that are read in the same order as the
 * term-name list, so one index picks the matching date, moral, diet, climate, knowledge, customs
 * and image for a name. The constructor loads everything once; getDetail then only looks up the
 * index and copies the values.
 */
package com.smart.app.jijia.weather.days.forty.festival.solar.term.solar.term.detail;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import com.smart.app.zhangtu.largeFontWeather.R;

import java.util.Arrays;
import java.util.List;

import solarterm.SolarTermDetail;

public class SolarTermDetailHelper {
    private final List<String> terms;
    private final String[] approximateDates;
    private final String[] morals;
    private final String[] diets;

    private final String[] climates;

    private final String[] knowledge;

    private final String[] customs;

    /**
     * Fixed at 24 slots; loadImageIds writes one per term name, so a resource with more than 24
     * names would overflow it.
     */
    private final int[] itemImageIds = new int[24];

    public SolarTermDetailHelper(Context context) {
        Resources resources = context.getResources();
        terms = Arrays.asList(resources.getStringArray(R.array.twenty_four_solar_terms));
        // Called after terms is assigned, because the loop length comes from terms.size().
        loadImageIds(resources);
        approximateDates = resources.getStringArray(R.array.twenty_four_solar_terms_approximate_date);
        morals = resources.getStringArray(R.array.twenty_four_solar_moral);
        diets = resources.getStringArray(R.array.twenty_four_solar_diet);
        climates = resources.getStringArray(R.array.twenty_four_solar_climate);
        knowledge = resources.getStringArray(R.array.twenty_four_solar_knowledge);
        customs = resources.getStringArray(R.array.twenty_four_solar_customs);
    }

    private void loadImageIds(Resources resources) {
        TypedArray typedArray = resources.obtainTypedArray(R.array.twenty_four_solar_terms_image_id);
        for (int i = 0; i < terms.size(); i++) {
            // A missing entry, or one that is not a resource, gives 0.
            itemImageIds[i] = typedArray.getResourceId(i, 0);
        }
        typedArray.recycle();
    }

    public SolarTermDetail getDetail(String termName) {
        int termIdx = findTermIndex(termName);
        // A name not in the list, compared exactly, returns a new record with no fields set here.
        if (termIdx < 0) {
            return new SolarTermDetail();
        }
        SolarTermDetail data = new SolarTermDetail();
        data.name = termName;
        data.approximateDate = approximateDates[termIdx];
        data.moral = morals[termIdx];
        data.climate = climates[termIdx];
        data.knowledge = knowledge[termIdx];
        data.diet = diets[termIdx];
        data.customs = customs[termIdx];
        data.imageResId = itemImageIds[termIdx];
        return data;
    }

    private int findTermIndex(String name) {
        return terms.indexOf(name);
    }
}
