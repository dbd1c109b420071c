package com.fenrotra.bear.pojo.magic.data.mine;

import android.view.View;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.magic.holder.mine.MineNormalViewHolder;

import java.util.Map;

/**
 * 我的: one row with icon, title, description and arrow. A tap runs onClickListener when set,
 * otherwise opens routeUrl with routeParams (for a result when routeCode > 0).
 */
public class MineNormalData implements IBaseData {

    private String title;

    /**
     * The holder always applies it, so it starts as a visible dark grey.
     */
    private int titleColor = 0xFF333333;

    private String desc;

    /**
     * The holder always applies it, so it starts as a visible grey.
     */
    private int descColor = 0xFF999999;

    private Boolean hasArrow = true;

    private Boolean showCutline = true;

    /**
     * Drawable id of the icon; 0 shows none.
     */
    private int iconId;

    private String routeUrl;

    private Map<String, Object> routeParams;

    private int routeCode;

    /**
     * Not serialised: a listener belongs to the screen that set it.
     */
    private transient View.OnClickListener onClickListener;

    public MineNormalData() {
    }

    public MineNormalData(String title, int iconId, String routeUrl) {
        this.title = title;
        this.iconId = iconId;
        this.routeUrl = routeUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getDescColor() {
        return descColor;
    }

    public void setDescColor(int descColor) {
        this.descColor = descColor;
    }

    public Boolean getHasArrow() {
        return hasArrow;
    }

    public void setHasArrow(Boolean hasArrow) {
        this.hasArrow = hasArrow;
    }

    public Boolean getShowCutline() {
        return showCutline;
    }

    public void setShowCutline(Boolean showCutline) {
        this.showCutline = showCutline;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public Map<String, Object> getRouteParams() {
        return routeParams;
    }

    public void setRouteParams(Map<String, Object> routeParams) {
        this.routeParams = routeParams;
    }

    public int getRouteCode() {
        return routeCode;
    }

    public void setRouteCode(int routeCode) {
        this.routeCode = routeCode;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return MineNormalViewHolder.class;
    }
}
