/*
 * Declares the weather backend's HTTP endpoints as a Retrofit interface, which ServiceGenerator
 * turns into a live client with an RxJava2 call adapter. Most methods return an Observable that
 * sends its request when subscribed, while the order, user, reward, holiday and combo methods
 * return a Call that the caller runs itself. Every method takes a map named headerMap or headMap,
 * but it is bound with @QueryMap, so its entries go into the query string rather than into HTTP
 * headers.
 */
package app.api;

import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.bean.WeatherAdBean;
import com.smart.app.jijia.weather.city.addition.IPLocationResult;
import com.smart.app.jijia.weather.net.network.resp.Result;
import com.smart.app.jijia.weather.reward.beans.ComboBean;
import com.smart.app.jijia.weather.reward.beans.HolidayBean;
import com.smart.app.jijia.weather.reward.beans.PayResult;
import com.smart.app.jijia.weather.reward.beans.RequestOrderInfo;
import com.smart.app.jijia.weather.reward.beans.ResponseOrderInfo;
import com.smart.app.jijia.weather.reward.beans.UserInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import app.feedback.WeatherStore;
import api.ApiResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import app.log.LogPayload;
import app.upload.ActiveRequestBody;

/**
 * Every path begins with a slash, so Retrofit resolves it against the host root of the base URL
 * and drops any path segment that the base URL carries.
 */
public interface WeatherApi {
    @GET("/api/weather/forecast/current.do")
    Observable<ApiResponse<NowWeather>> getCurrentWeather(
            @Query("area") String area,
            @Query("areaCode") String areaCode,
            @Query("needDay15") Integer needDay15,
            @Query("needHour24") Integer needHour24,
            @Query("scene") Integer scene,
            @Query("health") Integer health,
            @Query("compare") Integer compare,
            @Query("lon") Float lon,
            @Query("lat") Float lat,
            @Query("coorType") String coorType,
            @Query("areaType") int areaType,
            @Query("address") String address,
            @Query("province") String province,
            @Query("city") String city,
            @Query("town") String town,
            @Query("townCode") String townCode,
            @QueryMap Map<String, String> headerMap
    );

    /**
     * Takes the same location parameters as getCurrentWeather but without the needDay15,
     * needHour24, scene, health and compare switches, and returns a list of Weather15DayBean.
     */
    @GET("/api/weather/forecast/day15.do")
    Observable<ApiResponse<List<Weather15DayBean>>> get15DayForecast(
            @Query("area") String area,
            @Query("areaCode") String areaCode,
            @Query("lon") Float lon,
            @Query("lat") Float lat,
            @Query("coorType") String coorType,
            @Query("areaType") int areaType,
            @Query("address") String address,
            @Query("province") String province,
            @Query("city") String city,
            @Query("town") String town,
            @Query("townCode") String townCode,
            @QueryMap Map<String, String> headerMap
    );

    /**
     * Takes exactly the parameters of get15DayForecast; only the path and the list's element type
     * differ.
     */
    @GET("/api/weather/forecast/day40.do")
    Observable<ApiResponse<List<Weather40DayBean>>> get40DayForecast (
            @Query("area") String area,
            @Query("areaCode") String areaCode,
            @Query("lon") Float lon,
            @Query("lat") Float lat,
            @Query("coorType") String coorType,
            @Query("areaType") int areaType,
            @Query("address") String address,
            @Query("province") String province,
            @Query("city") String city,
            @Query("town") String town,
            @Query("townCode") String townCode,
            @QueryMap Map<String, String> headerMap
    );

    /**
     * Identifies the place only by areaCode, areaType and area, with no coordinates or address
     * parts.
     */
    @GET("/api/weather/forecast/city_weather.do")
    Observable<ApiResponse<List<WeatherAdBean>>> getCityWeatherAd (
            @Query("areaCode") String areaCode,
            @Query("areaType") int areaType,
            @Query("area") String area,
            @QueryMap Map<String, String> headerMap
    );

    /**
     * The WeatherStore object is serialized as the request body by the Retrofit converter, and the
     * response payload is typed only as Object.
     */
    @POST("/api/weather/utils/feedback.do")
    Observable<ApiResponse<Object>> sendFeedback(@Body WeatherStore store, @QueryMap Map<String, String> headerMap);

    /**
     * Takes no location arguments, and its response is wrapped in Result instead of ApiResponse,
     * so callers unwrap it differently from most methods here; bindArea does the same.
     */
    @GET("/api/weather/utils/ipparse.do")
    Observable<Result<IPLocationResult>> getIpLocation(@QueryMap Map<String, String> headerMap);


    @POST("/api/log/upload/debug")
    Observable<ApiResponse<Void>> uploadDebugLog(@Body LogPayload payload, @QueryMap Map<String, String> headerMap);

    @GET("/api/weather/user/bind_area.do")
    Observable<Result<String>> bindArea(
            @Query("areaCode") String areaCode,
            @Query("areaType") int areaType,
            @Query("area") String area,
            @QueryMap Map<String, String> headerMap
    );

    /**
     * Every switch is a primitive int, so all nine always appear in the query string, and the
     * caller must pass a value for each one.
     */
    @GET("/api/weather/user/bind_noti.do")
    Observable<ApiResponse<String>> bindNotification(
            @Query("systemNoti") int systemNoti,
            @Query("appNoti") int appNoti,
            @Query("rainSnowNoti") int rainSnowNoti,
            @Query("variableNoti") int variableNoti,
            @Query("highLowNoti") int highLowNoti,
            @Query("windNoti") int windNoti,
            @Query("airNoti") int airNoti,
            @Query("alarmNoti") int alarmNoti,
            @Query("holidaySolarNoti") int holidaySolarNoti,
            @QueryMap Map<String, String> headerMap
    );

    /**
     * From here to getComboList the return type is retrofit2.Call, not Observable, so callers
     * handle these separately from the methods above.
     */
    @GET("/api/weather/order/info.do")
    retrofit2.Call<ApiResponse<PayResult>> getOrderInfo(@Query("tid") String tid, @QueryMap Map<String, String> headerMap);

    @GET("/api/weather/user/info.do")
    retrofit2.Call<ApiResponse<UserInfo>> getUserInfo(@QueryMap Map<String, String> headerMap);

    /**
     * The only POST among the Call-returning methods; RequestOrderInfo is sent as the body.
     */
    @POST("/api/weather/income/reward.do")
    retrofit2.Call<ApiResponse<ResponseOrderInfo>> submitIncomeReward(@Body RequestOrderInfo requestOrderInfo, @QueryMap Map<String, String> headMap);

    @GET("/api/weather/config/holiday.do")
    retrofit2.Call<ApiResponse<HolidayBean>> getHoliday(@QueryMap Map<String, String> headMap);

    @GET("/api/weather/config/combo_list.do")
    retrofit2.Call<ApiResponse<List<ComboBean>>> getComboList(@QueryMap Map<String, String> headMap);

    @POST("/api/nav/transform/data")
    Observable<ApiResponse<Void>> transformData(@Header("signature") String signature,
                                                @Header("timestamp") String timestamp,
                                                @Body ActiveRequestBody bean,
                                                @QueryMap Map<String, String> headerMap);
}
