package order;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.reward.beans.ComboBean;
import com.smart.app.jijia.weather.reward.beans.RequestOrderInfo;
import com.smart.app.jijia.weather.reward.beans.ResponseOrderInfo;
import com.smart.system.commonlib.Consumer;
import com.smart.system.commonlib.data.CustomArrayMap;
import com.smart.system.commonlib.network.CommonParams;

import api.ApiResponse;
import app.api.ServiceGenerator;
import log.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the weather service for an order of a combo at its coupon price, paid through the given
 * pay mode. The callback gets the order; an answer without one gives an order that carries only
 * the answer's code and message, and a failed request gives null. The callback runs on the main
 * thread, as its callers touch views.
 */
public final class OrderApi {
    private static final String TAG = "OrderApi";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private OrderApi() {
    }

    public static void requestOrderInfo(ComboBean combo, int mode, @NonNull final Consumer<ResponseOrderInfo> callback) {
        RequestOrderInfo body = new RequestOrderInfo(combo.getCouponPrice(), combo.getId(), mode);
        ServiceGenerator.getWeatherApi()
                .submitIncomeReward(body, CommonParams.buildParams(System.currentTimeMillis(), new CustomArrayMap<String, String>()))
                .enqueue(new Callback<ApiResponse<ResponseOrderInfo>>() {
                    @Override
                    public void onResponse(@NonNull Call<ApiResponse<ResponseOrderInfo>> call,
                                           @NonNull Response<ApiResponse<ResponseOrderInfo>> response) {
                        ApiResponse<ResponseOrderInfo> result = response.body();
                        if (result == null) {
                            MAIN.post(() -> callback.call(null));
                            return;
                        }
                        ResponseOrderInfo orderInfo = result.data != null ? result.data : new ResponseOrderInfo();
                        orderInfo.responseCode = result.code;
                        orderInfo.responseMessage = result.msg;
                        MAIN.post(() -> callback.call(orderInfo));
                    }

                    @Override
                    public void onFailure(@NonNull Call<ApiResponse<ResponseOrderInfo>> call, @NonNull Throwable t) {
                        Logger.error(TAG, "requestOrderInfo failed", t);
                        MAIN.post(() -> callback.call(null));
                    }
                });
    }
}
