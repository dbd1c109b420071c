/*
 * Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api), which no registry here
 * serves: the chat with customer service, which is not available in this build.
 */
package com.qiyukf.unicorn.api;

/**
 * Who the user is to customer service: data is a JSON array of {key, value} objects.
 */
public class YSFUserInfo {

    public String userId;

    public String authToken;

    public String data;
}
