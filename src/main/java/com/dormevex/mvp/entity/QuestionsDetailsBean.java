package com.dormevex.mvp.entity;

/**
 * One row of a help topic: type 0 is the heading, any other type a text with an optional image
 * (imgId is a drawable id, 0 for none).
 */
public class QuestionsDetailsBean {

    private int type;
    private String content;
    private int imgId;

    public QuestionsDetailsBean(int type, String content, int imgId) {
        this.type = type;
        this.content = content;
        this.imgId = imgId;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public int getImgId() {
        return imgId;
    }
}
