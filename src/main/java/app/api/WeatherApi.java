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
import app.response.ApiResponse;

import t9.a_2;
import t9.f_2;
import t9.i_2;
import t9.o_2;
import t9.t_2;
import t9.u_2;

import app.log.LogPayload;
import app.upload.ActiveRequestBody;

/**
 * Every endpoint takes a caller-built headerMap as its last argument, so each call site has to
 * supply one.
 */
public interface WeatherApi {
    /**
     * Only areaType is a primitive int and must always be given; the Integer and Float arguments
     * may be passed as null.
     */
    @f_2("/api/weather/forecast/current.do")
    Observable<ApiResponse<NowWeather>> getCurrentWeather(
            @t_2("area") String area,
            @t_2("areaCode") String areaCode,
            @t_2("needDay15") Integer needDay15,
            @t_2("needHour24") Integer needHour24,
            @t_2("scene") Integer scene,
            @t_2("health") Integer health,
            @t_2("compare") Integer compare,
            @t_2("lon") Float lon,
            @t_2("lat") Float lat,
            @t_2("coorType") String coorType,
            @t_2("areaType") int areaType,
            @t_2("address") String address,
            @t_2("province") String province,
            @t_2("city") String city,
            @t_2("town") String town,
            @t_2("townCode") String townCode,
            @u_2 Map<String, String> headerMap
    );

    /**
     * Takes the same location arguments as getCurrentWeather, without the needDay15, needHour24,
     * scene, health and compare flags. When a location field is added, add it to both lists.
     */
    @f_2("/api/weather/forecast/day15.do")
    Observable<ApiResponse<List<Weather15DayBean>>> get15DayForecast(
            @t_2("area") String area,
            @t_2("areaCode") String areaCode,
            @t_2("lon") Float lon,
            @t_2("lat") Float lat,
            @t_2("coorType") String coorType,
            @t_2("areaType") int areaType,
            @t_2("address") String address,
            @t_2("province") String province,
            @t_2("city") String city,
            @t_2("town") String town,
            @t_2("townCode") String townCode,
            @u_2 Map<String, String> headerMap
    );

    /**
     * Same argument list as get15DayForecast; only the path and the list element type differ.
     */
    @f_2("/api/weather/forecast/day40.do")
    Observable<ApiResponse<List<Weather40DayBean>>> get40DayForecast (
            @t_2("area") String area,
            @t_2("areaCode") String areaCode,
            @t_2("lon") Float lon,
            @t_2("lat") Float lat,
            @t_2("coorType") String coorType,
            @t_2("areaType") int areaType,
            @t_2("address") String address,
            @t_2("province") String province,
            @t_2("city") String city,
            @t_2("town") String town,
            @t_2("townCode") String townCode,
            @u_2 Map<String, String> headerMap
    );

    @f_2("/api/weather/forecast/city_weather.do")
    Observable<ApiResponse<List<WeatherAdBean>>> getCityWeatherAd (
            @t_2("areaCode") String areaCode,
            @t_2("areaType") int areaType,
            @t_2("area") String area,
            @u_2 Map<String, String> headerMap
    );

    @o_2("/api/weather/utils/feedback.do")
    Observable<ApiResponse<Object>> sendFeedback(@a_2 WeatherStore store, @u_2 Map<String, String> headerMap);

    /**
     * Returns a Result envelope rather than ApiResponse, so callers read a different response type
     * here.
     */
    @f_2("/api/weather/utils/ipparse.do")
    Observable<Result<IPLocationResult>> getIpLocation(@u_2 Map<String, String> headerMap);


    @o_2("/api/log/upload/debug")
    Observable<ApiResponse<Void>> uploadDebugLog(@a_2 LogPayload payload, @u_2 Map<String, String> headerMap);

    /**
     * Also wrapped in Result, not ApiResponse.
     */
    @f_2("/api/weather/user/bind_area.do")
    Observable<Result<String>> bindArea(
            @t_2("areaCode") String areaCode,
            @t_2("areaType") int areaType,
            @t_2("area") String area,
            @u_2 Map<String, String> headerMap
    );

    /**
     * Each flag is a primitive int, so all nine are sent on every call. Changing one setting still
     * needs the current values of the other eight.
     */
    @f_2("/api/weather/user/bind_noti.do")
    Observable<ApiResponse<String>> bindNotification(
            @t_2("systemNoti") int systemNoti,
            @t_2("appNoti") int appNoti,
            @t_2("rainSnowNoti") int rainSnowNoti,
            @t_2("variableNoti") int variableNoti,
            @t_2("highLowNoti") int highLowNoti,
            @t_2("windNoti") int windNoti,
            @t_2("airNoti") int airNoti,
            @t_2("alarmNoti") int alarmNoti,
            @t_2("holidaySolarNoti") int holidaySolarNoti,
            @u_2 Map<String, String> headerMap
    );

    /**
     * From here to getComboList the return type is q9.b_2 instead of Observable, so callers handle
     * these separately from the methods above.
     */
    @f_2("/api/weather/order/info.do")
    q9.b_2<ApiResponse<PayResult>> getOrderInfo(@t_2("tid") String tid, @u_2 Map<String, String> headerMap);

    @f_2("/api/weather/user/info.do")
    q9.b_2<ApiResponse<UserInfo>> getUserInfo(@u_2 Map<String, String> headerMap);

    @o_2("/api/weather/income/reward.do")
    q9.b_2<ApiResponse<ResponseOrderInfo>> submitIncomeReward(@a_2 RequestOrderInfo requestOrderInfo, @u_2 Map<String, String> headMap);

    @f_2("/api/weather/config/holiday.do")
    q9.b_2<ApiResponse<HolidayBean>> getHoliday(@u_2 Map<String, String> headMap);

    @f_2("/api/weather/config/combo_list.do")
    q9.b_2<ApiResponse<List<ComboBean>>> getComboList(@u_2 Map<String, String> headMap);

    /**
     * signature and timestamp are separate string arguments, apart from the body, so the caller
     * has to produce both for each request.
     */
    @o_2("/api/nav/transform/data")
    Observable<ApiResponse<Void>> transformData(@i_2("signature") String signature,
                                                @i_2("timestamp") String timestamp,
                                                @a_2 ActiveRequestBody bean,
                                                @u_2 Map<String, String> headerMap);
}
