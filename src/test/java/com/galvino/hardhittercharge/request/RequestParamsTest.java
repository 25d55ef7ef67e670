/*
 * Checks how RequestParams.Builder turns mixed inputs into the string map a request sends. The
 * inputs are repeated keys, a null value, a long, a double and a ParamsBean whose getters become
 * entries. It then checks that a Builder seeded from built params yields a separate copy.
 */
package com.galvino.hardhittercharge.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.galvino.hardhittercharge.bean.params.ParamsBean;

import org.junit.Test;

public class RequestParamsTest {

    /**
     * A minimal ParamsBean with one preset field and one left null, so the flattening has one
     * value to keep and one to drop.
     */
    public static class PageParams implements ParamsBean {
        private Integer page = 2;
        private String keyword;

        public Integer getPage() { return page; }
        public String getKeyword() { return keyword; }
    }

    @Test
    public void builderKeepsTheSentFormOfEachValue() {
        RequestParams params = new RequestParams.Builder()
                .putParam("phone", "13800000000")
                .putParam("phone", (String) null)
                .putParam("type", 3L)
                .putParam("lat", 5d)
                .putParam(new PageParams())
                .build();
        // A null value keeps the earlier entry; numbers go out as String.valueOf gives them.
        assertEquals("13800000000", params.get("phone"));
        assertEquals("3", params.get("type"));
        assertEquals("5.0", params.get("lat"));
        // A bean's fields are flattened, its null fields dropped.
        assertEquals("2", params.get("page"));
        assertFalse(params.containsKey("keyword"));

        // The source must still read "3" after the copy overrides "type", so building from a
        // seeded Builder cannot write into the source's map.
        RequestParams copy = new RequestParams.Builder(params).putParam("type", 1L).build();
        assertEquals("3", params.get("type"));
        assertEquals("1", copy.get("type"));
    }
}
