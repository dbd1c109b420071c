/*
 * Holds the red packet totals as a full response rather than a plain data item: it extends
 * BaseResponse and nests the five totals in ObjBean, which is Serializable by itself.
 */
package com.fenrotra.bear.pojo.dto.response.ad;

import com.fenrotra.bear.pojo.dto.response.BaseResponse;

import java.io.Serializable;

/**
 * The user's red packet totals, in obj.
 */
public class RedPacketData extends BaseResponse {
    /**
     * Null until set; callers must check it before reading any total.
     */
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * The totals, as decimal strings: all, given away, raised, received and still to come.
     */
    public static class ObjBean implements Serializable {
        /**
         * Each total is a string, so turning it into a number needs parsing, and a null or
         * non-numeric value makes Float.parseFloat throw.
         */
        private String totalCuppon;
        private String presentedCuppon;
        private String raisedCuppon;
        private String beCuppon;
        /**
         * Set and read like the others; no total is derived from the rest on the client.
         */
        private String waitCuppon;

        public String getTotalCuppon() {
            return totalCuppon;
        }

        public void setTotalCuppon(String totalCuppon) {
            this.totalCuppon = totalCuppon;
        }

        public String getPresentedCuppon() {
            return presentedCuppon;
        }

        public void setPresentedCuppon(String presentedCuppon) {
            this.presentedCuppon = presentedCuppon;
        }

        public String getRaisedCuppon() {
            return raisedCuppon;
        }

        public void setRaisedCuppon(String raisedCuppon) {
            this.raisedCuppon = raisedCuppon;
        }

        public String getBeCuppon() {
            return beCuppon;
        }

        public void setBeCuppon(String beCuppon) {
            this.beCuppon = beCuppon;
        }

        public String getWaitCuppon() {
            return waitCuppon;
        }

        public void setWaitCuppon(String waitCuppon) {
            this.waitCuppon = waitCuppon;
        }
    }
}
