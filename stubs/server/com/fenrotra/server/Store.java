/*
 * Part of the stand-in for the app's HTTP server, which can't be had (see BearServer).
 */
package com.fenrotra.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The server's in-memory data, seeded from seed.json (image URLs there name "${host}"), and the
 * JSON shapes in which the app reads it.
 */
class Store {

    /**
     * Share income of a referrer: this part of what a referred user pays for an order.
     */
    static final BigDecimal SHARE_RATE = new BigDecimal("0.05");
    /**
     * Red-pocket cash given back on a paid order: this part of the price paid.
     */
    static final BigDecimal BACK_CASH_RATE = new BigDecimal("0.02");

    static class Code {
        final String code;
        final int type;
        final long expires;

        Code(String code, int type, long expires) {
            this.code = code;
            this.type = type;
            this.expires = expires;
        }
    }

    final String host;
    final JSONObject seed;
    final List<JSONObject> users, addresses, areas, goodsTags, shopTags, brands, banners, shops, shopComments,
            products, itemComments, adTags, ads, adComments, adPackets, collections, history, cart, pockets,
            integrals, cards, cashes, messages, refundReasons, feedbackTypes, gifs;
    final List<JSONObject> orders = new ArrayList<>();
    final List<JSONObject> logins = new ArrayList<>();
    final List<JSONObject> feedback = new ArrayList<>();
    final List<JSONObject> cooperation = new ArrayList<>();
    final List<JSONObject> orderComments = new ArrayList<>();
    final List<JSONObject> payRecords = new ArrayList<>();
    /**
     * Refund records ({orderUserRefund, orderShopRefund}) and tracking events by order id.
     */
    final Map<String, JSONObject> refunds = new HashMap<>();
    final Map<String, List<JSONObject>> tracks = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    private long serial;

    Store(String host) {
        this.host = host;
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("${host}", host);
            seed = JSON.parseObject(text);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        users = rows("users");
        addresses = rows("addresses");
        areas = rows("areas");
        goodsTags = rows("goodsTags");
        shopTags = rows("shopTags");
        brands = rows("brands");
        banners = rows("banners");
        shops = rows("shops");
        shopComments = rows("shopComments");
        products = rows("products");
        itemComments = rows("itemComments");
        adTags = rows("adTags");
        ads = rows("ads");
        adComments = rows("adComments");
        adPackets = rows("adPackets");
        collections = rows("collections");
        history = rows("history");
        cart = rows("cart");
        pockets = rows("pockets");
        integrals = rows("integrals");
        cards = rows("cards");
        cashes = rows("cashes");
        messages = rows("messages");
        refundReasons = rows("refundReasons");
        feedbackTypes = rows("feedbackTypes");
        gifs = rows("gifs");
        for (JSONObject spec : rows("orders")) {
            seedOrder(spec);
        }
    }

    private List<JSONObject> rows(String name) {
        List<JSONObject> rows = new ArrayList<>();
        JSONArray array = seed.getJSONArray(name);
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                rows.add(array.getJSONObject(i));
            }
        }
        return rows;
    }

    // ---------------------------------------------------------------------------------------
    // Helpers

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * A fresh id above every id of the rows under the key.
     */
    static int nextId(List<JSONObject> rows, String key) {
        int max = 0;
        for (JSONObject row : rows) {
            Integer id = row.getInteger(key);
            if (id != null) {
                max = Math.max(max, id);
            }
        }
        return max + 1;
    }

    /**
     * An order number: the date and a serial, unique in this store.
     */
    String orderNo() {
        String no;
        do {
            no = new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%05d", 90000 + ++serial);
        } while (order(no) != null);
        return no;
    }

    static JSONObject find(List<JSONObject> rows, Predicate<JSONObject> test) {
        for (JSONObject row : rows) {
            if (test.test(row)) {
                return row;
            }
        }
        return null;
    }

    static List<JSONObject> filter(List<JSONObject> rows, Predicate<JSONObject> test) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : rows) {
            if (test.test(row)) {
                found.add(row);
            }
        }
        return found;
    }

    static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    static BigDecimal money(Object value) {
        if (value == null || String.valueOf(value).trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(String.valueOf(value).trim());
    }

    static String price(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Sorts by a column the app names in snake_case (e.g. created_at, read_num), descending
     * unless order is "asc"; numbers compare as numbers.
     */
    static void sort(List<JSONObject> rows, String column, String order) {
        if (column == null) {
            return;
        }
        StringBuilder field = new StringBuilder();
        for (String part : column.split("_")) {
            field.append(field.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        }
        Comparator<JSONObject> comparator = (a, b) -> {
            Object x = a.get(field.toString()), y = b.get(field.toString());
            if (x == null || y == null) {
                return x == null ? (y == null ? 0 : -1) : 1;
            }
            if (x instanceof Number || y instanceof Number) {
                return money(x).compareTo(money(y));
            }
            return String.valueOf(x).compareTo(String.valueOf(y));
        };
        rows.sort("asc".equalsIgnoreCase(order) ? comparator : comparator.reversed());
    }

    static void newestFirst(List<JSONObject> rows, String dateKey) {
        rows.sort(Comparator.comparing((JSONObject row) -> String.valueOf(row.get(dateKey))).reversed());
    }

    // ---------------------------------------------------------------------------------------
    // Users

    JSONObject user(Object userId) {
        return find(users, u -> same(u.get("userId"), userId));
    }

    JSONObject userByPhone(String phone) {
        return find(users, u -> same(u.get("phoneNumber"), phone));
    }

    /**
     * The User the app reads: never the password; memberTagList (every goods tag, userId set on
     * the ones the user likes) when asked for.
     */
    JSONObject userJson(JSONObject user, boolean withTags) {
        JSONObject json = new JSONObject(true);
        for (String key : new String[]{"userId", "phoneNumber", "nickName", "headPic", "sex", "birthday", "profession",
                "personalitySign", "pid", "cid", "did", "email", "wxOpenId", "qqOpenId", "microblogUid", "qrcode",
                "registerTime"}) {
            json.put(key, user.get(key));
        }
        json.put("displayName", displayName(user));
        json.put("tokenId", "token-" + user.get("userId"));
        json.put("login", true);
        if (withTags) {
            List<JSONObject> tags = new ArrayList<>();
            JSONArray liked = user.getJSONArray("likedTags");
            for (JSONObject tag : goodsTags) {
                JSONObject item = new JSONObject(true);
                item.put("tagId", tag.get("tagId"));
                item.put("tagName", tag.get("tagName"));
                item.put("userId", liked != null && liked.contains(tag.getInteger("tagId")) ? user.get("userId") : 0);
                tags.add(item);
            }
            json.put("memberTagList", tags);
        }
        return json;
    }

    /**
     * The name the app shows for the user: the nickname, else the phone number.
     */
    static String displayName(JSONObject user) {
        String nickName = user.getString("nickName");
        return nickName == null || nickName.isEmpty() ? user.getString("phoneNumber") : nickName;
    }

    /**
     * Checks and uses up the security code issued to the phone for the purpose.
     */
    boolean takeCode(String phone, String code, int type) {
        Code issued = codes.get(phone);
        if (issued == null || code == null || issued.type != type || !issued.code.equals(code)
                || issued.expires < System.currentTimeMillis()) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    // ---------------------------------------------------------------------------------------
    // Shops, products

    JSONObject shop(Object shopId) {
        return find(shops, s -> same(s.get("shopId"), shopId));
    }

    /**
     * The Shop the app reads (its list rows read shopPrice and starLevel on it too).
     */
    JSONObject shopJson(JSONObject shop) {
        JSONObject json = new JSONObject(true);
        for (String key : new String[]{"shopId", "name", "keyword", "adress", "mobile", "phone", "userName", "note",
                "shopImageUrl", "bannerImgUrl", "discount", "shopPrice", "starLevel", "cityName", "longitude", "latitude"}) {
            json.put(key, shop.get(key));
        }
        return json;
    }

    /**
     * A ShopDetail row: the shop, its distance from the caller in km (when both places are
     * known), its price and stars, and whether the user collected it.
     */
    JSONObject shopDetail(JSONObject shop, Object userId, BigDecimal longitude, BigDecimal latitude) {
        JSONObject json = new JSONObject(true);
        json.put("shop", shopJson(shop));
        json.put("name", shop.get("name"));
        json.put("shopPrice", shop.get("shopPrice"));
        json.put("starLevel", shop.get("starLevel"));
        Float distance = distance(shop, longitude, latitude);
        if (distance != null) {
            json.put("distance", distance);
        }
        boolean collected = collected(userId, "shop", shop.get("shopId"));
        json.put("collection", collected);
        json.put("isCollection", collected);
        return json;
    }

    private static Float distance(JSONObject shop, BigDecimal longitude, BigDecimal latitude) {
        if (longitude == null || latitude == null || longitude.signum() == 0 && latitude.signum() == 0
                || shop.get("longitude") == null || shop.get("latitude") == null) {
            return null;
        }
        double lat1 = Math.toRadians(latitude.doubleValue()), lat2 = Math.toRadians(shop.getDoubleValue("latitude"));
        double dLat = lat2 - lat1, dLng = Math.toRadians(shop.getDoubleValue("longitude") - longitude.doubleValue());
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return (float) (6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    boolean collected(Object userId, String ptype, Object shareId) {
        return find(collections, c -> same(c.get("userId"), userId) && ptype.equals(c.get("ptype"))
                && same(c.get("shareId"), shareId)) != null;
    }

    /**
     * The user's collections of the kind (item, shop, advert), newest first.
     */
    List<JSONObject> collectionsOf(Object userId, String ptype) {
        List<JSONObject> entries = filter(collections, c -> same(c.get("userId"), userId) && ptype.equals(c.get("ptype")));
        newestFirst(entries, "createdAt");
        return entries;
    }

    /**
     * Collects the item, shop or advert for the user; whether it was not collected before.
     */
    boolean collect(Object userId, String ptype, Object shareId) {
        if (collected(userId, ptype, shareId)) {
            return false;
        }
        JSONObject entry = new JSONObject(true);
        entry.put("userId", Integer.valueOf(String.valueOf(userId)));
        entry.put("ptype", ptype);
        entry.put("shareId", Integer.valueOf(String.valueOf(shareId)));
        entry.put("createdAt", now());
        collections.add(entry);
        return true;
    }

    /**
     * Drops the user's collection of the item, shop or advert; whether there was one.
     */
    boolean uncollect(Object userId, String ptype, Object shareId) {
        return collections.removeIf(c -> same(c.get("userId"), userId) && ptype.equals(c.get("ptype"))
                && same(c.get("shareId"), shareId));
    }

    JSONObject product(Object itemId) {
        return find(products, p -> same(p.get("itemId"), itemId));
    }

    /**
     * The product holding the SKU, or null.
     */
    JSONObject productOfSku(Object itemSkuId) {
        return find(products, p -> sku(p, itemSkuId) != null);
    }

    /**
     * Why the product of a SKU can't be bought (no product holds the SKU, or it is off sale), or
     * null.
     */
    static String unsellable(JSONObject product) {
        if (product == null) {
            return "请选择规格";
        }
        return product.getIntValue("status") != 2 ? "商品已下架" : null;
    }

    static JSONObject sku(JSONObject product, Object itemSkuId) {
        return find(skus(product), s -> same(s.get("itemSkuId"), itemSkuId));
    }

    static List<JSONObject> skus(JSONObject product) {
        List<JSONObject> skus = new ArrayList<>();
        for (Object sku : product.getJSONArray("skus")) {
            skus.add((JSONObject) sku);
        }
        return skus;
    }

    /**
     * The lowest SKU price, which lists show.
     */
    static BigDecimal lowestPrice(JSONObject product) {
        BigDecimal lowest = null;
        for (JSONObject sku : skus(product)) {
            BigDecimal price = money(sku.get("salePrice"));
            lowest = lowest == null || price.compareTo(lowest) < 0 ? price : lowest;
        }
        return lowest == null ? BigDecimal.ZERO : lowest;
    }

    /**
     * The ProductData of a product in lists and on its detail page.
     */
    JSONObject productJson(JSONObject product) {
        JSONObject json = new JSONObject(true);
        for (String key : new String[]{"itemId", "shopId", "tagId", "title", "subTitle", "keyword", "imgUrl", "marketPrice",
                "convertIntegral", "status", "itemDesc", "detailDesc", "serviceGuarantee", "createdAt", "ptype"}) {
            json.put(key, product.get(key));
        }
        json.put("imageUrl", product.get("imgUrl"));
        json.put("itemStatus", product.get("status"));
        json.put("sellId", product.get("shopId"));
        json.put("salePrice", price(lowestPrice(product)));
        JSONObject brand = find(brands, b -> same(b.get("brandId"), product.get("brandId")));
        if (brand != null) {
            json.put("brand", brandJson(brand));
        }
        return json;
    }

    JSONObject brandJson(JSONObject brand) {
        JSONObject json = new JSONObject(true);
        json.putAll(brand);
        json.put("id", brand.get("brandId"));
        json.put("itemNum", filter(products, p -> same(p.get("brandId"), brand.get("brandId"))).size());
        return json;
    }

    /**
     * The ProductData of a cart line or an order item: the SKU at its price, times number.
     */
    JSONObject lineJson(JSONObject product, JSONObject sku, int number) {
        JSONObject json = productJson(product);
        String price = price(money(sku.get("salePrice")));
        json.put("itemSkuId", String.valueOf(sku.get("itemSkuId")));
        json.put("salePrice", price);
        json.put("itemPrice", price);
        json.put("payPrice", price);
        json.put("deductPrice", "0");
        json.put("number", number);
        StringBuilder ids = new StringBuilder(), names = new StringBuilder();
        JSONArray specs = product.getJSONArray("specs");
        JSONArray paramIds = sku.getJSONArray("paramIds");
        for (int level = 0; level < paramIds.size(); level++) {
            JSONObject spec = specs.getJSONObject(level);
            for (Object value : spec.getJSONArray("values")) {
                JSONObject v = (JSONObject) value;
                if (same(v.get("id"), paramIds.get(level))) {
                    ids.append(level == 0 ? "" : ",").append(v.get("id"));
                    names.append(level == 0 ? "" : ",").append(spec.get("keyName")).append(':').append(v.get("name"));
                }
            }
        }
        json.put("itemSkuParamId", ids.toString());
        json.put("skuParmName", names.toString());
        return json;
    }

    // ---------------------------------------------------------------------------------------
    // Money: red pockets and points

    /**
     * The red-pocket cash balance: income (status 0) less spending.
     */
    BigDecimal pocketBalance(Object userId) {
        BigDecimal balance = BigDecimal.ZERO;
        for (JSONObject entry : pockets) {
            if (same(entry.get("userId"), userId)) {
                BigDecimal price = money(entry.get("price"));
                balance = entry.getIntValue("status") == 0 ? balance.add(price) : balance.subtract(price);
            }
        }
        return balance;
    }

    void pocket(Object userId, String ptype, BigDecimal price, int status, String note, String orderId) {
        JSONObject entry = new JSONObject(true);
        entry.put("id", nextId(pockets, "id"));
        entry.put("userId", userId);
        entry.put("ptype", ptype);
        entry.put("price", price.setScale(2, RoundingMode.HALF_UP));
        entry.put("status", status);
        entry.put("note", note);
        entry.put("orderId", orderId);
        entry.put("createdAt", now());
        pockets.add(entry);
    }

    BigDecimal availableIntegral(Object userId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject entry : integrals) {
            if (same(entry.get("userId"), userId)) {
                sum = sum.add(money(entry.get("integral")));
            }
        }
        return sum;
    }

    void integral(Object userId, BigDecimal integral, int cause, String remarks) {
        JSONObject entry = new JSONObject(true);
        entry.put("userId", userId);
        entry.put("integral", integral);
        entry.put("integralChangeCause", cause);
        entry.put("remarks", remarks);
        entry.put("createDate", now());
        integrals.add(entry);
    }

    // ---------------------------------------------------------------------------------------
    // Orders

    JSONObject order(Object orderId) {
        return find(orders, o -> same(o.get("orderId"), orderId));
    }

    /**
     * The user's addresses, the default one first.
     */
    List<JSONObject> addressesOf(Object userId) {
        List<JSONObject> own = filter(addresses, a -> same(a.get("userId"), userId));
        own.sort(Comparator.comparing((JSONObject a) -> a.getIntValue("isDefault")).reversed());
        return own;
    }

    JSONObject defaultAddress(Object userId) {
        List<JSONObject> own = addressesOf(userId);
        return own.isEmpty() ? null : own.get(0);
    }

    /**
     * A new order, status 0, of the user at the shop: its items (empty for an offline order),
     * the totals and what paying it will give back.
     */
    JSONObject newOrder(String orderId, Object userId, String tg, JSONObject shop, List<JSONObject> items,
                        BigDecimal totalPrice, BigDecimal payPrice, String createdAt) {
        JSONObject order = new JSONObject(true);
        order.put("orderId", orderId);
        order.put("userId", userId);
        order.put("ptype", "1");
        order.put("tg", tg);
        order.put("status", 0);
        order.put("payType", "0");
        order.put("createdAt", createdAt);
        order.put("updatedAt", createdAt);
        order.put("deleteFlag", 0);
        order.put("shop", shopJson(shop));
        BigDecimal backIntegral = BigDecimal.ZERO;
        for (JSONObject item : items) {
            item.put("orderId", orderId);
            item.put("comentstatus", 1);
            backIntegral = backIntegral.add(money(item.get("convertIntegral")).multiply(new BigDecimal(item.getIntValue("number"))));
        }
        if ("2".equals(tg)) {
            backIntegral = payPrice.setScale(0, RoundingMode.DOWN);
        }
        order.put("orderItemList", items);
        order.put("totalPrice", price(totalPrice));
        order.put("payPrice", price(payPrice));
        order.put("deductCash", 0f);
        order.put("deductIntegral", 0f);
        order.put("postage", 0f);
        order.put("backIntegral", backIntegral.floatValue());
        order.put("backCash", payPrice.multiply(BACK_CASH_RATE).setScale(2, RoundingMode.HALF_UP).floatValue());
        order.put("convertIntegral", backIntegral.intValue());
        order.put("userInvoiceId", 0);
        JSONObject address = defaultAddress(userId);
        if (address != null && "1".equals(tg)) {
            order.put("orderConsignee", address.clone());
            order.put("shoppingAddressId", address.get("id"));
        }
        return order;
    }

    /**
     * Marks the order paid (status 1): points and red-pocket cash used are taken, what the order
     * gives back is credited, and the referrer of the buyer earns its share.
     */
    void pay(JSONObject order) {
        Object userId = order.get("userId");
        int cause = "2".equals(order.getString("tg")) ? 4 : 3;
        BigDecimal deductIntegral = money(order.get("deductIntegral"));
        BigDecimal deductCash = money(order.get("deductCash"));
        if (deductIntegral.signum() > 0) {
            integral(userId, deductIntegral.negate(), cause, "积分抵扣 订单" + order.get("orderId"));
        }
        if (deductCash.signum() > 0) {
            pocket(userId, "order", deductCash, 1, "红包抵扣 订单" + order.get("orderId"), order.getString("orderId"));
        }
        BigDecimal backIntegral = money(order.get("backIntegral"));
        if (backIntegral.signum() > 0) {
            integral(userId, backIntegral, cause, "消费返积分 订单" + order.get("orderId"));
        }
        BigDecimal backCash = money(order.get("backCash"));
        if (backCash.signum() > 0) {
            pocket(userId, "cost", backCash, 0, "消费红包", order.getString("orderId"));
        }
        JSONObject buyer = user(userId);
        BigDecimal share = money(order.get("payPrice")).multiply(SHARE_RATE).setScale(2, RoundingMode.HALF_UP);
        if (buyer != null && buyer.get("shareUserId") != null && share.signum() > 0) {
            pocket(buyer.get("shareUserId"), "share", share, 0, "分享收益", order.getString("orderId"));
        }
        order.put("status", 1);
        order.put("payTime", now());
        order.put("updatedAt", now());
    }

    /**
     * A seed order: built as createOrder builds one, then moved to the status it names, with the
     * shipping, tracking and refund records that status implies.
     */
    private void seedOrder(JSONObject spec) {
        String tg = spec.getString("tg");
        Object userId = spec.get("userId");
        String createdAt = spec.getString("createdAt");
        List<JSONObject> items = new ArrayList<>();
        JSONObject shop = shop(spec.get("shopId"));
        BigDecimal total = money(spec.get("totalPrice"));
        if (spec.getJSONArray("items") != null) {
            for (Object line : spec.getJSONArray("items")) {
                JSONArray pair = (JSONArray) line;
                JSONObject product = productOfSku(pair.get(0));
                JSONObject item = lineJson(product, sku(product, pair.get(0)), pair.getIntValue(1));
                items.add(item);
                total = total.add(money(item.get("salePrice")).multiply(new BigDecimal(pair.getIntValue(1))));
                shop = shop(product.get("shopId"));
            }
        }
        JSONObject order = newOrder(spec.getString("orderId"), userId, tg, shop, items, total, total, createdAt);
        int status = spec.getIntValue("status");
        order.put("status", status);
        if (status != 0 && status != 4 && status != 6) {
            order.put("payType", "1");
            order.put("payTime", createdAt);
        }
        if (spec.get("orderCommentStatus") != null) {
            order.put("orderCommentStatus", spec.get("orderCommentStatus"));
        }
        if (status == 3) {
            order.put("orderCommentStatus", 1);
            for (JSONObject item : items) {
                item.put("comentstatus", 2);
            }
        }
        if ("1".equals(tg) && (status == 2 || status == 3 || status == 8 || status == 10 || status == 12)) {
            ship(order, createdAt, status == 3);
        }
        if (status >= 7) {
            JSONObject reason = refundReasons.get(0);
            JSONObject request = new JSONObject(true);
            request.put("orderId", order.get("orderId"));
            request.put("userId", userId);
            request.put("refundReasonsSid", reason.get("sid"));
            request.put("refundRemark", "不合适");
            request.put("refundImags", "");
            refund(order, request, status == 8 || status == 10 ? "2" : "1", createdAt);
            if (status >= 9) {
                answerRefund(order, status, createdAt);
            }
            order.put("status", status);
        }
        orders.add(order);
    }

    private void ship(JSONObject order, String time, boolean received) {
        order.put("distributionType", "顺丰速运");
        order.put("waybillNumber", "SF" + order.get("orderId"));
        List<JSONObject> events = new ArrayList<>();
        events.add(track("商家已发货，运单号 SF" + order.get("orderId"), time));
        events.add(track("快件已到达转运中心", time));
        if (received) {
            events.add(track("快件已签收", time));
        }
        tracks.put(order.getString("orderId"), events);
    }

    static JSONObject track(String remark, String time) {
        JSONObject event = new JSONObject(true);
        event.put("remark", remark);
        event.put("operTime", time);
        return event;
    }

    /**
     * Files the user's refund request (type "1" refund only, "2" return goods) and moves the
     * order to 7 or 8.
     */
    void refund(JSONObject order, JSONObject request, String type, String time) {
        JSONObject reason = find(refundReasons, r -> same(r.get("sid"), request.get("refundReasonsSid")));
        JSONObject user = user(order.get("userId"));
        JSONObject address = order.getJSONObject("orderConsignee");
        JSONObject userRefund = new JSONObject(true);
        userRefund.put("sid", refunds.size() + 1);
        userRefund.put("orderId", order.get("orderId"));
        userRefund.put("type", type);
        userRefund.put("refundReasonsSid", request.get("refundReasonsSid"));
        userRefund.put("refundReasonsName", reason == null ? null : reason.get("reasonName"));
        userRefund.put("refundRemark", request.get("refundRemark"));
        userRefund.put("refundImags", request.get("refundImags"));
        userRefund.put("refundCreateTime", time);
        userRefund.put("refundCreateBy", order.get("userId"));
        userRefund.put("refundUserName", request.get("refundUserName") != null ? request.get("refundUserName")
                : address != null ? address.get("name") : user.get("nickName"));
        userRefund.put("refundUserPhone", request.get("refundUserPhone") != null ? request.get("refundUserPhone")
                : user.get("phoneNumber"));
        userRefund.put("refundUserAddress", request.get("refundUserAddress") != null ? request.get("refundUserAddress")
                : address != null ? address.get("address") : null);
        JSONObject record = new JSONObject(true);
        record.put("orderUserRefund", userRefund);
        refunds.put(order.getString("orderId"), record);
        order.put("status", "2".equals(type) ? 8 : 7);
        order.put("updatedAt", time);
    }

    /**
     * The shop's answer to a refund request of a seed order: agreed (9, 10, 12) or refused (11).
     */
    private void answerRefund(JSONObject order, int status, String time) {
        JSONObject shop = order.getJSONObject("shop");
        JSONObject shopRefund = new JSONObject(true);
        shopRefund.put("sid", refunds.size());
        shopRefund.put("orderId", order.get("orderId"));
        shopRefund.put("refundShopRemar", status == 11 ? "商品已使用，不予退款" : "同意退款");
        shopRefund.put("refundShopName", shop.get("userName"));
        shopRefund.put("refundShopPhone", shop.get("phone"));
        shopRefund.put("refundShopAddress", shop.get("adress"));
        shopRefund.put("refundPostageStatus", 0);
        shopRefund.put("refundCreateTime", time);
        shopRefund.put("refundMoney", status == 11 ? 0f : money(order.get("payPrice")).floatValue());
        refunds.get(order.getString("orderId")).put("orderShopRefund", shopRefund);
    }

    // ---------------------------------------------------------------------------------------
    // Ads

    JSONObject ad(Object id) {
        return find(ads, a -> same(a.get("id"), id));
    }

    JSONObject packet(Object advertId, Object userId) {
        return find(adPackets, p -> same(p.get("advertId"), advertId) && same(p.get("userId"), userId));
    }

    /**
     * The Ad the app reads. status: 0 while a published ad has a red packet left to open (for the
     * user, when given, also not yet opened by them), else 1; with a user who opened it, payPrice
     * is what they got.
     */
    JSONObject adJson(JSONObject ad, Object userId) {
        JSONObject json = new JSONObject(true);
        for (String key : new String[]{"id", "title", "note", "context", "images", "cityName", "readNum", "collectNum",
                "reletedItemNum", "totalNum", "surplusNum", "payPrice", "surplusPrice", "createdAt", "updatedAt", "shareId"}) {
            json.put(key, ad.get(key));
        }
        JSONObject tag = find(adTags, t -> same(t.get("id"), ad.get("tagId")));
        json.put("tag", tag);
        json.put("advertTagId", ad.get("tagId"));
        JSONObject owner = user(ad.get("shareId"));
        if (owner != null) {
            JSONObject publisher = new JSONObject(true);
            publisher.put("name", displayName(owner));
            publisher.put("headPic", owner.get("headPic"));
            json.put("publisher", publisher);
        }
        json.put("commentNum", filter(adComments, c -> same(c.get("advertId"), ad.get("id"))).size());
        JSONObject opened = userId == null ? null : packet(ad.get("id"), userId);
        boolean open = ad.getIntValue("surplusNum") > 0 && opened == null && ad.getBooleanValue("published");
        json.put("status", open ? 0 : 1);
        if (opened != null) {
            json.put("payPrice", opened.get("price"));
        }
        json.put("published", ad.getBooleanValue("published"));
        json.put("collection", collected(userId, "advert", ad.get("id")));
        return json;
    }

    /**
     * Records that the user looked at the shop, item or advert: one entry per target, newest.
     */
    void viewed(Object userId, String ptype, Object shareId) {
        if (user(userId) == null) {
            return;
        }
        history.removeIf(h -> same(h.get("userId"), userId) && ptype.equals(h.get("ptype")) && same(h.get("shareId"), shareId));
        JSONObject entry = new JSONObject(true);
        entry.put("userId", Integer.valueOf(String.valueOf(userId)));
        entry.put("ptype", ptype);
        entry.put("shareId", Integer.valueOf(String.valueOf(shareId)));
        entry.put("createdAt", now());
        history.add(entry);
    }

    static boolean contains(Object text, String keyword) {
        return text != null && String.valueOf(text).contains(keyword);
    }
}
