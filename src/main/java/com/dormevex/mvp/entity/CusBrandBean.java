package com.dormevex.mvp.entity;

import com.calvirio.sdk.model.Brand;

/**
 * A brand with the section it is listed under: a letter, "#" or "常用".
 */
public class CusBrandBean {

    private Brand brand;
    private String index;

    public Brand getBrand() {
        return brand;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }
}
