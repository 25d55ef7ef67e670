package com.galvino.hardhittercharge.bean.params;

/**
 * 退款记录列表的查询：页码、每页条数与令牌（见 PagingBean）。
 */
public class RefundListReqBean extends PagingBean {
}
