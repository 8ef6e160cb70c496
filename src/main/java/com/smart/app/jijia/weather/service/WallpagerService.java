package com.smart.app.jijia.weather.service;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import app.auth.AppPrefs;

import com.google.gson.Gson;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

/**
 * Live wallpaper showing the weather of the selected city: a sky coloured by the current
 * condition, falling rain or snow where it applies, and the city with its temperature. The user
 * can turn the weather scene off ("switch_open_wallpaper") or pick which conditions get their
 * scene (the SWITCH_WEATHER_* switches); otherwise a plain sky is drawn.
 */
public class WallpagerService extends WallpaperService {

    private static final String TAG = "WallpagerService";

    private static final String KEY_ENABLED = "switch_open_wallpaper";
    private static final String KEY_CITY = "wallpaper_city";
    private static final String KEY_WEATHER = "wallpaper_weather";
    private static final String KEY_TEMPERATURE = "wallpaper_temperature";

    static final int SUNNY = 0;
    static final int CLOUDY = 1;
    static final int OVERCAST = 2;
    static final int RAIN = 3;
    static final int SNOW = 4;
    static final int HAZE = 5;

    /** Engines currently alive, redrawn whenever the weather or a switch changes. */
    private static final Set<WeatherEngine> engines = new HashSet<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Latest flags from the settings page; null until set there, then the stored switches apply. */
    private static boolean[] weatherFlags;

    // ---------------------------------------------------------------- state queries

    /**
     * True when this app's live wallpaper is the one set on the device.
     */
    public static boolean isLiveWallpaperActive(Context context) {
        try {
            WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
            return info != null
                    && context.getPackageName().equals(info.getPackageName())
                    && WallpagerService.class.getName().equals(info.getServiceName());
        } catch (Exception e) {
            DebugLogUtil.error(TAG, "isLiveWallpaperActive " + e.getMessage());
            return false;
        }
    }

    public static boolean isWallpaperRunning(Context context) {
        return isLiveWallpaperActive(context);
    }

    public static boolean isLiveWallpaperSet(Context context) {
        return isLiveWallpaperActive(context);
    }

    /**
     * Whether the weather scene is switched on; it is on until the user turns it off.
     */
    public static boolean isWallpaperEnabled(Context context) {
        return AppPrefs.getBoolean2(KEY_ENABLED, Boolean.TRUE);
    }

    public static boolean isWallpaperOn(Context context) {
        return isWallpaperEnabled(context);
    }

    // ---------------------------------------------------------------- switches

    public static void toggleWallpaper(Context context, boolean enabled) {
        AppPrefs.putBoolean2(KEY_ENABLED, enabled);
        redrawAll();
    }

    public static void setWallpaperEnabled(Context context, boolean enabled) {
        toggleWallpaper(context, enabled);
    }

    /**
     * Sets which conditions get their weather scene.
     */
    public static void applyWeatherFlags(Context context, boolean sunny, boolean overcast, boolean cloudy, boolean rain, boolean snow, boolean haze) {
        boolean[] flags = new boolean[6];
        flags[SUNNY] = sunny;
        flags[OVERCAST] = overcast;
        flags[CLOUDY] = cloudy;
        flags[RAIN] = rain;
        flags[SNOW] = snow;
        flags[HAZE] = haze;
        weatherFlags = flags;
        redrawAll();
    }

    public static void applyWeatherFilters(Context context, boolean sunny, boolean overcast, boolean cloudy, boolean rain, boolean snow, boolean haze) {
        applyWeatherFlags(context, sunny, overcast, cloudy, rain, snow, haze);
    }

    // ---------------------------------------------------------------- weather

    /**
     * Stores the region's current weather for the wallpaper and redraws it.
     */
    public static void updateWallpaper(Context context, AddedRegion region) {
        if (region == null) {
            return;
        }
        NowWeather nowWeather = region.nowWeather;
        if (nowWeather == null && !TextUtils.isEmpty(region.nowWeatherJson)) {
            nowWeather = new Gson().fromJson(region.nowWeatherJson, NowWeather.class);
        }
        String city = region.getDisplayName();
        if (TextUtils.isEmpty(city)) {
            city = region.getName();
        }
        AppPrefs.putString2(KEY_CITY, city == null ? "" : city);
        if (nowWeather != null && nowWeather.getCurrent() != null) {
            NowWeather.Current current = nowWeather.getCurrent();
            AppPrefs.putString2(KEY_WEATHER, current.getWeather() == null ? "" : current.getWeather());
            AppPrefs.putString2(KEY_TEMPERATURE, current.getTemperature() == null ? "" : current.getTemperature());
        } else {
            AppPrefs.putString2(KEY_WEATHER, "");
            AppPrefs.putString2(KEY_TEMPERATURE, "");
        }
        redrawAll();
    }

    public static void update(Context context, AddedRegion region) {
        updateWallpaper(context, region);
    }

    static int categoryOf(String weather) {
        if (weather == null) {
            return SUNNY;
        }
        if (weather.contains("雪")) {
            return SNOW;
        }
        if (weather.contains("雨") || weather.contains("冰雹")) {
            return RAIN;
        }
        if (weather.contains("雾") || weather.contains("霾") || weather.contains("沙") || weather.contains("尘")) {
            return HAZE;
        }
        if (weather.contains("阴")) {
            return OVERCAST;
        }
        if (weather.contains("云")) {
            return CLOUDY;
        }
        return SUNNY;
    }

    private static boolean isSceneOn(int category) {
        if (!AppPrefs.getBoolean2(KEY_ENABLED, Boolean.TRUE)) {
            return false;
        }
        if (weatherFlags != null) {
            return weatherFlags[category];
        }
        switch (category) {
            case CLOUDY:
                return AppPrefs.getBoolean2("SWITCH_WEATHER_CLOUD", Boolean.TRUE);
            case OVERCAST:
                return AppPrefs.getBoolean2("SWITCH_WEATHER_NOSUNNY", Boolean.TRUE);
            case RAIN:
                return AppPrefs.getBoolean2("SWITCH_WEATHER_RAIN", Boolean.TRUE);
            case SNOW:
                return AppPrefs.getBoolean2("SWITCH_WEATHER_SNOW", Boolean.TRUE);
            case HAZE:
                return AppPrefs.getBoolean2("SWITCH_WEATHER_MAI", Boolean.TRUE);
            case SUNNY:
            default:
                return AppPrefs.getBoolean2("SWITCH_WEATHER_SUNNY", Boolean.TRUE);
        }
    }

    private static void redrawAll() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (WeatherEngine engine : new HashSet<>(engines)) {
                    engine.reload();
                }
            }
        });
    }

    @Override
    public Engine onCreateEngine() {
        return new WeatherEngine();
    }

    /**
     * Draws one frame per 40 ms while visible and raining or snowing, else only on change.
     */
    class WeatherEngine extends Engine {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Random random = new Random();
        private final float[] dropX = new float[80];
        private final float[] dropY = new float[80];
        private boolean visible;
        private int width;
        private int height;
        private int category = SUNNY;
        private boolean sceneOn;
        private String city = "";
        private String weather = "";
        private String temperature = "";

        private final Runnable frame = new Runnable() {
            @Override
            public void run() {
                draw();
            }
        };

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            engines.add(this);
            loadWeather();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            engines.remove(this);
            mainHandler.removeCallbacks(frame);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                draw();
            } else {
                mainHandler.removeCallbacks(frame);
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            this.width = width;
            this.height = height;
            for (int i = 0; i < dropX.length; i++) {
                dropX[i] = random.nextInt(Math.max(1, width));
                dropY[i] = random.nextInt(Math.max(1, height));
            }
            draw();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            visible = false;
            mainHandler.removeCallbacks(frame);
        }

        void reload() {
            loadWeather();
            if (visible) {
                draw();
            }
        }

        private void loadWeather() {
            city = AppPrefs.getString2(KEY_CITY, "");
            weather = AppPrefs.getString2(KEY_WEATHER, "");
            temperature = AppPrefs.getString2(KEY_TEMPERATURE, "");
            category = categoryOf(weather);
            sceneOn = isSceneOn(category);
        }

        private void draw() {
            mainHandler.removeCallbacks(frame);
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = null;
            try {
                canvas = holder.lockCanvas();
                if (canvas != null) {
                    drawSky(canvas);
                    if (sceneOn && (category == RAIN || category == SNOW)) {
                        drawDrops(canvas);
                    }
                    drawText(canvas);
                }
            } finally {
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            if (visible && sceneOn && (category == RAIN || category == SNOW)) {
                mainHandler.postDelayed(frame, 40);
            }
        }

        private void drawSky(Canvas canvas) {
            int top;
            int bottom;
            switch (sceneOn ? category : SUNNY) {
                case CLOUDY:
                    top = 0xFF4F86C6;
                    bottom = 0xFF9DBBDD;
                    break;
                case OVERCAST:
                    top = 0xFF5D6875;
                    bottom = 0xFF9AA3AD;
                    break;
                case RAIN:
                    top = 0xFF2F3E4E;
                    bottom = 0xFF5E7186;
                    break;
                case SNOW:
                    top = 0xFF7C93AD;
                    bottom = 0xFFD5DEE8;
                    break;
                case HAZE:
                    top = 0xFF8C8470;
                    bottom = 0xFFC2B99E;
                    break;
                case SUNNY:
                default:
                    top = 0xFF1E78D8;
                    bottom = 0xFF6DB6F2;
                    break;
            }
            paint.setShader(new LinearGradient(0, 0, 0, Math.max(1, height), top, bottom, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, width, height, paint);
            paint.setShader(null);
        }

        private void drawDrops(Canvas canvas) {
            boolean snow = category == SNOW;
            paint.setColor(snow ? Color.WHITE : 0xB0FFFFFF);
            paint.setStrokeWidth(snow ? 6f : 3f);
            float speed = snow ? 4f : 22f;
            for (int i = 0; i < dropX.length; i++) {
                if (snow) {
                    canvas.drawCircle(dropX[i], dropY[i], 5f, paint);
                } else {
                    canvas.drawLine(dropX[i], dropY[i], dropX[i] - 6f, dropY[i] + 30f, paint);
                }
                dropY[i] += speed;
                dropX[i] += snow ? (random.nextFloat() - 0.5f) * 2f : -1.5f;
                if (dropY[i] > height) {
                    dropY[i] = -30f;
                    dropX[i] = random.nextInt(Math.max(1, width));
                }
            }
        }

        private void drawText(Canvas canvas) {
            if (TextUtils.isEmpty(city) && TextUtils.isEmpty(temperature)) {
                return;
            }
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.LEFT);
            float x = width * 0.08f;
            float y = height * 0.16f;
            paint.setTextSize(width * 0.16f);
            canvas.drawText(temperature + "°", x, y, paint);
            paint.setTextSize(width * 0.055f);
            canvas.drawText(city + "  " + weather, x, y + width * 0.09f, paint);
        }
    }
}
