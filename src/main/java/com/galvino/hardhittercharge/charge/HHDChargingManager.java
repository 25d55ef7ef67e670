/*
 * Keeps one shared store of charger ids, gun ids and charging-session records, and answers status
 * questions by scanning the session list. Callers replace each list wholesale through the setters,
 * and the getters hand back the same list objects, so all screens see one set of data. The four
 * queries walk the sessions in order and return on the first match. Two of them also filter by
 * charger and gun, and the last returns a session id instead of a flag.
 */
package com.galvino.hardhittercharge.charge;

import com.galvino.hardhittercharge.utils.ChargeGunStatusEnumsNow;
import com.galvino.hardhittercharge.utils.LogUtil;
import com.galvino.hardhittercharge.websocket.ChargingInfoBean;

import java.util.ArrayList;
import java.util.Objects;

/// 充电管理中心
public class HHDChargingManager {

    ArrayList<String> chargerIds = new ArrayList<>();
    ArrayList<String> gunIds = new ArrayList<>();
    /**
     * The four status queries read only this list; setAllSession swaps in a new one.
     */
    ArrayList<ChargingInfoBean.DataListBean> sessions = new ArrayList<>();

    //返回是否在充电
    public Boolean getIsCharging(){
        // An empty list gives false. The loop stops at the first session in the starting, charging
        // or completing state.
        for (ChargingInfoBean.DataListBean data:sessions) {
            int status = data.getStatus();
            if (status == ChargeGunStatusEnumsNow.STATUS_CHARGE_STARTING.getStatus() ||
                    status == ChargeGunStatusEnumsNow.STATUS_CHARGE_CHARGING.getStatus() ||
                    status == ChargeGunStatusEnumsNow.STATUS_CHARGE_COMPLETING.getStatus()){
                return true;
            }
        }
        return false;
    }

    //返回是否充电中或充电结算
    public Boolean getIsChargingAndEnd(){
        // This check also accepts COMPLETED, so a session that has finished but is still in the
        // list counts.
        for (ChargingInfoBean.DataListBean data:sessions) {
            int status = data.getStatus();
            if (status == ChargeGunStatusEnumsNow.STATUS_CHARGE_STARTING.getStatus() ||
                    status == ChargeGunStatusEnumsNow.STATUS_CHARGE_CHARGING.getStatus() ||
                    status == ChargeGunStatusEnumsNow.STATUS_CHARGE_COMPLETING.getStatus() ||
                    status == ChargeGunStatusEnumsNow.STATUS_CHARGE_COMPLETED.getStatus()){
                return true;
            }
        }
        return false;
    }


    //返回是否在充电中
    public Boolean getIsChargingWithID(String gunId,String chargerId){
        for (ChargingInfoBean.DataListBean data:sessions) {
            LogUtil.d(data.toString());
            // Integer.parseInt throws NumberFormatException for a non-numeric gunId such as "A1",
            // and "01" parses to 1 and matches gun 1; this block only logs.
            if (data.getGunId() == Integer.parseInt(gunId)) {
                LogUtil.d("=====================");
            }
            // A session for this charger and gun in another state does not end the scan, so a
            // later record with the same ids can still return true.
            if (data.getChargerId().equals(chargerId) && data.getGunId() == Integer.parseInt(gunId)){
                int status = data.getStatus();
                if (status == ChargeGunStatusEnumsNow.STATUS_CHARGE_STARTING.getStatus() ||
                        status == ChargeGunStatusEnumsNow.STATUS_CHARGE_CHARGING.getStatus() ||
                        status == ChargeGunStatusEnumsNow.STATUS_CHARGE_COMPLETING.getStatus()){
                    return true;
                }
            }
        }
        return false;
    }

    //返回充电中的会话ID
    public String getIsChargingSessionIDWithGunID(String gunId,String chargerId){
        for (ChargingInfoBean.DataListBean data:sessions) {
            int status = data.getStatus();
            // Objects.equals treats two null charger ids as equal instead of throwing.
            if (Objects.equals(data.getChargerId(), chargerId) && data.getGunId() == Integer.parseInt(gunId)){

                // Only the CHARGING state qualifies here, which is narrower than
                // getIsChargingWithID. With no match the method returns "", so callers test for an
                // empty string, not null.
                if (status == ChargeGunStatusEnumsNow.STATUS_CHARGE_CHARGING.getStatus()){
                    return data.getSessionId();
                }
            }
        }
        return "";
    }

    private HHDChargingManager() {
    }

    /**
     * Holder idiom: the instance is built when getInstance first touches this class, and class
     * initialization runs once.
     */
    private static class SingletonHolder {
        private static final HHDChargingManager INSTANCE = new HHDChargingManager();
    }

    public static HHDChargingManager getInstance() {
        return HHDChargingManager.SingletonHolder.INSTANCE;
    }

    /**
     * Returns the live list, so callers' edits change the shared store.
     */
    public ArrayList<String> getAllChargerIds() {
        return chargerIds;
    }

    public ArrayList<String> getAllGunIds() {
        return gunIds;
    }

    public ArrayList<ChargingInfoBean.DataListBean> getAllSession() {
        return sessions;
    }

    /**
     * Stores the caller's list itself, so the caller's later changes to it show up here.
     */
    public void setAllChargerIds(ArrayList<String> alldatas) {
        this.chargerIds = alldatas;
    }

    public void setAllGunIds(ArrayList<String> alldatas) {
        this.gunIds = alldatas;

    }

    public void setAllSession(ArrayList<ChargingInfoBean.DataListBean> alldatas) {
        this.sessions = alldatas;
    }

}
