/*
 * ShareBean carries the title, link, text and image address of one share; ShareUtils sends the url
 * and uses the title as the chooser title.
 */
package com.zjonline.mvp.utils;

public class UMengToolsInit {
    public static class ShareBean {
        public String title;
        public String url;
        public String content;
        public String imageUrl;

        public ShareBean(String title, String url, String content, String imageUrl) {
            this.title = title;
            this.url = url;
            this.content = content;
            this.imageUrl = imageUrl;
        }
    }
}
