/*
 * Part of the stand-in for the app's HTTP server, which can't be had (see BearServer).
 */
package com.fenrotra.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.fenrotra.server.BearServer.fail;
import static com.fenrotra.server.BearServer.ok;
import static com.fenrotra.server.BearServer.okPage;
import static com.fenrotra.server.BearServer.okResult;
import static com.fenrotra.server.Store.filter;
import static com.fenrotra.server.Store.find;
import static com.fenrotra.server.Store.money;
import static com.fenrotra.server.Store.same;

/**
 * Orders: creating them (online, one per shop, and offline at a shop), the pay record and the
 * move to paid, lists and detail, cancel, confirm, refunds, tracking and comments.
 * Status codes: 0 to pay, 1 paid, 2 shipped, 3 done, 4 closed, 5 refunded, 6 cancelled,
 * 7 refund asked, 8 return asked, 9 refunded, 10 returned, 11 refused, 12 return agreed.
 */
class Orders {

    private final BearServer server;

    Orders(BearServer server) {
        this.server = server;
        server.on("POST", "order/createOrder", this::create);
        server.on("POST", "order/createOfflineOrder", this::createOffline);
        server.on("POST", "order/createOrderPayRecordBefore", this::payRecord);
        server.on("POST", "order/updateOrderStatus", this::updateStatus);
        server.on("GET", "order/getOrder", this::order);
        server.on("GET", "order/getOrderPageByParams", this::orders);
        server.on("POST", "order/cancelOrder", this::cancel);
        server.on("POST", "order/confirmOrder", this::confirm);
        server.on("GET", "order/getOwnerTrack", this::track);
        server.on("GET", "orderRefundReasons/getReasonsList", req -> okResult(store().refundReasons));
        server.on("POST", "order/refundOrder", this::refund);
        server.on("GET", "order/getRefundDetail", this::refundDetail);
        server.on("POST", "orderComment/createorderComment", this::orderComment);
        server.on("POST", "orderComment/createorderItemComment", this::itemComment);
        server.on("POST", "shop/addShopComment", this::shopComment);
    }

    private Store store() {
        return server.store();
    }

    /**
     * The user's order, or null (an absent userId matches any).
     */
    private JSONObject ownOrder(Object orderId, Object userId) {
        JSONObject order = store().order(orderId);
        if (order == null || userId != null && !same(order.get("userId"), userId)) {
            return null;
        }
        return order;
    }

    private String checkBalances(Object userId, BigDecimal deductCash, BigDecimal deductIntegral) {
        if (deductCash.signum() < 0 || deductCash.compareTo(store().pocketBalance(userId)) > 0) {
            return "红包余额不足";
        }
        if (deductIntegral.signum() < 0 || deductIntegral.compareTo(store().availableIntegral(userId)) > 0) {
            return "积分不足";
        }
        return null;
    }

    /**
     * Turns the posted Order into one order per shop (by sellId, else shopId): items priced by
     * their SKUs, payPrice the total less the items' deductPrice, the points and red-pocket cash
     * used (checked against the balances), the consignee as sent. Checked-out cart lines
     * (cartType bearCart) leave the cart.
     */
    private Object create(BearServer.Req req) {
        JSONObject body = req.body;
        Object userId = body.get("userId");
        JSONArray posted = body.getJSONArray("orderItemList");
        if (store().user(userId) == null) {
            return fail("请先登录");
        }
        if (posted == null || posted.isEmpty()) {
            return fail("请选择商品");
        }
        Map<String, List<JSONObject>> groups = new LinkedHashMap<>();
        for (int i = 0; i < posted.size(); i++) {
            JSONObject line = posted.getJSONObject(i);
            JSONObject product = store().productOfSku(line.get("itemSkuId"));
            String refusal = Store.unsellable(product);
            if (refusal != null) {
                return fail(refusal);
            }
            groups.computeIfAbsent(String.valueOf(product.get("shopId")), k -> new ArrayList<>()).add(line);
        }
        BigDecimal cash = money(body.get("deductCash")), integral = money(body.get("deductIntegral"));
        if (groups.size() > 1) {
            cash = BigDecimal.ZERO;
            integral = BigDecimal.ZERO;
            for (int i = 0; i < posted.size(); i++) {
                cash = cash.add(money(posted.getJSONObject(i).get("usedCoupon")));
                integral = integral.add(money(posted.getJSONObject(i).get("usedIntegral")));
            }
        }
        String shortage = checkBalances(userId, cash, integral);
        if (shortage != null) {
            return fail(shortage);
        }
        List<JSONObject> created = new ArrayList<>();
        for (Map.Entry<String, List<JSONObject>> group : groups.entrySet()) {
            List<JSONObject> items = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO, deduct = BigDecimal.ZERO, groupCash = BigDecimal.ZERO,
                    groupIntegral = BigDecimal.ZERO;
            for (JSONObject line : group.getValue()) {
                JSONObject product = store().productOfSku(line.get("itemSkuId"));
                int number = line.getInteger("number") == null ? 1 : line.getIntValue("number");
                JSONObject item = store().lineJson(product, Store.sku(product, line.get("itemSkuId")), number);
                item.put("deductPrice", Store.price(money(line.get("deductPrice"))));
                items.add(item);
                total = total.add(money(item.get("salePrice")).multiply(new BigDecimal(number)));
                deduct = deduct.add(money(line.get("deductPrice")));
                groupCash = groupCash.add(money(line.get("usedCoupon")));
                groupIntegral = groupIntegral.add(money(line.get("usedIntegral")));
            }
            BigDecimal pay = total.subtract(deduct).max(BigDecimal.ZERO);
            JSONObject order = store().newOrder(store().orderNo(), userId, "1", store().shop(group.getKey()), items,
                    total, pay, Store.now());
            order.put("deductCash", (groups.size() > 1 ? groupCash : cash).floatValue());
            order.put("deductIntegral", (groups.size() > 1 ? groupIntegral : integral).floatValue());
            if (body.getString("payType") != null) {
                order.put("payType", body.getString("payType"));
            }
            if (body.getJSONObject("orderConsignee") != null) {
                order.put("orderConsignee", body.getJSONObject("orderConsignee"));
            }
            order.put("cartType", body.get("cartType"));
            store().orders.add(order);
            created.add(order);
            if ("bearCart".equals(body.getString("cartType"))) {
                for (JSONObject item : items) {
                    store().cart.removeIf(c -> same(c.get("userId"), userId) && same(c.get("itemSkuId"), item.get("itemSkuId")));
                }
            }
        }
        JSONObject answer = ok(created.get(0));
        answer.put("result", created);
        return answer;
    }

    /**
     * An offline order at a shop for the amount the user typed: what is left to pay after the
     * points (one point a yuan) and red-pocket cash used.
     */
    private Object createOffline(BearServer.Req req) {
        Object userId = req.str("userId");
        JSONObject shop = store().shop(req.str("shopId"));
        BigDecimal total = req.num("totalPrice");
        BigDecimal integral = req.num("deductIntegral") == null ? BigDecimal.ZERO : req.num("deductIntegral");
        BigDecimal cash = req.num("deductCash") == null ? BigDecimal.ZERO : req.num("deductCash");
        if (store().user(userId) == null) {
            return fail("请先登录");
        }
        if (shop == null) {
            return fail("店铺不存在");
        }
        if (total == null || total.signum() <= 0) {
            return fail("请输入正确的付款金额");
        }
        String shortage = checkBalances(userId, cash, integral);
        if (shortage != null) {
            return fail(shortage);
        }
        BigDecimal pay = total.subtract(integral).subtract(cash).max(BigDecimal.ZERO);
        JSONObject order = store().newOrder(store().orderNo(), store().user(userId).get("userId"), "2", shop,
                new ArrayList<>(), total, pay, Store.now());
        order.put("deductCash", cash.floatValue());
        order.put("deductIntegral", integral.floatValue());
        store().orders.add(order);
        return ok(order);
    }

    /**
     * Prepares payment of the orders (a comma list): each must be the user's and waiting for
     * payment.
     */
    private Object payRecord(BearServer.Req req) {
        List<JSONObject> records = new ArrayList<>();
        String orderNos = req.str("orderNos");
        if (orderNos == null) {
            return fail("订单不存在");
        }
        for (String orderNo : orderNos.split(",")) {
            JSONObject order = ownOrder(orderNo.trim(), req.str("userId"));
            if (order == null) {
                return fail("订单不存在");
            }
            if (order.getIntValue("status") != 0) {
                return fail("订单状态已变更");
            }
        }
        for (String orderNo : orderNos.split(",")) {
            JSONObject order = store().order(orderNo.trim());
            JSONObject record = new JSONObject(true);
            record.put("id", store().payRecords.size() + 1);
            record.put("orderId", order.get("orderId"));
            record.put("userId", order.get("userId"));
            record.put("amount", order.get("payPrice"));
            record.put("state", "prepared");
            record.put("createdAt", Store.now());
            store().payRecords.add(record);
            records.add(record);
        }
        return okResult(records);
    }

    /**
     * Moves the posted order on. The app only sends 0 to 1 (paid), which needs a prepared pay
     * record, nothing left to pay by Alipay or WeChat (no payment goes through in this build) and
     * enough points and red-pocket cash for what the order uses.
     */
    private Object updateStatus(BearServer.Req req) {
        JSONObject order = ownOrder(req.body.get("orderId"), req.body.get("userId"));
        if (order == null) {
            return fail("订单不存在");
        }
        Integer status = req.body.getInteger("status");
        if (status == null || order.getIntValue("status") != 0 || status != 1) {
            return fail("订单状态不可变更");
        }
        JSONObject record = find(store().payRecords, r -> same(r.get("orderId"), order.get("orderId"))
                && "prepared".equals(r.get("state")));
        if (record == null || money(order.get("payPrice")).signum() > 0) {
            return fail("订单未支付");
        }
        String shortage = checkBalances(order.get("userId"), money(order.get("deductCash")), money(order.get("deductIntegral")));
        if (shortage != null) {
            return fail(shortage);
        }
        record.put("state", "paid");
        store().pay(order);
        return ok(order);
    }

    private Object order(BearServer.Req req) {
        JSONObject order = ownOrder(req.str("orderId"), req.str("userId"));
        return order == null ? fail("订单不存在") : ok(order);
    }

    /**
     * The user's orders, newest first, filtered by status (one or a comma list), tg and
     * orderCommentStatus when they are sent, and paged.
     */
    private Object orders(BearServer.Req req) {
        List<String> statuses = req.str("status") == null ? null : Arrays.asList(req.str("status").split(","));
        String tg = req.str("tg"), ocs = req.str("orderCommentStatus");
        List<JSONObject> found = filter(store().orders, o -> same(o.get("userId"), req.str("userId"))
                && o.getIntValue("deleteFlag") == 0
                && (statuses == null || statuses.contains(String.valueOf(o.get("status"))))
                && (tg == null || same(tg, o.get("tg")))
                && (ocs == null || same(ocs, o.get("orderCommentStatus"))));
        Store.newestFirst(found, "createdAt");
        return okPage(found, req.integer("currentPage", 1), req.integer("pageSize", 0));
    }

    private Object cancel(BearServer.Req req) {
        JSONObject order = ownOrder(req.str("orderId"), req.str("userId"));
        if (order == null) {
            return fail("订单不存在");
        }
        if (order.getIntValue("status") != 0) {
            return fail("订单不能取消");
        }
        order.put("status", 6);
        order.put("updatedAt", Store.now());
        return ok(order);
    }

    /**
     * Receipt of a shipped order: it stays shipped (2) and becomes open to comments
     * (orderCommentStatus 0).
     */
    private Object confirm(BearServer.Req req) {
        JSONObject order = ownOrder(req.str("orderId"), req.str("userId"));
        if (order == null) {
            return fail("订单不存在");
        }
        if (order.getIntValue("status") != 2 || order.get("orderCommentStatus") != null) {
            return fail("订单不能确认收货");
        }
        order.put("orderCommentStatus", 0);
        order.put("updatedAt", Store.now());
        List<JSONObject> events = store().tracks.get(order.getString("orderId"));
        if (events != null) {
            events.add(Store.track("快件已签收", Store.now()));
        }
        return ok();
    }

    private Object track(BearServer.Req req) {
        JSONObject order = ownOrder(req.str("orderId"), req.str("userId"));
        if (order == null) {
            return fail("订单不存在");
        }
        List<JSONObject> events = store().tracks.get(order.getString("orderId"));
        if (events == null) {
            return fail("暂无物流信息");
        }
        List<JSONObject> newest = new ArrayList<>(events);
        java.util.Collections.reverse(newest);
        return okResult(newest);
    }

    /**
     * A refund (type "1") or return (type "2") request of a paid, shipped or finished order.
     */
    private Object refund(BearServer.Req req) {
        JSONObject body = req.body;
        JSONObject order = ownOrder(body.get("orderId"), body.get("userId"));
        if (order == null) {
            return fail("订单不存在");
        }
        int status = order.getIntValue("status");
        if (status != 1 && status != 2 && status != 3) {
            return fail("订单不能申请售后");
        }
        if (find(store().refundReasons, r -> same(r.get("sid"), body.get("refundReasonsSid"))) == null) {
            return fail("请选择退款原因");
        }
        store().refund(order, body, "2".equals(body.getString("type")) ? "2" : "1", Store.now());
        return ok();
    }

    private Object refundDetail(BearServer.Req req) {
        JSONObject record = store().refunds.get(req.str("orderId"));
        return record == null ? fail("请求失败") : ok(record);
    }

    private static boolean evaluable(JSONObject order) {
        int status = order.getIntValue("status");
        return "2".equals(order.getString("tg")) ? status == 1 && order.get("orderCommentStatus") == null
                : status == 2 && order.getIntValue("orderCommentStatus") == 0 && order.get("orderCommentStatus") != null
                || status == 11;
    }

    private void finish(JSONObject order) {
        order.put("status", 3);
        order.put("orderCommentStatus", 1);
        order.put("updatedAt", Store.now());
    }

    /**
     * A review of a whole order; it finishes the order (3).
     */
    private Object orderComment(BearServer.Req req) {
        JSONObject body = req.body;
        JSONObject order = ownOrder(body.get("orderId"), body.get("userId"));
        if (order == null) {
            return fail("订单不存在");
        }
        if (!evaluable(order)) {
            return fail("该订单不能评价");
        }
        if (body.getString("note") == null || body.getString("note").trim().isEmpty()) {
            return fail("请输入评价内容");
        }
        JSONObject comment = new JSONObject(true);
        comment.putAll(body);
        comment.put("createdAt", Store.now());
        store().orderComments.add(comment);
        for (Object item : order.getJSONArray("orderItemList")) {
            ((JSONObject) item).put("comentstatus", 2);
        }
        finish(order);
        return ok();
    }

    /**
     * A review of one item of an order (orderno, itemId): shown with the item's comments; the
     * order is finished (3) once every item has one.
     */
    private Object itemComment(BearServer.Req req) {
        JSONObject body = req.body;
        JSONObject order = ownOrder(body.get("orderno"), body.get("userId"));
        if (order == null) {
            return fail("订单不存在");
        }
        if (!evaluable(order)) {
            return fail("该订单不能评价");
        }
        List<JSONObject> items = new ArrayList<>();
        for (Object item : order.getJSONArray("orderItemList")) {
            if (same(((JSONObject) item).get("itemId"), body.get("itemId"))) {
                items.add((JSONObject) item);
            }
        }
        if (items.isEmpty() || items.get(0).getIntValue("comentstatus") != 1) {
            return fail("该商品不能评价");
        }
        if (body.getString("note") == null || body.getString("note").trim().isEmpty()) {
            return fail("请输入评价内容");
        }
        JSONObject comment = new JSONObject(true);
        comment.put("itemId", items.get(0).getInteger("itemId"));
        comment.put("userId", body.get("userId"));
        comment.put("orderId", order.get("orderId"));
        comment.put("note", body.get("note"));
        comment.put("images", body.getJSONArray("images") == null ? new JSONArray() : body.getJSONArray("images"));
        comment.put("ipAddr", body.get("ipAddr"));
        comment.put("createdAt", Store.now());
        store().itemComments.add(comment);
        for (JSONObject item : items) {
            item.put("comentstatus", 2);
        }
        boolean all = true;
        for (Object item : order.getJSONArray("orderItemList")) {
            all &= ((JSONObject) item).getIntValue("comentstatus") != 1;
        }
        if (all) {
            finish(order);
        }
        return ok();
    }

    /**
     * A shop review; the shop's stars become the mean of its reviews.
     */
    private Object shopComment(BearServer.Req req) {
        JSONObject body = req.body;
        JSONObject shop = store().shop(body.get("shopId"));
        if (shop == null || store().user(body.get("userId")) == null) {
            return fail("评论失败");
        }
        if (body.getString("comment") == null || body.getString("comment").trim().isEmpty()) {
            return fail("请输入评价内容");
        }
        JSONObject comment = new JSONObject(true);
        comment.put("shopId", shop.get("shopId"));
        comment.put("userId", body.get("userId"));
        comment.put("comment", body.get("comment"));
        comment.put("hidden", body.get("hidden"));
        comment.put("shopLevel", body.get("shopLevel"));
        comment.put("createAt", Store.now());
        store().shopComments.add(comment);
        BigDecimal sum = BigDecimal.ZERO;
        List<JSONObject> all = filter(store().shopComments, c -> same(c.get("shopId"), shop.get("shopId")));
        for (JSONObject each : all) {
            sum = sum.add(money(each.get("shopLevel")));
        }
        shop.put("starLevel", sum.divide(new BigDecimal(all.size()), 1, java.math.RoundingMode.HALF_UP).floatValue());
        return ok();
    }
}
