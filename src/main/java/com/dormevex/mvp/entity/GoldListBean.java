package com.dormevex.mvp.entity;

/**
 * One entry of the gold list: a title and a screenshot.
 */
public class GoldListBean {

    private String title;
    private ScreenshotBean screenshot;

    public String getTitle() {
        return title;
    }

    public ScreenshotBean getScreenshot() {
        return screenshot;
    }

    public static class ScreenshotBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
