package n3;

/**
 * Created when the city management page opens. The page needs nothing set up beyond what the
 * application has already started, so creating it does no work.
 */
public class AppInitializer {
    public AppInitializer() {
    }
}
