/*
 * Static helpers used across the app: network and IP queries, app version and language lookups,
 * icons and Russian labels for menu keys, order-status strings, a filled-in dialog view, and H5
 * page addresses built from a page name plus a ParamBean. The methods share no state. Each reads
 * what it needs from the passed Context, Android system services or the SPUtil store.
 * localeAttachBaseContext is the only method that changes global settings: it resets the JVM
 * default locale and the context's configuration, so callers should use the context it returns.
 */
package com.galvino.hardhittercharge.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.BaseActivity;
import com.galvino.hardhittercharge.bean.ParamBean;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

/**
 * 一些常用的方法封装
 */

public class CommonUtil {

    /**
     * Returns false for a null context or when there is no active network; otherwise returns
     * whether the active network reports itself available.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Unlike isNetworkConnected, this has no null check, so context must not be null. Returns ""
     * when there is no usable network. WIFI gives "WIFI", any mobile connection gives "3G", and
     * any other type gives the generic Chinese label.
     */
    public static String getNetworkStateName(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo != null && mNetworkInfo.isAvailable()) {
            int type = mNetworkInfo.getType();
            if (type == ConnectivityManager.TYPE_WIFI) {
                return "WIFI";
            } else if (type == ConnectivityManager.TYPE_MOBILE) {
                return "3G";
            } else {
                return "其它方式";
            }
        }
        return "";
    }

    /**
     * The context is cast to BaseActivity to reach its inflater, so passing any other Context
     * throws ClassCastException. A title or content that is null or empty hides its TextView
     * instead of showing blank text.
     */
    public static View getAlertDialogView(Context context, String title, String content, boolean isShowIcon) {
        // Inflating with a null root means layout params from the XML root are not applied until
        // the caller adds this view to a dialog.
        View v = ((BaseActivity) context).getLayoutInflater().inflate(R.layout.dialog_normal_layout, null);
        TextView mTitle = (TextView) v.findViewById(R.id.dialog_title);
        TextView mContent = (TextView) v.findViewById(R.id.dialog_message);
        if (TextUtils.isEmpty(title)) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(title);
        }
        if (TextUtils.isEmpty(content)) {
            mContent.setVisibility(View.GONE);
        } else {
            mContent.setVisibility(View.VISIBLE);
            mContent.setText(content);
        }
        ImageView mIcon = (ImageView) v.findViewById(R.id.dialog_icon);
        if (isShowIcon) {
            mIcon.setVisibility(View.VISIBLE);
        } else {
            mIcon.setVisibility(View.GONE);
        }
        return v;
    }

    /**
     * The key is trimmed first, so " myCar " matches "myCar"; a null key throws
     * NullPointerException. Any unmatched key, including "feeHistory", falls to the mine_fee icon.
     */
    public static int getMenuIcon(String source) {
        switch (source.trim()) {
            case "myCar":
                return R.drawable.my_car;
            case "myOrder":
                return R.drawable.my_order;
            case "commonSetting":
                return R.drawable.mine_setting;
            case "Contact":
                return R.drawable.mine_call;
            case "question":
                return R.drawable.mine_question;
            case "invoice":
                return R.drawable.invoice_apply;
            case "feedback":
                return R.drawable.mine_feedback;
            case "operationProcess":
                return R.drawable.my_operate;
            case "invoiceHistory":
                return R.drawable.mine_invoice;
            case "financialDetails":
                return R.drawable.service_financialdetails;
            case "inviteGift":
                return R.drawable.mine_new;
            case "chargeGift":
                return R.drawable.mine_charge;
            case "stationFavorite":
                return R.drawable.mine_collection;
            case "pointLottery":
                return R.drawable.mine_gift;
            case "pointExchange":
                return R.drawable.mine_point;
            case "tips":
                return R.drawable.mine_tip;
            case "myCard":
                return R.drawable.my_card;
            default:
                return R.drawable.mine_fee;
        }
    }


    /**
     * Keys match getMenuIcon's keys plus "feeHistory", again after trimming. An unknown key
     * returns "" rather than null, so callers can set the text directly.
     */
    public static String getMenuRuText(String source) {
        switch (source.trim()) {
            case "myCar":
                return "Моя машина";
            case "myOrder":
                return "Мой заказ";
            case "feeHistory":
                return "Учет расходов";
            case "commonSetting":
                return "Общие параметры";
            case "Contact":
                return "Связаться с продавцом";
            case "question":
                return "Часто задаваемые вопросы";
            case "invoice":
                return "Оформление счетов";
            case "feedback":
                return "Отзывы";
            case "operationProcess":
                return "Операционный процесс";
            case "invoiceHistory":
                return "Счета-фактуры";
            case "financialDetails":
                return "Разбивка средств";
            case "inviteGift":
                return "Приглашение вежливо";
            case "chargeGift":
                return "Зарядиться вежливо";
            case "stationFavorite":
                return "Станция Коллекция";
            case "pointLottery":
                return "Интегральная лотерея";
            case "pointExchange":
                return "Конвертация интегралов";
            case "tips":
                return "Теплый совет";
            case "myCard":
                return "Моя карточка";
            default:
                return "";
        }
    }

    /**
     * 获取当前配置的语言
     */
    public static String getLanguage(Context context) {
        // Reads the deprecated Configuration.locale field, so it reflects whatever
        // localeAttachBaseContext last wrote into this context's configuration.
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    /**
     * Status codes are checked one by one. 20 and 30 both map to order_wait_pay, and every code
     * not listed (for example 0 or 5) falls through to order_completed.
     */
    public static String getOrderStatusName(Context mContext, int source) {
        String orderStatusName;
        if (source == 10) {
            orderStatusName = mContext.getResources().getString(R.string.order_no_completed);
        } else if (source == 20) {
            orderStatusName = mContext.getResources().getString(R.string.order_wait_pay);
        } else if (source == 3) {
            orderStatusName = mContext.getResources().getString(R.string.order_going);
        } else if (source == 4) {
            orderStatusName = mContext.getResources().getString(R.string.order_stoping);
        } else if (source == 30) {
            orderStatusName = mContext.getResources().getString(R.string.order_wait_pay);
        } else {
            orderStatusName = mContext.getResources().getString(R.string.order_completed);
        }
        return orderStatusName;
    }

    public static String getAppVersionName(Context context) {
        // Starts as "" so that if getPackageInfo throws, the catch only logs and the method still
        // returns "".
        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            // A null or empty versionName is normalised to "" so callers never receive null.
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    /**
     * 获取手机ip地址
     */

    public static String getHostIP() {

        // The loopback address doubles as the result when nothing else is found and as a "not
        // found yet" marker for the outer loop.
        String hostIp = "127.0.0.1";
        try {
            Enumeration nis = NetworkInterface.getNetworkInterfaces();
            InetAddress ia;
            // The outer loop keeps scanning interfaces only while hostIp is still the loopback
            // value, so the first interface that has a non-loopback IPv4 address wins.
            while (nis.hasMoreElements() && "127.0.0.1".equals(hostIp)) {
                NetworkInterface ni = (NetworkInterface) nis.nextElement();
                Enumeration<InetAddress> ias = ni.getInetAddresses();
                while (ias.hasMoreElements()) {
                    ia = ias.nextElement();
                    if (ia instanceof Inet6Address) {
                        continue;// skip ipv6
                    }
                    String ip = ia.getHostAddress();

                    // 过滤掉本机回环地址127.0.0.1
                    if (!"127.0.0.1".equals(ip)) {
                        hostIp = ia.getHostAddress();
                        // This break leaves only the inner loop; the outer loop then stops because
                        // hostIp has changed.
                        break;
                    }
                }
            }
        } catch (SocketException e) {
            Log.i("HostIP", "SocketException");
            e.printStackTrace();
        }
        return hostIp;

    }

    /**
     * 当前应用的语言切换
     */
    public static Context localeAttachBaseContext(Context context) {
        // The language code comes from the "lan" entry in SPUtil. An empty value falls back to
        // "zh", so a fresh install starts in Chinese.
        String language = SPUtil.getInstance().getString("lan");
        if(TextUtils.isEmpty(language)) {
            language = "zh";
        }
        Locale newLocale = new Locale(language);
        Configuration config = context.getResources().getConfiguration();
        // The JVM default locale is changed as well, so Locale-dependent formatting elsewhere
        // follows the chosen language.
        Locale.setDefault(newLocale);
        // From API 24 the locale is applied through a new configuration context, and only the
        // returned context carries it. Older versions update the existing Resources in place and
        // return the same context.
        if (Build.VERSION.SDK_INT >= 24) {
            config.setLocale(newLocale);
            context = context.createConfigurationContext(config);
        } else {
            config.locale = newLocale;
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        }
        return context;

    }


    /**
     * 根据页面名称和参数拼接H5页面地址
     */
    public static String formatWebUrl(String pageName,ParamBean mParamBean) {
        // A null or empty page name gives "". A null bean gives the bare page name with no query
        // string.
        if(TextUtils.isEmpty(pageName)) {
            return "";
        }
        if(mParamBean == null) {
            return pageName;
        }
        // A page name that matches none of the constants below leaves the builder empty, so the
        // result is "".
        StringBuilder url = new StringBuilder();
        if(pageName.equals(Constant.PAGE_A)) {
            url.append(pageName);
        }else if(pageName.equals(Constant.PAGE_B)) {
            // Each parameterised page reads its own nested bean without a null check, so callers
            // must fill the matching part of ParamBean. For example, PAGE_B with stationId 7 and
            // distance 1.5 yields PAGE_B + "?stationId=7&distance=1.5".
            ParamBean.StationDetail mStationDetail = mParamBean.getStationDetail();
            url.append(pageName).append("?stationId=").append(mStationDetail.getStationId()).append("&distance=").append(mStationDetail.getDistance());
        }else if(pageName.equals(Constant.PAGE_C)) {
            ParamBean.ChargePre mChargePre = mParamBean.getChargePre();
            url.append(pageName).append("?stationId=").append(mChargePre.getStationId()).append("&chargerId=").append(mChargePre.getChargerId()).append("&gunId=").append(mChargePre.getGunId());
        }else if(pageName.equals(Constant.PAGE_D)) {
            ParamBean.Charging mCharging = mParamBean.getCharging();
            url.append(pageName).append("?chargerId=").append(mCharging.getChargerId()).append("&gunId=").append(mCharging.getGunId());
        }else if(pageName.equals(Constant.PAGE_E)) {
            ParamBean.ChargeOrderDetail mChargeOrderDetail = mParamBean.getChargeOrderDetail();
            // Values are appended as they are, with no URL encoding. For example, orderId 42 gives
            // PAGE_E + "?orderId=42".
            url.append(pageName).append("?orderId=").append(mChargeOrderDetail.getOrderId());
        }else if(pageName.equals(Constant.PAGE_F)) {
            ParamBean.ParkOrderDetail mParkOrderDetail = mParamBean.getParkOrderDetail();
            url.append(pageName).append("?orderId=").append(mParkOrderDetail.getOrderId()).append("&recordId=").append(mParkOrderDetail.getRecordId());
        }else if(pageName.equals(Constant.PAGE_G)) {
            ParamBean.PlaceHoldOrderDetail mPlaceHoldOrderDetail = mParamBean.getPlaceHoldOrderDetail();
            url.append(pageName).append("?id=").append(mPlaceHoldOrderDetail.getId());
        }else  if(pageName.equals(Constant.PAGE_H)) {
            ParamBean.OccupyOrderDetail mOccupyOrderDetail = mParamBean.getOccupyOrderDetail();
            url.append(pageName).append("?orderId=").append(mOccupyOrderDetail.getOrderId());
        }else if(pageName.equals(Constant.PAGE_I)) {
            url.append(pageName);
        }else if(pageName.equals(Constant.PAGE_J)) {
            url.append(pageName);
        }else if(pageName.equals(Constant.PAGE_K)) {
            url.append(pageName);
        }else if(pageName.equals(Constant.PAGE_L)) {
            url.append(pageName);
        }else if(pageName.equals(Constant.PAGE_M)) {
            url.append(pageName);
        }else if(pageName.equals(Constant.PAGE_N)) {
            url.append(pageName);
        }else if(pageName.equals(Constant.PAGE_O)) {
            url.append(pageName);
        }else if(pageName.equals(Constant.PAGE_P)) {
            url.append(pageName);
        }else if(pageName.equals(Constant.PAGE_Q)) {
            url.append(pageName);
        }else if(pageName.equals(Constant.PAGE_R)) {
            url.append(pageName);
        }else if(pageName.equals(Constant.PAGE_T)) {
            url.append(pageName);
        }else if(pageName.equals(Constant.PAGE_U)) {
            url.append(pageName);
        }else if(pageName.equals(Constant.PAGE_V)) {
            url.append(pageName);
        }else if(pageName.equals(Constant.PAGE_W)) {
            url.append(pageName);
        }else if(pageName.equals(Constant.PAGE_X)) {
            url.append(pageName);
        }else if(pageName.equals(Constant.PAGE_Y)) {
            url.append(pageName);
        }else if(pageName.equals(Constant.PAGE_Z)) {
            url.append(pageName);
        }else if(pageName.equals(Constant.PAGE_A_UPPER)) {
            url.append(pageName);
        }else if(pageName.equals(Constant.PAGE_B_UPPER)) {
            ParamBean.Union mUnion = mParamBean.getUnion();
            // The isNative flag from the Union bean is passed through as the only query parameter.
            url.append(pageName).append("?isNative=").append(mUnion.getIsNative());
        }else if(pageName.equals(Constant.PAGE_C_UPPER)) {
            url.append(pageName);
        }else if(pageName.equals(Constant.PAGE_D_UPPER)) {
            url.append(pageName);
        }else if(pageName.equals(Constant.PAGE_E_UPPER)) {
            url.append(pageName);
        }else if(pageName.equals(Constant.PAGE_F_UPPER)) {
            url.append(pageName);
        }else if(pageName.equals(Constant.PAGE_G_UPPER)) {
            ParamBean.PayPre mPayPre = mParamBean.getPayPre();
            ParamBean.ParkingQr mParkingQr = mParamBean.getParkingQr();
            // PayPre takes priority. The ParkingQr "p" value is used only when PayPre is null, and
            // if both are null the result is "".
            if (mPayPre!=null){
                url.append(pageName).append("?orderId=").append(mPayPre.getOrderId()).append("&recordId=").append(mPayPre.getRecordId());
            } else if (mParkingQr!=null){
                url.append(pageName).append("?p=").append(mParkingQr.getP());
            }

        }else if(pageName.equals(Constant.PAGE_H_UPPER)) {
            ParamBean.PayNow mPayNow = mParamBean.getPayNow();
            url.append(pageName).append("?orderId=").append(mPayNow.getOrderId());
        }else if(pageName.equals(Constant.PAGE_I_UPPER)) {
            ParamBean.GateQr mGateQr = mParamBean.getGateQr();
            // The gateId parameter is filled from the GateQr bean's getOp value.
            url.append(pageName).append("?gateId=").append(mGateQr.getOp());
        }
        return url.toString();
    }
}
