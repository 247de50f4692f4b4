package com.dormevex.mvp.entity;

import java.util.List;

/**
 * Voice help list read from the asset voicehelp.txt.
 */
public class VoiceHelpBean {

    /**
     * content : [{"type":1,"title":"空调","text":"打开空调"}]
     */

    private List<HelpContentBean> content;

    public List<HelpContentBean> getContent() {
        return content;
    }

    public static class HelpContentBean {
        /**
         * type : 1 (key of VoiceHelpImgDic.voiceHelpImgMap)
         */

        private int type;
        private String title;
        private String text;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }
    }
}
