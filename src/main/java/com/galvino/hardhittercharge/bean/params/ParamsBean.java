/*
 * Declares an empty interface, so implementing it adds no methods.
 */
package com.galvino.hardhittercharge.bean.params;

public interface ParamsBean {
}
