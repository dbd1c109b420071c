package com.fenrotra.bear.pojo.dto.response;

import com.fenrotra.bear.utils.ToastUtils;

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

    /**
     * The same answer as isSuccess(); with showMsg, a failure also shows msg in a toast.
     */
    public boolean isSuccess(boolean showMsg) {
        if (!success && showMsg) {
            ToastUtils.showToast(msg);
        }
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
