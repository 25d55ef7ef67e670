// Stand-in for the lljjcoder city picker's DistrictBean (com.lljjcoder, not served by any registry).
package com.lljjcoder.bean;

public class DistrictBean {
    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
