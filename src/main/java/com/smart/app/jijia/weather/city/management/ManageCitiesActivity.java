/*
 * Screen that lists the user's saved regions, lets them reorder rows by dragging or delete them in
 * edit mode, and opens a region or the add-city screen. Regions and the edit flag live in
 * ManageCitiesViewModel as LiveData; onCreate builds the list, adapter and ItemTouchHelper first,
 * then observes the view model and starts loadRegions, so each region update flows through
 * onRegionsChanged into the adapter and touch callback. The order held by the adapter is written
 * back through saveRegionOrder when edit mode ends, on back, and before leaving for the add-city
 * screen when the list becomes empty. A bottom ad is loaded after layout unless ads are disabled,
 * and is paused, resumed and destroyed with the activity.
 */
package com.smart.app.jijia.weather.city.management;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.GsonBuilder;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.ad.AdLoader;
import com.smart.app.jijia.weather.ad.AdRequest;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.CommonConfigBean;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.city.addition.AddCityActivity;
import com.smart.app.jijia.weather.city.addition.search.SearchCityResultListItemDecoration;
import com.smart.app.jijia.weather.city.management.sort.RegionListItemTouchHelperCallback;
import com.smart.app.jijia.weather.databinding.CityActivityManageCitiesBinding;
import com.smart.app.jijia.weather.service.WallpagerService;
import com.smart.app.jijia.weather.utils.ToastUtil;
import com.smart.app.zhangtu.largeFontWeather.R;
import com.smart.system.advertisement.JJAdManager;

import java.util.ArrayList;
import java.util.List;

import frequency.AdFrequencyManager;

import analytics.EventTracker;

import n3.AppInitializer;

import area.AreaUtil;

import homecard.ItemActionListener;

import app.config.RegionAndWeatherModel;
import app.config.RegionChangeListener;

public class ManageCitiesActivity extends BaseActivity {
    private InterestedRegionsAdapter adapter;
    private CityActivityManageCitiesBinding binding;

    private ManageCitiesViewModel viewModel;
    private RegionListItemTouchHelperCallback touchCallback;

    private AdLoader adManager;

    /**
     * Walks only the rows currently attached to the RecyclerView; every child is cast to
     * InterestedRegionListItemView. Rows bound later get the flag from the adapter instead.
     */
    private void updateEditViews(boolean edit) {
        int cnt = binding.regionList.getChildCount();
        for (int i = 0; i < cnt; i++) {
            InterestedRegionListItemView itemView = (InterestedRegionListItemView) binding.regionList.getChildAt(i);
            if (edit) {
                itemView.enterEditMode();
            } else {
                itemView.exitEditMode();
            }
        }
    }

    /**
     * The adapter flag is set before the visible rows are switched, so rows bound afterwards
     * match.
     */
    private void onEditStateChanged(Boolean edit) {
        updateEditButtonText(edit);

        trackEditClick(edit);

        adapter.setInEdit(edit);
        updateEditViews(edit);

        if (!edit) {
            // Leaving edit mode commits the dragged order through the view model.
            saveRegionOrder();
        }
    }

    private void onRegionsChanged(List<AddedRegion> regions) {
        // An empty list saves first, resets AreaUtil, opens the add-city screen and closes this
        // one, so the screen never stays open with no regions.
        if (regions.isEmpty()) {
            // 先保存，再去添加城市
            saveRegionOrder();
            AreaUtil.reset();
            startActivity(new Intent(this, AddCityActivity.class));
            finish();
            return;
        }
        // Reapplies the current edit flag before the rebind; a null flag counts as not editing.
        adapter.setInEdit(Boolean.TRUE.equals(viewModel.getEditMode().getValue()));
        adapter.setRegions(regions);

        if (!regions.isEmpty()) {
            // The first region drives the wallpaper; its nowWeather field is filled from the JSON
            // before being handed on, and a region without JSON leaves the wallpaper untouched.
            AddedRegion region = regions.get(0);
            if (!TextUtils.isEmpty(region.nowWeatherJson)) {
                region.nowWeather = new GsonBuilder().create().fromJson(region.nowWeatherJson, NowWeather.class);
                WallpagerService.updateWallpaper(getActivity(), region);
            }
        }

        // The touch callback gets the same list object and adapter, so drag moves reorder the list
        // the adapter shows and later saves.
        touchCallback.setRegions(regions);
        touchCallback.setAdapter(adapter);
    }

    private void showBottomAd() {
        String adId = CommonConfigBean.getCityMgPageAdId();
        AdRequest adRequest=new AdRequest(adId,"city_management_page_bottom",null,null);
        adManager.loadAd(this, binding.adContainer, adRequest, 10, 15, null, false);

    }

    private void trackEditClick(boolean edit) {
        EventTracker.onEvent(edit ? "citylist_edit_click" : "citylist_edit_finish_click");
    }

    private void observeViewModel() {
        // Both observers follow this activity's lifecycle, so updates stop after it is destroyed.
        viewModel.getRegions().observe(this, this::onRegionsChanged);
        viewModel.getEditMode().observe(this, this::onEditStateChanged);
    }

    private void initView() {
        binding.regionList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InterestedRegionsAdapter();
        binding.regionList.setAdapter(adapter);
        SearchCityResultListItemDecoration itemDecoration = new SearchCityResultListItemDecoration(this, LinearLayout.VERTICAL);
        binding.regionList.addItemDecoration(itemDecoration);

        touchCallback = new RegionListItemTouchHelperCallback();
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchCallback);
        itemTouchHelper.attachToRecyclerView(binding.regionList);
        // The method reference adapts ItemTouchHelper.startDrag to the adapter's DragStarter.
        adapter.setDragStarter(itemTouchHelper::startDrag);
        adapter.setOnRvItemEventListener(new ItemActionListener() {
            @Override
            public void onItemClick(boolean flag, Object itemData, int position) {
                if (itemData instanceof AddedRegion) {
                    // Each registered region listener is told which region was picked, then the
                    // screen closes.
                    for (RegionChangeListener listener : RegionAndWeatherModel.getListeners()) {
                        DebugLogUtil.debug("devlog", "notifyRegionsUpdated..." + listener);
                        EventTracker.onEvent("citylist_addedcity_click");
                        listener.onRegionSelected((AddedRegion) itemData);
                    }
                    ManageCitiesActivity.this.finish();
                }
            }

            @Override
            public void onItemViewClick(boolean flag, Object itemData, int position, View itemView) {

            }

            @Override
            public void onItemLongClick(Object itemData, int position) {

            }
        });

    }

    private void updateEditButtonText(boolean edit) {
        // The button reads "done" while editing and "edit" otherwise.
        String txt = edit ? "完成" : "编辑";
        binding.editButton.setText(txt);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        setLightStatusIcons(false);
        binding = DataBindingUtil.setContentView(this, R.layout.city_activity_manage_cities);
        // Exposes this activity to the layout's binding expressions, which can call its public
        // click methods.
        binding.setActivity(this);
        initView();

        // Comes after initView because onRegionsChanged uses the adapter and touch callback that
        // initView creates.
        viewModel = new ViewModelProvider(this).get(ManageCitiesViewModel.class);
        observeViewModel();
        viewModel.loadRegions();

        adManager = new AdLoader();

        boolean adDisabled = AdFrequencyManager.getInstance().isAdDisabled();
        if (!adDisabled) {
            // Posting defers the ad load until the current onCreate pass has finished and the root
            // view is attached.
            binding.getRoot().post(this::showBottomAd);
        }

        new AppInitializer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the ad with the same unit id used to load it.
        adManager.destroy(this, CommonConfigBean.getCityMgPageAdId());
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is taken on key up so the order is saved before finishing; returning true stops the
        // default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();

        List<String> adUnitIds = new ArrayList<>();
        adUnitIds.add(CommonConfigBean.getCityMgPageAdId());
        JJAdManager.getInstance().onPause(adUnitIds, this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        EventTracker.onEvent("page_exp", DataMap.create().put("page", "cityList"));

        List<String> adUnitIds = new ArrayList<>();
        adUnitIds.add(CommonConfigBean.getCityMgPageAdId());
        JJAdManager.getInstance().onResume(adUnitIds, this);
    }

    @Override
    protected ViewGroup getSplashAdRootView() {
        return binding.splashAdContainer;
    }


    public void onAddCityClick() {
        EventTracker.onEvent("citylist_addcity_click");
        List<AddedRegion> addedRegions = viewModel.getRegions().getValue();
        // The value is null until the first load has delivered the regions.
        if (addedRegions == null) {
            ToastUtil.show(this, "出错了，请退出页面后重试", Toast.LENGTH_SHORT);
            DebugLogUtil.error("ManageCitiesActivity", "addCity() regions is null");
            return;
        }
        // Caps the list at 8 regions: with 8 already saved, a toast appears and the add-city
        // screen is not opened.
        if (addedRegions.size() >= 8) {
            ToastUtil.show(this, "已到达添加 8 个城市上限", Toast.LENGTH_SHORT);
            return;
        }
        startActivity(new Intent(this, AddCityActivity.class));
    }

    public void exitPage() {
        saveRegionOrder();
        finish();
    }

    public void toggleEditMode() {
        viewModel.toggleEditMode();
    }

    public void saveRegionOrder() {
        // Saves the adapter's list, which carries any drag reordering.
        viewModel.saveRegionOrder(adapter.getRegions());
    }

    public void deleteRegion(AddedRegion addedRegion) {
        // Called by a row's deleteRegion; the refreshed list comes back through the regions
        // LiveData.
        viewModel.deleteRegion(addedRegion);
    }
}
