package stats;

/**
 * The request errors of the shared network layer, built on ErrorCode.
 */
public final class StatsErrors {

    public static final StatsError SUCCESS = ErrorCode.SUCCESS;

    private StatsErrors() {
    }

    public static StatsError fromBizCode(int code) {
        return ErrorCode.fromCode(code);
    }

    public static StatsError fromHttpCode(int code) {
        return ErrorCode.fromHttpCode(code);
    }

    public static StatsError fromException(Throwable t) {
        return ErrorCode.fromThrowable(t);
    }
}
