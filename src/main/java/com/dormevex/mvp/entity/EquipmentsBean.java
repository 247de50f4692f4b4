/*
 * Public-field holder for one equipment category: a type name and its list of name and picture
 * entries.
 */
package com.dormevex.mvp.entity;

import java.util.List;

public class EquipmentsBean {

    public String typeName;
    public List<ContentBean> content;

    public static class ContentBean {
        public String equipmentName;
        public String equipmentPic;
    }
}
