// Stand-in for the device identifier SDK (see IdentifierClient): hears the identifiers, or null
// when there are none.
package identifier;

public interface IdentifierCallback {
    void onResult(Identifiers ids);
}
