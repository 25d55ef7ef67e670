/*
 * The outer class has no state of its own and only groups QuestionData, where each title and
 * content pair forms one entry.
 */
package com.galvino.hardhittercharge.bean.personInfo;

/**
 * 余额页的常见问题（标题与解答）。
 */
public class UserBalanceQuestionBean {

    /**
     * Static, so entries can be created without a UserBalanceQuestionBean instance.
     */
    public static class QuestionData {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
