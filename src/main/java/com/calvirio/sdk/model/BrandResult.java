/*
 * Brand list answer; rs holds the brands from the response.
 */
package com.calvirio.sdk.model;

import java.util.List;

public class BrandResult extends BaseResult {
    private List<Brand> rs;

    public List<Brand> getRs() {
        return rs;
    }
}
