/*
 * Builds title bar managers by reflection: bind scans an activity's own declared fields for the
 * TitleBarManager annotation, picks a manager class from each field's declared type and stores the
 * new instance in the field. Call bind after the activity's layout is set, because each manager
 * looks up its views in the constructor. Also reads the system status bar height.
 */
package com.fenrotra.component.titlebar;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * TitleBar 生产工厂
 */
public class TitleBarFactory {

    /***
     * 绑定TitleBar
     */
    public static void bind(Activity activity) {

        Class clazz = activity.getClass();
        // getDeclaredFields returns only fields declared on the activity's own class, so annotated
        // fields inherited from a superclass are not bound.
        for (Field field : clazz.getDeclaredFields()) {
            if (field.isAnnotationPresent(TitleBarManager.class)) {
                TitleBarManager binder = field.getAnnotation(TitleBarManager.class);
                try {
                    field.setAccessible(true);
                    // The annotation value becomes the parentBarId for the manager's root view
                    // lookup.
                    field.set(activity, generateTitleBarManager(field.getType(), activity, binder.value()));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 生产工厂 根据字段类型生产TitleBar
     */
    public static ITitleBar generateTitleBarManager(Class c, Activity activity, int binderId) {

        Toast.makeText(activity, "clazz:" + c, Toast.LENGTH_SHORT);

        ITitleBar result = null;
        // 普通
        if (c == NormalTitleBarManager.class) {
            result = new NormalTitleBarManager(activity, binderId);
        }
        // 首页
        else if (c == MainTitleBarManager.class) {
            result = new MainTitleBarManager(activity, binderId);
        }
        // 普通带色背景
        else if (c == NormalColoredTitleBarManager.class) {
            result = new NormalColoredTitleBarManager(activity, binderId);
        }
        // 透明背景
        else if (c == TransparentTitleBarManager.class) {
            result = new TransparentTitleBarManager(activity, binderId);
        }
        // 普通 透明背景
        else if (c == NormalTransparentTitleBarManager.class) {
            result = new NormalTransparentTitleBarManager(activity, binderId);
        }
        return result;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // getIdentifier returns 0 when the platform has no such dimension, leaving the result at
        // 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
