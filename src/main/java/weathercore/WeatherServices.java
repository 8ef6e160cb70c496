package weathercore;

/**
 * The weather module's services, one of each per process.
 */
public final class WeatherServices {
    private static final WeatherDelivery DELIVERY = new WeatherDelivery();
    private static final WeatherInitializer INITIALIZER = new WeatherInitializer();

    private WeatherServices() {
    }

    public static ConfigFetcher getConfigFetcher() {
        return ConfigFetcher.getInstance();
    }

    public static WeatherDelivery getWeatherDelivery() {
        return DELIVERY;
    }

    public static WeatherInitializer getInitializer() {
        return INITIALIZER;
    }
}
