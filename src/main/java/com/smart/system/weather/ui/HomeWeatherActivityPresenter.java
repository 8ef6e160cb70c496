package com.smart.system.weather.ui;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.Consumer;
import com.smart.system.commonlib.data.CustomMap;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.weather.WeatherSdkManager;
import com.smart.system.weather.bean.WeatherBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Gets the weather for the weather page and turns it into the page's rows. Each answer is a
 * CustomMap with the rows under "rvData" (empty when there is no weather) and the WeatherBean,
 * possibly null, under "weather". Once released, answers still arriving are dropped.
 */
public class HomeWeatherActivityPresenter {

    private static final String TAG = "HomeWeatherPresenter";

    private final Context mContext;
    private boolean mReleased;

    public HomeWeatherActivityPresenter(Context context) {
        mContext = context;
    }

    /** Same as requestWeather; the activity's name for it. */
    public void loadWeather(FragmentActivity activity, boolean force, Consumer<CustomMap> callback) {
        requestWeather(activity, force, callback);
    }

    public void requestWeather(FragmentActivity activity, boolean force, Consumer<CustomMap> callback) {
        Context context = activity != null ? activity : mContext;
        WeatherSdkManager.getInstance().getCurrentWeather(context, force, new Consumer<WeatherBean>() {
            @Override
            public void call(@Nullable WeatherBean weatherBean) {
                if (mReleased) {
                    DebugLogUtil.d(TAG, "requestWeather released, drop %s", weatherBean);
                    return;
                }
                List<Object> rows = buildRows(weatherBean);
                DebugLogUtil.d(TAG, "requestWeather force[%s] rows[%d] %s", force, rows.size(), weatherBean);
                Consumer.call(callback, new CustomMap().add("rvData", rows).add("weather", weatherBean));
            }
        });
    }

    /**
     * The current card first, then the 24 hours and the 15 days when the answer has them.
     */
    static List<Object> buildRows(@Nullable WeatherBean weatherBean) {
        List<Object> rows = new ArrayList<>();
        if (weatherBean == null) {
            return rows;
        }
        rows.add(new MyAdapter.CurrentItem(weatherBean));
        if (!CallbackUtils.isEmpty(weatherBean.getHour24List())) {
            rows.add(new MyAdapter.HoursItem(weatherBean.getHour24List()));
        }
        if (!CallbackUtils.isEmpty(weatherBean.getDay15List())) {
            rows.add(new MyAdapter.DaysItem(weatherBean.getDay15List()));
        }
        return rows;
    }

    public void release() {
        mReleased = true;
    }

    public void destroy() {
        release();
    }
}
