// Stand-in for Huawei HMS scan kit's HmsScan (com.huawei.hms.ml.scan, not served by any
// registry): one decoded code, of which the app reads the text.
package com.huawei.hms.ml.scan;

public class HmsScan extends HmsScanBase {
    private final String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }

    public String getOriginalValue() {
        return originalValue;
    }
}
