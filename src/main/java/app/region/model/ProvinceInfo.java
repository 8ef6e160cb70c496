/*
 * Holds a province's name and namePinyin as public fields. toString prints both under the label
 * Province, with a null shown as 'null'.
 */
package app.region.model;

import androidx.annotation.NonNull;

public class ProvinceInfo {
    public String name;
    public String namePinyin;

    public ProvinceInfo() {

    }

    public ProvinceInfo(String name, String namePinyin) {
        this.name = name;
        this.namePinyin = namePinyin;
    }

    @NonNull
    @Override
    public String toString() {
        return "Province{" +
                "name='" + name + '\'' +
                ", namePinyin='" + namePinyin + '\'' +
                '}';
    }
}
