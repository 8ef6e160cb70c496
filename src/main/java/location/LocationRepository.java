package location;

/**
 * Held by the pages that locate the device next to their LocationHelper; the stored regions
 * themselves are read through region.RegionRepository.
 */
public class LocationRepository {
}
