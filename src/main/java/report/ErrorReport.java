package report;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * A response that could not be parsed: the request path, the exception and the text received.
 */
public class ErrorReport {
    @SerializedName("path")
    private String path;
    @SerializedName("exceptionClass")
    private String exceptionClass;
    @SerializedName("exceptionMessage")
    private String exceptionMessage;
    @SerializedName("jsonText")
    private String jsonText;

    public void setPath(String path) {
        this.path = path;
    }

    public void setExceptionClass(String exceptionClass) {
        this.exceptionClass = exceptionClass;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    public void setJsonText(String jsonText) {
        this.jsonText = jsonText;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
