package app.weather.model;

import com.smart.system.infostream.R;

public class ThemeConfig {
    /**
     * Defaults are level 2, visible, and black text. Icon resources stay 0 until set.
     */
    public int level = 2;
    public String title;
    public String subtitle;
    public int textColorRes = R.color.weather_black;
    public int iconRes;
    public int iconTintRes;

    public boolean visible = true;

    /** The dates a trend item stands for, its text colour and whether it can be tapped. */
    public String dateText;
    public int colorRes;
    public boolean clickable = true;

    public ThemeConfig() {
    }
}
