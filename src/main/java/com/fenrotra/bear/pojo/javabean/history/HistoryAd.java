/*
 * Mutable data holder for one advert record in a history listing, with no logic. Each of its
 * fields is a boxed type with a plain getter and setter and no initializer, so any field left
 * unset reads as null. The accessor names keep the underscores (getComment_num), so bean-style
 * property names are exactly the field names.
 */
package com.fenrotra.bear.pojo.javabean.history;

public class HistoryAd {
    private Integer comment_num;
    private String note;
    /**
     * pay_price holds whole numbers, while surplus_price is a Float that can carry a fraction;
     * arithmetic mixing them unboxes both, widens to float, and throws NullPointerException if
     * either is null.
     */
    private Integer pay_price;
    private Float surplus_price;
    private Integer surplus_num;
    /**
     * Boolean objects rather than primitives, so an absent value stays null, and using one
     * directly in a condition unboxes it and throws on null.
     */
    private Boolean is_show_releated_item;
    /**
     * Timestamps are kept as unparsed strings; no format is checked here.
     */
    private String created_at;
    private Integer collect_num;
    /**
     * ptype is a String here but an Integer in HistoryProduct, so values from the two types are
     * not directly comparable.
     */
    private String ptype;
    private String title;
    private Boolean is_show;
    private Integer share_id;
    private Integer advert_tag_id;
    private Integer read_num;
    private String updated_at;
    private Integer total_num;
    private String context;
    /**
     * The spelling releted_item_num is shared by the field and its accessors; renaming any one of
     * them changes or splits the bean property name.
     */
    private Integer releted_item_num;
    private Integer pay_type;
    private Integer id;
    private Integer status;
    private String image_url;

    public Integer getComment_num() {
        return comment_num;
    }

    public void setComment_num(Integer comment_num) {
        this.comment_num = comment_num;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Integer getPay_price() {
        return pay_price;
    }

    public void setPay_price(Integer pay_price) {
        this.pay_price = pay_price;
    }

    public Float getSurplus_price() {
        return surplus_price;
    }

    public void setSurplus_price(Float surplus_price) {
        this.surplus_price = surplus_price;
    }

    public Integer getSurplus_num() {
        return surplus_num;
    }

    public void setSurplus_num(Integer surplus_num) {
        this.surplus_num = surplus_num;
    }

    /**
     * Uses the get prefix rather than is for a Boolean, so bean introspection sees the property as
     * is_show_releated_item, matching the field.
     */
    public Boolean getIs_show_releated_item() {
        return is_show_releated_item;
    }

    public void setIs_show_releated_item(Boolean is_show_releated_item) {
        this.is_show_releated_item = is_show_releated_item;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public Integer getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(Integer collect_num) {
        this.collect_num = collect_num;
    }

    public String getPtype() {
        return ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean getIs_show() {
        return is_show;
    }

    public void setIs_show(Boolean is_show) {
        this.is_show = is_show;
    }

    public Integer getShare_id() {
        return share_id;
    }

    public void setShare_id(Integer share_id) {
        this.share_id = share_id;
    }

    public Integer getAdvert_tag_id() {
        return advert_tag_id;
    }

    public void setAdvert_tag_id(Integer advert_tag_id) {
        this.advert_tag_id = advert_tag_id;
    }

    public Integer getRead_num() {
        return read_num;
    }

    public void setRead_num(Integer read_num) {
        this.read_num = read_num;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public Integer getTotal_num() {
        return total_num;
    }

    public void setTotal_num(Integer total_num) {
        this.total_num = total_num;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public Integer getReleted_item_num() {
        return releted_item_num;
    }

    public void setReleted_item_num(Integer releted_item_num) {
        this.releted_item_num = releted_item_num;
    }

    public Integer getPay_type() {
        return pay_type;
    }

    public void setPay_type(Integer pay_type) {
        this.pay_type = pay_type;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
