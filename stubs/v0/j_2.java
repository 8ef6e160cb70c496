// Stand-in, under the shortened name the app uses, for the OAID observer of the Ocean Engine
// (Rangers) AppLog SDK (not served by any registry).
package v0;

public interface j_2 {

    /** The device's OAID as the SDK found it. */
    class a_2 {
        public final String a;

        public a_2(String oaid) {
            this.a = oaid;
        }
    }

    void a(a_2 deviceParams);
}
