/*
 * Plain holder for one area record with an id, province, city, county and code. The values are
 * exposed both as public fields and through getters and setters.
 */
package app.region.model;

public class AreaInfo {
    public Integer id;
    public String province;
    public String city;
    public String county;
    public String code;

    public AreaInfo() {
    }

    /**
     * Assigns every argument unchanged, nulls included.
     */
    public AreaInfo(Integer id, String province, String city, String county, String code) {
        this.id = id;
        this.province = province;
        this.city = city;
        this.county = county;
        this.code = code;
    }

    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }

    public String getCounty() {
        return county;
    }

    public Integer getId() {
        return id;
    }

    public String getProvince() {
        return province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    @Override
    public String toString() {
        // Labels the output Area and wraps each string field in single quotes, so a null field
        // prints as 'null'.
        return "Area{" +
                "id=" + id +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", county='" + county + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
