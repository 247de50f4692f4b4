package com.dormevex.mvp.entity;

/**
 * One row of the voice chat list: type 1001 (reply) or 1002 (spoken command) and its ChatModel.
 */
public class ItemModel {

    public int type;
    public Object object;

    public ItemModel(int type, Object object) {
        this.type = type;
        this.object = object;
    }
}
