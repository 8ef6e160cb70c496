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

    public void setName(String name) {
        this.name = name;
    }
}
