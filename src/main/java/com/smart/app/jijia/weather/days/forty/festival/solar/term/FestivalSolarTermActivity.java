/*
 * Hosts a two-tab ViewPager2 whose pages and titles come from FestivalSolarTermFragmentAdapter.
 * initView sets the adapter before attaching the TabLayoutMediator, whose callback copies each
 * adapter title onto its tab. It then adds a listener that, on each selection change, swaps the
 * tab's custom view for a new FestivalSolarTermTabItemView carrying the tab text in the selected
 * or unselected color.
 */
package com.smart.app.jijia.weather.days.forty.festival.solar.term;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.databinding.FortyActivityFestivalSolarTermBinding;
import com.smart.app.zhangtu.largeFontWeather.R;

import analytics.EventTracker;

public class FestivalSolarTermActivity extends BaseActivity {

    private FortyActivityFestivalSolarTermBinding binding;

    private FestivalSolarTermFragmentAdapter adapter;

    private void initView() {
        // The adapter must be on the pager before attach, which fails on a pager without an
        // adapter, and bindTabTitle reads this field.
        adapter = new FestivalSolarTermFragmentAdapter(this);
        binding.viewPager.setAdapter(adapter);
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> FestivalSolarTermActivity.this.bindTabTitle(tab, position)).attach();

        setupTabListener();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTransparentStatusBar();
        setLightStatusIcons(false);

        binding = DataBindingUtil.setContentView(this,
                R.layout.forty_activity_festival_solar_term);
        binding.setHandler(this);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventTracker.onEvent("page_exp", DataMap.create().put("page", "festivalFragment"));
    }

    private void setupTabListener() {

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each change builds a new item view rather than restyling the old one; its title
                // comes from tab.getText(), which holds the text the mediator set.
                tab.setCustomView(null);
                setTabItemViewSelectedStyle(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
                setTabItemViewUnselectedStyle(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void setTabItemViewUnselectedStyle(TabLayout.Tab tab) {
        FestivalSolarTermTabItemView itemView = new FestivalSolarTermTabItemView(FestivalSolarTermActivity.this);
        itemView.setTitle(tab.getText());
        itemView.setUnselectedStyle();
        tab.setCustomView(itemView);
    }

    private void setTabItemViewSelectedStyle(TabLayout.Tab tab) {
        FestivalSolarTermTabItemView itemView = new FestivalSolarTermTabItemView(FestivalSolarTermActivity.this);
        itemView.setTitle(tab.getText());
        itemView.setSelectedStyle();
        tab.setCustomView(itemView);
    }

    /**
     * Called by the mediator for each position. Titles come from the adapter's list, so each tab
     * label matches the title argument given to its fragment.
     */
    private void bindTabTitle(TabLayout.Tab tab, int position) {
        String title = adapter.getTitle(position);
        tab.setText(title);
    }

    @Override
    protected ViewGroup getSplashAdRootView() {
        return binding.contentLayout;
    }
}
