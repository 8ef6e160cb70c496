package utils;

import android.net.Uri;

/**
 * The host of a URL, e.g. v.example.com for https://v.example.com/a.mp4; "" when there is none.
 */
public class DomainUtils {

    public static String extractDomain(String url) {
        if (url == null || url.isEmpty()) {
            return "";
        }
        String host = Uri.parse(url.contains("://") ? url : "http://" + url).getHost();
        return host == null ? "" : host;
    }
}
