// Stand-in for the device identifier SDK (see IdentifierClient): the ids it read from the device.
package identifier;

public class Identifiers {
    private final String oaid;

    public Identifiers(String oaid) {
        this.oaid = oaid;
    }

    public String getOAID() {
        return oaid;
    }
}
