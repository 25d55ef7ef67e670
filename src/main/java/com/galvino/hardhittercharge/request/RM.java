/*
 * Request methods with fixed indexes: GET 0, POST 1, DELETE 2.
 */
package com.galvino.hardhittercharge.request;

public enum RM {
    GET(0), POST(1), DELETE(2);

    RM(int i) {
        index = i;
    }

    private int index;


    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
