package com.fenrotra.bear.pojo.dto.response;

import java.io.Serializable;

/**
 * The server's envelope: success and msg; each response adds its own obj or result.
 */
public class BaseResponse implements Serializable {

    private boolean success;

    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
