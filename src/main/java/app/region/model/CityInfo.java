/*
 * Holds a city's name and namePinyin as public fields; toString prints both under the label City.
 */
package app.region.model;

import androidx.annotation.NonNull;

public class CityInfo {
    public String name;
    public String namePinyin;

    public CityInfo() {
    }

    /**
     * Stores both values exactly as given.
     */
    public CityInfo(String name, String namePinyin) {
        this.name = name;
        this.namePinyin = namePinyin;
    }

    @NonNull
    @Override
    public String toString() {
        return "City{" +
                "name='" + name + '\'' +
                ", namePinyin='" + namePinyin + '\'' +
                '}';
    }
}
