package app.log;

import com.google.gson.annotations.SerializedName;

/**
 * A debug log sent to the server: the URL of the request concerned and the content to log.
 */
public class LogPayload {
    @SerializedName("url")
    public String url;
    @SerializedName("content")
    public String content;
}
