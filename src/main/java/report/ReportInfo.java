package report;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a login report: the user id (filled from the current login when left null); the
 * token travels as a header.
 */
public class ReportInfo {
    @SerializedName("userId")
    private String userId;
    private transient String token;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }
}
