/*
 * Extends RequestBean with a string-keyed data map that has no accessors.
 */
package com.galvino.hardhittercharge.bean;

import java.util.Map;

public class HHDRequestContentListBean extends RequestBean {
    private Map<String,Object> data;
}
