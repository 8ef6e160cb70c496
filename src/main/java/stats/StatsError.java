/*
 * Immutable error record holding a code kept as a string, a message and an optional original
 * message. Errors compare by their code string alone, and toString prints all three fields.
 */
package stats;

/**
 * 错误
 */
public class StatsError {

    public final String code;
    public final String message;

    public final String originalMessage;

    /**
     * An int code 404 is stored as the string "404", so it matches an error built with "404".
     */
    public StatsError(int code, String message) {
        this(String.valueOf(code), message);
    }

    public StatsError(String code, String message) {
        this(code, message, null);
    }

    public StatsError(String code, String message, String originalMessage) {
        // String.valueOf turns a null code into the text "null", so code is never null and
        // isSameCode cannot throw on it.
        this.code = String.valueOf(code);
        this.message = message;
        this.originalMessage = originalMessage;
    }

    public boolean isSameCode(StatsError e) {
        if (this == e) {
            return true;
        }
        if (e == null) {
            return false;
        }
        return this.code.equals(e.code);
    }

    @Override
    public String toString() {
        return "Error{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", originalMessage='" + originalMessage + '\'' +
                '}';
    }
}
