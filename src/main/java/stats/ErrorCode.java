package stats;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * The StatsError values reported with requests and card loads. Codes below 0 are the app's own,
 * other codes come from the server or the HTTP status.
 */
public final class ErrorCode {

    public static final StatsError SUCCESS = new StatsError(0, "success");
    public static final StatsError DEFAULT = new StatsError(-1, "default");
    public static final StatsError NO_NETWORK = new StatsError(-2, "no network");
    public static final StatsError NULL_RESULT = new StatsError(-3, "result is null");
    public static final StatsError EMPTY_RESULT = NULL_RESULT;
    public static final StatsError EMPTY_RESPONSE = NULL_RESULT;
    public static final StatsError RESPONSE_NULL = NULL_RESULT;
    public static final StatsError ERR_NULL = NULL_RESULT;
    public static final StatsError ERR_DATA_NULL = new StatsError(-4, "data is null");
    public static final StatsError PARSE_FAILED = new StatsError(-5, "parse failed");
    public static final StatsError CARD_LOAD_ERROR = new StatsError(-6, "card load error");
    public static final StatsError SDK_INIT_ERROR_STATE_STARTING = new StatsError(-7, "sdk init starting");
    public static final StatsError SDK_INIT_ERROR_STATE_FAILED = new StatsError(-8, "sdk init failed");
    public static final StatsError SDK_INIT_ERROR_OTHER = new StatsError(-9, "sdk init error");
    public static final StatsError TIMEOUT = new StatsError(-10, "timeout");
    public static final StatsError UNKNOWN_HOST = new StatsError(-11, "unknown host");
    public static final StatsError IO_ERROR = new StatsError(-12, "io error");
    public static final StatsError EXCEPTION = new StatsError(-13, "exception");

    private ErrorCode() {
    }

    /** An error for a business code sent by the server. */
    public static StatsError fromCode(int code) {
        return code == 0 ? SUCCESS : new StatsError(code, "api error");
    }

    public static StatsError ERR_API(int code) {
        return fromCode(code);
    }

    public static StatsError fromHttpCode(int httpCode) {
        return new StatsError("http_" + httpCode, "http error");
    }

    public static StatsError fromThrowable(Throwable t) {
        StatsError kind;
        if (t instanceof SocketTimeoutException) {
            kind = TIMEOUT;
        } else if (t instanceof UnknownHostException) {
            kind = UNKNOWN_HOST;
        } else if (t instanceof JsonParseException) {
            kind = PARSE_FAILED;
        } else if (t instanceof IOException) {
            kind = IO_ERROR;
        } else {
            kind = EXCEPTION;
        }
        return new StatsError(kind.code, kind.message, t == null ? null : t.getClass().getSimpleName() + ": " + t.getMessage());
    }
}
