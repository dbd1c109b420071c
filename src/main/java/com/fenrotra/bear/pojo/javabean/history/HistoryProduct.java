/*
 * Mutable data holder for one product record in a history listing, with no checks or logic. Each
 * field is a boxed type with a plain getter and setter, so any field left unset reads as null. The
 * accessor names keep the underscores (getItem_code), so bean-style property names equal the field
 * names.
 */
package com.fenrotra.bear.pojo.javabean.history;

public class HistoryProduct {
    private String item_code;
    private String item_note;
    /**
     * Flags such as is_preview and del_flag are Integer codes here rather than Boolean, unlike
     * is_show in HistoryAd; this class defines no meaning for particular values.
     */
    private Integer is_preview;
    private String service_guarantee;
    /**
     * Timestamps stay unparsed strings with no format checked.
     */
    private String created_at;
    /**
     * ptype is an Integer here but a String in HistoryAd, so the two types cannot share a
     * comparison without conversion.
     */
    private Integer ptype;
    private String title;
    private String updated_at;
    private Integer tag_id;
    private Integer rank;
    private String keyword;
    private Integer del_flag;
    private String sub_title;
    private String item_desc;
    /**
     * item_id sits beside item_code, and nothing here ties the two together or checks that they
     * agree.
     */
    private Integer item_id;
    private Integer weight;
    /**
     * convert_integral and the prices are Float while back_integral is Integer, so totals that mix
     * them unbox each value and widen to float, and a null in any of them throws
     * NullPointerException on unboxing.
     */
    private Float convert_integral;
    private Float sale_price;
    private Integer brand_id;
    private Integer waybill_template_id;
    private Integer shop_id;
    private String detail_name;
    private String unit;
    private String img_url;
    private String detail_desc;
    private Float market_price;
    private Integer back_integral;
    /**
     * No range or allowed set of values is enforced for status; whatever is set is returned as is.
     */
    private Integer status;

    public String getItem_code() {
        return item_code;
    }

    public void setItem_code(String item_code) {
        this.item_code = item_code;
    }

    public String getItem_note() {
        return item_note;
    }

    public void setItem_note(String item_note) {
        this.item_note = item_note;
    }

    public Integer getIs_preview() {
        return is_preview;
    }

    public void setIs_preview(Integer is_preview) {
        this.is_preview = is_preview;
    }

    public String getService_guarantee() {
        return service_guarantee;
    }

    public void setService_guarantee(String service_guarantee) {
        this.service_guarantee = service_guarantee;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public Integer getPtype() {
        return ptype;
    }

    public void setPtype(Integer ptype) {
        this.ptype = ptype;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public Integer getTag_id() {
        return tag_id;
    }

    public void setTag_id(Integer tag_id) {
        this.tag_id = tag_id;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Integer getDel_flag() {
        return del_flag;
    }

    public void setDel_flag(Integer del_flag) {
        this.del_flag = del_flag;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getItem_desc() {
        return item_desc;
    }

    public void setItem_desc(String item_desc) {
        this.item_desc = item_desc;
    }

    public Integer getItem_id() {
        return item_id;
    }

    public void setItem_id(Integer item_id) {
        this.item_id = item_id;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public Float getConvert_integral() {
        return convert_integral;
    }

    public void setConvert_integral(Float convert_integral) {
        this.convert_integral = convert_integral;
    }

    public Float getSale_price() {
        return sale_price;
    }

    public void setSale_price(Float sale_price) {
        this.sale_price = sale_price;
    }

    public Integer getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(Integer brand_id) {
        this.brand_id = brand_id;
    }

    public Integer getWaybill_template_id() {
        return waybill_template_id;
    }

    public void setWaybill_template_id(Integer waybill_template_id) {
        this.waybill_template_id = waybill_template_id;
    }

    public Integer getShop_id() {
        return shop_id;
    }

    public void setShop_id(Integer shop_id) {
        this.shop_id = shop_id;
    }

    public String getDetail_name() {
        return detail_name;
    }

    public void setDetail_name(String detail_name) {
        this.detail_name = detail_name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getDetail_desc() {
        return detail_desc;
    }

    public void setDetail_desc(String detail_desc) {
        this.detail_desc = detail_desc;
    }

    public Float getMarket_price() {
        return market_price;
    }

    public void setMarket_price(Float market_price) {
        this.market_price = market_price;
    }

    public Integer getBack_integral() {
        return back_integral;
    }

    public void setBack_integral(Integer back_integral) {
        this.back_integral = back_integral;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
