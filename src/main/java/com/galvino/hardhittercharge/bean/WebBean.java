/*
 * One static nested class per message shape, so each can be created without a WebBean instance.
 * Gson matches JSON keys to field names, so renaming a field breaks the contract with the page. A
 * key missing from the JSON leaves the field at its default: null, 0, 0.0 or false.
 */
package com.galvino.hardhittercharge.bean;

/**
 * Arguments and results of the H5 bridge methods of HHDWebViewActivity, read and written with Gson.
 */
public class WebBean {

    /**
     * Kept as a String so that leading zeros and a "+" survive; "0123" read as a number would
     * become 123.
     */
    public static class WebCall {
        private String number;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }

    /**
     * A missing key reads 0.0, so an absent position cannot be told apart from 0,0.
     */
    public static class LocationBean {
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }

    /**
     * Gson always writes primitives, so an unset result goes out as {"success":false}.
     */
    public static class WebResultBean {
        private boolean success;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }

    /**
     * Uses the same lat and lng keys as LocationBean, plus the target's name, which is null when
     * the page omits it.
     */
    public static class WebNavigateTargetParamBean {
        private String targetName;
        private double lat;
        private double lng;

        public String getTargetName() {
            return targetName;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public void setTargetName(String targetName) {
            this.targetName = targetName;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }

    /**
     * Carries one url; null when the page sends none.
     */
    public static class WebPreviewImgParamBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Same shape as WebPreviewImgParamBean but kept as its own type, so each bridge method parses
     * into its own class.
     */
    public static class WebRedirectToParamBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * All three fields come from the page's JSON.
     */
    public static class WebPayAgain {
        private String depositId;
        private int type;
        /**
         * Declared int, so a fractional JSON value such as 12.5 makes Gson fail to parse the whole
         * argument.
         */
        private int billAmount;

        public String getDepositId() {
            return depositId;
        }

        public int getType() {
            return type;
        }

        public int getBillAmount() {
            return billAmount;
        }

        public void setDepositId(String depositId) {
            this.depositId = depositId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setBillAmount(int billAmount) {
            this.billAmount = billAmount;
        }
    }

    /**
     * An omitted show or leftShow reads false. color is kept as the text the page sent, with no
     * parsing here.
     */
    public static class WebTitleBean {
        private String title;
        private boolean show;
        private boolean leftShow;
        private String color;

        public String getTitle() {
            return title;
        }

        public boolean isShow() {
            return show;
        }

        public boolean isLeftShow() {
            return leftShow;
        }

        public String getColor() {
            return color;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public void setLeftShow(boolean leftShow) {
            this.leftShow = leftShow;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }

    /**
     * Seven fields from the page. The int type reads 0 when omitted, and each string reads null.
     */
    public static class WebShareInfo {
        private String id;
        private String url;
        private String pageUrl;
        private String title;
        private String description;
        private String bitmapUrl;
        private int type;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getBitmapUrl() {
            return bitmapUrl;
        }

        public int getType() {
            return type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setBitmapUrl(String bitmapUrl) {
            this.bitmapUrl = bitmapUrl;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * One title from the page; null if omitted.
     */
    public static class WebLoadingBean {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Four texts from the page. Any key the page omits reads null.
     */
    public static class WebModelParamBean {
        private String title;
        private String content;
        private String cancelText;
        private String confirmText;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCancelText() {
            return cancelText;
        }

        public String getConfirmText() {
            return confirmText;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCancelText(String cancelText) {
            this.cancelText = cancelText;
        }

        public void setConfirmText(String confirmText) {
            this.confirmText = confirmText;
        }
    }

    /**
     * Both flags are false until set, and Gson writes both every time.
     */
    public static class WebModelDataBean {
        private boolean cancel;
        private boolean confirm;

        public boolean isCancel() {
            return cancel;
        }

        public boolean isConfirm() {
            return confirm;
        }

        public void setCancel(boolean cancel) {
            this.cancel = cancel;
        }

        public void setConfirm(boolean confirm) {
            this.confirm = confirm;
        }
    }

    /**
     * Gson leaves out null fields by default, so with no data the output is {"success":false}.
     * With data it is, for example, {"success":true,"data":{"cancel":false,"confirm":true}}.
     */
    public static class WebModelResultBean {
        private boolean success;
        private WebModelDataBean data;

        public boolean isSuccess() {
            return success;
        }

        public WebModelDataBean getData() {
            return data;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public void setData(WebModelDataBean data) {
            this.data = data;
        }
    }

    /**
     * index reads 0 when the page omits it, and the name reads null.
     */
    public static class WebJumpPageBean {
        private String jumpToActivityName;
        private int index;

        public String getJumpToActivityName() {
            return jumpToActivityName;
        }

        public int getIndex() {
            return index;
        }

        public void setJumpToActivityName(String jumpToActivityName) {
            this.jumpToActivityName = jumpToActivityName;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    /**
     * One title from the page; null if omitted.
     */
    public static class WebToastBean {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * crop reads false when the page omits it.
     */
    public static class WebImageBean {
        private boolean crop;

        public boolean isCrop() {
            return crop;
        }

        public void setCrop(boolean crop) {
            this.crop = crop;
        }
    }

    /**
     * payResult is always written. An unset orderId is left out, giving e.g. {"payResult":1}.
     */
    public static class WebPayResultBean {
        private int payResult;
        private String orderId;

        public int getPayResult() {
            return payResult;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setPayResult(int payResult) {
            this.payResult = payResult;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /**
     * A single int result, always present in the output, even when it is 0.
     */
    public static class WebShareResultBean {
        private int shareResult;

        public int getShareResult() {
            return shareResult;
        }

        public void setShareResult(int shareResult) {
            this.shareResult = shareResult;
        }
    }

    /**
     * uploadResult is always written. A null url is omitted, so a reply without an address is
     * {"uploadResult":0}.
     */
    public static class WebUploadResultBean {
        private int uploadResult;
        private String url;

        public int getUploadResult() {
            return uploadResult;
        }

        public String getUrl() {
            return url;
        }

        public void setUploadResult(int uploadResult) {
            this.uploadResult = uploadResult;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
