/*
 * Holds full page addresses on one host, all under api/common. They cover the help, red packet and
 * discount pages, the shop, product and ad share pages, three QR code pages, and the member level
 * and points rule pages. Each is a compile-time constant, so code that reads it gets the value
 * inlined at build time and must be rebuilt to see a change.
 */
package com.fenrotra.bear.utils;

public class BaseUrl {

    public final static String H5_HELP = "http://app.sample-store.example/api/common/help";     //帮助中心
    public final static String H5_RED_PACKET = "http://app.sample-store.example/api/common/redPacket";  //我的红包
    public final static String H5_DISCOUNT = "http://app.sample-store.example/api/common/discount";    //搜索商品优惠券列表
    public final static String H5_SHOP_SHARE = "http://app.sample-store.example/api/common/shop/detail";   //店铺分享
    public final static String H5_PRODUCT_SHARE = "http://app.sample-store.example/api/common/item/detail";  //商品分享
    public final static String H5_AD_SHARE = "http://app.sample-store.example/api/common/advert/detail";  //广告主分享

    public final static String H5_MEMBER_QR_CODE = "http://app.sample-store.example/api/common/memberQrcode";  //用户二维码
    public final static String H5_SHOP_QR_CODE = "http://app.sample-store.example/api/common/shopQrcode";  //店铺二维码
    public final static String H5_QR_CODE = "http://app.sample-store.example/api/common/qrCode";   //生成二维码

    public final static String H5_USER_REGULATION = "http://app.sample-store.example/api/common/userRegulation";  //会员等级说明
    public final static String H5_CREDIT_REGULATION = "http://app.sample-store.example/api/common/creditRegulation";    //积分获取规则

}
