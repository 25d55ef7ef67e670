/*
 * Stores session values and app flags in one private SharedPreferences file through a lazily
 * created singleton. initContext must run before the first getInstance, or the constructor throws
 * an Error. Every setter writes with commit, which blocks until the write finishes. Getters return
 * fixed defaults for absent keys: -1 for long and int values, an empty string for strings, and
 * null only from getJsonString.
 */
package com.galvino.hardhittercharge.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharePreferences 工具类,这里使用了双重检查实现单例
 * 应该在Application中对SPUtil进行初始化
 */
public class SPUtil {
    private SPUtil() {
        if (context == null) {
            // Thrown as an Error rather than an exception, so ordinary catch (Exception) blocks do
            // not absorb a missing initContext.
            throw new Error("必须先调用 SPUtil.initContext(context);");
        }
        // One private file, "galviNo", shared by all keys below. The preferences handle is
        // static and opened once.
        preferences = context.getSharedPreferences("galviNo",Context.MODE_PRIVATE);
    }
    /**
     * The second null test inside the lock stops two threads that both saw null from each building
     * an instance.
     */
    public static SPUtil getInstance(){
        if (instance == null) {
            synchronized (SPUtil.class) {
                if (instance == null)
                    instance = new SPUtil();
            }
        }
        return instance;
    }

    public long getExpired(){
        // -1 means no expiry is stored. clearToken writes -1 back, so readers see a cleared value
        // and a missing one the same way.
        return preferences.getLong("expired",-1);
    }
    public void setExpired(long expired){
        SharedPreferences.Editor edit = preferences.edit();
        edit.putLong("expired",expired);
        edit.commit();
    }

    public long getLoginTime(){
        return preferences.getLong("loginTime",-1);
    }
    public void setLoginTime(long loginTime){
        SharedPreferences.Editor edit = preferences.edit();
        edit.putLong("loginTime",loginTime);
        edit.commit();
    }

    public String getToken(){
        return preferences.getString("token","");
    }
    public void setToken(String token){
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("token",token);
        edit.commit();
    }

    public String getUserId(){
        return preferences.getString("UserId","");
    }

    public void setUserId(String userId){
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("UserId",userId);
        edit.commit();
    }

    public String getPhone(){
        return preferences.getString("phone","");
    }

    public void setPhone(String phone){
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("phone",phone);
        edit.commit();
    }

    public void setC(boolean icl){
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("ICL",icl);
        edit.commit();
    }

    public boolean isC(){
        return preferences.getBoolean("ICL",false);
    }

    public void setFirst(boolean isFirst){
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("isFirst",isFirst);
        edit.commit();
    }
    public boolean isFirst(){
        // Defaults to true, so a fresh install counts as a first run until setFirst(false) is
        // called.
        return preferences.getBoolean("isFirst",true);
    }
    public void setAgreeProtoco(boolean agreeProtoco){
            SharedPreferences.Editor edit = preferences.edit();
            edit.putBoolean("isAgreeProtocol",agreeProtoco);
            edit.commit();
    }
    public boolean isAgreeProtocol(){
        // False until set explicitly, so consent has to be recorded once per install.
        return preferences.getBoolean("isAgreeProtocol",false);
    }

    /**
     * 基本类型setInt
     */
    public void setInt(String key,int value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(key, value);
        edit.commit();
    }

    /**
     * 基本类型setString
     */
    public void setString(String key, String value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key, value);
        edit.commit();
    }


    public String getString(String key) {
        return preferences.getString(key, "");
    }

    /**
     * 获取基本int类型，不存在时返回-1
     */
    public int getInt(String key){
        // A stored -1 also returns -1, so callers cannot tell it from an absent key.
        return preferences.getInt(key, -1);
    }

    /**
     * 删除对应key
     */
    public void removeInt(String key) {
        // Removes the key whatever its type, despite the method name.
        SharedPreferences.Editor edit = preferences.edit();
        edit.remove(key);
        edit.commit();
    }

    /**
     * 清除账号的token等登录信息
     */
    public void clearToken(){
        // Resets login state to the getter defaults: empty token and phone, -1 for both times, and
        // an empty string under key "y". UserId and the boolean flags are kept.
        setToken("");
        setExpired(-1);
        setLoginTime(-1);
        setBean("y","");
        setPhone("");
    }

    /**
     * 请勿过大json，无有效验证机制，请勿对json字段键名硬编码
     */
    public void setBean(String key, String value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key, value);
        edit.commit();
    }

    /**
     * 获取json字符串，不存在时返回null
     */
    public String getJsonString(String key){
        // Unlike getString, an absent key gives null, so callers can tell a missing value from an
        // empty one. After clearToken, key "y" holds an empty string, not null.
        return preferences.getString(key, null);
    }

    /**
     * All three fields are static. preferences is assigned only in the constructor, which
     * getInstance calls once the instance is first needed.
     */
    private static SharedPreferences preferences = null;
    private static SPUtil instance = null;
    private static Context context;

    public static void initContext(Context context) {
        // Stored as given. The constructor reads it only when the instance is first created, so a
        // later call does not change the file already opened.
        SPUtil.context = context;
    }

}
