/*
 * Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api), which no registry here
 * serves: the chat with customer service, which is not available in this build.
 */
package com.qiyukf.unicorn.api;

/**
 * Where a chat is opened from: a page address, its title and free text.
 */
public class ConsultSource {

    public final String uri;

    public final String title;

    public final String custom;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
