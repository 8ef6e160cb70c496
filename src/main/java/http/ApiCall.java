package http;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * One request of a Retrofit service whose methods return ApiCall&lt;T&gt;. Register
 * {@link #adapterFactory()} on the Retrofit builder so such methods can be declared.
 */
public final class ApiCall<T> implements Cloneable {

    private final retrofit2.Call<T> call;

    public ApiCall(retrofit2.Call<T> call) {
        this.call = call;
    }

    public Request request() {
        return call.request();
    }

    /** Runs the request on the calling thread; never call it on the main thread. */
    public ApiResponse<T> execute() throws IOException {
        return new ApiResponse<>(call.execute());
    }

    public void enqueue(final ApiCallback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<T> c, @NonNull retrofit2.Response<T> response) {
                callback.onResponse(ApiCall.this, new ApiResponse<>(response));
            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<T> c, @NonNull Throwable t) {
                callback.onFailure(ApiCall.this, t);
            }
        });
    }

    public void cancel() {
        call.cancel();
    }

    /** A new, not yet executed call for the same request. */
    @SuppressWarnings("MethodDoesntCallSuperMethod")
    @Override
    public ApiCall<T> clone() {
        return new ApiCall<>(call.clone());
    }

    public static CallAdapter.Factory adapterFactory() {
        return new CallAdapter.Factory() {
            @Override
            public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
                if (getRawType(returnType) != ApiCall.class || !(returnType instanceof ParameterizedType)) {
                    return null;
                }
                final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
                return new CallAdapter<Object, ApiCall<Object>>() {
                    @NonNull
                    @Override
                    public Type responseType() {
                        return responseType;
                    }

                    @NonNull
                    @Override
                    public ApiCall<Object> adapt(@NonNull retrofit2.Call<Object> call) {
                        return new ApiCall<>(call);
                    }
                };
            }
        };
    }
}
