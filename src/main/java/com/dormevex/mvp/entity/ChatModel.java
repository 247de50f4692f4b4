/*
 * Holds the text of one chat row, which can be read and replaced.
 */
package com.dormevex.mvp.entity;

public class ChatModel {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
