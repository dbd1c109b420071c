/*
 * Part of the stand-in for the app's HTTP server, which can't be had (see BearServer).
 */
package com.fenrotra.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import static com.fenrotra.server.BearServer.fail;
import static com.fenrotra.server.BearServer.ok;
import static com.fenrotra.server.BearServer.okPage;
import static com.fenrotra.server.BearServer.okResult;
import static com.fenrotra.server.BearServer.page;
import static com.fenrotra.server.Store.contains;
import static com.fenrotra.server.Store.filter;
import static com.fenrotra.server.Store.find;
import static com.fenrotra.server.Store.money;
import static com.fenrotra.server.Store.same;

/**
 * Money: red-packet ads (tags, lists, announcing, opening, collecting, comments), the red-pocket
 * ledger (income by source: cost, share, advert; spending: order, cash), withdrawals and points.
 */
class Wallet {

    private static final BigDecimal WITHDRAW_MINIMUM = new BigDecimal("50");
    /**
     * What reaches the bank of a withdrawal (the app shows 20% tax and 1% fee taken).
     */
    private static final BigDecimal WITHDRAW_REAL = new BigDecimal("0.79");

    private final BearServer server;

    Wallet(BearServer server) {
        this.server = server;
        server.on("GET", "api/advert/tag_list", req -> okResult(store().adTags));
        server.on("GET", "api/advert/search", this::search);
        server.on("GET", "api/advert/recommend_list", this::recommended);
        server.on("GET", "api/advert/coupon_list", this::packets);
        server.on("GET", "api/advert/myAdvert", this::myAds);
        server.on("GET", "api/advert/collect_advert_list", this::collectedAds);
        server.on("POST", "api/advert/new", this::announce);
        server.on("POST", "api/advert/publish_comment", this::comment);
        // For the ad detail page (/ad/detail), which the first commit lacks.
        server.on("GET", "api/advert/detail", this::detail);
        server.on("POST", "api/advert/open_packet", this::openPacket);
        server.on("POST", "api/advert/collect", this::collect);
        server.on("POST", "api/advert/cancel_collect", this::uncollect);
        server.on("GET", "api/advert/comment_list", this::comments);
        server.on("POST", "api/advert/delete_comment", this::deleteComment);

        server.on("GET", "bearApp_customer/coupon_total", this::couponTotal);
        server.on("GET", "bearApp_customer/coupon_list", this::couponList);
        server.on("GET", "bearApp_customer/coupon_totalPrice", this::pocket);
        server.on("GET", "bearApp_customer/getMemberExtract", this::extract);
        server.on("POST", "bearApp_customer/membercashes", this::withdraw);
        server.on("POST", "bearApp_customer/cashes_list", this::cashes);
        server.on("GET", "bear/integral/getIntegralDetail", this::integral);
        server.on("GET", "bear/integral/integralRecord/integralRecordList", this::integralRecords);
        server.on("GET", "bear/integral/editRecord/usedRecordList", this::usedRecords);
    }

    private Store store() {
        return server.store();
    }

    private List<JSONObject> adRows(List<JSONObject> ads, Object userId, BearServer.Req req, String pageKey) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject ad : ads) {
            rows.add(store().adJson(ad, userId));
        }
        return page(rows, req.integer(pageKey, 1), req.integer("pageSize", 0));
    }

    private List<JSONObject> published() {
        return filter(store().ads, a -> a.getBooleanValue("published"));
    }

    /**
     * Published ads by tag and keyword (title, text, city), sorted by the snake_case column
     * given (newest first when none).
     */
    private Object search(BearServer.Req req) {
        String tag = req.str("advertTagId"), keyword = req.str("keyword");
        List<JSONObject> found = filter(published(), a -> (tag == null || same(tag, a.get("tagId")))
                && (keyword == null || contains(a.get("title"), keyword) || contains(a.get("context"), keyword)
                || contains(a.get("cityName"), keyword)));
        Store.sort(found, req.str("sort") == null ? "created_at" : req.str("sort"), req.str("order"));
        return okResult(adRows(found, null, req, "pageNo"));
    }

    private Object recommended(BearServer.Req req) {
        List<JSONObject> found = published();
        Store.sort(found, "read_num", "desc");
        Store.sort(found, "collect_num", "desc");
        return okResult(adRows(found, null, req, "pageNo"));
    }

    /**
     * Red packets for the user: type 1 the ones they can still open, 2 the ones they opened
     * (with what they got), else all; by city, sorted as asked.
     */
    private Object packets(BearServer.Req req) {
        String userId = req.str("userId"), city = req.str("cityName");
        int type = req.integer("type", 0);
        List<JSONObject> found = filter(published(), a -> {
            boolean opened = store().packet(a.get("id"), userId) != null;
            return (type != 1 || !opened && a.getIntValue("surplusNum") > 0) && (type != 2 || opened)
                    && (city == null || same(city, a.get("cityName")));
        });
        Store.sort(found, req.str("sort") == null ? "created_at" : req.str("sort"), req.str("order"));
        return okResult(adRows(found, userId, req, "pageNo"));
    }

    private Object myAds(BearServer.Req req) {
        List<JSONObject> own = filter(store().ads, a -> same(a.get("shareId"), req.str("userId")));
        Store.newestFirst(own, "createdAt");
        return okResult(adRows(own, req.str("userId"), req, "pageNo"));
    }

    private Object collectedAds(BearServer.Req req) {
        List<JSONObject> ads = new ArrayList<>();
        for (JSONObject entry : store().collectionsOf(req.str("userId"), "advert")) {
            JSONObject ad = store().ad(entry.get("shareId"));
            if (ad != null) {
                ads.add(ad);
            }
        }
        return okResult(adRows(ads, req.str("userId"), req, "pageNo"));
    }

    /**
     * A new red-packet ad: number packets sharing pay_price (at least 0.01 each). It stays
     * unpublished until paid; the answer is the number of its payment.
     */
    private Object announce(BearServer.Req req) {
        JSONObject body = req.body;
        Object userId = body.get("shareId");
        Integer number = body.getInteger("number");
        BigDecimal price = money(body.get("pay_price") != null ? body.get("pay_price") : body.get("payPrice"));
        if (store().user(userId) == null) {
            return fail("请先登录");
        }
        if (find(store().adTags, t -> same(t.get("id"), body.get("advertTagId"))) == null) {
            return fail("请选择广告分类");
        }
        if (body.getString("title") == null || body.getString("title").trim().isEmpty()) {
            return fail("请输入标题");
        }
        if (number == null || number < 1 || price.compareTo(new BigDecimal("0.01").multiply(new BigDecimal(number))) < 0) {
            return fail("红包金额不能少于每个0.01元");
        }
        JSONObject ad = new JSONObject(true);
        ad.put("id", Store.nextId(store().ads, "id"));
        ad.put("tagId", Integer.valueOf(String.valueOf(body.get("advertTagId"))));
        ad.put("shareId", Integer.valueOf(String.valueOf(userId)));
        for (String key : new String[]{"title", "note", "context", "cityName", "ptype"}) {
            ad.put(key, body.get(key));
        }
        ad.put("images", body.getJSONArray("images") == null ? new JSONArray() : body.getJSONArray("images"));
        ad.put("readNum", 0);
        ad.put("collectNum", 0);
        ad.put("reletedItemNum", 0);
        ad.put("totalNum", number);
        ad.put("surplusNum", number);
        ad.put("payPrice", price.floatValue());
        ad.put("surplusPrice", price.floatValue());
        ad.put("published", false);
        ad.put("payOrderNo", "AD" + store().orderNo());
        ad.put("createdAt", Store.now());
        ad.put("updatedAt", Store.now());
        store().ads.add(ad);
        return ok(ad.getString("payOrderNo"));
    }

    private Object comment(BearServer.Req req) {
        JSONObject ad = store().ad(req.str("advertId"));
        if (ad == null || store().user(req.str("userId")) == null) {
            return fail("评论失败");
        }
        if (req.str("context") == null) {
            return fail("请输入评论内容");
        }
        JSONObject comment = new JSONObject(true);
        comment.put("id", Store.nextId(store().adComments, "id"));
        comment.put("advertId", ad.get("id"));
        comment.put("userId", req.integer("userId"));
        comment.put("context", req.str("context"));
        comment.put("images", req.list("images"));
        comment.put("hide", req.integer("hide", 0));
        comment.put("createdAt", Store.now());
        store().adComments.add(comment);
        return ok(comment);
    }

    /**
     * The ad as the user sees it; the view counts and goes into their history.
     */
    private Object detail(BearServer.Req req) {
        JSONObject ad = store().ad(req.str("id"));
        if (ad == null) {
            return fail("广告不存在");
        }
        ad.put("readNum", ad.getIntValue("readNum") + 1);
        store().viewed(req.str("userId"), "advert", ad.get("id"));
        JSONObject json = store().adJson(ad, req.str("userId"));
        // The page shows what was handed out of the whole amount, not what this user got.
        json.put("payPrice", ad.get("payPrice"));
        // The detail's button reads status 0 as nothing left to open (grey), unlike the lists.
        json.put("status", json.getIntValue("status") == 0 ? 1 : 0);
        return ok(json);
    }

    /**
     * Opens one of the ad's red packets for the user: an equal share of what is left (the last
     * takes the rest), credited to their red pocket.
     */
    private Object openPacket(BearServer.Req req) {
        JSONObject ad = store().ad(req.str("advertId"));
        JSONObject user = store().user(req.str("userId"));
        if (ad == null || user == null || !ad.getBooleanValue("published")) {
            return fail("红包不存在");
        }
        if (store().packet(ad.get("id"), user.get("userId")) != null) {
            return fail("您已领取过该红包");
        }
        int left = ad.getIntValue("surplusNum");
        if (left <= 0) {
            return fail("红包已领完");
        }
        BigDecimal rest = money(ad.get("surplusPrice"));
        BigDecimal price = left == 1 ? rest : rest.divide(new BigDecimal(left), 2, RoundingMode.DOWN);
        ad.put("surplusNum", left - 1);
        ad.put("surplusPrice", rest.subtract(price).floatValue());
        JSONObject packet = new JSONObject(true);
        packet.put("advertId", ad.get("id"));
        packet.put("userId", user.get("userId"));
        packet.put("price", price.floatValue());
        packet.put("createdAt", Store.now());
        store().adPackets.add(packet);
        store().pocket(user.get("userId"), "advert", price, 0, "广告红包 " + ad.get("title"), null);
        return ok(price.floatValue());
    }

    private Object collect(BearServer.Req req) {
        JSONObject ad = store().ad(req.str("advertId"));
        if (ad == null || store().user(req.str("userId")) == null) {
            return fail("收藏失败");
        }
        if (store().collect(req.str("userId"), "advert", ad.get("id"))) {
            ad.put("collectNum", ad.getIntValue("collectNum") + 1);
        }
        return ok();
    }

    private Object uncollect(BearServer.Req req) {
        JSONObject ad = store().ad(req.str("advertId"));
        if (ad != null && store().uncollect(req.str("userId"), "advert", ad.get("id"))) {
            ad.put("collectNum", Math.max(0, ad.getIntValue("collectNum") - 1));
        }
        return ok();
    }

    /**
     * The ad's comments, newest first, each with its member (nickName, headPic, userId).
     */
    private Object comments(BearServer.Req req) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject comment : filter(store().adComments, c -> same(c.get("advertId"), req.str("advertId")))) {
            JSONObject row = (JSONObject) comment.clone();
            JSONObject user = store().user(comment.get("userId"));
            if (user != null) {
                JSONObject member = new JSONObject(true);
                member.put("userId", user.get("userId"));
                member.put("nickName", Store.displayName(user));
                member.put("headPic", user.get("headPic"));
                row.put("member", member);
            }
            rows.add(row);
        }
        Store.newestFirst(rows, "createdAt");
        return okResult(rows);
    }

    private Object deleteComment(BearServer.Req req) {
        boolean removed = store().adComments.removeIf(c -> same(c.get("id"), req.str("id"))
                && same(c.get("userId"), req.str("userId")));
        return removed ? ok() : fail("评论不存在");
    }

    private List<JSONObject> income(Object userId, String ptype) {
        List<JSONObject> entries = filter(store().pockets, p -> same(p.get("userId"), userId)
                && p.getIntValue("status") == 0 && (ptype == null || ptype.equals(p.get("ptype"))));
        Store.newestFirst(entries, "createdAt");
        return entries;
    }

    private static BigDecimal sum(List<JSONObject> rows, String key) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject row : rows) {
            sum = sum.add(money(row.get(key)));
        }
        return sum;
    }

    private Object couponTotal(BearServer.Req req) {
        JSONObject obj = new JSONObject(true);
        for (String ptype : new String[]{"advert", "cost", "share"}) {
            obj.put(ptype + "_total", sum(income(req.str("userId"), ptype), "price").floatValue());
        }
        return ok(obj);
    }

    private Object couponList(BearServer.Req req) {
        List<JSONObject> entries = income(req.str("userId"), req.str("type"));
        return okResult(page(entries, req.integer("pageNum", 1), req.integer("pageSize", 0)));
    }

    /**
     * The red-pocket balance (totalNum) and a page of the ledger, newest first.
     */
    private Object pocket(BearServer.Req req) {
        List<JSONObject> entries = filter(store().pockets, p -> same(p.get("userId"), req.str("userId")));
        Store.newestFirst(entries, "createdAt");
        JSONObject obj = new JSONObject(true);
        obj.put("totalNum", store().pocketBalance(req.str("userId")).floatValue());
        obj.put("coupons", page(entries, req.integer("pageNum", 1), req.integer("pageSize", 0)));
        return ok(obj);
    }

    /**
     * The red-pocket summary: balance (total), handed out through the member's ads (presented),
     * received (raised), withdrawn (be) and still waiting in their live ads (wait).
     */
    private Object extract(BearServer.Req req) {
        String userId = req.str("memberId");
        List<JSONObject> own = filter(store().ads, a -> same(a.get("shareId"), userId) && a.getBooleanValue("published"));
        BigDecimal waiting = sum(own, "surplusPrice");
        JSONObject obj = new JSONObject(true);
        obj.put("totalCuppon", Store.price(store().pocketBalance(userId)));
        obj.put("presentedCuppon", Store.price(sum(own, "payPrice").subtract(waiting)));
        obj.put("raisedCuppon", Store.price(sum(income(userId, null), "price")));
        obj.put("beCuppon", Store.price(sum(filter(store().cashes, c -> same(c.get("memberId"), userId)), "money")));
        obj.put("waitCuppon", Store.price(waiting));
        return ok(obj);
    }

    /**
     * A withdrawal to a bank card: needs a balance of at least 50 and no more than it; 79%
     * reaches the bank.
     */
    private Object withdraw(BearServer.Req req) {
        String userId = req.str("memberId");
        BigDecimal amount = req.num("money");
        BigDecimal balance = store().pocketBalance(userId);
        if (store().user(userId) == null) {
            return fail("用户不存在");
        }
        if (req.str("bankCard") == null) {
            return fail("请选择银行卡");
        }
        if (balance.compareTo(WITHDRAW_MINIMUM) < 0) {
            return fail("余额满50元才可提现");
        }
        if (amount == null || amount.signum() <= 0 || amount.compareTo(balance) > 0) {
            return fail("提现金额不正确");
        }
        store().pocket(store().user(userId).get("userId"), "cash", amount, 1, "提现", null);
        JSONObject cash = new JSONObject(true);
        cash.put("id", store().cashes.size() + 1);
        cash.put("memberId", store().user(userId).get("userId"));
        cash.put("memberName", req.str("memberName"));
        cash.put("bank", req.str("bank"));
        cash.put("bankBranch", req.str("bankBranch"));
        cash.put("bankCard", req.str("bankCard"));
        cash.put("money", amount.setScale(2, RoundingMode.HALF_UP).floatValue());
        cash.put("realCash", amount.multiply(WITHDRAW_REAL).setScale(2, RoundingMode.HALF_UP).floatValue());
        cash.put("createTime", Store.now());
        store().cashes.add(cash);
        return ok(cash);
    }

    private Object cashes(BearServer.Req req) {
        List<JSONObject> records = filter(store().cashes, c -> same(c.get("memberId"), req.str("memberId")));
        Store.newestFirst(records, "createTime");
        return okResult(records);
    }

    private Object integral(BearServer.Req req) {
        List<JSONObject> entries = filter(store().integrals, i -> same(i.get("userId"), req.str("userId")));
        BigDecimal earned = BigDecimal.ZERO, used = BigDecimal.ZERO;
        for (JSONObject entry : entries) {
            BigDecimal integral = money(entry.get("integral"));
            if (integral.signum() > 0) {
                earned = earned.add(integral);
            } else {
                used = used.subtract(integral);
            }
        }
        JSONObject obj = new JSONObject(true);
        obj.put("availableIntegral", earned.subtract(used).floatValue());
        obj.put("totalIntegral", earned.floatValue());
        obj.put("usedIntegral", used.floatValue());
        return ok(obj);
    }

    private Object integralRecords(BearServer.Req req) {
        List<JSONObject> entries = filter(store().integrals, i -> same(i.get("userId"), req.str("userId")));
        Store.newestFirst(entries, "createDate");
        return okPage(entries, req.integer("pageNum", 1), req.integer("pageSize", 0));
    }

    private Object usedRecords(BearServer.Req req) {
        List<JSONObject> entries = filter(store().integrals, i -> same(i.get("userId"), req.str("userId"))
                && money(i.get("integral")).signum() < 0);
        Store.newestFirst(entries, "createDate");
        return okPage(entries, req.integer("pageNum", 1), req.integer("pageSize", 0));
    }
}
