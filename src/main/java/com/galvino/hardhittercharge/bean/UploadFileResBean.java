/*
 * Read getData() first, which is null when the reply carried no data, then the two strings, each
 * of which may also be null.
 */
package com.galvino.hardhittercharge.bean;

/**
 * 文件上传（web-fdfs/fdfs/upload）的返回：data 为文件地址和文件 id。
 */
public class UploadFileResBean extends RequestBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String fileUrl;
        private String fileId;

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }
    }
}
