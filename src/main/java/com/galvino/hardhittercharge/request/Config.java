/*
 * Holds the app's request endpoints and the display options of a single request. Every endpoint
 * constant is built once, when the class is first loaded, by appending a fixed path to the base
 * address that FlavorsManager returns at that moment. So the active flavor must be resolvable by
 * then, and later changes to it are not seen. Instances are separate from the constants: a caller
 * creates one and chains the setters to choose full-screen, loading and toast behavior. It can
 * also attach one keyed value, and RequestCallback receives the same instance with each result.
 */
package com.galvino.hardhittercharge.request;

import com.galvino.hardhittercharge.flavors.FlavorsManager;

import java.util.HashMap;
import java.util.Map;

public class Config {

    /*网络请求域名*/
    public static final String baseHttpUrl = FlavorsManager.getInstance().getBaseHttpUrl();

    /**
     * Read from the same singleton as baseHttpUrl but kept apart; none of the endpoint constants
     * below are built from it.
     */
    public static final String h5BaseUrl = FlavorsManager.getInstance().getH5BaseUrl();

    /**
     * Declares no members, so it adds no constants.
     */
    public interface Constants {

    }

    /*----------------用户登陆模块------------------*/
    /*注册用户*/
    public final static String registerUserUrl = baseHttpUrl + "web-auth/auth/app/registerUser";
    /*手机号密码登陆*/
    public final static String tokenByMobileUrl = baseHttpUrl + "web-auth/auth/getTokenByMobile";
    public final static String tokenByCodeUrl = baseHttpUrl + "web-auth/auth/getTokenByCode";
    public final static String tokenByAutoUrl = baseHttpUrl + "web-auth/auth/getTokenByAuto";
    /*热更新版本*/
    public final static String lastVersionUrl = baseHttpUrl + "web-payv2/payv2/app/getLastVersion";
    /*获取用户信息*/
    public final static String userInformationUrl = baseHttpUrl + "web-payv2/payv2/user/information";
    /*充值*/
    public final static String rechargeUrl = baseHttpUrl + "web-payv2/payv2/app/pay/recharge";
    public final static String depositDelayUrl = baseHttpUrl + "web-payv2/payv2/app/order/deposite/delay";
    /*注册验证码*/
    public final static String registerCodeUrl = baseHttpUrl + "web-payv2/payv2/app/getRegisterCode";
    /*注册验证码校验*/
    public final static String checkRegisterCodeUrl = baseHttpUrl + "web-payv2/payv2/app/checkRegisterCode";
    /*注销*/
    public final static String logoutUrl = baseHttpUrl + "web-auth/auth/logout";
    /*上传图片*/
    public final static String updateUserPortraitUrl = baseHttpUrl + "web-user/user/updateUserPortrait";
    public final static String chargerStatusUrl = baseHttpUrl + "web-payv2/payv2/charger/status";
    /*检查用户是否存在*/
    public final static String checkUserExistUrl = baseHttpUrl + "web-payv2/payv2/app/checkUserExist";
    /*运营商信息获取接口*/
    public final static String operatorInformationUrl = baseHttpUrl + "web-payv2/payv2/operator/information";
    /**
     * This path and several below have no web-* service prefix, so they sit directly under
     * baseHttpUrl; strings are joined as they are, with no slash inserted.
     */
    public final static String userUrl = baseHttpUrl + "user";
    public final static String userExsitedUrl = baseHttpUrl + "user/exsited";
    public final static String resetPasswordUrl = baseHttpUrl + "web-payv2/payv2/app/resetPassword";
    public final static String userTokenUrl = baseHttpUrl + "user/token";
    public final static String passwordResetUrl = baseHttpUrl + "web-auth/auth/password/reset";
    /*注销*/
    public final static String userCancelUrl = baseHttpUrl + "web-payv2/payv2/user/userCancel";
    /*账户状态查询接口*/
    public final static String accountStatusUrl = baseHttpUrl + "web-payv2/payv2/user/getAccountStatus";
    public final static String operatorInfoUrl = baseHttpUrl + "web-payv2/payv2/operator/info";
    /*获取活动信息*/
    public final static String activityListUrl = baseHttpUrl + "activity/findActivityList";
    /*获取默认配置入口*/
    public final static String myMenuUrl = baseHttpUrl + "points/menu/setting/myMenu";
    /*查询用户未弹窗的优惠卷列表*/
    public final static String couponNotShowRecordListUrl = baseHttpUrl + "coupon/pool/queryNotShowRecordList";
    /*获取运营商联系方式*/
    public final static String contactInformationUrl = baseHttpUrl + "payv2/operator/getContactInformation";
    /*地图查询站点*/
    public final static String unionStationsForMapUrl = baseHttpUrl + "station/findUnionStationsForMap";
    public final static String stationDetailForMapUrl = baseHttpUrl + "station/findStationDetailForMap";
    public final static String unionStationsUrl = baseHttpUrl + "station/findUnionStations";
    /*充电订单*/
    public final static String chargeOrderListUrl = baseHttpUrl + "web-payv2/payv2/order/charge/list";
    /*去充电*/
    public final static String chargingOrderUrl = baseHttpUrl + "web-applets/applets/chargeing/order";
    public final static String userScannedUrl = baseHttpUrl + "web-payv2/payv2/parking/userScaned";
    public final static String parkingRateUrl = baseHttpUrl + "web-payv2/payv2/parking/parkingRate";
    /*停车订单*/
    public final static String parkingOrderListUrl = baseHttpUrl + "web-payv2/payv2/parking/order/list";
    public final static String parkingOrderPageListUrl = baseHttpUrl + "web-barrier/parking/order/getParkingOrderPageListByUserId";
    public final static String gunOrderListUrl = baseHttpUrl + "roadgate/placeholder/gun/getOrderListByUserId";
    public final static String sameOriginUrl = baseHttpUrl + "web-payv2/payv2/operator/sameOrigin";
    /*通知*/
    public final static String noticeInfoUrl = baseHttpUrl + "web-message/message/queryNoticeInfoByOperatorId";
    public final static String mergeUserQueryUrl = baseHttpUrl + "web-applets/applets/mergeUserQuery";
    public final static String groundLockStatusUrl = baseHttpUrl + "web-applets/applets/getGroundLockStatus";
    public final static String upOrDownGroundLockUrl = baseHttpUrl + "web-applets/applets/upOrDownGroundLock";

    /**
     * Holds at most one entry, because setParams replaces the whole map; it stays null until
     * setParams is first called.
     */
    private Map<String, Object> params;

    public void setParams(String key, Object params) {

        // A fresh map on every call drops earlier keys: setParams("a", 1) followed by
        // setParams("b", 2) leaves only b.
        Map<String, Object> map = new HashMap<>();

        map.put(key, params);

        this.params = map;

    }

    /*得到进行传递的参数*/
    public Object getParams(String key) {
        // Precondition: setParams must already have run on this instance, otherwise params is null
        // and this throws NullPointerException; an unknown key returns null.
        return params.get(key);
    }

    /*记录是否显示全屏*/
    private boolean fullScreen = false;

    /*是否显示loading   默认显示*/
    private boolean showLoading = true;

    /*是否进行请求失败的提醒   默认显示*/
    private boolean showToast = true;

    /**
     * Defaults are full screen off, loading shown and failure toast shown.
     */
    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public boolean isShowToast() {
        return showToast;
    }

    /**
     * Each setter returns this same instance (Config.this is simply this here), so calls chain;
     * for example, new Config().setShowLoading(false).setShowToast(false) turns both flags off.
     */
    public Config setIsFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return Config.this;
    }

    public Config setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        return Config.this;
    }

    public Config setShowToast(boolean showToast) {
        this.showToast = showToast;
        return Config.this;
    }

}
