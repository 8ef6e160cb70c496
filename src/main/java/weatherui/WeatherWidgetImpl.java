package weatherui;

import android.content.Context;
import android.view.View;

import com.smart.system.commonlib.Consumer;
import com.smart.system.weather.WeatherSdkManager;
import com.smart.system.weather.WeatherWidget;
import com.smart.system.weather.bean.WeatherBean;
import com.smart.system.weather.ui.WeatherWidget2;

/**
 * The weather card handed to host apps: shows the current weather in a WeatherWidget2 and tells
 * the host about taps. The weather is loaded when the card is first attached; with autoPlay it
 * is loaded again each time the card is attached anew.
 */
public class WeatherWidgetImpl implements WeatherWidget {
    private final Context context;
    private final WeatherWidget2 view;
    private final Listener listener;
    private boolean autoPlay;
    private boolean loaded;

    public WeatherWidgetImpl(Context context, WeatherWidget2 view, Listener listener) {
        this.context = context;
        this.view = view;
        this.listener = listener;
        view.setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onClick(v);
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!loaded || autoPlay) {
                    load();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    private void load() {
        loaded = true;
        view.setLoading(true);
        WeatherSdkManager.getInstance().getCurrentWeather(context, false, new Consumer<WeatherBean>() {
            @Override
            public void call(WeatherBean bean) {
                view.setLoading(false);
                if (bean != null) {
                    view.setWeather(bean);
                }
            }
        });
    }

    @Override
    public View getView() {
        return view;
    }
}
