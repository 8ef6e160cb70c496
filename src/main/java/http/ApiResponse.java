package http;

import androidx.annotation.Nullable;

/**
 * The HTTP response of an ApiCall: status, decoded body and the raw okhttp response (for its
 * send and receive timestamps).
 */
public final class ApiResponse<T> {

    private final retrofit2.Response<T> response;

    ApiResponse(retrofit2.Response<T> response) {
        this.response = response;
    }

    public okhttp3.Response rawResponse() {
        return response.raw();
    }

    public int code() {
        return response.code();
    }

    public String message() {
        return response.message();
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    @Nullable
    public T body() {
        return response.body();
    }

    @Override
    public String toString() {
        return response.toString();
    }
}
