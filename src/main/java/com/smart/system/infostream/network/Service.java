package com.smart.system.infostream.network;

import com.smart.system.commonlib.network.JsonResult;
import com.smart.system.commonlib.network.RequestOptions;
import com.smart.system.infostream.adless.bean.ComboInfoBean;
import com.smart.system.infostream.adless.bean.PayResult;
import com.smart.system.infostream.adless.bean.RequestOrderInfo;
import com.smart.system.infostream.adless.bean.ResponseOrderInfo;
import com.smart.system.infostream.adless.bean.UserInfoBean;
import com.smart.system.infostream.entity.InfoStreamChannelResponse;
import com.smart.system.infostream.entity.InfoStreamConfigBean;
import com.smart.system.infostream.entity.InfoStreamListResponse;
import com.smart.system.infostream.network.bean.FeedbackBodyBean;
import com.smart.system.infostream.search.data.HotInfo;
import com.smart.system.infostream.search.data.SearchConfigBean;
import com.smart.system.infostream.search.data.SearchResultBean;
import com.smart.system.infostream.search.data.SearchResultBodyBean;
import com.smart.system.infostream.ui.launchWidget.WidgetNewsBean;

import java.util.List;
import java.util.Map;

import http.ApiCall;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Tag;

/**
 * The news service. INSTANCE is built on first use against the news server of the module's
 * settings (see ServiceHolder).
 */
public interface Service {

    Service INSTANCE = ServiceHolder.create();

    @GET("api/info/config.do")
    ApiCall<JsonResult<InfoStreamConfigBean>> getConfig(@QueryMap Map<String, String> query);

    /** The channels of a place of the news feed. */
    @GET("api/info/channel.do")
    ApiCall<InfoStreamChannelResponse> getChannels(@Query("posId") String posId, @QueryMap Map<String, String> query);

    /** One page (from 0) of a channel's news. */
    @GET("api/info/list.do")
    ApiCall<InfoStreamListResponse> getNewsList(@Query("channelId") String channelId, @Query("page") int page,
                                                @Query("count") int count, @QueryMap Map<String, String> query);

    @GET("api/info/drawVideo.do")
    ApiCall<InfoStreamListResponse> getDrawVideo(@QueryMap Map<String, String> query, @Tag RequestOptions options);

    @GET("api/info/relatedVideo.do")
    ApiCall<InfoStreamListResponse> getRelatedVideo(@Query("cpNewsId") String cpNewsId, @Query("page") int page,
                                                    @QueryMap Map<String, String> query);

    @POST("api/info/feedback.do")
    ApiCall<JsonResult> feedback(@Body FeedbackBodyBean body, @QueryMap Map<String, String> query);

    @POST("api/search/result.do")
    ApiCall<JsonResult<SearchResultBean>> getSearchResult(@Body SearchResultBodyBean body, @QueryMap Map<String, String> query,
                                                           @QueryMap Map<String, String> commonParams);

    @GET("api/search/config.do")
    ApiCall<JsonResult<SearchConfigBean>> getSearchConfig(@QueryMap Map<String, String> query);

    @GET("api/search/hotList.do")
    ApiCall<JsonResult<List<HotInfo>>> getHotList(@QueryMap Map<String, String> query);

    @GET("api/info/widgetNews.do")
    ApiCall<JsonResult<List<WidgetNewsBean>>> getWidgetNews(@Query("count") int count, @Query("exclude") String excludeIds,
                                                            @QueryMap Map<String, String> query);

    @GET("api/adless/userInfo.do")
    ApiCall<JsonResult<UserInfoBean>> getUserInfo(@QueryMap Map<String, String> query);

    @GET("api/adless/combos.do")
    ApiCall<JsonResult<ComboInfoBean>> getComboInfo(@QueryMap Map<String, String> query);

    @POST("api/adless/order.do")
    ApiCall<JsonResult<ResponseOrderInfo>> postOrderReward(@Body RequestOrderInfo orderInfo, @QueryMap Map<String, String> query,
                                                           @QueryMap Map<String, String> commonParams);

    @GET("api/adless/orderState.do")
    ApiCall<JsonResult<PayResult>> getPayOrder(@Query("tid") String tId, @QueryMap Map<String, String> query);
}
