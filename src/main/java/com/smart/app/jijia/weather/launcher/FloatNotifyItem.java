package com.smart.app.jijia.weather.launcher;

/**
 * One notice of the desktop floating window: a weather warning, or tomorrow's rain or snow, with
 * the region code it belongs to.
 */
public class FloatNotifyItem {

    private final String code;
    private final WeatherNotifyManager.WeatherType type;
    private final long time;
    private final String title;
    private final String description;
    private final String level;

    public FloatNotifyItem(String code, WeatherNotifyManager.WeatherType type, long time, String title, String description, String level) {
        this.code = code;
        this.type = type;
        this.time = time;
        this.title = title;
        this.description = description;
        this.level = level;
    }

    public WeatherNotifyManager.WeatherType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "FloatNotifyItem{" + "code='" + code + '\'' + ", type=" + type + ", time=" + time
                + ", title='" + title + '\'' + ", description='" + description + '\'' + ", level='" + level + '\'' + '}';
    }
}
