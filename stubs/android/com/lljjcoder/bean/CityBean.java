// Stand-in for the lljjcoder city picker's CityBean (com.lljjcoder, not served by any registry).
package com.lljjcoder.bean;

public class CityBean {
    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
