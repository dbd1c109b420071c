/*
 * Holds the refund request built on the return screen and keeps the chosen image URLs in the
 * inherited refundImags string, joined by commas. addUrl appends to it, while getImageUrl and
 * deleteUrl split it and work by index, so positions follow the order in which URLs were added.
 * The reason stays out of JSON output and, with the order id, decides isLegal.
 */
package com.fenrotra.bear.pojo.magic.data.order;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.dto.request.refund.RefundRequest;
import com.fenrotra.bear.pojo.magic.holder.order.OrderRefundViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 申请退货发起界面中的Data,继承自RefundRequest,
 * 图片Url以逗号分隔的字符串形式保存在refundImags字段中。
 */
public class OrderRefundData extends RefundRequest implements IBaseData {

    /**
     * Never serialized, yet isLegal requires it to be non-empty.
     */
    @JSONField(serialize = false)
    private String reason;

    @JSONField(serialize = false)
    public String tg;

    @JSONField(serialize = false)
    public String getReason() {
        return reason;
    }

    /**
     * 设置退货原因，注意此方法不参与序列化
     */
    @JSONField(serialize = false)
    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * 添加一个Url,注意此方法不参与序列化
     */
    @JSONField(serialize = false)
    public void addUrl(String url) {
        // A null string is treated as empty, so the first URL is stored without a leading comma:
        // adding "a" then "b" gives "a,b".
        String refundImags = "";
        if (getRefundImags() != null) {
            refundImags = getRefundImags();
        }
        //如果没有任何Url时url则为直接添加的字符串
        //否则时url则为原有字符串添加一个逗号再添加的字符串
        refundImags = TextUtils.isEmpty(refundImags) ? refundImags + url : refundImags + "," + url;
        setRefundImags(refundImags);
    }

    /**
     * 获得标号为position的Url,没有或超过则返回null,注意此方法不参与序列化
     */
    @JSONField(serialize = false)
    public String getImageUrl(int position) {
        if (getRefundImags() == null) return null;
        // For "a,b", position 1 yields "b"; any position past the last entry yields null.
        List<String> list = Arrays.asList(getRefundImags().split(","));
        if (list.size() - 1 < position) return null;
        return list.get(position);
    }

    /**
     * 删除标号为position的Url,没有或超过则直接返回,注意此方法不参与序列化
     */
    @JSONField(serialize = false)
    public void deleteUrl(int position) {
        if (getRefundImags() == null) return;
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and
        // remove would fail on it.
        List<String> list = new ArrayList<>(Arrays.asList(getRefundImags().split(",")));
        if (list.size() - 1 < position) return;
        list.remove(position);
        // Rejoins the remaining entries with commas; removing the only URL leaves an empty string
        // rather than null.
        String urls = "";
        for (int i = 0; i < list.size(); i++) {
            if (i != 0) {
                urls += "," + list.get(i);
            } else {
                urls += list.get(i);
            }
        }
        setRefundImags(urls);
    }

    /**
     * 验证是否合法
     */
    @JSONField(serialize = false)
    public boolean isLegal() {
        return !TextUtils.isEmpty(getOrderId())
                && !TextUtils.isEmpty(getReason());
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return OrderRefundViewHolder.class;
    }
}
