package api;

import androidx.annotation.NonNull;

/**
 * The JSON envelope of the weather service: a result code, a message and the payload.
 * A code of 0 means success.
 */
public class ApiResponse<T> {

    public int code;
    public String msg;
    public T data;

    public ApiResponse() {
    }

    public ApiResponse(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    @NonNull
    @Override
    public String toString() {
        return "ApiResponse{code=" + code + ", msg='" + msg + "', data=" + data + '}';
    }
}
