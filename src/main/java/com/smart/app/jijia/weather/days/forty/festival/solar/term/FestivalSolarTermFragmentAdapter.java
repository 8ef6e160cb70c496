/*
 * Supplies the two pages of the festival and solar-term pager: position 0 is a SolarTermFragment
 * titled 节气 and position 1 is a FestivalFragment titled 节假日. The titles list fixes the page count
 * and is shared with the tabs through getTitle.
 */
package com.smart.app.jijia.weather.days.forty.festival.solar.term;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.smart.app.jijia.weather.days.forty.festival.solar.term.festival.FestivalFragment;
import com.smart.app.jijia.weather.days.forty.festival.solar.term.solar.term.SolarTermFragment;

import java.util.Arrays;
import java.util.List;

public class FestivalSolarTermFragmentAdapter extends FragmentStateAdapter {
    private final List<String> titles = Arrays.asList("节气", "节假日");

    public FestivalSolarTermFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 or 1 leaves fragment null and throws IllegalArgumentException;
        // each created fragment gets its title under the "title" argument key.
        Fragment fragment = null;

        if (position == 0) {
            fragment = new SolarTermFragment();
        }

        if (position == 1) {
            fragment = new FestivalFragment();
        }

        if (fragment == null) {
            throw new IllegalArgumentException("Fragment is null");
        }

        Bundle args = new Bundle();
        args.putString("title", titles.get(position));
        fragment.setArguments(args);
        return fragment;
    }

    public String getTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }
}
