/*
 * Holds the refund-detail response as plain data: a success flag plus ObjBean, which pairs one
 * shop-side refund record with one user-side refund record. Every String getter in both records
 * turns null into an empty string, and ObjBean's getters turn a null record into a fresh empty
 * one. Callers can therefore chain calls and test text with isEmpty without null checks. Both
 * record classes implement Parcelable the same way: they write their fields in a fixed order and
 * read them back in that order through a protected Parcel constructor, which the static CREATOR
 * calls.
 */
package com.fenrotra.bear.page.aftersale.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Top-level response wrapper; AfterSaleInfoActivity reads obj only after isSuccess returns true.
 */
public class AfterSale {

    /**
     * Stays false unless set, and the activity then shows a failure toast instead of reading obj.
     */
    private boolean success;
    /**
     * Returned as stored, including null; only the getters one level down replace null with an
     * empty record.
     */
    private ObjBean obj;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Container for the two refund records of one order.
     */
    public static class ObjBean {

        private OrderShopRefundBean orderShopRefund;
        private OrderUserRefundBean orderUserRefund;

        public OrderShopRefundBean getOrderShopRefund() {
            // A null record yields a new empty bean on each call, and that bean is not stored
            // back. Setters called on it therefore do not change this ObjBean, its String getters
            // return empty strings and its numbers read as zero.
            return orderShopRefund == null ? new OrderShopRefundBean() : orderShopRefund;
        }

        public void setOrderShopRefund(OrderShopRefundBean orderShopRefund) {
            this.orderShopRefund = orderShopRefund;
        }

        public OrderUserRefundBean getOrderUserRefund() {
            // Same null fallback as getOrderShopRefund: a new, unstored OrderUserRefundBean whose
            // text getters return empty strings and whose ints are zero.
            return orderUserRefund == null ? new OrderUserRefundBean() : orderUserRefund;
        }

        public void setOrderUserRefund(OrderUserRefundBean orderUserRefund) {
            this.orderUserRefund = orderUserRefund;
        }

        /**
         * Shop side of a refund: the shop name, phone, address and refundShopRemar shown by the
         * activity, plus order id, creation time, amount and refundPostageStatus.
         */
        public static class OrderShopRefundBean implements Parcelable {

            private int sid;
            private String orderId;
            private String refundShopRemar;
            private String refundShopName;
            private String refundShopAddress;
            private int refundPostageStatus;
            private String refundCreateTime;
            private String refundShopPhone;
            private double refundMoney;

            public String getOrderId() {
                // Null becomes "" here and in every other String getter of both records, while the
                // field itself stays null. writeToParcel sends the raw field, so a null survives a
                // parcel round trip and is still turned into "" when read through the getter.
                return orderId == null ? "" : orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getRefundCreateTime() {
                return refundCreateTime == null ? "" : refundCreateTime;
            }

            public void setRefundCreateTime(String refundCreateTime) {
                this.refundCreateTime = refundCreateTime;
            }

            public double getRefundMoney() {
                // No fallback needed: a primitive double is 0.0 when never set.
                return refundMoney;
            }

            public void setRefundMoney(double refundMoney) {
                this.refundMoney = refundMoney;
            }

            public int getRefundPostageStatus() {
                return refundPostageStatus;
            }

            public void setRefundPostageStatus(int refundPostageStatus) {
                this.refundPostageStatus = refundPostageStatus;
            }

            public String getRefundShopAddress() {
                return refundShopAddress == null ? "" : refundShopAddress;
            }

            public void setRefundShopAddress(String refundShopAddress) {
                this.refundShopAddress = refundShopAddress;
            }

            public String getRefundShopName() {
                return refundShopName == null ? "" : refundShopName;
            }

            public void setRefundShopName(String refundShopName) {
                this.refundShopName = refundShopName;
            }

            public String getRefundShopPhone() {
                return refundShopPhone == null ? "" : refundShopPhone;
            }

            public void setRefundShopPhone(String refundShopPhone) {
                this.refundShopPhone = refundShopPhone;
            }

            public String getRefundShopRemar() {
                return refundShopRemar == null ? "" : refundShopRemar;
            }

            public void setRefundShopRemar(String refundShopRemar) {
                this.refundShopRemar = refundShopRemar;
            }

            public int getSid() {
                return sid;
            }

            public void setSid(int sid) {
                this.sid = sid;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Field order here is the wire format: orderId, refundCreateTime, refundMoney,
                // refundPostageStatus, address, name, phone, refundShopRemar, sid. The Parcel
                // constructor must read the same types in the same sequence, or every later value
                // comes from the wrong position. A new field has to be added at the same position
                // in both places.
                dest.writeString(this.orderId);
                dest.writeString(this.refundCreateTime);
                dest.writeDouble(this.refundMoney);
                dest.writeInt(this.refundPostageStatus);
                dest.writeString(this.refundShopAddress);
                dest.writeString(this.refundShopName);
                dest.writeString(this.refundShopPhone);
                dest.writeString(this.refundShopRemar);
                dest.writeInt(this.sid);
            }

            /**
             * Empty record, also what ObjBean hands out when its shop record is null.
             */
            public OrderShopRefundBean() {
            }

            /**
             * Reads fields back in exactly the order writeToParcel wrote them; readString returns
             * null wherever null was written.
             */
            protected OrderShopRefundBean(Parcel in) {
                this.orderId = in.readString();
                this.refundCreateTime = in.readString();
                this.refundMoney = in.readDouble();
                this.refundPostageStatus = in.readInt();
                this.refundShopAddress = in.readString();
                this.refundShopName = in.readString();
                this.refundShopPhone = in.readString();
                this.refundShopRemar = in.readString();
                this.sid = in.readInt();
            }

            /**
             * Android looks up this public static field by the name CREATOR to rebuild instances
             * from a Parcel. createFromParcel delegates to the protected constructor and newArray
             * only allocates.
             */
            public static final Parcelable.Creator<OrderShopRefundBean> CREATOR = new Parcelable.Creator<OrderShopRefundBean>() {
                @Override
                public OrderShopRefundBean createFromParcel(Parcel source) {
                    return new OrderShopRefundBean(source);
                }

                @Override
                public OrderShopRefundBean[] newArray(int size) {
                    return new OrderShopRefundBean[size];
                }
            };
        }

        /**
         * User side of a refund: who filed it and when, contact details, the chosen reason as name
         * and numeric id, a free-text remark and the image string refundImags.
         */
        public static class OrderUserRefundBean implements Parcelable {

            private int sid;
            private int refundReasonsSid;
            private String refundCreateTime;
            private String refundUserName;
            private String refundCreateBy;
            private String orderId;
            /**
             * Image URLs joined by commas; AfterSaleInfoActivity.toLoadImg splits this string to
             * fill its picture grid.
             */
            private String refundImags;
            private String refundUserAddress;
            private String refundRemark;
            private String refundReasonsName;
            private String refundUserPhone;

            public String getOrderId() {
                return orderId == null ? "" : orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getRefundCreateBy() {
                return refundCreateBy == null ? "" : refundCreateBy;
            }

            public void setRefundCreateBy(String refundCreateBy) {
                this.refundCreateBy = refundCreateBy;
            }

            public String getRefundCreateTime() {
                return refundCreateTime == null ? "" : refundCreateTime;
            }

            public void setRefundCreateTime(String refundCreateTime) {
                this.refundCreateTime = refundCreateTime;
            }

            public String getRefundImags() {
                // Empty string when no images were attached, which makes the activity hide its
                // picture section.
                return refundImags == null ? "" : refundImags;
            }

            public void setRefundImags(String refundImags) {
                this.refundImags = refundImags;
            }

            public String getRefundReasonsName() {
                return refundReasonsName == null ? "" : refundReasonsName;
            }

            public void setRefundReasonsName(String refundReasonsName) {
                this.refundReasonsName = refundReasonsName;
            }

            public int getRefundReasonsSid() {
                return refundReasonsSid;
            }

            public void setRefundReasonsSid(int refundReasonsSid) {
                this.refundReasonsSid = refundReasonsSid;
            }

            public String getRefundRemark() {
                return refundRemark == null ? "" : refundRemark;
            }

            public void setRefundRemark(String refundRemark) {
                this.refundRemark = refundRemark;
            }

            public String getRefundUserAddress() {
                return refundUserAddress == null ? "" : refundUserAddress;
            }

            public void setRefundUserAddress(String refundUserAddress) {
                this.refundUserAddress = refundUserAddress;
            }

            public String getRefundUserName() {
                return refundUserName == null ? "" : refundUserName;
            }

            public void setRefundUserName(String refundUserName) {
                this.refundUserName = refundUserName;
            }

            public String getRefundUserPhone() {
                return refundUserPhone == null ? "" : refundUserPhone;
            }

            public void setRefundUserPhone(String refundUserPhone) {
                this.refundUserPhone = refundUserPhone;
            }

            public int getSid() {
                return sid;
            }

            public void setSid(int sid) {
                this.sid = sid;
            }


            @Override
            public int describeContents() {
                // Zero here as well: no file descriptors in the flattened form.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Wire order for this record is orderId, refundCreateBy, refundCreateTime,
                // refundImags, refundReasonsName, refundReasonsSid, refundRemark, address, name,
                // phone, sid. The Parcel constructor must mirror it type for type. For example,
                // swapping the two int writes would silently swap refundReasonsSid and sid on the
                // reading side.
                dest.writeString(this.orderId);
                dest.writeString(this.refundCreateBy);
                dest.writeString(this.refundCreateTime);
                dest.writeString(this.refundImags);
                dest.writeString(this.refundReasonsName);
                dest.writeInt(this.refundReasonsSid);
                dest.writeString(this.refundRemark);
                dest.writeString(this.refundUserAddress);
                dest.writeString(this.refundUserName);
                dest.writeString(this.refundUserPhone);
                dest.writeInt(this.sid);
            }

            /**
             * Used as the null fallback by ObjBean.getOrderUserRefund.
             */
            public OrderUserRefundBean() {
            }

            /**
             * Must read in writeToParcel's order; strings written as null come back null, and the
             * getters then return "".
             */
            protected OrderUserRefundBean(Parcel in) {
                this.orderId = in.readString();
                this.refundCreateBy = in.readString();
                this.refundCreateTime = in.readString();
                this.refundImags = in.readString();
                this.refundReasonsName = in.readString();
                this.refundReasonsSid = in.readInt();
                this.refundRemark = in.readString();
                this.refundUserAddress = in.readString();
                this.refundUserName = in.readString();
                this.refundUserPhone = in.readString();
                this.sid = in.readInt();
            }

            /**
             * Required by Android under this exact name to recreate OrderUserRefundBean from a
             * Parcel.
             */
            public static final Parcelable.Creator<OrderUserRefundBean> CREATOR = new Parcelable.Creator<OrderUserRefundBean>() {
                @Override
                public OrderUserRefundBean createFromParcel(Parcel source) {
                    return new OrderUserRefundBean(source);
                }

                @Override
                public OrderUserRefundBean[] newArray(int size) {
                    return new OrderUserRefundBean[size];
                }
            };
        }
    }
}
