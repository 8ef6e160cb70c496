package order;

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
 * the answer's code and message, and a failed request gives null.
 */
public final class OrderApi {
    private static final String TAG = "OrderApi";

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
                            callback.call(null);
                            return;
                        }
                        ResponseOrderInfo orderInfo = result.data != null ? result.data : new ResponseOrderInfo();
                        orderInfo.responseCode = result.code;
                        orderInfo.responseMessage = result.msg;
                        callback.call(orderInfo);
                    }

                    @Override
                    public void onFailure(@NonNull Call<ApiResponse<ResponseOrderInfo>> call, @NonNull Throwable t) {
                        Logger.error(TAG, "requestOrderInfo failed", t);
                        callback.call(null);
                    }
                });
    }
}
