/*
 * Part of the stand-in for the app's HTTP server, which can't be had (see BearServer).
 */
package com.fenrotra.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.fenrotra.server.BearServer.fail;
import static com.fenrotra.server.BearServer.ok;
import static com.fenrotra.server.BearServer.okPage;
import static com.fenrotra.server.BearServer.okResult;
import static com.fenrotra.server.BearServer.page;
import static com.fenrotra.server.Store.contains;
import static com.fenrotra.server.Store.filter;
import static com.fenrotra.server.Store.find;
import static com.fenrotra.server.Store.same;

/**
 * The mall: goods and shop categories, brands, banners, areas, products (detail, images,
 * attributes, specification tree, comments, collections), shops (lists, detail, collections)
 * and the cart.
 */
class Mall {

    private final BearServer server;

    Mall(BearServer server) {
        this.server = server;
        server.on("GET", "api/tag/list", this::goodsTags);
        server.on("GET", "api/tag/normal_list", this::normalTags);
        server.on("GET", "shop/tag_list", req -> okResult(store().shopTags));
        server.on("GET", "api/brand/list", this::brands);
        server.on("GET", "api/banner/list", req -> okResult(store().banners));
        server.on("GET", "api/area/list", req -> ok(store().areas));
        server.on("GET", "getGifs", req -> page(store().gifs, req.integer("page", 1), 10));
        server.on("GET", "bearApp_customer/shop_recommendList", this::products);
        server.on("GET", "bearApp_customer/item_detailBasic", this::detail);
        server.on("GET", "bearApp_customer/item_detailImages", this::images);
        server.on("GET", "bearApp_customer/item_detailAttributes", this::attributes);
        server.on("GET", "bearApp_customer/item_specification", this::specification);
        server.on("GET", "bearApp_customer/item_detailRelateds", this::related);
        server.on("GET", "bearApp_customer/item_comments", this::comments);
        server.on("POST", "bearApp_customer/item_collect", req -> collect(req, "item", req.str("itemId")));
        server.on("POST", "bearApp_customer/item_cancelcollect", req -> uncollect(req, "item", req.str("itemId")));
        server.on("POST", "bearApp_customer/item_collected",
                req -> ok(store().collected(req.str("userId"), "item", req.str("itemId"))));
        server.on("GET", "bearApp_customer/item_collect_list", this::collectedItems);
        server.on("GET", "shop/shopList", this::shops);
        server.on("GET", "shop/shopDetail", this::shop);
        server.on("GET", "shop/collection", req -> collect(req, "shop", req.str("shopId")));
        server.on("DELETE", "shop/delCollection", req -> uncollect(req, "shop", req.str("shopId")));
        server.on("GET", "shop/collectionList", this::collectedShops);
        server.on("POST", "cart/addCart", this::addCart);
        server.on("GET", "cart/getCart", this::cart);
        server.on("POST", "cart/updateCart", this::updateCart);
        server.on("POST", "cart/deleteCart", this::deleteCart);
    }

    private Store store() {
        return server.store();
    }

    /**
     * The goods category tree; each sub-tag also answers to id and name.
     */
    private Object goodsTags(BearServer.Req req) {
        List<JSONObject> tags = new ArrayList<>();
        for (JSONObject tag : store().goodsTags) {
            JSONObject json = (JSONObject) tag.clone();
            JSONArray subTags = new JSONArray();
            for (Object sub : tag.getJSONArray("subTags")) {
                JSONObject subTag = (JSONObject) ((JSONObject) sub).clone();
                subTag.put("id", subTag.get("tagId"));
                subTag.put("name", subTag.get("tagName"));
                subTags.add(subTag);
            }
            json.put("subTags", subTags);
            tags.add(json);
        }
        return okResult(tags);
    }

    /**
     * The flat list of the categories products carry (the sub-tags).
     */
    private Object normalTags(BearServer.Req req) {
        List<JSONObject> tags = new ArrayList<>();
        for (JSONObject tag : store().goodsTags) {
            for (Object sub : tag.getJSONArray("subTags")) {
                tags.add((JSONObject) sub);
            }
        }
        return okResult(tags);
    }

    private Object brands(BearServer.Req req) {
        List<JSONObject> brands = new ArrayList<>();
        for (JSONObject brand : store().brands) {
            brands.add(store().brandJson(brand));
        }
        return okResult(brands);
    }

    /**
     * Whether the tag is the id or the parent of the id, in a tree of tagId/subTags or id/nodes.
     */
    private static boolean tagCovers(List<JSONObject> tree, String idKey, String childKey, String tag, Object id) {
        if (same(tag, id)) {
            return true;
        }
        JSONObject parent = find(tree, t -> same(t.get(idKey), tag));
        return parent != null && find(children(parent, childKey), c -> same(c.get(idKey), id)) != null;
    }

    private static List<JSONObject> children(JSONObject parent, String childKey) {
        List<JSONObject> children = new ArrayList<>();
        JSONArray array = parent.getJSONArray(childKey);
        for (int i = 0; array != null && i < array.size(); i++) {
            children.add(array.getJSONObject(i));
        }
        return children;
    }

    /**
     * Products by keyword (title, sub-title, keyword), category (or its parent), shop, status
     * (on sale when not given), the shop's city and ptype; sorted by the snake_case column given
     * (newest first when none) and paged.
     */
    private Object products(BearServer.Req req) {
        String keyword = req.str("keyword"), tagId = req.str("tagId"), shopId = req.str("shopId"),
                status = req.str("status"), cityName = req.str("cityName"), ptype = req.str("ptype");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject product : store().products) {
            JSONObject shop = store().shop(product.get("shopId"));
            if ((keyword == null || contains(product.get("title"), keyword) || contains(product.get("subTitle"), keyword)
                    || contains(product.get("keyword"), keyword))
                    && (tagId == null || tagCovers(store().goodsTags, "tagId", "subTags", tagId, product.get("tagId")))
                    && (shopId == null || same(shopId, product.get("shopId")))
                    && (status == null ? product.getIntValue("status") == 2 : same(status, product.get("status")))
                    && (cityName == null || shop != null && same(cityName, shop.get("cityName")))
                    && (ptype == null || same(ptype, product.get("ptype")))) {
                found.add(store().productJson(product));
            }
        }
        Store.sort(found, req.str("sort") == null ? "created_at" : req.str("sort"), req.str("order"));
        return okResult(page(found, req.integer("pageNum", 1), req.integer("pageSize", 0)));
    }

    /**
     * The product; the caller's view goes into their history.
     */
    private Object detail(BearServer.Req req) {
        JSONObject product = store().product(req.str("itemId"));
        if (product == null) {
            return fail("商品不存在");
        }
        store().viewed(req.str("userId"), "item", product.get("itemId"));
        return ok(store().productJson(product));
    }

    private Object images(BearServer.Req req) {
        JSONObject product = store().product(req.str("itemId"));
        return product == null ? fail("商品不存在") : okResult(product.getJSONArray("images"));
    }

    private Object attributes(BearServer.Req req) {
        JSONObject product = store().product(req.str("itemId"));
        return product == null ? fail("商品不存在") : okResult(product.getJSONArray("attributes"));
    }

    /**
     * The specification tree: a level per spec key, holding the values that some SKU continues
     * from the values chosen above; the last level carries the SKU.
     */
    private Object specification(BearServer.Req req) {
        JSONObject product = store().product(req.str("itemId"));
        if (product == null) {
            return fail("商品不存在");
        }
        JSONArray specs = product.getJSONArray("specs");
        List<JSONObject> itemParam = new ArrayList<>();
        for (int i = 0; i < specs.size(); i++) {
            JSONObject key = new JSONObject(true);
            key.put("keyName", specs.getJSONObject(i).get("keyName"));
            itemParam.add(key);
        }
        JSONObject obj = new JSONObject(true);
        obj.put("itemParam", itemParam);
        obj.put("specifications", nodes(specs, Store.skus(product), 0));
        return ok(obj);
    }

    private static List<JSONObject> nodes(JSONArray specs, List<JSONObject> skus, int level) {
        Map<Integer, List<JSONObject>> byValue = new TreeMap<>();
        for (JSONObject sku : skus) {
            byValue.computeIfAbsent(sku.getJSONArray("paramIds").getInteger(level), k -> new ArrayList<>()).add(sku);
        }
        List<JSONObject> nodes = new ArrayList<>();
        for (Map.Entry<Integer, List<JSONObject>> entry : byValue.entrySet()) {
            JSONObject node = new JSONObject(true);
            node.put("id", entry.getKey());
            for (Object value : specs.getJSONObject(level).getJSONArray("values")) {
                if (same(((JSONObject) value).get("id"), entry.getKey())) {
                    node.put("name", ((JSONObject) value).get("name"));
                }
            }
            if (level == specs.size() - 1) {
                JSONObject sku = entry.getValue().get(0);
                JSONObject itemSku = new JSONObject(true);
                itemSku.put("itemSkuId", sku.get("itemSkuId"));
                itemSku.put("salePrice", Store.price(Store.money(sku.get("salePrice"))));
                node.put("itemSku", itemSku);
            } else {
                node.put("nodes", nodes(specs, entry.getValue(), level + 1));
            }
            nodes.add(node);
        }
        return nodes;
    }

    /**
     * Other products on sale in the same category.
     */
    private Object related(BearServer.Req req) {
        JSONObject product = store().product(req.str("itemId"));
        if (product == null) {
            return fail("商品不存在");
        }
        List<JSONObject> related = new ArrayList<>();
        for (JSONObject other : store().products) {
            if (other != product && same(other.get("tagId"), product.get("tagId")) && other.getIntValue("status") == 2) {
                related.add(store().productJson(other));
            }
        }
        return okResult(related);
    }

    private Object comments(BearServer.Req req) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject comment : filter(store().itemComments, c -> same(c.get("itemId"), req.str("itemId")))) {
            JSONObject row = (JSONObject) comment.clone();
            JSONObject user = store().user(comment.get("userId"));
            if (user != null) {
                row.put("username", Store.displayName(user));
                row.put("headPic", user.get("headPic"));
            }
            rows.add(row);
        }
        Store.newestFirst(rows, "createdAt");
        return okResult(page(rows, req.integer("pageNum", 1), req.integer("pageSize", 0)));
    }

    private Object collect(BearServer.Req req, String ptype, String shareId) {
        boolean exists = "item".equals(ptype) ? store().product(shareId) != null : store().shop(shareId) != null;
        if (store().user(req.str("userId")) == null || !exists) {
            return fail("收藏失败");
        }
        store().collect(req.str("userId"), ptype, shareId);
        return ok();
    }

    private Object uncollect(BearServer.Req req, String ptype, String shareId) {
        store().uncollect(req.str("userId"), ptype, shareId);
        return ok();
    }

    private Object collectedItems(BearServer.Req req) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject entry : store().collectionsOf(req.str("userId"), "item")) {
            JSONObject product = store().product(entry.get("shareId"));
            if (product != null) {
                rows.add(store().productJson(product));
            }
        }
        return okResult(page(rows, req.integer("pageNum", 1), req.integer("pageSize", 0)));
    }

    private Object collectedShops(BearServer.Req req) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject entry : store().collectionsOf(req.str("userId"), "shop")) {
            JSONObject shop = store().shop(entry.get("shareId"));
            if (shop != null) {
                rows.add(store().shopDetail(shop, req.str("userId"), req.num("longitude"), req.num("latitude")));
            }
        }
        JSONObject obj = new JSONObject(true);
        obj.put("shop", rows);
        return ok(obj);
    }

    /**
     * Shops by category (shopTagId, or its parent), city and keywords (name or keyword),
     * nearest first when the caller's place is known, paged when paging is sent.
     */
    private Object shops(BearServer.Req req) {
        String tag = req.str("shopTagId"), city = req.str("cityName"), keywords = req.str("keywords");
        BigDecimal longitude = req.num("longitude"), latitude = req.num("latitude");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject shop : store().shops) {
            if ((tag == null || tagCovers(store().shopTags, "id", "nodes", tag, shop.get("shopTagId")))
                    && (city == null || same(city, shop.get("cityName")))
                    && (keywords == null || contains(shop.get("name"), keywords) || contains(shop.get("keyword"), keywords))) {
                rows.add(store().shopDetail(shop, req.str("userId"), longitude, latitude));
            }
        }
        Store.sort(rows, "distance", "asc");
        return okResult(page(rows, req.integer("pageNum", 1), req.integer("pageSize", 0)));
    }

    /**
     * A shop with its comments; the caller's view goes into their history.
     */
    private Object shop(BearServer.Req req) {
        JSONObject shop = store().shop(req.str("shopId"));
        if (shop == null) {
            return fail("店铺不存在");
        }
        JSONObject detail = store().shopDetail(shop, req.str("userId"), req.num("longitude"), req.num("latitude"));
        List<JSONObject> comments = new ArrayList<>();
        for (JSONObject comment : filter(store().shopComments, c -> same(c.get("shopId"), shop.get("shopId")))) {
            JSONObject row = (JSONObject) comment.clone();
            JSONObject user = store().user(comment.get("userId"));
            if (user != null) {
                row.put("userName", Store.displayName(user));
                row.put("userImg", user.get("headPic"));
            }
            comments.add(row);
        }
        Store.newestFirst(comments, "createAt");
        detail.put("shopComments", comments);
        store().viewed(req.str("userId"), "shop", shop.get("shopId"));
        return ok(detail);
    }

    /**
     * Adds each posted line (by itemSkuId; number defaults to 1) to the user's cart, onto the
     * same SKU's line when there is one.
     */
    private Object addCart(BearServer.Req req) {
        Object userId = req.body.get("userId");
        JSONArray lines = req.body.getJSONArray("cartBeanList");
        if (store().user(userId) == null || lines == null || lines.isEmpty()) {
            return fail("加入购物车失败");
        }
        for (int i = 0; i < lines.size(); i++) {
            String refusal = Store.unsellable(store().productOfSku(lines.getJSONObject(i).get("itemSkuId")));
            if (refusal != null) {
                return fail(refusal);
            }
        }
        for (int i = 0; i < lines.size(); i++) {
            JSONObject line = lines.getJSONObject(i);
            int number = line.getInteger("number") == null ? 1 : line.getIntValue("number");
            JSONObject existing = find(store().cart, c -> same(c.get("userId"), userId) && same(c.get("itemSkuId"), line.get("itemSkuId")));
            if (existing != null) {
                existing.put("number", existing.getIntValue("number") + number);
            } else {
                JSONObject entry = new JSONObject(true);
                entry.put("userId", Integer.valueOf(String.valueOf(userId)));
                entry.put("itemSkuId", Integer.valueOf(String.valueOf(line.get("itemSkuId"))));
                entry.put("number", number);
                entry.put("createdAt", Store.now());
                store().cart.add(entry);
            }
        }
        return ok();
    }

    private Object cart(BearServer.Req req) {
        List<JSONObject> entries = filter(store().cart, c -> same(c.get("userId"), req.str("userId")));
        Store.newestFirst(entries, "createdAt");
        List<JSONObject> lines = new ArrayList<>();
        for (JSONObject entry : entries) {
            JSONObject product = store().productOfSku(entry.get("itemSkuId"));
            if (product != null) {
                lines.add(store().lineJson(product, Store.sku(product, entry.get("itemSkuId")), entry.getIntValue("number")));
            }
        }
        return okPage(lines, req.integer("currentPage", 1), req.integer("pageSize", 0));
    }

    private Object updateCart(BearServer.Req req) {
        JSONObject entry = find(store().cart, c -> same(c.get("userId"), req.str("userId")) && same(c.get("itemSkuId"), req.str("itemSkuId")));
        if (entry == null) {
            return fail("购物车中没有该商品");
        }
        int number = req.integer("number", 0);
        if (number <= 0) {
            store().cart.remove(entry);
        } else {
            entry.put("number", number);
        }
        return ok();
    }

    private Object deleteCart(BearServer.Req req) {
        List<String> skus = req.list("itemSkuIdList");
        if (skus.isEmpty()) {
            return fail("请选择商品");
        }
        store().cart.removeIf(c -> same(c.get("userId"), req.str("userId")) && skus.contains(String.valueOf(c.get("itemSkuId"))));
        return ok();
    }
}
