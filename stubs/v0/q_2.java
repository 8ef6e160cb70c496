// Stand-in, under the shortened name the app uses, for the init config of the Ocean Engine
// (Rangers) AppLog SDK (not served by any registry). It only keeps what it is given.
package v0;

public class q_2 {

    /** Receives the SDK's log lines. */
    public interface Logger {
        void log(String message, Throwable throwable);
    }

    final String appId;
    final String channel;
    int uriConfig;
    Logger logger;
    boolean autoTrack;
    boolean abEnabled;
    boolean logEnabled;
    boolean autoStart;

    public q_2(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    /** Which report server to use. */
    public void O0(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void K0(Logger logger) {
        this.logger = logger;
    }

    public void I0(boolean autoTrack) {
        this.autoTrack = autoTrack;
    }

    public void G0(boolean abEnabled) {
        this.abEnabled = abEnabled;
    }

    public void J0(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public void H0(boolean autoStart) {
        this.autoStart = autoStart;
    }
}
