package com.smart.app.jijia.weather.city.addition;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.city.addition.location.StartApplicationDetailsSettingsDialog;
import com.smart.app.jijia.weather.city.addition.search.SearchCityView;
import com.smart.app.jijia.weather.city.addition.selection.hierarchy.province.ProvincesAdapter;
import com.smart.app.jijia.weather.city.addition.selection.popularity.PopularCiyListItemView;
import com.smart.app.jijia.weather.experience.mode.ExperienceActivity;
import com.smart.app.jijia.weather.utils.ToastUtil;
import com.smart.app.jijia.weather.utils.permission.FineLocationPermissionHelper;
import com.smart.app.zhangtu.largeFontWeather.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import analytics.EventTracker;
import app.auth.AppConfig;
import app.auth.AppPrefs;
import location.LocationHelper;
import search.CitySearchResult;

/**
 * Adds a city: by searching its name, by tapping a popular city, or by walking province, city,
 * county and township (SelectCityActivity and the pages after it). Once the region is stored the
 * page returns to the weather pages.
 */
public class AddCityActivity extends BaseActivity {

    private static final List<String> POPULAR_CITIES = Arrays.asList(
            "北京", "上海", "广州", "深圳", "天津", "重庆",
            "杭州", "南京", "武汉", "成都", "西安", "苏州",
            "长沙", "郑州", "沈阳", "青岛", "厦门", "大连");

    private AddCityViewModel viewModel;
    private SearchCityView searchCityView;
    private View selectionLayout;
    private ViewGroup rootView;
    private ViewGroup adContainer;
    private ProvincesAdapter provincesAdapter;
    private FineLocationPermissionHelper permissionHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses reuse the adding of regions but bring their own page.
        if (getClass() != AddCityActivity.class) {
            return;
        }
        setTransparentStatusBar();
        setLightStatusIcons(false);
        setContentView(R.layout.city_activity_add_city);

        initView();

        viewModel = new ViewModelProvider(this).get(AddCityViewModel.class);
        viewModel.getProvinces().observe(this, provinces -> provincesAdapter.setProvinces(provinces));
        viewModel.getSearchResults().observe(this, this::onSearchResults);
        viewModel.getLocateLiveData().observe(this, this::onRegionSaved);
        viewModel.loadProvinces();

        AppConfig.onAddCityReady(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getClass() == AddCityActivity.class) {
            EventTracker.onEvent("page_exp", DataMap.create().append("page", "addCity"));
        }
    }

    private void initView() {
        rootView = findViewById(R.id.add_city_root);
        adContainer = findViewById(R.id.ad_container);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_locate).setOnClickListener(v -> permissionHelper.check());
        initPermissionHelper();

        selectionLayout = findViewById(R.id.selection_layout);
        searchCityView = findViewById(R.id.search_city_view);
        TextView emptyView = searchCityView.findViewById(R.id.empty_view);
        if (emptyView != null) {
            emptyView.setText("没有找到相关城市");
        }
        searchCityView.setSearchStateChangedListener(new SearchCityView.SearchStateChangedListener() {
            @Override
            public void onKeywordChanged(String keyword) {
                viewModel.search(keyword);
            }

            @Override
            public void onResultsShown() {
                selectionLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResultsHidden() {
                selectionLayout.setVisibility(View.VISIBLE);
            }
        });

        RecyclerView popularList = findViewById(R.id.rv_popular_cities);
        popularList.setLayoutManager(new GridLayoutManager(this, 4));
        popularList.setNestedScrollingEnabled(false);
        popularList.setAdapter(new PopularCitiesAdapter(POPULAR_CITIES));

        RecyclerView provinceList = findViewById(R.id.rv_provinces);
        provinceList.setLayoutManager(new LinearLayoutManager(this));
        provinceList.setNestedScrollingEnabled(false);
        provincesAdapter = new ProvincesAdapter();
        provinceList.setAdapter(provincesAdapter);
    }

    private void onSearchResults(List<CitySearchResult> results) {
        searchCityView.setSearchResult(results == null ? new ArrayList<>() : results);
    }

    /**
     * After a region is stored the weather pages take over: the experience page in experience
     * mode, otherwise the main page, which is opened again if it is gone.
     */
    private void onRegionSaved(Boolean saved) {
        if (!Boolean.TRUE.equals(saved)) {
            ToastUtil.show(this, "添加城市失败", Toast.LENGTH_SHORT);
            return;
        }
        if (AppPrefs.getBoolean2("is_experience_mode", Boolean.FALSE)) {
            Intent intent = new Intent(this, ExperienceActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else if (!MainActivity.isAlive) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("showSplashAd", false);
            startActivity(intent);
        }
        finish();
    }

    /**
     * The locate entry: once the location permission is granted the device is located and the
     * located place is added as the located city.
     */
    private void initPermissionHelper() {
        permissionHelper = new FineLocationPermissionHelper(this, new FineLocationPermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                new LocationHelper().requestLocation(new LocationHelper.LocationListener2() {
                    @Override
                    public void onSuccess(AddedRegion region) {
                        onCityAdded(region);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        ToastUtil.show(AddCityActivity.this, "定位失败", Toast.LENGTH_SHORT);
                    }
                });
            }

            @Override
            public void onPermissionRequired() {
                permissionHelper.requestPermission();
            }

            @Override
            public void onPermissionDenied() {
                ToastUtil.show(AddCityActivity.this, "未获取定位权限，开启后可正常使用", Toast.LENGTH_LONG);
            }

            @Override
            public void onPermissionDeniedForever() {
                new StartApplicationDetailsSettingsDialog(AddCityActivity.this).show();
            }
        });
    }

    /**
     * A search result was tapped.
     */
    public void addCity(AddedRegion region) {
        onCityAdded(region);
    }

    /**
     * Stores the picked region. Subclasses with their own view model override this.
     */
    public void onCityAdded(AddedRegion region) {
        viewModel.addRegion(region);
    }

    /**
     * A popular city was tapped.
     */
    public void onPopularCitySelected(String cityName) {
        if (!AppPrefs.getBoolean2("first_statistic_add_city", Boolean.FALSE)) {
            EventTracker.onEvent("first_add_city", DataMap.create().put("situation", "popular"));
            AppPrefs.putBooleanAsync("first_statistic_add_city", true);
        }
        viewModel.addCityByName(cityName);
    }

    @Override
    protected ViewGroup getSplashAdRootView() {
        return adContainer != null ? adContainer : rootView;
    }

    /**
     * Grid of the popular city names.
     */
    private static class PopularCitiesAdapter extends RecyclerView.Adapter<PopularCitiesAdapter.ViewHolder> {
        private final List<String> cities;

        PopularCitiesAdapter(List<String> cities) {
            this.cities = cities;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PopularCiyListItemView itemView = new PopularCiyListItemView(parent.getContext());
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.cityView.setCity(cities.get(position));
        }

        @Override
        public int getItemCount() {
            return cities.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final PopularCiyListItemView cityView;

            ViewHolder(@NonNull PopularCiyListItemView cityView) {
                super(cityView);
                this.cityView = cityView;
            }
        }
    }
}
