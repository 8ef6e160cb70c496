package com.smart.app.jijia.weather.net.network.resp;

import androidx.annotation.NonNull;

/**
 * The JSON envelope of the account and location services: a result code (0 success), a message
 * and the payload.
 */
public class Result<T> {
    public int code;
    public String msg;
    public T data;

    public Result() {
    }

    public Result(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    @NonNull
    @Override
    public String toString() {
        return "Result{code=" + code + ", msg='" + msg + "', data=" + data + '}';
    }
}
