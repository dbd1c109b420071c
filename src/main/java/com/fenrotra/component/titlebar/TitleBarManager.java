/*
 * Marks an activity field for TitleBarFactory.bind; value is the root view id passed as
 * parentBarId, default 0.
 */
package com.fenrotra.component.titlebar;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * TitleBar 注释
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface TitleBarManager {
    int value() default 0;
}
