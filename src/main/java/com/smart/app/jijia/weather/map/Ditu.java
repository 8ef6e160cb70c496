/*
 * Shows a Baidu map centred on a start coordinate, lets the user tap a point or a map POI,
 * reverse-geocodes it and offers to save the result as a located region. startActivity stores the
 * coordinate in static fields, and onResume reads them once, moves the camera and sends the first
 * reverse geocode. Every geocode answer arrives in onGetReverseGeoCodeResult, which fills
 * pickedRegion, draws a bubble and a marker, and opens an AddressDialog for answers after the
 * first. Confirming hands pickedRegion to DituViewModel, whose save-result LiveData is observed
 * from onCreate and handled by handleSaveResult.
 */
package com.smart.app.jijia.weather.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.city.addition.location.PermissionRationaleDialog;
import com.smart.app.jijia.weather.databinding.ActivityDituBinding;
import com.smart.app.jijia.weather.utils.DensityUtils;
import com.smart.app.zhangtu.largeFontWeather.R;

import java.util.ArrayList;
import java.util.List;

import saver.ActivityNavigator;

import location.LocationHelper;
import location.LocationRepository;

import dialog.AddressDialog;
import dialog.DialogCallback;

public class Ditu extends BaseActivity implements OnGetPoiSearchResultListener, OnGetGeoCoderResultListener {

    /**
     * Start coordinate shared through static fields rather than Intent extras; startActivity
     * writes it and onResume reads it only while baiduMap is still null.
     */
    public static double startLatitude;
    public static double startLongitude;

    private MapView mapView = null;
    /**
     * initialLatLng is the fixed start point used as the origin for the dialog's distance;
     * clickLatLng is the last tapped point and supplies the coordinates saved in pickedRegion.
     */
    LatLng initialLatLng, clickLatLng;
    BaiduMap baiduMap;
    GeoCoder geoCoder;
    Marker locateMarker;
    /**
     * Rebuilt on each successful reverse geocode; the dialog's confirm callback reads this field
     * when tapped, so it saves whatever the latest answer put here.
     */
    AddedRegion pickedRegion;
    PoiSearch poiSearch;
    TextView okButton;
    private ActivityDituBinding binding;
    private PermissionRationaleDialog permissionDialog;
    private DituViewModel viewModel;

    private List<PoiInfo> poiList = new ArrayList<>();

    private PoiInfo currentPoi;
    LocationClient locationClient;
    private LocationHelper locationHelper;
    private LocationRepository trackerHelper;
    /**
     * True until the first reverse geocode answer arrives, so that answer can be told apart from
     * ones caused by taps.
     */
    private boolean initialResolved = true;


    /**
     * Creates the POI search once and registers this activity as its listener; later calls see a
     * non-null instance and do nothing.
     */
    private void initPoiSearch() {
        if (poiSearch == null) {
            poiSearch = PoiSearch.newInstance();
            poiSearch.setOnGetPoiSearchResultListener(this);
        }
    }

    private void showAddressBubble(LatLng latLng, String text) {
        TextView bubble = new TextView(this);
        bubble.setText(text);
        bubble.setPadding(DensityUtils.dpToPx(this, 15), DensityUtils.dpToPx(this, 10), DensityUtils.dpToPx(this, 15), DensityUtils.dpToPx(this, 10));
        bubble.setBackgroundResource(R.drawable.rounded_rectangle_color_white_aaacorner_radius_12_border_707070);
        bubble.setTextColor(Color.BLACK);

        // The negative y offset of 50dp lifts the bubble above the point so it does not cover the
        // marker.
        InfoWindow infoWindow = new InfoWindow(bubble, latLng, -DensityUtils.dpToPx(this, 50));
        baiduMap.showInfoWindow(infoWindow);
    }

    /**
     * Writes the start coordinate into the static fields before launching, because the new or
     * reused activity reads them from there.
     */
    public static void startActivity(Context context, double latitude, double longitude) {
        startLatitude = latitude;
        startLongitude = longitude;
        DebugLogUtil.debug("Dituaaaa", "111latitude：" + startLatitude);
        DebugLogUtil.debug("Dituaaaa", "111longitude：" + startLongitude);
        Intent intent = new Intent(context, Ditu.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    private void updateLocateMarker(LatLng latLng) {
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.map_ic_locate);
        // 创建标记点选项
        MarkerOptions options = new MarkerOptions()
                .position(latLng) // 设置标记点位置
                .icon(icon) // 设置标记点图标
                .zIndex(999)
                .draggable(false); // 设置标记点是否可拖动
        // 添加标记点到地图
        if (locateMarker != null) {
            // Removing the old marker first keeps at most one locate marker on the map across
            // repeated taps.
            locateMarker.remove();
        }
        // zIndex 999 makes the marker draw above overlays with a lower zIndex.
        locateMarker = (Marker) baiduMap.addOverlay(options);
    }

    /**
     * Haversine great-circle distance in metres on a sphere of radius 6371 km. Example: two points
     * one degree of latitude apart on the same meridian give deltaPhi ≈ 0.017453 rad, a ≈
     * 7.615e-5, c ≈ 0.017453, so about 111,195 m.
     */
    public static double distanceBetween(LatLng point1, LatLng point2) {
        // 地球半径（单位：米）
        final double R = 6371e3;

        double phi1 = Math.toRadians(point1.latitude); // 第一个点的纬度
        double phi2 = Math.toRadians(point2.latitude); // 第二个点的纬度
        double deltaPhi = Math.toRadians(point2.latitude - point1.latitude); // 两点纬度差
        double deltaLambda = Math.toRadians(point2.longitude - point1.longitude); // 两点经度差

        // Haversine公式计算两点间的距离
        double a = Math.sin(deltaPhi / 2) * Math.sin(deltaPhi / 2) +
                Math.cos(phi1) * Math.cos(phi2) *
                        Math.sin(deltaLambda / 2) * Math.sin(deltaLambda / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        return R * c; // 返回结果，单位：米
    }

    /**
     * Called by the save-result observer; on success the saving state is read as a plain boolean,
     * where a null value counts as false.
     */
    private void handleSaveResult(Boolean success) {
        if (success) {
            ActivityNavigator.onRegionSaved(this, Boolean.TRUE.equals(viewModel.getSavingState().getValue()));
        } else {
            // Shows a short toast meaning the save failed; this is also the path taken when the
            // view model rejects an incomplete region.
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        setLightStatusIcons(false);
        // Autofill exclusion exists only from API 26, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
        binding = ActivityDituBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new DituViewModel();
        // The shared geocoder reports to this activity; map taps and the initial request in
        // onResume all go through it.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        observeViewModel();
        mapView = (MapView) findViewById(R.id.bmapView);
        binding.icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        okButton = findViewById(R.id.ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugLogUtil.debug("GeoCode", "onClick: ");
                // Nothing is geocoded until a POI has been chosen.
                if (currentPoi == null) {
                    return;
                }
                LatLng latLng = currentPoi.getLocation();
                // Uses its own GeoCoder with an inline listener, so its answers never reach
                // onGetReverseGeoCodeResult or change pickedRegion.
                GeoCoder instance = GeoCoder.newInstance();
                instance.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult result) {
                        DebugLogUtil.debug("GeoCode", "result: " + result);
                    }

                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                        DebugLogUtil.debug("GeoCode", "result: " + result);
                        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                            // 没有找到检索结果
                        } else {
                            ReverseGeoCodeResult.AddressComponent addrComp = result.getAddressDetail();
                            if (addrComp != null) {
                                AddedRegion addedRegion = new AddedRegion();
                                addedRegion.locationType = AddedRegion.TYPE_LOCATED;
                                addedRegion.province = addrComp.province;
                                addedRegion.city = addrComp.city;
                                addedRegion.district = addrComp.district;
                                // The address is built from the district name followed by the POI
                                // name.
                                addedRegion.address = addrComp.district + currentPoi.getName();
                                addedRegion.town = addrComp.town;
                                addedRegion.townCode = addrComp.townCode;
                                addedRegion.areaCode = addrComp.adcode + "";
                                addedRegion.longitude = (float) latLng.longitude;
                                addedRegion.latitude = (float) latLng.latitude;
                                addedRegion.coorType = SDKInitializer.getCoordType().toString();

                                DebugLogUtil.debug("GeoCode", "SDKInitializer.getCoordType().toString(): " + SDKInitializer.getCoordType().toString());
                            }
                        }
                    }
                });
                DebugLogUtil.debug("GeoCode", "reverseGeoCode: ");

                instance.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
            }
        });

        permissionDialog = new PermissionRationaleDialog(this);
        locationClient = null;
        // Construction failures are swallowed, leaving locationClient null, so later users of it
        // must check for null.
        try {
            locationClient = new LocationClient(this);
        } catch (Exception e) {
        }
        locationHelper = new LocationHelper();
        trackerHelper = new LocationRepository();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are detached after the map view is destroyed so late search or geocode answers
        // no longer call into this activity.
        mapView.onDestroy();
        geoCoder.setOnGetGeoCodeResultListener(null);
        if (poiSearch != null) {
            poiSearch.setOnGetPoiSearchResultListener(null);
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        DebugLogUtil.debug("GeoCode", "result: " + result);
        // Reads and clears the flag before any error check, so even a failed first answer uses up
        // the "initial" slot.
        boolean initialResult = initialResolved;
        initialResolved = false;
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            // 没有找到检索结果
        } else {
            String address = result.getAddress();
            try {
                // Prefers the first nearby POI name; if the POI list is null or empty the
                // exception is swallowed and the formatted address from the line above stays.
                address = result.getPoiList().get(0).getName();
                DebugLogUtil.debug("GeoCode", "postCode: " + result.getPoiList().get(0).getPostCode());
            } catch (Exception e) {

            }


            ReverseGeoCodeResult.AddressComponent addrComp = result.getAddressDetail();
            if (addrComp != null) {
                pickedRegion = new AddedRegion();
                pickedRegion.locationType = AddedRegion.TYPE_LOCATED;
                pickedRegion.province = addrComp.province;
                pickedRegion.city = addrComp.city;
                pickedRegion.district = addrComp.district;
                pickedRegion.address = address;
                pickedRegion.town = addrComp.town;
                pickedRegion.townCode = addrComp.townCode;
                pickedRegion.areaCode = addrComp.adcode + "";
                DebugLogUtil.debug("GeoCode", " addrComp.adcode: " + addrComp.adcode);

                // Saved coordinates come from the tapped point, while the bubble and marker below
                // use the geocoder's returned location.
                pickedRegion.longitude = (float) clickLatLng.longitude;
                pickedRegion.latitude = (float) clickLatLng.latitude;
                pickedRegion.coorType = SDKInitializer.getCoordType().toString();
                DebugLogUtil.debug("GeoCode", "SDKInitializer.getCoordType().toString(): " + SDKInitializer.getCoordType().toString());

                LatLng latLng = result.getLocation();
                String city = result.getAddress();
                city = result.getAddressDetail().city;
                String district = result.getAddressDetail().district;
                String town = result.getAddressDetail().town;
                // Distance is from the start point to the returned location, and is later
                // truncated to whole metres for the dialog; e.g. 111,195.7 m shows as 111195.
                double distance = distanceBetween(initialLatLng, latLng);
                LatLng ll = result.getLocation();
                // If the bubble cannot be built with the POI-derived address, it is retried with
                // the formatted address.
                try {
                    showAddressBubble(ll, address);
                } catch (Exception e) {
                    showAddressBubble(ll, result.getAddress());
                }
                updateLocateMarker(result.getLocation());
                // The first result belongs to the start point sent from onResume and clears the
                // flag, even if it fails. When it succeeds it only shows the bubble and marker.
                // Every later result opens the dialog.
                if (!initialResult) {
                    AddressDialog dialog = new AddressDialog(this, new DialogCallback() {

                        @Override
                        public void onConfirm() {
                            viewModel.saveRegion(pickedRegion);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, address, city + district + town, (int) distance);
                    dialog.show();
                }

            }
        }
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        // The POI search is prepared on every resume, but initPoiSearch creates it only once.
        initPoiSearch();
        // The map listener, start point, first geocode and camera move are set up only on the
        // first resume of this instance.
        if (baiduMap == null) {
            baiduMap = mapView.getMap();
            baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    DebugLogUtil.debug("onMapPoiClick", "mapPoi: " + latLng);
                    // The tapped point is remembered before the request so the answer can store it
                    // in pickedRegion.
                    clickLatLng = latLng;
                    geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
                }

                @Override
                public void onMapPoiClick(MapPoi mapPoi) {
                    // A POI tap goes through the same geocode path as a plain tap, using the POI's
                    // position.
                    clickLatLng = mapPoi.getPosition();
                    geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mapPoi.getPosition()));
                    DebugLogUtil.debug("onMapPoiClick", "mapPoigetName: " + mapPoi.getName());
                    DebugLogUtil.debug("onMapPoiClick", "mapPoigetUid: " + mapPoi.getUid());
                    DebugLogUtil.debug("onMapPoiClick", "mapPoigetTrafficUGCType: " + mapPoi.getTrafficUGCType());
                }
            });

            // Both fields start at the start point, so the first answer stores the start
            // coordinates and reports a distance from the start to the geocoded location.
            initialLatLng = clickLatLng = new LatLng(startLatitude, startLongitude);

            // 定义一个经纬度点
            LatLng latLng = new LatLng(startLatitude, startLongitude);
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(initialLatLng));
            // 创建一个地图状态更新
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 16); // 16为地图缩放级别

            // 将定位到指定坐标的操作应用到地图上
            baiduMap.setMapStatus(mapStatusUpdate);
        }
        super.onResume();
        mapView.onResume();
    }

    private void observeViewModel() {
        // Tied to this activity's lifecycle, so save results are delivered only while it is
        // active.
        viewModel.getSaveResult().observe(this, this::handleSaveResult);
    }

}
