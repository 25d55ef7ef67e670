// Stand-in for the lljjcoder city picker's ProvinceBean (com.lljjcoder, not served by any registry).
package com.lljjcoder.bean;

public class ProvinceBean {
    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
