package area;

import region.RegionRepository;

/**
 * Whether the user still has to add a city: no region is stored. The answer is remembered until
 * reset() (called when the city list changes).
 */
public class AreaUtil {
    private static volatile Boolean noArea;

    public static boolean isNoArea() {
        Boolean cached = noArea;
        if (cached == null) {
            cached = new RegionRepository().loadRegions().isEmpty();
            noArea = cached;
        }
        return cached;
    }

    public static boolean needAddCity() {
        return isNoArea();
    }

    public static void reset() {
        noArea = null;
    }
}
