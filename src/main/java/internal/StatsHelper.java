package internal;

/**
 * Whether the SDK's statistics are switched on (they are unless the app turns them off).
 */
public class StatsHelper {
    private volatile boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }
}
