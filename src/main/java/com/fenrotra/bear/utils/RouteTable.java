/*
 * Defines the route path strings that ARouter matches against @Route annotations and navigation
 * calls; for example, RxAndroidTestActivity uses TEST_RX_ANDROID. Each value is a path starting
 * with a slash, and ARouter treats its first segment as the route group by default, so constants
 * that share a first segment land in one group. Paths are matched as exact strings, so a value and
 * its target's annotation must stay identical.
 */
package com.fenrotra.bear.utils;

public class RouteTable {

    /**
     * Sits in the x5 group, apart from every other route.
     */
    public final static String WEBVIEW = "/x5/webview";

    //测试界面
    public final static String TEST_MAIN = "/test/main";
    /**
     * The test group holds the debug screens; these paths are the keys the test activities
     * register under.
     */
    public final static String TEST_ENV_CONFIG = "/test/EvnConfig";
    public final static String TEST_FRESCO = "/test/Fresco";
    public final static String TEST_BUTTER_KNIFE = "/test/ButterKnife";
    public final static String TEST_RX_ANDROID = "/test/RxAndroid";

    //程序启动、欢迎页、主页、加载中
    public final static String MAIN_WELCOME = "/main/welcome";
    /**
     * Sits in the main group with MAIN_WELCOME. MAIN_ABOUT and MAIN_SUGGESTION are not in this
     * group, because their paths begin with about and suggestion.
     */
    public final static String MAIN_VIEW = "/main/view";
    public final static String MAIN_WITH_DRAW= "/main/withdraw";
    public final static String MAIN_CITY_PICKER = "/main/city_picker";
    public final static String MAIN_IMAGE_LOADER = "/main/image_loader";

    //登录、注册
    public final static String USER_LOGIN = "/user/login";
    /**
     * Shares the user group with USER_LOGIN and with every personal-center route below.
     */
    public final static String USER_REGISTER = "/user/register";
    public final static String USER_GENERAL = "/user/general";
    public final static String USER_PSW_FIND_BACK = "/user/find_password";
    public final static String USER_AD = "/user/ad";
    public final static String USER_POINTS = "/user/points";

    //个人中心
    public final static String USER_INFO_EDIT = "/user/info_edit";
    public final static String USER_INFO_EDIT_PASSWORD = "/user/info_edit_password";
    public final static String USER_INFO_EDIT_PHONE = "/user/info_edit_phone";
    public final static String USER_SETTINGS = "/user/settings";
    public final static String USER_LOGIN_RECORD = "/user/login_record";
    public final static String USER_PRIVACY = "/user/privacy";
    public final static String USER_COOPERATE= "/user/cooperate";
    public final static String USER_ACCOUNT_BIND = "/user/account_bind";
    public final static String USER_ACCOUNT_LIST = "/user/accsount_list";
    public final static String USER_CARD = "/user/card";
    public final static String USER_QR_CODE = "/user/qr_code";
    public final static String USER_POINTS_DETAIL = "/user/points_detail";
    public final static String USER_POINTS_WARNING = "/user/points_warning";
    public final static String USER_SAFE_CENTER = "/user/safe_center";
    public final static String USER_CONTACT = "/user/contact";
    public final static String USER_CONTACT_ADD = "/user/contact_add";
    public final static String USER_COLLECTIONS = "/user/collections";
    
    //用户分享页
    public final static String SHARE_USER_MAIN = "/share/user_main";
    public final static String SHARE_ORDER_MAIN = "/share/order_main";

    //商城
    public final static String MALL_MAIN = "/mall/main";
    public final static String MALL_MAIN_CLASS = "/mall/main_class";
    public final static String MALL_MAIN_CLASS_DETAIL = "/mall/class_detail";
    public final static String MALL_NEW_PRODUCT_LIST ="/mall/new_product_list";

    //商家
    public final static String SHOP_MAIN = "/shop/main";
    /**
     * SHOP_CAR further down also begins with shop, so the cart joins this group.
     */
    public final static String SHOP_LIST_MAIN = "/shop/list";
    public final static String SHOP_LIST_CLASS = "/shop/class";

    //商品详情
    public final static String PRODUCT_DETAIL = "/product/detail";
    /**
     * These product detail sub-pages all share the product group.
     */
    public final static String PRODUCT_PARAMS = "/product/params";
    public final static String PRODUCT_SERVICE_INTRODUCE = "/product/service_introduce";
    public final static String PRODUCT_CHOOSE_STANDARD = "/product/choose_standard";

    //购物车
    public final static String SHOP_CAR = "/shop/car";

    //搜索
    public final static String SEARCH_MAIN = "/search/main";
    /**
     * SEARCH_DETAIL joins SEARCH_MAIN in the search group.
     */
    public final static String SEARCH_DETAIL = "/search/detail";

    //下单
    public final static String ORDER_SHOP_PAY = "/order/shop_pay";

    //广告页
    public final static String AD_DETAIL = "/ad/detail";
    /**
     * The ad group holds AD_DETAIL, AD_ANNOUNCE and AD_CLASS.
     */
    public final static String AD_ANNOUNCE = "/ad/announce";
    public final static String AD_CLASS= "/ad/class";

    //消息
    public final static String MESSAGE_MAIN = "/message/main";
    public final static String MESSAGE_DETAIL = "/message/detail";

    /**
     * The address group holds two routes, and the invoice and bind groups hold one each.
     */
    public final static String ADDRESS_LIST = "/address/list";
    public final static String ADDRESS_ADD = "/address/add";
    public final static String INVOICE_MAIN = "/invoice/main";
    public final static String BIND_CARD = "/bind/card";

    //红包中心
    public final static String RED_POCKET_CENTER = "/red_pocket/center";
    /**
     * The red pocket routes share the red_pocket group.
     */
    public final static String RED_POCKET_MORE = "/red_pocket/more";
    public final static String RED_POCKET_RECORD = "/red_pocket/record";

    //订单支付
    public final static String ORDER_PAY = "/order/pay";
    /**
     * This path is three segments deep, but its group is still order, as it is for LOGISTICS_INFO
     * and ORDER_SHOP_PAY.
     */
    public final static String ORDER_PAY_SUCCESS = "/order/pay/success";
    public final static String ORDER_MAIN = "/order/main";
    public final static String ORDER_CENTER = "/order/center";
    public final static String ORDER_REFUND = "/order/refund";
    public final static String LOGISTICS_INFO = "/order/logistics/info";
    public final static String HISTORY_MAIN = "/history/main";

    //售后
    public final static String AFTER_SALE_MAIN = "/after_sale/main";
    /**
     * Its first segment is after, so it is grouped apart from AFTER_SALE_MAIN, whose group is
     * after_sale.
     */
    public final static String AFTER_SALE_INFO = "/after/sale/info";

    //品牌热点
    public final static String BRAND_MAIN = "/brand/main";

    //全部评论
    public final static String COMMENT_MAIN = "/comment/main";
    
    //关于我们
    public final static String MAIN_ABOUT = "/about/main";
    public final static String MAIN_SUGGESTION = "/suggestion/main";
}
