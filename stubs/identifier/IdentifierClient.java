// Stand-in for the device identifier SDK the common library falls back on when the MSA SDK gives
// no valid OAID. No such service can be reached here, so every request is answered, at once and
// on the caller's thread, with no identifiers (null).
package identifier;

import android.content.Context;

public final class IdentifierClient {
    private IdentifierClient() {
    }

    public static void getIdentifier(Context context, IdentifierCallback callback) {
        if (callback != null) {
            callback.onResult(null);
        }
    }
}
