package app.region.model;

import androidx.annotation.NonNull;

/**
 * One county of a city in the area picker: its name and area code.
 */
public class CountyItem {
    public String name;
    public String code;

    public CountyItem() {
    }

    public CountyItem(String name, String code) {
        this.name = name;
        this.code = code;
    }

    @NonNull
    @Override
    public String toString() {
        return "County{" +
                "name='" + name + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
