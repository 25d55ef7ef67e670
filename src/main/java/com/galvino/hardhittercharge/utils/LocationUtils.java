/*
 * Wraps the AMap location SDK in a lazily created singleton. initLocation records privacy consent
 * and then starts a continuous high-accuracy client. The client's listener writes each good fix
 * into the shared myLatLng field, so moveToBluePoint and getMyLocation have nothing to use until
 * one fix has arrived. destoryLocation stops and releases the client. The remaining helpers format
 * metre distances, compute great-circle distances on a 6371 km sphere, measure the visible
 * latitude span of a map and pick a map language from the app locale.
 */
package com.galvino.hardhittercharge.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.location.LocationManager;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.navi.NaviSetting;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.BaseApplication;

/**
 * 定位工具类
 */
public class LocationUtils {
    private static final String TAG = LocationUtils.class.getSimpleName();
    /**
     * Set once by getInstance and shared by every caller, including the location-service check in
     * PermissionUtil.
     */
    private static LocationUtils instance = null;
    /**
     * Last good fix, written only by handleLocation. It stays null until the first fix and keeps
     * its old value when a later fix fails.
     */
    private LatLng myLatLng;
    public AMapLocationClient locationClient = null;
    /**
     * Created with the instance and attached to the client that initLocation builds.
     */
    public AMapLocationListener locationListener = new LocationChangeListener();

    /**
     * Filters SDK callbacks: a null result and a nonzero error code are only logged, so myLatLng
     * changes only through handleLocation.
     */
    class LocationChangeListener implements AMapLocationListener{

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation == null) {
                Log.d(TAG, "定位异常---amapLocation == null");
                return;
            }
            if (aMapLocation.getErrorCode() == 0) {
                handleLocation(aMapLocation);
            } else {
                Log.e(TAG, "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    private void handleLocation(AMapLocation location) {
        // Even with error code 0, a location type of 0 counts as a failed fix: a toast is shown
        // and myLatLng keeps its previous value.
        if (location.getLocationType() == 0) {
            // 定位失败
            ToastUtil.getInstance().toast(BaseApplication.appContext.getResources().getString(R.string.locationTip));
            LogUtil.d("定位出现异常," + "错误码："+ location.getErrorCode() + "错误信息：" + location.getErrorInfo());
        } else {
            myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            LogUtil.d("当前坐标: lat=" + myLatLng.latitude + " | lng=" + myLatLng.longitude);
        }
    }

    public AMapLocationClientOption locationOption = null;

    /**
     * Double-checked lazy creation: the first test skips the lock once an instance exists, and the
     * second test inside the lock stops two threads that both saw null from each creating one.
     */
    public static LocationUtils getInstance() {
        if (instance == null) {
            synchronized (LocationUtils.class) {
                if (instance == null) {
                    instance = new LocationUtils();
                }
            }
        }
        return instance;
    }

    //将m转成km
    public static String m2km(double m) {
        // Up to and including 1000 the raw double is printed unformatted, so 850.0 gives "850.0m".
        // Above 1000 it uses two decimals in the default locale, so 1234.5 gives "1.23km".
        if (m <= 1000)
            return m + "m";
        else {
            return String.format("%.2f", (m / 1000)) + "km";
        }
    }

    /**
     * Always kilometres with two decimals, even for short distances: 350 gives "0.35km".
     */
    public static String mCoverTokm(double m) {
        return String.format("%.2f", (m / 1000)) + "km";
    }

    /**
     * 根据当前语言设置地图语言
     *
     * @param map
     * @param context
     */
    public void changeLan(AMap map, Context context) {
        if (map == null)
            return;
        // Only zh, en and ru change the map language, and ru falls back to English. Any other code
        // leaves the map's current language untouched.
        String mCurrentLan = CommonUtil.getLanguage(context);
        if ("zh".equals(mCurrentLan)) {
            map.setMapLanguage("zh_cn");
        } else if ("en".equals(mCurrentLan) || "ru".equals(mCurrentLan)) {
            map.setMapLanguage("en");
        }
    }

    /**
     * 销毁定位
     */
    public void destoryLocation() {
        // The client is stopped before onDestroy. Nulling the field afterwards makes a second call
        // skip both SDK calls and lets initLocation build a fresh client.
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * 返回单位为m,两个经纬度之间的距离（球面余弦公式）
     *
     * @param lat_a 纬度a
     * @param lng_a 经度a
     * @param lat_b 纬度b
     * @param lng_b 经度b
     */
    public double getDistance(double lat_a, double lng_a, double lat_b, double lng_b) {
        // Spherical law of cosines: d = R·acos(sinφ1·sinφ2 + cosφ1·cosφ2·cosΔλ). R is in km, so
        // the final ×1000 gives metres.
        final double EARTH_RADIUS = 6371.0;
        double radLat1 = lat_a * (Math.PI / 180);
        double radLat2 = lat_b * (Math.PI / 180);

        // Math.min caps the cosine at 1.0 because rounding can push it just above 1 for equal or
        // very close points, where acos would return NaN; equal points give 0. Example: (0,0) to
        // (0,1) gives acos(cos 1°) ≈ 0.017453 rad, about 111195 m.
        return Math.acos(Math.min(1.0, Math.sin(radLat1) * Math.sin(radLat2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.cos(lng_b * (Math.PI / 180) - lng_a * (Math.PI / 180))))
                * EARTH_RADIUS * 1000.0;
    }

    /**
     * @param gaoDeMap 返回屏幕上、下相差的经纬度
     */
    public double getLatitudeSpan(AMap gaoDeMap) {
        // Projects the top-right and bottom-left corners, using the window size from Constant, to
        // map coordinates. The difference of their latitudes is the north-south span, which is
        // positive on a north-up map.
        Point point = new Point();
        point.x = Constant.getWindowWidth();
        point.y = 0;
        Point point1 = new Point();
        point1.x = 0;
        point1.y = Constant.getWindowHeight();
        LatLng latLng = gaoDeMap.getProjection().fromScreenLocation(point);
        LatLng latLng1 = gaoDeMap.getProjection().fromScreenLocation(point1);
        return latLng.latitude - latLng1.latitude;
    }

    /**
     * 高德SDK隐私合规设置，需在调用定位和导航接口前调用
     */
    public void initGaodeCompliance(Context context) {
        //定位SDK隐私合规设置方法:
        AMapLocationClient.updatePrivacyShow(context,true,true);
        // Must run before any client is constructed, which is why initLocation calls it first. The
        // arguments record the privacy notice as shown and agreed.
        AMapLocationClient.updatePrivacyAgree(context,true);

        //导航SDK隐私合规设置方法:
        NaviSetting.updatePrivacyShow(context,true,true);
        // Does the same for the navigation SDK, so navigation calls made later meet the same
        // precondition.
        NaviSetting.updatePrivacyAgree(context,true);

    }

    public void initLocation(Context context) {
        // Consent is recorded before the client is built, as initGaodeCompliance requires.
        initGaodeCompliance(context);
        // If construction throws, the exception is only printed and the null check below skips
        // configuration, so no updates arrive.
        try {
            //初始化定位
            locationClient = new AMapLocationClient(context);
            //初始化定位参数
            locationOption = new AMapLocationClientOption();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Options are applied before startLocation. With setOnceLocation(false) and a 2000 ms
        // interval, the listener fires about every two seconds until destoryLocation stops it.
        if (locationClient != null && locationOption != null) {
            //设置定位监听
            locationClient.setLocationListener(locationListener);

            locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
            //设置是否需要显示地址信息
            locationOption.setNeedAddress(true);
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否单次定位
            locationOption.setOnceLocation(false);
            //设置是否开启wifi扫描，如果设置为false时同时会停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
            locationOption.setWifiScan(true);
            //设置是否使用模拟位置，用于异常位置的过滤
            locationOption.setMockEnable(false);
            //设置定位位置时间间隔
            locationOption.setInterval(2000);
            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationOption);
            //启动定位
            locationClient.startLocation();
        }
    }

    // 判断定位服务是否开启
    public boolean isLocationEnable(Context context) {
        // Checks only the GPS provider, so network-only location counts as disabled here.
        // PermissionUtil uses this result to decide whether to send the user to location settings.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 定位到当前点
     */
    public void moveToBluePoint(AMap gaoDeMap) {
        // With no map or no fix yet, the call does nothing; otherwise it animates to the last fix
        // at zoom 15.
        if (gaoDeMap == null || myLatLng == null) {
            return;
        }
        LogUtil.d("moveToBluePoint 坐标: lat=" + myLatLng.latitude + " | lng=" + myLatLng.longitude);
        gaoDeMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 15f));
    }

    //设置蓝点
    public void setBluePoint(AMap gaoDeMap) {
        if (gaoDeMap == null)
            return;
        MyLocationStyle locationStyle = new MyLocationStyle();
        // The blue-dot interval of 2000 ms matches the client's update interval.
        locationStyle.interval(2000);
        locationStyle.myLocationType(5);//连续定位、蓝点不会移动到地图中心点，定位点依照设备方向旋转，定位点会跟随设备移动。
        locationStyle.showMyLocation(true);
        // The transparent stroke and zero-alpha fill hide the accuracy circle, leaving only the
        // marker.
        locationStyle.strokeColor(Color.TRANSPARENT);
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        locationStyle.strokeWidth(1);
        gaoDeMap.setMyLocationStyle(locationStyle);// 蓝点设置
        gaoDeMap.setMyLocationEnabled(true);// 允许获取mylocation对象
        gaoDeMap.getUiSettings().setMyLocationButtonEnabled(false);// 关闭回到自己定位点按钮
        gaoDeMap.getUiSettings().setZoomControlsEnabled(false);// 关闭地图上缩放按钮
    }

    /**
     * 返回单位为m,两个经纬度之间的距离，保留一位小数
     * @param start 起点
     * @param end 终点
     */
    public double getDistance(LatLng start, LatLng end) {
        // Uses the same formula and clamping as the four-argument overload, but rounds the result
        // to one decimal: 111194.93 m becomes 111194.9.
        double lat_a = start.latitude;
        double lng_a = start.longitude;
        double lat_b = end.latitude;
        double lng_b = end.longitude;
        double EARTH_RADIUS = 6371.0;
        double radLat1 = lat_a * (Math.PI / 180);
        double radLat2 = lat_b * (Math.PI / 180);

        double s = Math.acos(Math.min(1.0, Math.sin(radLat1) * Math.sin(radLat2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.cos(lng_b * (Math.PI / 180) - lng_a * (Math.PI / 180))));
        s *= EARTH_RADIUS;
        s *= 1000;
        s = roundToOneDecimal(s);
        return s;
    }

    private static double roundToOneDecimal(double value) {
        // Multiplies by 10, rounds to a long and divides by 10.0. Halves round up: 12.25 → 122.5 →
        // 123 → 12.3.
        return Math.round(value * 10) / 10.0;
    }

    /**
     * May be null before the first good fix.
     */
    public LatLng getMyLocation() {
        return myLatLng;
    }
}
