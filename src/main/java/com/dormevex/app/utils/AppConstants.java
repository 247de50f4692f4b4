/*
 * Shared constants: a page size of 10, keys for a detail page's URL and title, and fixed
 * identifier and type strings.
 */
package com.dormevex.app.utils;

public interface AppConstants {
    int NUMBER_OF_PAGE = 10;
    String DETAIL_URL = "detail_url";
    String DETAIL_TITLE = "detail_title";
    String LEANCLOUD_ID = "YOUR_LEANCLOUD_APP_ID";
    String LEANCLOUD_SIGN = "YOUR_LEANCLOUD_SIGN";
    String GOLD_TYPE_ANDROID = "android";
    String XF_SPEECH_ID = "YOUR_XF_SPEECH_APP_ID";
}
