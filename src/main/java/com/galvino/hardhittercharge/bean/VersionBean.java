/*
 * getData() holds the release. Only id is an int, so the comparison with versionCode uses it: id
 * 42 against a versionCode of 41 means the server's number is higher. version is a String and
 * takes no part in that comparison.
 */
package com.galvino.hardhittercharge.bean;

/**
 * Latest app version. id is compared with the local versionCode; isMust 1 forces the update.
 */
public class VersionBean extends RequestBean {
    private VersionData data;

    public VersionData getData() {
        return data;
    }

    public void setData(VersionData data) {
        this.data = data;
    }

    public static class VersionData {
        private int id;
        private String version;
        private String description;
        /**
         * Address of the update package, as given by the server; null until set.
         */
        private String url;
        /**
         * Reads 0 until set, and only the value 1 forces the update.
         */
        private int isMust;

        public int getId() {
            return id;
        }

        public String getVersion() {
            return version;
        }

        public String getDescription() {
            return description;
        }

        public String getUrl() {
            return url;
        }

        public int getIsMust() {
            return isMust;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setIsMust(int isMust) {
            this.isMust = isMust;
        }
    }
}
