/*
 * Help questions: each ContentBean pairs a question id with its title, both set in the constructor
 * and read only through getters.
 */
package com.dormevex.mvp.entity;

/**
 * Help topics; each ContentBean is one question of the list.
 */
public class QuestionsBean {

    public static class ContentBean {
        private int questionId;
        private String questionTitle;

        public ContentBean(int questionId, String questionTitle) {
            this.questionId = questionId;
            this.questionTitle = questionTitle;
        }

        public int getQuestionId() {
            return questionId;
        }

        public String getQuestionTitle() {
            return questionTitle;
        }
    }
}
