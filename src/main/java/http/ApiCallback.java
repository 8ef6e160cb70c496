package http;

/**
 * Receives the outcome of ApiCall.enqueue on the callback thread of Retrofit (the main thread
 * on Android).
 */
public interface ApiCallback<T> {

    void onResponse(ApiCall<T> call, ApiResponse<T> response);

    void onFailure(ApiCall<T> call, Throwable t);
}
