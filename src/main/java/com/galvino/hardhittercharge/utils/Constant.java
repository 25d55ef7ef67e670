/*
 * Holds two kinds of global values: H5 page addresses, each built once at class load by joining
 * Config.h5BaseUrl with a route, and mutable static session fields read and written through static
 * accessors. Many pages are reachable under several names, and each alias holds the same string as
 * the route it refers to, so comparing with either gives the same result. The session fields start
 * as null, 0 or 0f and keep those values until the code that logs in or loads data calls the
 * setters. The operator id is not stored here but is fetched from FlavorsManager on each call.
 */
package com.galvino.hardhittercharge.utils;

import com.galvino.hardhittercharge.bean.Config.ExhibitionStationsConfigurationJsonBean;
import com.galvino.hardhittercharge.bean.PersonInfoBean;
import com.galvino.hardhittercharge.bean.RechargeResBean;
import com.galvino.hardhittercharge.bean.dicItem.DicItemBean;
import com.galvino.hardhittercharge.bean.dicItem.HHDOperatorInfoBean;
import com.galvino.hardhittercharge.flavors.FlavorsManager;
import com.galvino.hardhittercharge.request.Config;

/**
 * H5 page addresses and the session state of the logged-in user.
 */
public class Constant {

    /*----------------H5 页面（运营商 H5 应用的路由）------------------*/
    /* Pages opened with a ParamBean: CommonUtil.formatWebUrl appends their query string. */
    /*电站详情 ?stationId&distance*/
    public static final String stationDetailPage = Config.h5BaseUrl + "pages/station/detail";
    /*充电前确认 ?stationId&chargerId&gunId*/
    public static final String chargePrePage = Config.h5BaseUrl + "pages/charge/pre";
    /*充电中 ?chargerId&gunId*/
    public static final String chargingPage = Config.h5BaseUrl + "pages/charge/charging";
    /*充电订单详情 ?orderId*/
    public static final String chargeOrderDetailPage = Config.h5BaseUrl + "pages/order/detail";
    /*停车订单详情 ?orderId&recordId*/
    public static final String parkOrderDetailUrl = Config.h5BaseUrl + "pages/park/orderDetail";
    /*地锁占位订单详情 ?id*/
    public static final String placeHoldOrderDetailUrl = Config.h5BaseUrl + "pages/placeHold/orderDetail";
    /*占用订单详情 ?orderId*/
    public static final String occupyOrderDetailUrl = Config.h5BaseUrl + "pages/occupy/orderDetail";
    /*荣誉联盟 ?isNative*/
    public static final String unionPage = Config.h5BaseUrl + "pages/union/index";
    /*停车缴费 ?orderId&recordId (停车记录) 或 ?p (扫停车码)*/
    public static final String payPreUrl = Config.h5BaseUrl + "pages/park/payPre";
    /*立即支付 ?orderId*/
    public static final String PAY_NOW_PAGE = Config.h5BaseUrl + "pages/order/payNow";
    /*道闸码 ?gateId*/
    public static final String gateQrPage = Config.h5BaseUrl + "pages/gate/index";

    /* Pages without parameters. */
    public static final String userInfoUrl = Config.h5BaseUrl + "pages/user/info";
    public static final String memberUrl = Config.h5BaseUrl + "pages/member/index";
    public static final String financialDetailsUrl = Config.h5BaseUrl + "pages/finance/details";
    public static final String pointUrl = Config.h5BaseUrl + "pages/point/index";
    public static final String couponUrl = Config.h5BaseUrl + "pages/coupon/index";
    public static final String withdrawUrl = Config.h5BaseUrl + "pages/finance/withdraw";
    /*余额旁的按钮（去提现的另一侧）*/
    public static final String goChargingUrl = Config.h5BaseUrl + "pages/finance/recharge";
    /*积分抽奖 banner 3*/
    public static final String pointLotteryUrl = Config.h5BaseUrl + "pages/point/lottery";
    /*充电有礼 banner 4*/
    public static final String chargeGiftUrl = Config.h5BaseUrl + "pages/activity/chargeGift";
    /**
     * Banner types 5 and 6 have routes of their own; the homepage aliases bannerType5Page and
     * bannerType6Page refer to these.
     */
    public static final String bannerTypeFiveUrl = Config.h5BaseUrl + "pages/activity/banner5";
    public static final String bannerTypeSixUrl = Config.h5BaseUrl + "pages/activity/banner6";
    /*积分兑换 banner 7*/
    public static final String pointExchangeUrl = Config.h5BaseUrl + "pages/point/exchange";
    /*邀请有礼 banner 8*/
    public static final String inviteGiftUrl = Config.h5BaseUrl + "pages/activity/inviteGift";
    public static final String commonSettingUrl = Config.h5BaseUrl + "pages/setting/common";
    public static final String stationFavoriteUrl = Config.h5BaseUrl + "pages/station/favorite";
    public static final String feeHistoryUrl = Config.h5BaseUrl + "pages/fee/history";
    public static final String invoiceHistoryUrl = Config.h5BaseUrl + "pages/invoice/history";
    public static final String tipsUrl = Config.h5BaseUrl + "pages/tips/index";
    public static final String feedbackUrl = Config.h5BaseUrl + "pages/feedback/index";
    public static final String questionUrl = Config.h5BaseUrl + "pages/question/index";
    public static final String myCarUrl = Config.h5BaseUrl + "pages/car/index";
    public static final String myCardUrl = Config.h5BaseUrl + "pages/card/index";
    public static final String invoiceUrl = Config.h5BaseUrl + "pages/invoice/index";
    public static final String operationProcessUrl = Config.h5BaseUrl + "pages/guide/index";

    /* Other names of the same pages. */
    public static final String STATION_DETAIL_PAGE = stationDetailPage;
    /**
     * Each alias copies the reference of its target, so a comparison by == or equals matches the
     * alias and the original alike.
     */
    public static final String chargeUrl = chargePrePage;
    public static final String CHARGING_PAGE = chargingPage;
    public static final String CHARGE_ORDER_DETAIL_PAGE = chargeOrderDetailPage;
    public static final String honoraryAllianceUrl = unionPage;
    public static final String parkingQrPage = payPreUrl;
    public static final String COUPON_PAGE = couponUrl;
    public static final String collectUrl = stationFavoriteUrl;
    /*首页 banner，类型与个人中心 banner 相同*/
    public static final String bannerType3Page = pointLotteryUrl;
    public static final String bannerType4Page = chargeGiftUrl;
    public static final String bannerType5Page = bannerTypeFiveUrl;
    public static final String bannerType6Page = bannerTypeSixUrl;
    public static final String bannerType7Page = pointExchangeUrl;
    public static final String bannerType8Page = inviteGiftUrl;

    /* The names CommonUtil.formatWebUrl compares with. */
    public static final String PAGE_A = userInfoUrl;
    /**
     * From PAGE_A to PAGE_I_UPPER, 34 names each hold a different route, so an exact string match
     * selects at most one of them.
     */
    public static final String PAGE_B = stationDetailPage;
    public static final String PAGE_C = chargePrePage;
    public static final String PAGE_D = chargingPage;
    public static final String PAGE_E = chargeOrderDetailPage;
    public static final String PAGE_F = parkOrderDetailUrl;
    public static final String PAGE_G = placeHoldOrderDetailUrl;
    public static final String PAGE_H = occupyOrderDetailUrl;
    public static final String PAGE_I = memberUrl;
    public static final String PAGE_J = financialDetailsUrl;
    public static final String PAGE_K = pointUrl;
    public static final String PAGE_L = couponUrl;
    public static final String PAGE_M = withdrawUrl;
    public static final String PAGE_N = goChargingUrl;
    public static final String PAGE_O = pointLotteryUrl;
    public static final String PAGE_P = chargeGiftUrl;
    public static final String PAGE_Q = bannerTypeFiveUrl;
    public static final String PAGE_R = bannerTypeSixUrl;
    public static final String PAGE_T = pointExchangeUrl;
    public static final String PAGE_U = inviteGiftUrl;
    public static final String PAGE_V = commonSettingUrl;
    public static final String PAGE_W = stationFavoriteUrl;
    public static final String PAGE_X = feeHistoryUrl;
    public static final String PAGE_Y = invoiceHistoryUrl;
    public static final String PAGE_Z = tipsUrl;
    public static final String PAGE_A_UPPER = feedbackUrl;
    public static final String PAGE_B_UPPER = unionPage;
    public static final String PAGE_C_UPPER = questionUrl;
    public static final String PAGE_D_UPPER = myCarUrl;
    public static final String PAGE_E_UPPER = myCardUrl;
    public static final String PAGE_F_UPPER = invoiceUrl;
    public static final String PAGE_G_UPPER = payPreUrl;
    public static final String PAGE_H_UPPER = PAY_NOW_PAGE;
    public static final String PAGE_I_UPPER = gateQrPage;

    /*----------------会话状态------------------*/
    /*登录令牌*/
    public static String token;
    /*微信支付中的充值记录，WXPayEntryActivity 读取*/
    public static RechargeResBean O;
    /*展示电站配置*/
    public static ExhibitionStationsConfigurationJsonBean exhibitionStationsConfiguration;

    /*本地保存账号密码所用的 DES 密钥*/
    private static final String OPERATOR_P = "HHDcharge";

    /**
     * Reachable only through the accessors below; each setter replaces the value outright without
     * checks, so passing null clears it.
     */
    private static String userId;
    private static PersonInfoBean personInfo;
    private static String portraitUrl;
    /**
     * 0f until setBlance is first called, so a 0 can mean either not yet loaded or an empty
     * balance.
     */
    private static float blance;
    private static HHDOperatorInfoBean operatorInfo;
    private static String wxAppletName;
    private static int windowWidth;
    private static int windowHeight;

    /**
     * Read from FlavorsManager on every call rather than cached here.
     */
    public static String getOperatorId() {
        return FlavorsManager.getInstance().getOperatorId();
    }

    public static String getOperatorP() {
        return OPERATOR_P;
    }

    /**
     * userId and token are stored separately, and this class does not keep them in step.
     */
    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String userId) {
        Constant.userId = userId;
    }

    /**
     * null until setPersonInfo or setPersonInfoData runs.
     */
    public static PersonInfoBean getPersonInfo() {
        return personInfo;
    }

    public static void setPersonInfo(PersonInfoBean personInfo) {
        Constant.personInfo = personInfo;
    }

    /**
     * Replaces the data of the held person info (the H5 pages send it after an edit).
     */
    public static void setPersonInfoData(PersonInfoBean.PersonInfoData data) {
        // Creates an empty holder when none is loaded yet, so data that arrives first is still
        // stored and getPersonInfo stops returning null.
        if (personInfo == null) {
            personInfo = new PersonInfoBean();
        }
        // Only the data part is replaced; anything else the held bean carries is kept.
        personInfo.setData(data);
    }

    public static String getPortraitUrl() {
        return portraitUrl;
    }

    public static void setPortraitUrl(String portraitUrl) {
        Constant.portraitUrl = portraitUrl;
    }

    public static float getBlance() {
        return blance;
    }

    public static void setBlance(float blance) {
        Constant.blance = blance;
    }

    /**
     * The same bean feeds getOperatorName below.
     */
    public static HHDOperatorInfoBean getOperatorInfo() {
        return operatorInfo;
    }

    public static void setOperatorInfo(HHDOperatorInfoBean operatorInfo) {
        Constant.operatorInfo = operatorInfo;
    }

    public static String getWxAppletName() {
        return wxAppletName;
    }

    public static void setWxAppletName(String wxAppletName) {
        Constant.wxAppletName = wxAppletName;
    }

    /**
     * Both window sizes stay 0 until their setters run, so code that divides by them or sizes
     * views from them has to run after they are set.
     */
    public static int getWindowWidth() {
        return windowWidth;
    }

    public static void setWindowWidth(int windowWidth) {
        Constant.windowWidth = windowWidth;
    }

    public static int getWindowHeight() {
        return windowHeight;
    }

    public static void setWindowHeight(int windowHeight) {
        Constant.windowHeight = windowHeight;
    }

    /*字典项（退款方式），未加载时为 null*/
    private static DicItemBean dicItems;

    public static DicItemBean getDicItems() {
        return dicItems;
    }

    /*运营商名称，取自运营商信息，未加载时为 null*/
    public static String getOperatorName() {
        // Checks both the bean and its data, so callers get null rather than an exception before
        // the operator info arrives; a loaded bean whose name is null also gives null.
        return operatorInfo == null || operatorInfo.getData() == null ? null : operatorInfo.getData().getName();
    }
}
