/*
 * Supplies this flavor's operator code, its user-agreement and privacy-policy addresses, and
 * per-language start/end character ranges within agreement text. Both range methods read the app
 * language through CommonUtil and return a two-element pair. Any language other than zh, en or ru
 * falls back to the Chinese pair.
 */
package com.galvino.hardhittercharge;

import android.content.Context;

import com.galvino.hardhittercharge.flavors.FlavorAdapter;
import com.galvino.hardhittercharge.utils.CommonUtil;

public class FlavorImpl extends FlavorAdapter{


    /**
     * 根据当前应用环境返回运营商编号
     */
    @Override
    public String getOperatorId(){
        // Starts empty, so an env value outside 0 to 6, say 7 or -1, matches no case and "" is
        // returned.
        String operatorId = "";
        switch (env){
            case 0:
                operatorId = "0000";
                break;
            // Cases 1 through 6 fall through to one shared code, so only env 0 yields the other
            // value.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                operatorId = "0001";
                break;
        }
        return operatorId;
    }

    /**
     * 获取当前渠道用户服务协议
     */
    @Override
    public String getAgreement(){
        return "https://www.operator-site.example/vue-mint/dist/agreement.html";
    }

    /**
     * 获取当前渠道用户隐私协议
     */
    @Override
    public String getPrivacy(){
        return "https://www.operator-site.example/vue-mint/dist/privacy.html";
    }


    /**
     * 获取当前语言版本的 服务协议 替换的 index分布
     *
     * @param context 上下文
     * @return 数组中的两个元素分别是代替的开始index和结束index
     */
    @Override
    public int[] getAgreementIndex(Context context) {
        String language = CommonUtil.getLanguage(context);
        int[] index;
        // The final else repeats this pair, so a null or unlisted language such as "fr" gets the
        // zh range.
        if("zh".equals(language)){
            index = new int[]{99, 107};
        }else if("en".equals(language)){
            index = new int[]{358, 381};
        }else if("ru".equals(language)){
            index = new int[]{385, 427};
        }else{
            index = new int[]{99, 107};
        }
        return index;
    }

    /**
     * 获取当前语言版本的 隐私协议 替换的 index分布
     *
     * @param context 上下文
     * @return 数组中的两个元素分别是代替的开始index和结束index
     */
    @Override
    public int[] getPrivacyIndex(Context context) {
        String language = CommonUtil.getLanguage(context);
        int[] index;
        if("zh".equals(language)){
            index = new int[]{108, 114};
        }else if("en".equals(language)){
            index = new int[]{385, 400};
        }else if("ru".equals(language)){
            index = new int[]{430, 463};
        }else{
            index = new int[]{108, 114};
        }
        return index;
    }

}
