package com.smart.system.commonlib.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.smart.system.commonlib.CommonEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import http.ApiCall;
import retrofit2.CallAdapter;
import retrofit2.http.GET;
import stats.StatsError;

@RunWith(RobolectricTestRunner.class)
public class ServiceUtilsTest {

    interface MissingApi {
        @GET("api/no/such.do")
        ApiCall<JsonResult<Object>> missing();
    }

    @Test
    public void requestToServiceDeliversTheResultToOnSuccess() throws Exception {
        AtomicReference<Object> outcome = new AtomicReference<>();
        ServiceUtils.enqueue(NetworkClient.api.fetchAppConfig("key", Collections.emptyMap()), recorder(outcome));

        JsonResult<?> result = (JsonResult<?>) await(outcome);
        assertTrue(result.isSuccessful());
        assertTrue(result.getData() instanceof JsonObject);
    }

    @Test
    public void httpAndTransportErrorsReachOnError() throws Exception {
        // the service answers an unknown path with 404
        AtomicReference<Object> outcome = new AtomicReference<>();
        ServiceUtils.enqueue(missingApi(CommonEnv.getInstance().getConfig().getBaseUrl()).missing(), recorder(outcome));
        assertEquals("http_404", ((StatsError) await(outcome)).code);

        // nothing listens on port 1: the failure is an IO error
        outcome.set(null);
        ServiceUtils.enqueue(missingApi("http://127.0.0.1:1/").missing(), recorder(outcome));
        assertEquals(stats.ErrorCode.IO_ERROR.code, ((StatsError) await(outcome)).code);
    }

    private static MissingApi missingApi(String baseUrl) {
        return NetworkUtils.createRetrofit(baseUrl, NetworkClient.getInstance().getHttpClient(),
                new CallAdapter.Factory[]{ApiCall.adapterFactory()}).create(MissingApi.class);
    }

    private static <T> ResultCallback<T> recorder(AtomicReference<Object> outcome) {
        return new ResultCallback<T>() {
            @Override
            public void onSuccess(T data) {
                outcome.set(data);
            }

            @Override
            public void onError(StatsError error) {
                outcome.set(error);
            }
        };
    }

    private static Object await(AtomicReference<Object> outcome) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (outcome.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no callback within 10s", outcome.get());
        return outcome.get();
    }
}
