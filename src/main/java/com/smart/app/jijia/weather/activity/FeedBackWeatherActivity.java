/*
 * Lets the user report the weather they actually see for a region passed in the launching intent,
 * then uploads that report. onCreate reads the region. If the last successful report is older than
 * 20 minutes it builds the picker through initView; otherwise it shows the cached current weather
 * beside the last reported one. Tapping one of eight category tiles sets selectedIndex and, for
 * four categories, lays out wrapping radio tags. submitFeedback checks the selection and may
 * locate the device first, then uploadFeedback fills a WeatherStore and sends it through
 * RegionAndWeatherModel. A success response records the time and mapped text in AppPrefs, which
 * the next onCreate reads back.
 */
package com.smart.app.jijia.weather.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.city.addition.AddCityActivity;
import com.smart.app.jijia.weather.city.addition.AddCityViewModel;
import com.smart.app.jijia.weather.city.addition.location.StartApplicationDetailsSettingsDialog;
import com.smart.app.jijia.weather.databinding.FeedbackWeatherBinding;
import com.smart.app.jijia.weather.experience.mode.ExperienceActivity;
import com.smart.app.jijia.weather.map.Ditu;
import com.smart.app.jijia.weather.utils.ToastUtil;
import com.smart.app.jijia.weather.utils.permission.FineLocationPermissionHelper;
import com.smart.app.zhangtu.largeFontWeather.R;
import com.smart.system.advertisement.JJAdManager;

import analytics.EventTracker;
import area.AreaUtil;
import app.auth.AppConfig;
import app.auth.AppPrefs;
import app.auth.MainThreadTask;
import app.config.ConfigManager;
import app.config.RegionAndWeatherModel;
import dialog.DialogFactory;
import app.feedback.CurrentLocation;
import app.feedback.FeedbackWeather;
import app.feedback.HomeLocation;
import app.feedback.HomeWeather;
import app.feedback.WeatherStore;
import gps.GpsSettingsDialog;
import icon.WeatherIconMapper;
import location.LocationHelper;
import location.LocationRepository;
import api.ApiResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Overrides AddCityActivity hooks: located regions go to the view model through onCityAdded, both
 * TTS and splash root views are optionTenLayout, and the ad lifecycle calls use the plate ad ids.
 */
public class FeedBackWeatherActivity extends AddCityActivity {

    /**
     * Inflated in onCreate; every view access goes through it, so it must be set before initView
     * or showCachedWeather runs.
     */
    private FeedbackWeatherBinding binding;

    /**
     * Text of the tag the user clicked, or null when no tag has been clicked since the last
     * category change; submitFeedback and mapWeatherText read it.
     */
    private String selectedReason;

    /**
     * The tag currently shown as checked, kept so the next click can uncheck it.
     */
    private RadioButton selectedRadio = null;

    /**
     * Tag buttons of the current layout; cleared and refilled each time layoutWeatherTags builds a
     * non-empty tag set.
     */
    private List<RadioButton> radioButtons = new ArrayList<>();

    /**
     * Chosen category from 0 to 7, set by the eight tile click handlers, with -1 meaning none; it
     * picks both the tag set and the text mapWeatherText reports.
     */
    private int selectedIndex = -1;

    /**
     * Assigned only in initView's sCanLocate branch; while null, the granted-permission callback
     * skips the provider check and locates straight away.
     */
    LocationManager locationManager;

    /**
     * Read by initView to decide whether to offer locating when region.B() is false; when it is
     * false too, the footer is hidden.
     */
    public static boolean sCanLocate;

    /**
     * Region parceled into the launching intent under "days_weather_info"; null if the extra is
     * missing.
     */
    private AddedRegion region;

    /**
     * Created only in initView's first two branches, so submitFeedback and autoLocate rely on
     * initView having taken one of them.
     */
    private LocationHelper locator;
    private LocationRepository cityRepository;

    /**
     * Obtained from ViewModelProvider only in the sCanLocate branch; onCityAdded hands located
     * regions to it and its locate LiveData drives openExperienceMode.
     */
    private AddCityViewModel viewModel;

    /**
     * Built by initPermissionHelper; its check() is the entry point that leads, through the
     * callbacks, to autoLocate.
     */
    private FineLocationPermissionHelper permissionHelper;

    /**
     * Last dialog created by showLoadingDialog; it is dismissed on permission results and when the
     * upload responds.
     */
    private Dialog loadingDialog;

    /**
     * Kept so a second missing-provider result can dismiss the earlier dialog before showing a new
     * one.
     */
    GpsSettingsDialog gpsDialog;

    /**
     * Sum of left and right margins, or 0 when the params carry no margins; for tag buttons the
     * params come from createTagButton, so the result is 12dp plus 0.
     */
    private int getHorizontalMargin(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) layoutParams;
            return margins.leftMargin + margins.rightMargin;
        }
        return 0;
    }

    /**
     * Millis of the last successful submission, or 0 if none was saved, so the 20-minute test in
     * onCreate passes on first use.
     */
    private long getLastSubmitTime() {
        return AppPrefs.getLong3("FEEDBACK_SUMIT_TIME", 0L);
    }

    /**
     * Text saved by saveSubmitRecord, already mapped through mapWeatherText; empty when nothing
     * was saved.
     */
    private String getLastSubmitWeather() {
        return AppPrefs.getString2("FEEDBACK_SUMIT_WEATHERE", "");
    }

    /**
     * Does nothing when no dialog has been created yet.
     */
    private void dismissLoadingDialog() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Clears any tag picked under the previous category so a tag from one set cannot be submitted
     * with another, then rebuilds the tag rows for the new category.
     */
    private void selectWeatherType(int type) {
        selectedIndex = type;
        selectedReason = null;
        selectedRadio = null;
        layoutWeatherTags(getTagsForType(type));
    }

    /**
     * Shows the current weather from region.nowWeather and the last submitted weather with its icon. This
     * needs region.nowWeather, which readIntentRegion sets only when region.getNowWeatherJson() is non-empty.
     */
    private void showCachedWeather() {
        binding.infoText.setText(region.nowWeather.getCurrent().getTemperature());
        binding.infoIcon.setImageResource(WeatherIconMapper.getIconRes(region.nowWeather.getCurrent().getWeatherCode()));
        binding.weatherText.setText(region.nowWeather.getCurrent().getWeather());

        Typeface font = Typeface.createFromAsset(getAssets(),"font/RobotoLight.ttf");
        binding.infoText.setTypeface(font);
        binding.summaryText.setTypeface(font);

        // The last submitted text picks its icon through getWeatherIconRes; an empty value falls
        // to the default icon.
        final String optionOneWeather = getLastSubmitWeather();
        binding.optionOneText.setText(optionOneWeather);
        binding.optionOneIcon.setImageResource(getWeatherIconRes(optionOneWeather));
    }


    /**
     * region stays null when the extra is missing. region.nowWeather is parsed from region.getNowWeatherJson() as
     * NowWeather only when that string is non-empty.
     */
    private void readIntentRegion() {
        Intent intent = getIntent();
        if (intent != null) {
            region = intent.getParcelableExtra("days_weather_info");
            if (region != null && !TextUtils.isEmpty(region.getNowWeatherJson())) {
                Gson gson = new GsonBuilder().create();
                Type weatherType = new TypeToken<NowWeather>() {
                }.getType();
                region.nowWeather = gson.fromJson(region.getNowWeatherJson(), weatherType);
            }
        }
    }

    /**
     * Converts dp to pixels with the current density, e.g. 24dp at density 3.0 gives 72f; callers
     * truncate with an int cast.
     */
    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Wraps tag buttons into horizontal LinearLayout rows inside optionOneLayout, starting a new
     * row when the next tag would pass the screen width less 24dp. An empty list only hides
     * footerLayoutThree and leaves the previous rows and radioButtons as they were; this is the
     * case for categories 0, 1, 2 and 5.
     */
    private void layoutWeatherTags(List<String> tags) {
        if (tags.isEmpty()) {
            binding.footerLayoutThree.setVisibility(View.GONE);
            return;
        }
        binding.footerLayoutThree.setVisibility(View.VISIBLE);
        binding.optionOneLayout.removeAllViews();
        radioButtons.clear();
        // Example: a 1080px wide screen at density 3 gives 1080 - 72 = 1008px; tags 336px wide
        // each (300 measured plus 36 left margin) fit three to a row since 1008 is not greater,
        // and the fourth starts a new row.
        int maxLineWidth = getResources().getDisplayMetrics().widthPixels - (int) dpToPx(24);
        LinearLayout currentLine = new LinearLayout(this);
        currentLine.setOrientation(LinearLayout.HORIZONTAL);
        ViewGroup.LayoutParams rootparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        currentLine.setLayoutParams(rootparams);
        int currentLineWidth = 0;
        for (String tag : tags) {
            RadioButton tagBtn = createTagButton(tag);
            // MeasureSpec value 0 is UNSPECIFIED with size 0, so the button reports its natural
            // width before it is attached to any parent.
            tagBtn.measure(0, 0);
            // Adds the margins from the layout params so the row budget counts the 12dp gap in
            // front of each tag.
            int tagWidth = tagBtn.getMeasuredWidth() + getHorizontalMargin(tagBtn);
            // The child-count test puts a single tag wider than the limit on its own row instead
            // of adding an empty row before it.
            if (currentLine.getChildCount() > 0 && (currentLineWidth + tagWidth) > maxLineWidth) {
                binding.optionOneLayout.addView(currentLine);
                currentLine = new LinearLayout(this);
                currentLine.setOrientation(LinearLayout.HORIZONTAL);
                ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                currentLine.setLayoutParams(params);
                currentLineWidth = 0;
            }

            currentLine.addView(tagBtn);
            currentLineWidth += tagWidth;

            radioButtons.add(tagBtn);
        }

        // The last row is added only here, since the loop adds a row only when a later tag
        // overflows it.
        if (currentLine.getChildCount() > 0) {
            binding.optionOneLayout.addView(currentLine);
        }
    }

    /**
     * Builds one bold single-line tag with a custom radio drawable. The buttons sit in plain
     * LinearLayouts rather than a RadioGroup, so the click listener keeps single selection by hand
     * through selectedRadio.
     */
    private RadioButton createTagButton(final String text) {
        RadioButton tagBtn = new RadioButton(this);
        tagBtn.setText(text);
        tagBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        tagBtn.setGravity(Gravity.CENTER_VERTICAL);
        // Minimum widths by text length: 2 characters get 80dp, 3 get 100dp; one-character and
        // longer tags use only their content width.
        if (text.length() == 2) {
            tagBtn.setMinWidth((int) dpToPx(80));
        } else if (text.length() == 3) {
            tagBtn.setMinWidth((int) dpToPx(100));
        }
        tagBtn.setTypeface(null, Typeface.BOLD);
        tagBtn.setMaxLines(1);
        tagBtn.setEllipsize(null);
        int horizontalPadding = (int) dpToPx(12);
        // Vertical padding is half the horizontal, integer-divided, e.g. 36px gives 18px at
        // density 3.
        int verticalPadding = horizontalPadding / 2;
        tagBtn.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        tagBtn.setButtonDrawable(R.drawable.radio_custom_selector);

        tagBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the tag text that submitFeedback requires and mapWeatherText later
                // reports.
                selectedReason = text;
                DebugLogUtil.debug(getPageName(), "onClick: " + text);
                // only one tag can be checked at a time
                if (selectedRadio != null && selectedRadio != tagBtn) {
                    selectedRadio.setChecked(false);
                }
                tagBtn.setChecked(true);
                selectedRadio = tagBtn;
            }
        });

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Only left and bottom margins are set, so getHorizontalMargin counts 12dp per tag and
        // rows are spaced 8dp apart.
        params.leftMargin = (int) dpToPx(12);
        params.bottomMargin = (int) dpToPx(8);
        tagBtn.setLayoutParams(params);
        return tagBtn;
    }

    /**
     * Returns a new list of tag texts for categories 3, 4, 6 and 7, each ending with "不确定", which
     * mapWeatherText turns into the category name. Every other value, including 0, 1, 2, 5 and -1,
     * yields an empty list, which tells submitFeedback that no tag is needed.
     */
    private List<String> getTagsForType(int type) {
        List<String> tags = new ArrayList<>();
        switch (type) {
            case 7: // 扬尘
                tags.add("浮尘");
                tags.add("扬沙");
                tags.add("沙尘暴");
                tags.add("不确定");
                break;
            case 6: // 雾霾
                tags.add("雾");
                tags.add("霾");
                tags.add("不确定");
                break;
            case 4: // 雪
                tags.add("小雪");
                tags.add("中雪");
                tags.add("大雪");
                tags.add("暴雪");
                tags.add("不确定");
                break;
            case 3: // 雨
                tags.add("小雨");
                tags.add("中雨");
                tags.add("大雨");
                tags.add("暴雨");
                tags.add("雨夹雪");
                tags.add("不确定");
                break;
        }
        return tags;
    }

    /**
     * Returns all eight category tiles to the unselected background and black text; each tile's
     * click handler calls this before highlighting itself, so a new tile must also be added here
     * to be cleared.
     */
    private void resetTagColors() {
        binding.optionThreeLayout.setBackgroundResource(R.drawable.feed_weather_item_bg);
        binding.optionThreeText.setTextColor(getResources().getColor(com.kwad.sdk.R.color.black));

        binding.optionSixLayout.setBackgroundResource(R.drawable.feed_weather_item_bg);
        binding.optionSixText.setTextColor(getResources().getColor(com.kwad.sdk.R.color.black));

        binding.optionFourLayout.setBackgroundResource(R.drawable.feed_weather_item_bg);
        binding.optionFourText.setTextColor(getResources().getColor(com.kwad.sdk.R.color.black));


        binding.optionSevenLayout.setBackgroundResource(R.drawable.feed_weather_item_bg);
        binding.optionSevenText.setTextColor(getResources().getColor(com.kwad.sdk.R.color.black));


        binding.optionTwoLayout.setBackgroundResource(R.drawable.feed_weather_item_bg);
        binding.optionTwoText.setTextColor(getResources().getColor(com.kwad.sdk.R.color.black));


        binding.optionNineLayout.setBackgroundResource(R.drawable.feed_weather_item_bg);
        binding.optionNineText.setTextColor(getResources().getColor(com.kwad.sdk.R.color.black));


        binding.optionEightLayout.setBackgroundResource(R.drawable.feed_weather_item_bg);
        binding.optionEightText.setTextColor(getResources().getColor(com.kwad.sdk.R.color.black));


        binding.optionFiveLayout.setBackgroundResource(R.drawable.feed_weather_item_bg);
        binding.optionFiveText.setTextColor(getResources().getColor(com.kwad.sdk.R.color.black));
    }


    /**
     * Called only after the server answers with code 0; the stored time gates the form for 20
     * minutes in onCreate and the stored text is shown by showCachedWeather. Both writes are
     * asynchronous.
     */
    private void saveSubmitRecord() {
        AppPrefs.putLongAsync("FEEDBACK_SUMIT_TIME", System.currentTimeMillis());
        AppPrefs.putStringAsync("FEEDBACK_SUMIT_WEATHERE", mapWeatherText(selectedReason));
    }

    /**
     * Validation comes first: no category, or a category with tags but no tag clicked, shows the
     * same toast and stops. When region.B() is true the device is located first, with a loading
     * dialog shown, and the result goes to uploadFeedback on success or failure. Otherwise the
     * upload starts at once without a current location.
     */
    private void submitFeedback() {
        if (selectedIndex == -1) {
            ToastUtil.show(this, "请选择要反馈的天气", Toast.LENGTH_LONG);
            return;
        }
        // Categories 0, 1, 2 and 5 have no tags, so they pass with selectedReason still null and
        // mapWeatherText supplies their fixed text.
        if (selectedReason == null && !getTagsForType(selectedIndex).isEmpty()) {
            ToastUtil.show(this, "请选择要反馈的天气", Toast.LENGTH_LONG);
            return;
        }
        RegionAndWeatherModel.getInstance();
        // One store is created per submission and filled in uploadFeedback; the location callbacks
        // capture it.
        WeatherStore weatherStore = new WeatherStore();
        if (region.B()) {
            showLoadingDialog(this);
            locator.requestLocation(new LocationHelper.LocationListener2() {
                @Override
                public void onFailure(String type, String message) {
                    finishLocating();
                    // A failed location still uploads, only without a current location.
                    uploadFeedback(false, weatherStore, null);
                }

                @Override
                public void onSuccess(AddedRegion region) {
                    finishLocating();
                    uploadFeedback(true, weatherStore, region);
                }

                private void finishLocating() {
                }
            });
        } else {
            uploadFeedback(false, weatherStore, null);
        }
        DebugLogUtil.debug("FeedBackWeatherActivity", "sumbit" + selectedIndex);
        DebugLogUtil.debug("FeedBackWeatherActivity", "sumbit" + selectedReason);


    }

    /**
     * When region.B() holds, the home location comes from HomeLocation.load(). Otherwise it is
     * built from region and stamped with region.updateTime. The home weather is taken from region.nowWeather, so
     * region.nowWeather must be set.
     */
    private void uploadFeedback(boolean newLocation, WeatherStore weatherStore, AddedRegion newRegion) {
        HomeLocation curLocation;
        if (region.B()) {
            curLocation = HomeLocation.load();
        } else {
            curLocation = HomeLocation.fromRegion(region);
            curLocation.setTimestamp(region.updateTime);
        }
        // Only a successful location in submitFeedback sets newLocation, so newRegion is read only
        // then.
        if (newLocation) {
            weatherStore.setCurrentLocation(CurrentLocation.fromRegion(newRegion));
        }
        weatherStore.setHomeLocation(curLocation);
        // The feedback and home weather objects are taken from the store and filled in place; the
        // feedback text is the selection mapped through mapWeatherText, e.g. category 3 with tag
        // 不确定 gives 雨.
        FeedbackWeather feedbackWeather = weatherStore.getFeedbackWeather();
        feedbackWeather.setWeather(mapWeatherText(selectedReason));
        feedbackWeather.setTimestamp(System.currentTimeMillis());
        HomeWeather homeWeather = weatherStore.getHomeWeather();
        homeWeather.setWeather(region.nowWeather.getCurrent().getWeather());
        homeWeather.setTimestamp(region.updateTime);


        RegionAndWeatherModel.getInstance();
        // The callback dismisses the loading dialog first in every case. Only a non-null response
        // with code 0 counts as success, saving the record and closing the screen; a null response
        // or any other code keeps the screen open with a retry toast.
        RegionAndWeatherModel.requestFeedbackWeather(weatherStore, 1, new MainThreadTask<ApiResponse<Object>>() {
            @Override
            public void call(@Nullable ApiResponse<Object> t) {
                dismissLoadingDialog();
                DebugLogUtil.debug("FeedBackWeatherActivity", "upload" + t);
                if (null != t) {
                    DebugLogUtil.debug("FeedBackWeatherActivity", "feedbackResultJsonResult.data：" + t.data);
                }
                if (null != t && t.code == 0) {
                    saveSubmitRecord();
                    ToastUtil.show(FeedBackWeatherActivity.this, "反馈成功", Toast.LENGTH_LONG);
                    finish();

                } else {
                    ToastUtil.show(FeedBackWeatherActivity.this, "请稍后再试", Toast.LENGTH_LONG);
                }

            }
        });
    }

    /**
     * Receives values of the view model's locate LiveData; only true triggers openExperienceMode.
     */
    private void onExperienceFlagChanged(Boolean flag) {
        if (flag) {
            openExperienceMode();
        }
    }

    /**
     * Logs the click, shows the loading dialog and requests a location. On failure the listener's
     * message is shown as a toast. On success the locating flag is cleared, the region goes
     * through onCityAdded to the view model, and the auto-locate completion preference is set.
     */
    private void autoLocate() {
        reportPositionClick();

        showLoadingDialog(this);
        locator.requestLocation(new LocationHelper.LocationListener2() {
            @Override
            public void onFailure(String type, String message) {
                finishLocating();
                showToast(message);
            }

            @Override
            public void onSuccess(AddedRegion region) {
                finishLocating();
                LocationHelper.setLocating(false);
                onCityAdded(region);

                AppPrefs.putBooleanAsync("switch_auto_locate_complete", true);

            }

            private void finishLocating() {
            }
        });
    }

    private void reportPositionClick() {
        // The situation value is "noarea" or "area" depending on AreaUtil.isNoArea().
        String type = AreaUtil.isNoArea() ? "noarea" : "area";
        EventTracker.onEvent("position_click", DataMap.create()
                .put("situation", type));
    }


    /**
     * If experience mode is off and MainActivity is alive, sets BaseActivity.exitRequested and
     * finishes. Otherwise it opens ExperienceActivity, where CLEAR_TOP with SINGLE_TOP brings an
     * existing instance in the task to the top instead of creating another, and it passes
     * showSplashAd as false.
     */
    private void openExperienceMode() {
        if (!AppPrefs.getBoolean2("is_experience_mode", false) && MainActivity.isAlive) {
            BaseActivity.exitRequested = true;
            finish();
        } else {
            Intent intent = new Intent();
            intent.setClass(FeedBackWeatherActivity.this, ExperienceActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("showSplashAd", false);
            startActivity(intent);
        }
    }

    /**
     * Sets up one of three footer modes, then wires the tiles. When region.B() is true the footer
     * shows the region's location text and optionElevenText opens Ditu at the region's
     * coordinates. Otherwise, if sCanLocate, tapping the footer starts the permission check that
     * leads to autoLocate; if neither holds, the footer is hidden. Tiles map to categories as Nine
     * 0, Two 1, Seven 2, Five 3, Eight 4, Four 5, Six 6, Three 7.
     */
    private void initView() {
        if (region.B()) {
            locator = new LocationHelper();
            cityRepository = new LocationRepository();
            initPermissionHelper();
            binding.locationIcon.setVisibility(View.VISIBLE);
            binding.optionElevenText.setVisibility(View.VISIBLE);
            binding.locationText.setVisibility(View.VISIBLE);
            binding.locationText.setText(region.getLocationText());
            binding.locationText.setSelected(true);

            binding.optionElevenText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Ditu.startActivity(FeedBackWeatherActivity.this, region.latitude, region.longitude);
                }
            });

        } else if (sCanLocate) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            binding.locationText.setSelected(true);
            locator = new LocationHelper();
            cityRepository = new LocationRepository();
            // ViewModelProvider scopes the model to this activity, so the same instance is
            // returned across configuration changes.
            viewModel = new ViewModelProvider(this).get(AddCityViewModel.class);
            initPermissionHelper();
            observeViewModel();
            binding.locationIcon.setVisibility(View.GONE);
            binding.optionElevenText.setVisibility(View.GONE);
            binding.locationText.setText("查看您当前位置的天气");
            binding.footerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    permissionHelper.check();
                }
            });
        } else {
            binding.footerLayout.setVisibility(View.GONE);
        }

        binding.optionNineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTagColors();
                binding.optionNineLayout.setBackgroundResource(R.drawable.feed_weather_item_selected_bg);
                binding.optionNineText.setTextColor(getResources().getColor(com.kwad.sdk.R.color.white));
                selectWeatherType(0);
            }
        });

        binding.optionTwoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTagColors();
                binding.optionTwoLayout.setBackgroundResource(R.drawable.feed_weather_item_selected_bg);
                binding.optionTwoText.setTextColor(getResources().getColor(com.kwad.sdk.R.color.white));
                selectWeatherType(1);
            }
        });

        binding.optionSevenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTagColors();
                binding.optionSevenLayout.setBackgroundResource(R.drawable.feed_weather_item_selected_bg);
                binding.optionSevenText.setTextColor(getResources().getColor(com.kwad.sdk.R.color.white));
                selectWeatherType(2);
            }
        });

        binding.optionFiveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTagColors();
                binding.optionFiveLayout.setBackgroundResource(R.drawable.feed_weather_item_selected_bg);
                binding.optionFiveText.setTextColor(getResources().getColor(com.kwad.sdk.R.color.white));
                selectWeatherType(3);

            }
        });

        binding.optionEightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTagColors();
                binding.optionEightLayout.setBackgroundResource(R.drawable.feed_weather_item_selected_bg);
                binding.optionEightText.setTextColor(getResources().getColor(com.kwad.sdk.R.color.white));
                selectWeatherType(4);
            }
        });

        binding.optionFourLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTagColors();
                binding.optionFourLayout.setBackgroundResource(R.drawable.feed_weather_item_selected_bg);
                binding.optionFourText.setTextColor(getResources().getColor(com.kwad.sdk.R.color.white));
                selectWeatherType(5);
            }
        });

        binding.optionSixLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTagColors();
                binding.optionSixLayout.setBackgroundResource(R.drawable.feed_weather_item_selected_bg);
                binding.optionSixText.setTextColor(getResources().getColor(com.kwad.sdk.R.color.white));
                selectWeatherType(6);
            }
        });

        binding.optionThreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTagColors();
                binding.optionThreeLayout.setBackgroundResource(R.drawable.feed_weather_item_selected_bg);
                binding.optionThreeText.setTextColor(getResources().getColor(com.kwad.sdk.R.color.white));
                selectWeatherType(7);
            }
        });


        // The submit button; all validation happens inside submitFeedback.
        binding.optionElevenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFeedback();
            }
        });

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }



    /**
     * NEW_TASK lets a non-activity context start the screen, and CLEAR_TOP clears an earlier
     * instance in the task and anything above it. The extra key must match the one
     * readIntentRegion reads.
     */
    public static void startActivity(Context context, AddedRegion region) {
        Intent intent = new Intent(context, FeedBackWeatherActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("days_weather_info", region);
        context.startActivity(intent);
    }

    /**
     * Chooses by selectedIndex, not by the argument: categories 0, 1, 2 and 5 return their fixed
     * name. Categories 3, 4, 6 and 7 return the tag text unchanged, except "不确定", which becomes
     * the category name. For -1 the argument is returned as is. Example: index 4 with "大雪" returns
     * "大雪", and with "不确定" returns "雪".
     */
    public String mapWeatherText(String type) {
        String result = type;
        switch (selectedIndex) {
            case 0:
                result = "晴";
                break;
            case 7: // 浮尘、扬沙、沙尘暴
                if ("不确定".equals(type)) {
                    result = "沙尘";
                }
                break;
            case 6: // 雾、霾
                if ("不确定".equals(type)) {
                    result = "雾霾";
                }
                break;
            case 4: // 雪
                if ("不确定".equals(type)) {
                    result = "雪";
                }
                break;
            case 3: // 雨
                if ("不确定".equals(type)) {
                    result = "雨";
                }
                break;
            case 2: // 阴
                result = "阴";
                break;
            case 5: // 冰雹
                result = "冰雹";
                break;
            case 1: // 多云
                result = "多云";
                break;
        }
        return result;
    }

    @Override
    protected List<String> getAdPageKeys() {
        List<String> pageKeys = new ArrayList<>();
        if (ConfigManager.getInstance().getPlateAdConfig() != null && ConfigManager.getInstance().getPlateAdConfig().getTodayPlateAdCofigList() != null) {
            List<PlateAdConfigBean.PlateAdCofig> list = ConfigManager.getInstance().getPlateAdConfig().getTodayPlateAdCofigList();
            for (PlateAdConfigBean.PlateAdCofig config : list) {
                pageKeys.add(config.getAdId());
            }
        }
        return pageKeys;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        setLightStatusIcons(false);

        // Autofill APIs exist from API 26; this excludes the whole window and its descendants from
        // autofill.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }

        binding = FeedbackWeatherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (AppConfig.isUpgradeRequired()) {
            binding.rootLayout.setBackgroundResource(R.drawable.weather_bg_default);
        }

        readIntentRegion();
        // A fresh install reads 0 here, so the difference below is far above 1,200,000 ms (20 × 60
        // × 1000) and the form is shown.
        long lastSubmitTime = getLastSubmitTime();

        // optionTwoIcon closes the screen in both modes, so it is wired before the branch.
        binding.optionTwoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // a new feedback is accepted 20 minutes after the last one; until then the last result is shown
        if (System.currentTimeMillis() - lastSubmitTime > 20*60*1000) {
            binding.footerOptionLayout.setVisibility(View.VISIBLE);
            binding.footerLayoutTwo.setVisibility(View.GONE);
            initView();
        } else {
            binding.footerOptionLayout.setVisibility(View.GONE);
            binding.footerLayoutTwo.setVisibility(View.VISIBLE);
            showCachedWeather();

        }

    }

    @Override
    protected void onDestroy() {
        // Passes the ad page keys to JJAdManager after the base teardown.
        super.onDestroy();
        List<String> pageKeys = new ArrayList<>();
        if (ConfigManager.getInstance().getPlateAdConfig() != null && ConfigManager.getInstance().getPlateAdConfig().getTodayPlateAdCofigList() != null) {
            List<PlateAdConfigBean.PlateAdCofig> list = ConfigManager.getInstance().getPlateAdConfig().getTodayPlateAdCofigList();
            for (PlateAdConfigBean.PlateAdCofig config : list) {
                pageKeys.add(config.getAdId());
            }
        }
        JJAdManager.getInstance().onDestroy(pageKeys, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        List<String> pageKeys = new ArrayList<>();
        if (ConfigManager.getInstance().getPlateAdConfig() != null && ConfigManager.getInstance().getPlateAdConfig().getTodayPlateAdCofigList() != null) {
            List<PlateAdConfigBean.PlateAdCofig> list = ConfigManager.getInstance().getPlateAdConfig().getTodayPlateAdCofigList();
            for (PlateAdConfigBean.PlateAdCofig config : list) {
                pageKeys.add(config.getAdId());
            }
        }
        JJAdManager.getInstance().onPause(pageKeys, this);
    }

    @Override
    protected void onResume() {
        // Records a page_exp event with page nowWeather each time the screen resumes, before
        // resuming ads.
        super.onResume();
        DataMap data = DataMap.create();
        data.put("page", "nowWeather");
        EventTracker.onEvent("page_exp", data);
        List<String> pageKeys = new ArrayList<>();
        if (ConfigManager.getInstance().getPlateAdConfig() != null && ConfigManager.getInstance().getPlateAdConfig().getTodayPlateAdCofigList() != null) {
            List<PlateAdConfigBean.PlateAdCofig> list = ConfigManager.getInstance().getPlateAdConfig().getTodayPlateAdCofigList();
            for (PlateAdConfigBean.PlateAdCofig config : list) {
                pageKeys.add(config.getAdId());
            }
        }
        JJAdManager.getInstance().onResume(pageKeys, this);
    }

    private void showToast(String message) {
        ToastUtil.show(this, message, Toast.LENGTH_LONG);
    }

    /**
     * Creation errors are swallowed, leaving loadingDialog at its previous value, so a later
     * dismiss acts on that older dialog or on nothing.
     */
    private void showLoadingDialog(Activity act) {
        try {
            loadingDialog = DialogFactory.createLoadingDialog(act);
        } catch (Exception ignore) {
        }
    }

    private void initPermissionHelper() {
        // onPermissionRequired shows the loading dialog and requests the permission, and a grant
        // or denial dismisses it. On grant with no LocationManager, the device is located
        // directly. With a LocationManager, GpsSettingsDialog appears when both GPS and network
        // providers are disabled, and autoLocate runs otherwise. A permanent denial opens the
        // app-details settings dialog.
        permissionHelper = new FineLocationPermissionHelper(
                this,
                new FineLocationPermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        dismissLoadingDialog();

                        if (locationManager == null) {
                            DebugLogUtil.debug("AddCityActivity111", "locationManager==null");
                            autoLocate();
                        } else if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                            DebugLogUtil.debug("AddCityActivity111", "not has locateService");
                            // Dismiss errors are ignored so a stale dialog does not stop the new
                            // one from being shown.
                            try {
                                if (gpsDialog != null) {
                                    gpsDialog.dismiss();
                                }
                            } catch (Exception e) {
                            }

                            gpsDialog = new GpsSettingsDialog(FeedBackWeatherActivity.this, FeedBackWeatherActivity.this);
                            gpsDialog.show();
                        } else {
                            DebugLogUtil.debug("AddCityActivity111", "has locateService");
                            autoLocate();
                        }

                    }

                    @Override
                    public void onPermissionDenied() {
                        dismissLoadingDialog();
                        ToastUtil.show(FeedBackWeatherActivity.this, "未获取定位权限，开启后可正常使用", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onPermissionRequired() {
                        showLoadingDialog(FeedBackWeatherActivity.this);
                        permissionHelper.requestPermission();
                    }

                    @Override
                    public void onPermissionDeniedForever() {
                        StartApplicationDetailsSettingsDialog dialog = new StartApplicationDetailsSettingsDialog(FeedBackWeatherActivity.this);
                        dialog.show();
                    }
                });
    }

    private void observeViewModel() {
        // The activity is the lifecycle owner, so updates arrive only while it is at least started
        // and observation ends when it is destroyed.
        viewModel.getLocateLiveData().observe(this, locate -> this.onExperienceFlagChanged(locate));
    }

    /**
     * Maps a weather text to a day icon. Every tag text and every mapWeatherText result has a
     * case. Any other text, including the empty default from getLastSubmitWeather, gets the same
     * icon as 晴.
     */
    private int getWeatherIconRes(String weatherCondition) {
        switch (weatherCondition) {
            case "多云":
                return R.drawable.i_01_d;
            case "扬沙":
            case "沙尘":
            case "浮尘":
            case "沙尘暴":
                return R.drawable.i_20_d;
            case "阴":
                return R.drawable.i_02_d;
            case "雪":
            case "中雪":
            case "大雪":
            case "小雪":
            case "暴雪":
                return R.drawable.i_15_d;

            case "雨":
            case "中雨":
            case "大雨":
            case "小雨":
            case "暴雨":
            case "雨夹雪":
                return R.drawable.i_08_d;
            case "冰雹":
                return R.drawable.i_05_d;
            case "雾":
            case "霾":
            case "雾霾":
                return R.drawable.i_18_d;
            case "晴":
            default:
                return R.drawable.i_00_d;
        }
    }

    @Override
    public void onCityAdded(AddedRegion region) {
        viewModel.addRegion(region);
    }

    @Override
    protected ViewGroup getTtsRootView() {
        return binding.optionTenLayout;
    }

    @Override
    protected ViewGroup getSplashAdRootView() {
        return binding.optionTenLayout;

    }

    @Override
    protected boolean shouldAutoPlayTts() {
        return false;
    }
}
