/*
 * Applies one shared look to a WheelPicker: title size 20, the translate color on the title,
 * divider, top line, cancel and submit text and the first text color, grey as the second text
 * color, and a custom popup animation. Colors are resolved through the given context, so the
 * context must be non-null.
 */
package com.fenrotra.bear.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import cn.qqtheme.framework.picker.WheelPicker;

import com.fenrotra.bear.R;

public class PickerUtils {

    public static void changePickerTheme(WheelPicker picker, Context context){
        picker.setTitleTextSize(20);
        picker.setTitleTextColor(ContextCompat.getColor(context, R.color.translate));
        picker.setDividerColor(ContextCompat.getColor(context,R.color.translate));
        picker.setTopLineColor(ContextCompat.getColor(context, R.color.translate));
        picker.setTextColor(ContextCompat.getColor(context, R.color.translate), ContextCompat.getColor(context, R.color.grey));
        picker.setCancelTextColor(ContextCompat.getColor(context,R.color.translate));
        picker.setSubmitTextColor(ContextCompat.getColor(context,R.color.translate));
        picker.setAnimationStyle(R.style.Animation_CustomPopup);
    }
}
