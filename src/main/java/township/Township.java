package township;

/**
 * One township (street or town) of a county: its name and area code.
 */
public class Township {
    public String name;
    public String code;

    public Township() {
    }

    public Township(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
