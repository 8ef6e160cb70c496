// Stand-in, under the shortened name the app uses, for the AppLog entry point of the Ocean Engine
// (Rangers) analytics SDK (not served by any registry). Nothing is reported anywhere: it keeps
// the settings it is given, and as no device is ever registered with a server, its device and
// install ids stay empty and the OAID observer is never told of an OAID (the OAID stand-in reports
// the device as unsupported).
package v0;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class a_2 {
    private static boolean encryptAndCompress;
    private static j_2 oaidObserver;
    private static q_2 config;
    private static final Map<String, Object> headers = new HashMap<>();

    private a_2() {
    }

    /** Whether reports are to be encrypted and compressed. */
    public static void h(boolean enabled) {
        encryptAndCompress = enabled;
    }

    /** Sets the OAID observer. */
    public static void j(j_2 observer) {
        oaidObserver = observer;
    }

    /** Starts the SDK with the config. */
    public static void f(Context context, q_2 initConfig, Activity activity) {
        config = initConfig;
    }

    /** Adds custom header fields to every report. */
    public static void i(HashMap<String, Object> customHeader) {
        if (customHeader != null) {
            headers.putAll(customHeader);
        }
    }

    /** Device id given by the server; empty, as none is registered. */
    public static String d() {
        return "";
    }

    /** A/B test version list; empty, as there is no A/B config. */
    public static String a() {
        return "";
    }

    /** Install id given by the server; empty, as none is registered. */
    public static String b() {
        return "";
    }
}
