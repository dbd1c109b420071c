/*
 * Drives the home-screen title bar: the constructor looks up the title and six button views once,
 * setMenuType picks which buttons show, and the other setters attach text or click listeners to
 * those cached views. The lookups search the whole activity by fixed ids rather than the bar root,
 * so the activity's layout must already be set before construction.
 */
package com.fenrotra.component.titlebar;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fenrotra.component.R;

/**
 * TitleBar 首页
 */
public class MainTitleBarManager extends ITitleBar {

    View scan;
    View menu;
    TextView text;
    View setting;
    View message;
    TextView title;
    View shopCar;

    /**
     * Last type passed to setMenuType; nothing else in this class reads it.
     */
    MenuType menuType;

    public MainTitleBarManager(Activity activity, int parentBarId) {
        super(activity, parentBarId);
        initView(activity);
    }

    /**
     * 初始化控件
     */
    private void initView(Activity activity) {
        // Each id must exist in the activity's content view, or the field stays null and later
        // setters throw NullPointerException.
        scan = activity.findViewById(R.id.layout_title_bar_main_scan);
        menu = activity.findViewById(R.id.layout_title_bar_main_menu);
        text = (TextView) activity.findViewById(R.id.layout_title_bar_main_text);
        setting = activity.findViewById(R.id.layout_title_bar_main_setting);
        message = activity.findViewById(R.id.layout_title_bar_main_message);
        title = (TextView) activity.findViewById(R.id.layout_title_bar_main_title);
        shopCar = activity.findViewById(R.id.layout_title_bar_main_shop_car);
    }

    /**
     * 设置菜单类型
     */
    public void setMenuType(MenuType type) {
        this.menuType = type;
        // Every button is hidden first so switching types never leaves buttons from the previous
        // type visible; the title is never hidden here.
        scan.setVisibility(View.GONE);
        menu.setVisibility(View.GONE);
        text.setVisibility(View.GONE);
        setting.setVisibility(View.GONE);
        message.setVisibility(View.GONE);
        shopCar.setVisibility(View.GONE);

        // A null type throws NullPointerException here, after all buttons have already been
        // hidden.
        switch (menuType) {
            case TYPE_NONE:

                // With TYPE_NONE only the title remains, since every button was hidden above.
                break;
            case TYPE_INDEX:
                menu.setVisibility(View.VISIBLE);
                scan.setVisibility(View.VISIBLE);
                shopCar.setVisibility(View.VISIBLE);
                break;
            case TYPE_AD:
                text.setVisibility(View.VISIBLE);
                break;
            case TYPE_MINE:
                setting.setVisibility(View.VISIBLE);
                message.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 设置标题
     */
    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * The int is passed to TextView.setText(int), so it must be a string resource id, not a number
     * to display.
     */
    public void setTitle(int text) {
        title.setText(text);
    }

    /**
     * 设置扫描
     */
    public void setScanOnClickListener(View.OnClickListener l) {
        scan.setOnClickListener(l);
    }

    /**
     * 设置右侧文字
     */
    public void setTextOnClickListener(View.OnClickListener l) {
        text.setOnClickListener(l);
    }

    /**
     * 设置设置按钮
     */
    public void setSettingOnClickListener(View.OnClickListener l) {
        setting.setOnClickListener(l);
    }

    /**
     * 设置菜单按钮
     */
    public void setMenuOnClickListener(View.OnClickListener l) {
        menu.setOnClickListener(l);
    }

    /**
     * 设置消息按钮
     */
    public void setMesssageOnClickListener(View.OnClickListener l) {
        message.setOnClickListener(l);
    }

    /**
     * 设置购物车按钮
     */
    public void setShopCarOnClickListener(View.OnClickListener l) {
        shopCar.setOnClickListener(l);
    }

    /**
     * 菜单类型
     */
    public enum MenuType {
        TYPE_NONE,  // 无
        TYPE_INDEX, // 首页
        TYPE_AD,    // 广告
        TYPE_MINE,  // 我的
    }
}
