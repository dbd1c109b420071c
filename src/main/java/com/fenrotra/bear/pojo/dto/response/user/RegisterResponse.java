/*
 * Carries a User in obj, like LoginResponse and GetUserInfoResponse; obj is null until set.
 */
package com.fenrotra.bear.pojo.dto.response.user;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.javabean.User;

/**
 * The account just registered, in obj.
 */
public class RegisterResponse extends BaseResponse {
    private User obj;

    public User getObj() {
        return obj;
    }

    public void setObj(User obj) {
        this.obj = obj;
    }
}
