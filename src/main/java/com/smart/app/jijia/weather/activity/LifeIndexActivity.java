/*
 * Shows a detail page of life indices for a weather snapshot passed in the intent: dressing, cold,
 * fishing, morning exercise, allergy and ultraviolet. onCreate reads the snapshot and the initial
 * selection, then builds a three-column grid of the indices that are present. It fills the header
 * text and the selected index, requests native ads for two configured plates, and tries an
 * interstitial. Tapping a grid item maps its position back to the index order used by
 * showSelectedLifeIndex and scrolls the content to the top. adIds collects the requested ad ids so
 * that pause, resume and destroy can be passed on to the ad manager.
 */
package com.smart.app.jijia.weather.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ConfigManager;
import analytics.EventTracker;
import frequency.AdFrequencyManager;
import homecard.ItemActionListener;

import com.smart.app.jijia.weather.ad.InterstitialAd.InterstitialAdManager;
import com.smart.app.jijia.weather.ad.AdRequest;
import com.smart.app.jijia.weather.ad.AdLoader;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.LifeCondition;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.databinding.ActivityLifeIndexBinding;
import com.smart.app.jijia.weather.homeweather.adapter.MyGridAdapter;
import com.smart.app.jijia.weather.utils.DisplayUtil;
import com.smart.app.zhangtu.largeFontWeather.R;
import com.smart.system.advertisement.JJAdManager;

import java.util.ArrayList;
import java.util.List;

public class LifeIndexActivity extends BaseActivity {
    private ActivityLifeIndexBinding binding;
    private NowWeather nowWeather;
    private InterstitialAdManager interstitialAdManager;
    private MyGridAdapter gridAdapter = null;
    /**
     * Selects a case in showSelectedLifeIndex: 0 dress, 1 cold, 2 fish, 3 exercise, 4 allergy, 5
     * ultraviolet. It starts from the intent extra and is replaced on each grid tap.
     */
    private int selectedIndex = 0;
    private AdLoader adViewLoader;

    /**
     * Filled in loadPlateAds and handed unchanged to the ad manager's pause, resume and destroy
     * calls.
     */
    List<String> adIds = new ArrayList<>();
    /**
     * Requests nothing when the frequency manager says to hide ads, when there is no plate config,
     * or when it has no life-plate entries. Each entry whose plate id matches one of the two life
     * plates is loaded into that plate's container, and entries with other ids are ignored.
     */
    private void loadPlateAds() {
        if (AdFrequencyManager.getInstance().shouldHideAds()) {
            return;
        }
        ConfigManager configManager = ConfigManager.getInstance();
        if (configManager.getPlateAdConfig() == null) {
            return;
        }
        if (configManager.getPlateAdConfig().getLifePlateAdCofigList().isEmpty()) {
            return;
        }
        for (PlateAdConfigBean.PlateAdCofig plateAdCofig: configManager.getPlateAdConfig().getLifePlateAdCofigList()) {
            if (plateAdCofig.getPlateId().equals("life_index")) {
                // The id is recorded before loadNativeAd checks it, so an empty id still ends up
                // in adIds even though no request is made.
                adIds.add(plateAdCofig.adId);
                loadNativeAd(plateAdCofig.adId, plateAdCofig.getNativeAdLayout(), plateAdCofig.getAspectRatio(), binding.lifeIndexAdContainer);
            } else if (plateAdCofig.getPlateId().equals("life_p_index")) {
                adIds.add(plateAdCofig.adId);
                loadNativeAd(plateAdCofig.adId, plateAdCofig.getNativeAdLayout(), plateAdCofig.getAspectRatio(), binding.lifePlateAdContainer);
            }
        }
    }

    /**
     * Updates the icon, title and suggestion for selectedIndex. It leaves the views untouched when
     * there is no snapshot or no life index.
     */
    private void showSelectedLifeIndex() {
        if (nowWeather == null) {
            return;
        }
        LifeCondition lifeCondition = nowWeather.getLifeIndex();
        if (lifeCondition == null) {
            return;
        }
        List<LifeCondition.LifeConditionContent> conditions = lifeCondition.getConditions();
        // Stops only when the selected slot of getConditions is null. An out-of-range value such
        // as -1 from toConditionIndex passes this check but matches no case below, so the views
        // keep their previous content.
        if (selectedIndex >= 0 && selectedIndex < conditions.size() && conditions.get(selectedIndex) == null) {
            return;
        }

        // Each case reads its content through its own getter, not through the conditions list, and
        // prefixes the title with that index's label.
        switch(selectedIndex) {
            case 0 :
                LifeCondition.LifeConditionContent lifeConditionContent = lifeCondition.getDress();
                binding.lifeImage.setImageResource(R.drawable.living_clothes);
                binding.lifeTitle.setText("穿衣指数：" + lifeConditionContent.getTitle());
                binding.lifeSuggest.setText(lifeConditionContent.getDesc());
                break;
            case 1 :
                binding.lifeImage.setImageResource(R.drawable.living_cold);
                binding.lifeTitle.setText("感冒指数：" + lifeCondition.getCold().getTitle());
                binding.lifeSuggest.setText(lifeCondition.getCold().getDesc());
                break;
            case 2 :
                binding.lifeImage.setImageResource(R.drawable.living_fish);
                binding.lifeTitle.setText("钓鱼指数：" + lifeCondition.getFish().getTitle());
                binding.lifeSuggest.setText(lifeCondition.getFish().getDesc());
                break;
            case 3 :
                binding.lifeImage.setImageResource(R.drawable.living_sport);
                binding.lifeTitle.setText("晨练指数：" + lifeCondition.getExercise().getTitle());
                binding.lifeSuggest.setText(lifeCondition.getExercise().getDesc());
                break;
            case 4 :
                binding.lifeImage.setImageResource(R.drawable.living_allergy);
                binding.lifeTitle.setText("过敏指数：" + lifeCondition.getAllergy().getTitle());
                binding.lifeSuggest.setText(lifeCondition.getAllergy().getDesc());
                break;
            case 5 :
                binding.lifeImage.setImageResource(R.drawable.living_ultraviolet);
                binding.lifeTitle.setText("紫外线指数：" + lifeCondition.getUltraviolet().getTitle());
                binding.lifeSuggest.setText(lifeCondition.getUltraviolet().getDesc());
                break;
        }
    }

    /**
     * Counts position down on each non-null entry of getConditions and returns the list index of
     * the matching one. Example: with [dress, null, fish], position 1 drops to 0 at dress, the
     * null is skipped without a decrement, and fish returns 2. Returns -1 when position is past
     * the last non-null entry. nowWeather and its life index must be non-null.
     */
    private int toConditionIndex(int position) {
        List<LifeCondition.LifeConditionContent> conditions = nowWeather.getLifeIndex().getConditions();
        for (int i = 0; i < conditions.size(); i++) {
            if (conditions.get(i) != null && position-- == 0) {
                return i;
            }
        }
        return -1;
    }

    private void initView() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LifeIndexActivity.this.finish();
            }
        });

        // Three columns, matching spanCount in MyItemDecorator3, which derives each item's column
        // from the same count.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        gridAdapter = new MyGridAdapter(this);

        binding.leftIndexRecycler.setLayoutManager(layoutManager);
        binding.leftIndexRecycler.addItemDecoration(new MyItemDecorator3());
        binding.leftIndexRecycler.setAdapter(gridAdapter);
        gridAdapter.setItemActionListener(new ItemActionListener() {
            @Override
            public void onItemClick(boolean flag, Object itemData, int position) {
                // The grid position is mapped to the switch index in showSelectedLifeIndex,
                // skipping conditions that the grid leaves out.
                selectedIndex = toConditionIndex(position);
                showSelectedLifeIndex();
                binding.lifeContentScroll.smoothScrollTo(0,0);
            }

            @Override
            public void onItemBound(Object itemData, int position) {

            }

            @Override
            public void onItemShown(boolean flag, Object itemData, int position, View holderView) {

            }
        });
    }

    /*把要展示的天气信息传进来*/
    private void parseIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // A missing extra keeps any snapshot that was already set. An extra of another
        // Serializable type makes this cast throw ClassCastException.
        NowWeather nowWeather = (NowWeather) intent.getSerializableExtra("intent_erxtal_data_weather");
        if(nowWeather != null) {
            this.nowWeather = nowWeather;
        }

        // Defaults to 0, the dress case, when the extra is absent.
        selectedIndex = intent.getIntExtra("intent_erxtal_data_which_life", 0);
    }

    /**
     * Adds one item for each non-null index in a fixed order: dress, cold, fish, exercise,
     * allergy, ultraviolet. Missing indices therefore shift the grid positions, and
     * toConditionIndex undoes that shift. nowWeather must be non-null. When the life index is
     * absent it returns without calling setData.
     */
    private void loadGridData() {
        List<MyGridAdapter.LifeIndexItem> lifeIndexItemList = new ArrayList<>();
        LifeCondition lifeCondition = nowWeather.getLifeIndex();
        if (lifeCondition == null) {
            return;
        }
        if (lifeCondition.getDress() != null) {
            MyGridAdapter.LifeIndexItem lifeIndexItem = new MyGridAdapter.LifeIndexItem();
            lifeIndexItem.setContent(lifeCondition.getDress());
            lifeIndexItem.setIndex(R.drawable.living_clothes);
            lifeIndexItem.setTitle("");
            lifeIndexItemList.add(lifeIndexItem);
        }
        if (lifeCondition.getCold() != null) {
            MyGridAdapter.LifeIndexItem lifeIndexItem = new MyGridAdapter.LifeIndexItem();
            lifeIndexItem.setContent(lifeCondition.getCold());
            lifeIndexItem.setIndex(R.drawable.living_cold);
            lifeIndexItem.setTitle("感冒");
            lifeIndexItemList.add(lifeIndexItem);
        }
        if (lifeCondition.getFish() != null) {
            MyGridAdapter.LifeIndexItem lifeIndexItem = new MyGridAdapter.LifeIndexItem();
            lifeIndexItem.setContent(lifeCondition.getFish());
            lifeIndexItem.setIndex(R.drawable.living_fish);
            lifeIndexItem.setTitle("钓鱼");
            lifeIndexItemList.add(lifeIndexItem);
        }
        if (lifeCondition.getExercise() != null) {
            MyGridAdapter.LifeIndexItem lifeIndexItem = new MyGridAdapter.LifeIndexItem();
            lifeIndexItem.setContent(lifeCondition.getExercise());
            lifeIndexItem.setIndex(R.drawable.living_sport);
            lifeIndexItem.setTitle("晨练");
            lifeIndexItemList.add(lifeIndexItem);
        }
        if (lifeCondition.getAllergy() != null) {
            MyGridAdapter.LifeIndexItem lifeIndexItem = new MyGridAdapter.LifeIndexItem();
            lifeIndexItem.setContent(lifeCondition.getAllergy());
            lifeIndexItem.setIndex(R.drawable.living_allergy);
            lifeIndexItem.setTitle("过敏");
            lifeIndexItemList.add(lifeIndexItem);
        }
        if (lifeCondition.getUltraviolet() != null) {
            MyGridAdapter.LifeIndexItem lifeIndexItem = new MyGridAdapter.LifeIndexItem();
            lifeIndexItem.setContent(lifeCondition.getUltraviolet());
            lifeIndexItem.setIndex(R.drawable.living_ultraviolet);
            lifeIndexItem.setTitle("紫外线");
            lifeIndexItemList.add(lifeIndexItem);
        }
        gridAdapter.setData(lifeIndexItemList);
    }

    /**
     * Called from onCreate after initView, which must run first because loadGridData uses
     * gridAdapter. Each header line is filled only when that part of the snapshot is present.
     */
    private void updateHeaderViews() {
        if (nowWeather == null) {
            return;
        }
        NowWeather.TodayWeather todayWeather = nowWeather.getToday();
        if (todayWeather != null) {
            String weatherString = todayWeather.getDayWeather();
            // Formats the temperature_range string with the day temperature first and the night
            // temperature second.
            String tempString = getString(R.string.temperature_range, todayWeather.getDayTemperature(), todayWeather.getNightTemperature());
            binding.weatherText.setText("当日天气：" + weatherString + "  " + tempString);
        }

        if (nowWeather.getAqiInfo() != null) {
            binding.weatherAqi.setText("空气质量：" + nowWeather.getAqiInfo().getDesc());
        }
        if (nowWeather.getLifeIndex() != null) {
            showSelectedLifeIndex();
        }

        // Reached only with a non-null snapshot because of the early return above, but it still
        // runs when the life index is null; loadGridData then returns on its own.
        loadGridData();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        setLightStatusIcons(false);
        // The autofill importance API exists from API 26 (O). Excluding the decor view and its
        // descendants turns autofill off for the whole page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }

        binding = ActivityLifeIndexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must come before updateHeaderViews, which reads nowWeather and selectedIndex as this
        // call sets them.
        parseIntent(getIntent());

        initView();
        updateHeaderViews();

        // The loader has to exist before loadPlateAds, because loadNativeAd calls it.
        adViewLoader = new AdLoader();
        loadPlateAds();

        interstitialAdManager = InterstitialAdManager.getInstance();
        interstitialAdManager.tryShowInterstitial(this);
    }

    /**
     * A null or empty id is skipped without a request. Both plates tag their request with
     * "life_index", and the remaining numeric and flag arguments go to AdLoader unchanged.
     */
    private void loadNativeAd(String adspotId, String layoutResId, Float aspectRatio, ViewGroup adContainerView) {
        if (TextUtils.isEmpty(adspotId)) {
            return;
        }
        AdRequest adRequest = new AdRequest(adspotId, "life_index", layoutResId, aspectRatio);
        adViewLoader.loadAd(this, adContainerView, adRequest, 12, 15, null, false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        JJAdManager.getInstance().onDestroy(adIds, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JJAdManager.getInstance().onPause(adIds, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, so each return to the page counts as another exposure.
        EventTracker.onEvent("page_exp", DataMap.create().put("page", "livingIndex"));
        JJAdManager.getInstance().onResume(adIds, this);
    }

    @Override
    protected ViewGroup getSplashAdRootView() {
        return binding.contentRoot;
    }

    /**
     * Splits the screen width minus 16dp on each side into three equal cells and insets a fixed
     * 100dp item in each, so the two gaps between items are equal. Example at 1080px and density
     * 3: totalWidth 984, cell 328, item 300, correctSpacing 28, realSpacing 42. That gives column
     * 0 insets 0/28, column 1 insets 14/14 and column 2 insets 28/0. Every item is 300px wide and
     * both gaps are 42px.
     */
    public static class MyItemDecorator3 extends RecyclerView.ItemDecoration {
        /**
         * 每行最多展示3个
         */
        int spanCount = 3;
        int itemWidthDp = 100;
        int itemSpacingDp = 15;

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // NO_POSITION (-1) gives a column of -1, which matches no branch, so the offsets stay
            // as the super call set them.
            int itemPosition = parent.getChildAdapterPosition(view);
            //每排3个
            int column = itemPosition % spanCount;

            // Uses the screen width, not the RecyclerView's own width.
            int pageWidth = DisplayUtil.getScreenWidth(parent.getContext());
            // 16dp 控件和边界的距离
            int totalWidth = pageWidth - DisplayUtil.dp2px(view.getContext(), 16)*2;
            // 每个控件的宽度，控件宽度 100dp
            int itemWidth = totalWidth / spanCount;
            int realItemWidth = DisplayUtil.dp2px(view.getContext(), itemWidthDp);
            int correctSpacingDp = itemWidth - realItemWidth;

            int realSpacingDp = (totalWidth - realItemWidth * spanCount) / (spanCount-1); // 每排3个控件，2个间隔

            if (column == 0) {
                outRect.left = 0;
                outRect.right = correctSpacingDp;
            }
            if (column == 1) {
                outRect.left = realSpacingDp - correctSpacingDp;
                outRect.right = correctSpacingDp*2 - realSpacingDp;
            }
            if (column == 2) {
                outRect.left = correctSpacingDp;
                outRect.right = 0;
            }
        }
    }
}
