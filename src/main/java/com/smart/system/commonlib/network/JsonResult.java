package com.smart.system.commonlib.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's reply envelope: a code (0 means success), a message and the data.
 */
public class JsonResult<T> {
    @Expose
    @SerializedName("code")
    public int code = -1;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("data")
    public T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccessful() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "JsonResult{code=" + code + ", message='" + message + "', data=" + data + '}';
    }
}
