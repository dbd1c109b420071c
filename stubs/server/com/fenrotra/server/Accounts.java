/*
 * Part of the stand-in for the app's HTTP server, which can't be had (see BearServer).
 */
package com.fenrotra.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static com.fenrotra.server.BearServer.fail;
import static com.fenrotra.server.BearServer.ok;
import static com.fenrotra.server.BearServer.okPage;
import static com.fenrotra.server.BearServer.okResult;
import static com.fenrotra.server.BearServer.page;
import static com.fenrotra.server.Store.filter;
import static com.fenrotra.server.Store.find;
import static com.fenrotra.server.Store.money;
import static com.fenrotra.server.Store.same;

/**
 * Members: sign-up and login (with the security codes it "sends" by printing them), profile,
 * password and phone, social accounts, login records, share QR code and referrals, addresses,
 * bank cards, history, messages, feedback and cooperation requests.
 */
class Accounts {

    private static final long CODE_LIFETIME = 10 * 60 * 1000;
    private static final String[][] SOCIAL = {{"WX", "wxOpenId"}, {"QQ", "qqOpenId"}, {"SINA", "microblogUid"}};

    private final BearServer server;
    private final Random random = new Random();

    Accounts(BearServer server) {
        this.server = server;
        server.on("POST", "bearApp_customer/user_login", this::login);
        server.on("POST", "bearApp_customer/auth_login", this::authLogin);
        server.on("GET", "bearApp_customer/getUserInfo", this::userInfo);
        server.on("POST", "bearApp_customer/user_createUser", this::register);
        server.on("POST", "bearApp_customer/user_securityCode", this::securityCode);
        server.on("POST", "bearApp_customer/user_forGetPassword", this::forgetPassword);
        server.on("POST", "bearApp_customer/editPassword", this::editPassword);
        server.on("POST", "bearApp_customer/bindPhone", this::bindPhone);
        server.on("POST", "bearApp_customer/bindSocialAccount", this::bindSocial);
        server.on("POST", "bearApp_customer/modifyUserInfo", this::modifyUserInfo);
        server.on("GET", "bearApp_customer/getLastestLoginList", this::loginList);
        server.on("POST", "bearApp_customer/getMemberQrcode", this::qrcode);
        server.on("GET", "bearApp_customer/getSubUserNum", this::subUsers);
        server.on("GET", "bearApp_customer/getShareUserIncome", this::shareIncome);
        server.on("GET", "bearApp_customer/user_addressLists", this::addresses);
        server.on("GET", "bearApp_customer/user_addressDefault", this::defaultAddress);
        server.on("POST", "bearApp_customer/user_removeAddress", this::removeAddress);
        // For AddAddressActivity (/address/add), which the first commit lacks.
        server.on("POST", "bearApp_customer/user_addAddress", this::addAddress);
        server.on("GET", "h5/getUserCards", this::cards);
        server.on("POST", "h5/addCard", this::addCard);
        server.on("GET", "bearApp_customer/viewRecord", this::history);
        server.on("POST", "bearApp_customer/delViewRecord", this::deleteHistory);
        server.on("GET", "api/message/list", this::messages);
        server.on("GET", "api/message/detail", this::message);
        server.on("GET", "api/feedback/type_list", req -> okResult(store().feedbackTypes));
        server.on("POST", "api/feedback/publish", this::feedback);
        server.on("POST", "cooperation/wantCooperation", this::cooperate);
    }

    private Store store() {
        return server.store();
    }

    private void recordLogin(JSONObject user, BearServer.Req req) {
        JSONObject record = new JSONObject(true);
        record.put("userId", user.get("userId"));
        record.put("ipAddr", req.ip);
        record.put("loginTime", Store.now());
        store().logins.add(record);
    }

    private Object login(BearServer.Req req) {
        JSONObject user = store().userByPhone(req.str("PhoneNumber"));
        if (user == null || !same(user.get("password"), req.str("PassWord"))) {
            return fail("账号或密码错误");
        }
        recordLogin(user, req);
        return ok(store().userJson(user, false));
    }

    private static String socialKey(String type) {
        for (String[] social : SOCIAL) {
            if (social[0].equals(type)) {
                return social[1];
            }
        }
        return null;
    }

    private Object authLogin(BearServer.Req req) {
        String key = socialKey(req.str("type"));
        String openid = req.str("openid");
        if (key == null || openid == null) {
            return fail("登录失败");
        }
        JSONObject user = find(store().users, u -> openid.equals(u.get(key)));
        if (user == null) {
            user = new JSONObject(true);
            user.put("userId", Store.nextId(store().users, "userId"));
            user.put("nickName", req.str("nickName"));
            user.put("headPic", req.str("headPic"));
            user.put("sex", 2);
            user.put(key, openid);
            user.put("registerTime", Store.now());
            user.put("likedTags", new JSONArray());
            store().users.add(user);
        }
        recordLogin(user, req);
        return ok(store().userJson(user, false));
    }

    private Object userInfo(BearServer.Req req) {
        JSONObject user = store().user(req.str("userId"));
        if (user == null) {
            return fail("用户不存在");
        }
        return ok(store().userJson(user, "1".equals(req.str("isReturnTag"))));
    }

    /**
     * Issues a 6-digit code for the phone and "sends" it by printing it. codeType 0 (register)
     * needs a new phone, 1 (password) a known one; 2 (phone change), or none, either.
     */
    private Object securityCode(BearServer.Req req) {
        String phone = req.str("PhoneNumber");
        int type = req.integer("codeType", 2);
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        boolean known = store().userByPhone(phone) != null;
        if (type == 0 && known) {
            return fail("该手机号已注册");
        }
        if (type == 1 && !known) {
            return fail("该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        store().codes.put(phone, new Store.Code(code, type, System.currentTimeMillis() + CODE_LIFETIME));
        System.out.println("[BearServer] SMS to " + phone + ": security code " + code);
        return ok();
    }

    private Object register(BearServer.Req req) {
        String phone = req.str("PhoneNumber");
        String password = req.str("PassWord");
        if (phone == null || password == null) {
            return fail("请输入手机号和密码");
        }
        if (store().userByPhone(phone) != null) {
            return fail("该手机号已注册");
        }
        if (!store().takeCode(phone, req.str("securityCode"), 0)) {
            return fail("验证码错误");
        }
        JSONObject user = new JSONObject(true);
        user.put("userId", Store.nextId(store().users, "userId"));
        user.put("phoneNumber", phone);
        user.put("password", password);
        user.put("sex", 2);
        user.put("registerTime", Store.now());
        user.put("regFrom", req.integer("regFrom"));
        Integer referrer = req.integer("shareUserId");
        if (referrer != null && store().user(referrer) != null) {
            user.put("shareUserId", referrer);
        }
        user.put("likedTags", new JSONArray());
        user.put("qrcode", qrcodeOf(user));
        store().users.add(user);
        recordLogin(user, req);
        return ok(store().userJson(user, false));
    }

    private Object forgetPassword(BearServer.Req req) {
        JSONObject user = store().userByPhone(req.str("PhoneNumber"));
        if (user == null) {
            return fail("该手机号未注册");
        }
        if (req.str("PassWord") == null) {
            return fail("请输入新密码");
        }
        if (!store().takeCode(req.str("PhoneNumber"), req.str("securityCode"), 1)) {
            return fail("验证码错误");
        }
        user.put("password", req.str("PassWord"));
        return ok();
    }

    private Object editPassword(BearServer.Req req) {
        JSONObject user = store().user(req.str("userId"));
        if (user == null || !same(user.get("password"), req.str("oldPassword"))) {
            return fail("原密码错误");
        }
        if (req.str("newPassword") == null) {
            return fail("请输入新密码");
        }
        user.put("password", req.str("newPassword"));
        return ok();
    }

    private Object bindPhone(BearServer.Req req) {
        JSONObject user = store().user(req.str("userId"));
        String phone = req.str("newPhone");
        if (user == null || phone == null) {
            return fail("用户不存在");
        }
        JSONObject owner = store().userByPhone(phone);
        if (owner != null && owner != user) {
            return fail("该手机号已被使用");
        }
        if (!store().takeCode(phone, req.str("securityCode"), 2)) {
            return fail("验证码错误");
        }
        user.put("phoneNumber", phone);
        return ok();
    }

    private Object bindSocial(BearServer.Req req) {
        JSONObject user = store().user(req.str("userId"));
        String key = socialKey(req.str("type"));
        String openid = req.str("openid");
        if (user == null || key == null || openid == null) {
            return fail("绑定失败");
        }
        JSONObject owner = find(store().users, u -> openid.equals(u.get(key)));
        if (owner != null && owner != user) {
            return fail("该账号已绑定其他用户");
        }
        user.put(key, openid);
        return ok();
    }

    /**
     * Takes the editable fields of the posted User and its liked tags; the phone, password and
     * ids stay.
     */
    private Object modifyUserInfo(BearServer.Req req) {
        JSONObject body = req.body;
        JSONObject user = store().user(body.get("userId"));
        if (user == null) {
            return fail("用户不存在");
        }
        for (String key : new String[]{"nickName", "headPic", "sex", "birthday", "profession", "personalitySign", "pid",
                "cid", "did", "email"}) {
            if (body.containsKey(key)) {
                user.put(key, body.get(key));
            }
        }
        JSONArray tags = body.getJSONArray("memberTagList");
        if (tags != null) {
            JSONArray liked = new JSONArray();
            for (int i = 0; i < tags.size(); i++) {
                JSONObject tag = tags.getJSONObject(i);
                if (tag.getIntValue("userId") != 0) {
                    liked.add(tag.getInteger("tagId"));
                }
            }
            user.put("likedTags", liked);
        }
        return ok();
    }

    private Object loginList(BearServer.Req req) {
        List<JSONObject> records = filter(store().logins, r -> same(r.get("userId"), req.str("userId")));
        Store.newestFirst(records, "loginTime");
        return okPage(records, req.integer("pageNum", 1), req.integer("pageSize", 0));
    }

    private String qrcodeOf(JSONObject user) {
        return store().host + "api/common/memberQrcode?shareUserId=" + user.get("userId");
    }

    private Object qrcode(BearServer.Req req) {
        JSONObject user = store().user(req.str("memberId"));
        if (user == null) {
            return fail("用户不存在");
        }
        if (user.getString("qrcode") == null) {
            user.put("qrcode", qrcodeOf(user));
        }
        JSONObject answer = ok();
        answer.put("result", user.getString("qrcode"));
        return answer;
    }

    private List<JSONObject> referred(Object userId) {
        List<JSONObject> referred = filter(store().users, u -> same(u.get("shareUserId"), userId));
        Store.newestFirst(referred, "registerTime");
        return referred;
    }

    private Object subUsers(BearServer.Req req) {
        List<JSONObject> members = new ArrayList<>();
        for (JSONObject user : referred(req.str("userId"))) {
            members.add(store().userJson(user, false));
        }
        JSONObject obj = new JSONObject(true);
        obj.put("totalNum", members.size());
        obj.put("members", page(members, req.integer("pageNum", 1), req.integer("pageSize", 0)));
        return ok(obj);
    }

    /**
     * The referrer's share income: one row per paid order of a referred user, with the buyer,
     * the time paid, the income and whether the order was refunded since (status 1).
     */
    private Object shareIncome(BearServer.Req req) {
        List<JSONObject> members = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        List<JSONObject> entries = filter(store().pockets, p -> "share".equals(p.get("ptype"))
                && same(p.get("userId"), req.str("userId")));
        Store.newestFirst(entries, "createdAt");
        for (JSONObject entry : entries) {
            JSONObject order = store().order(entry.get("orderId"));
            JSONObject buyer = order == null ? null : store().user(order.get("userId"));
            JSONObject member = new JSONObject(true);
            if (buyer != null) {
                member.put("userId", buyer.get("userId"));
                member.put("headPic", buyer.get("headPic"));
                member.put("nickName", Store.displayName(buyer));
            }
            member.put("orderId", entry.get("orderId"));
            member.put("registerTime", order != null && order.get("payTime") != null ? order.get("payTime") : entry.get("createdAt"));
            member.put("incomePrice", money(entry.get("price")).floatValue());
            int status = order == null ? 0 : order.getIntValue("status");
            member.put("status", status == 5 || status == 9 || status == 10 ? 1 : 0);
            members.add(member);
            total = total.add(money(entry.get("price")));
        }
        JSONObject obj = new JSONObject(true);
        obj.put("totalIncome", total.floatValue());
        obj.put("totalNum", members.size());
        obj.put("members", page(members, req.integer("pageNum", 1), req.integer("pageSize", 0)));
        return ok(obj);
    }

    private Object addresses(BearServer.Req req) {
        return okResult(store().addressesOf(req.str("userId")));
    }

    private Object defaultAddress(BearServer.Req req) {
        return ok(store().defaultAddress(req.str("userId")));
    }

    private Object removeAddress(BearServer.Req req) {
        JSONObject address = find(store().addresses, a -> same(a.get("id"), req.str("id"))
                && same(a.get("userId"), req.str("userId")));
        if (address == null) {
            return fail("地址不存在");
        }
        store().addresses.remove(address);
        List<JSONObject> left = store().addressesOf(req.str("userId"));
        if (address.getIntValue("isDefault") == 1 && !left.isEmpty()) {
            left.get(0).put("isDefault", 1);
        }
        return ok();
    }

    /**
     * Adds an address from the query (userId, name, phone, provinceName, cityName, districtName,
     * address, isDefault); the user's first address, or one with isDefault 1, becomes the default.
     */
    private Object addAddress(BearServer.Req req) {
        if (store().user(req.str("userId")) == null) {
            return fail("用户不存在");
        }
        if (req.str("name") == null || req.str("phone") == null || req.str("address") == null) {
            return fail("请填写完整的地址");
        }
        List<JSONObject> own = store().addressesOf(req.str("userId"));
        boolean isDefault = own.isEmpty() || req.integer("isDefault", 0) == 1;
        if (isDefault) {
            for (JSONObject other : own) {
                other.put("isDefault", 0);
            }
        }
        JSONObject address = new JSONObject(true);
        address.put("id", Store.nextId(store().addresses, "id"));
        address.put("userId", req.integer("userId"));
        for (String key : new String[]{"name", "phone", "provinceName", "cityName", "districtName", "address"}) {
            address.put(key, req.str(key));
        }
        address.put("isDefault", isDefault ? 1 : 0);
        store().addresses.add(address);
        return ok(address);
    }

    private Object cards(BearServer.Req req) {
        return okResult(filter(store().cards, c -> same(c.get("userId"), req.str("userId"))));
    }

    private Object addCard(BearServer.Req req) {
        if (store().user(req.str("userId")) == null) {
            return fail("用户不存在");
        }
        String cardNo = req.str("cardNo");
        if (cardNo == null || req.str("bankName") == null || req.str("realName") == null) {
            return fail("请填写完整的银行卡信息");
        }
        if (find(store().cards, c -> cardNo.equals(c.get("cardNo"))) != null) {
            return fail("该银行卡已绑定");
        }
        JSONObject card = new JSONObject(true);
        card.put("id", Store.nextId(store().cards, "id"));
        card.put("userId", req.integer("userId"));
        for (String key : new String[]{"bankName", "bankBranchName", "cardNo", "realName"}) {
            card.put(key, req.str(key));
        }
        store().cards.add(card);
        return ok(card);
    }

    /**
     * The user's views, newest first, each with the viewed shop, item or advert in the
     * snake_case form the history rows parse.
     */
    private Object history(BearServer.Req req) {
        List<JSONObject> entries = filter(store().history, h -> same(h.get("userId"), req.str("userId")));
        Store.newestFirst(entries, "createdAt");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject entry : page(entries, req.integer("pageNum", 1), req.integer("pageSize", 0))) {
            JSONObject data = historyData(entry.getString("ptype"), entry.get("shareId"));
            if (data != null) {
                JSONObject row = new JSONObject(true);
                row.putAll(entry);
                row.put("data", data);
                rows.add(row);
            }
        }
        return okResult(rows);
    }

    private JSONObject historyData(String ptype, Object id) {
        JSONObject data = new JSONObject(true);
        if ("shop".equals(ptype)) {
            JSONObject shop = store().shop(id);
            if (shop == null) return null;
            data.put("shop_id", shop.get("shopId"));
            data.put("name", shop.get("name"));
            data.put("address", shop.get("adress"));
            data.put("shop_image_url", shop.get("shopImageUrl"));
        } else if ("item".equals(ptype)) {
            JSONObject product = store().product(id);
            if (product == null) return null;
            JSONObject json = store().productJson(product);
            data.put("item_id", json.get("itemId"));
            data.put("title", json.get("title"));
            data.put("sub_title", json.get("subTitle"));
            data.put("img_url", json.get("imgUrl"));
            data.put("sale_price", json.get("salePrice"));
            data.put("market_price", json.get("marketPrice"));
            data.put("convert_integral", json.get("convertIntegral"));
            data.put("status", json.get("status"));
            data.put("shop_id", json.get("shopId"));
        } else if ("advert".equals(ptype)) {
            JSONObject ad = store().ad(id);
            if (ad == null) return null;
            data.put("id", ad.get("id"));
            data.put("title", ad.get("title"));
            data.put("note", ad.get("note"));
            data.put("context", ad.get("context"));
            JSONArray images = ad.getJSONArray("images");
            data.put("image_url", images == null || images.isEmpty() ? null : images.get(0));
            data.put("read_num", ad.get("readNum"));
            data.put("collect_num", ad.get("collectNum"));
        } else {
            return null;
        }
        return data;
    }

    private Object deleteHistory(BearServer.Req req) {
        boolean removed = store().history.removeIf(h -> same(h.get("userId"), req.str("userId"))
                && same(h.get("shareId"), req.str("shareId")) && same(h.get("ptype"), req.str("ptype")));
        return removed ? ok() : fail("记录不存在");
    }

    private Object messages(BearServer.Req req) {
        List<JSONObject> messages = new ArrayList<>(store().messages);
        Store.newestFirst(messages, "createdAt");
        return okResult(page(messages, req.integer("pageNum", 1), req.integer("pageSize", 0)));
    }

    private Object message(BearServer.Req req) {
        JSONObject message = find(store().messages, m -> same(m.get("id"), req.str("id")));
        return message == null ? fail("消息不存在") : ok(message);
    }

    private Object feedback(BearServer.Req req) {
        if (store().user(req.str("userId")) == null) {
            return fail("请先登录");
        }
        if (find(store().feedbackTypes, t -> same(t.get("id"), req.str("feedbackTypeId"))) == null) {
            return fail("请选择反馈类型");
        }
        if (req.str("context") == null) {
            return fail("请输入反馈内容");
        }
        JSONObject entry = new JSONObject(true);
        entry.put("id", store().feedback.size() + 1);
        for (String key : new String[]{"userId", "feedbackTypeId", "contact", "context", "deviceType"}) {
            entry.put(key, req.str(key));
        }
        entry.put("images", req.list("images"));
        entry.put("createdAt", Store.now());
        store().feedback.add(entry);
        return ok(entry);
    }

    private Object cooperate(BearServer.Req req) {
        JSONObject body = req.body;
        if (body.getString("name") == null || body.getString("name").trim().isEmpty()
                || body.getString("phone") == null || body.getString("phone").trim().isEmpty()) {
            return fail("请填写姓名和电话");
        }
        JSONObject entry = new JSONObject(true);
        entry.put("id", store().cooperation.size() + 1);
        for (String key : new String[]{"name", "phone", "note", "address", "userId"}) {
            entry.put(key, body.get(key));
        }
        entry.put("createdAt", Store.now());
        store().cooperation.add(entry);
        return ok(entry);
    }
}
