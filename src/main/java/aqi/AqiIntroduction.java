package aqi;

/**
 * One row of the AQI level list: the level's colour, its AQI range, its name and what it means
 * for health.
 */
public class AqiIntroduction {
    private final int color;
    private final String rangeValue;
    private final String readableLevel;
    private final String detail;

    public AqiIntroduction(int color, String rangeValue, String readableLevel, String detail) {
        this.color = color;
        this.rangeValue = rangeValue;
        this.readableLevel = readableLevel;
        this.detail = detail;
    }

    public int getColor() {
        return color;
    }

    public String getRangeValue() {
        return rangeValue;
    }

    public String getReadableLevel() {
        return readableLevel;
    }

    public String getDetail() {
        return detail;
    }
}
