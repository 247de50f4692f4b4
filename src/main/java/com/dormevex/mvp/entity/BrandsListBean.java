/*
 * Pairs an SDK error with the brand list from the same call, so one object can carry whichever way
 * the call ended. Both fields are stored as passed to the constructor and can be replaced through
 * setters.
 */
package com.dormevex.mvp.entity;

import com.calvirio.sdk.model.Brand;
import com.calvirio.sdk.model.YKError;

import java.util.List;

public class BrandsListBean {

    private YKError ykError;
    private List<Brand> brands;

    public BrandsListBean(YKError ykError, List<Brand> brands) {
        this.ykError = ykError;
        this.brands = brands;
    }

    public YKError getYkError() {
        return ykError;
    }

    public void setYkError(YKError ykError) {
        this.ykError = ykError;
    }


    public List<Brand> getBrands() {
        return brands;
    }

    public void setBrands(List<Brand> brands) {
        this.brands = brands;
    }

    public static class SetUserResponseBean {

    }
}
