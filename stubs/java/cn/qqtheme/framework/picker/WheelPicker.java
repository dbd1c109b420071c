/*
 * Stand-in for AndroidPicker (cn.qqtheme.framework.picker), which no registry here serves:
 * written from the app's calls alone.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * A bottom dialog of wheels under a bar with cancel, a title and submit. Submit hands the chosen
 * values to the subclass, which reports them.
 */
public abstract class WheelPicker {

    protected final Activity activity;

    private int titleTextSize = 16;
    private int titleTextColor = 0xFF333333;
    private int dividerColor = 0xFFCCCCCC;
    private int topLineColor = 0xFFDDDDDD;
    private int selectedTextColor = 0xFF000000;
    private int normalTextColor = 0xFF999999;
    private int cancelTextColor = 0xFF333333;
    private int submitTextColor = 0xFF333333;
    private int animationStyle;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /** In sp. */
    public void setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    /** The lines above and below the chosen row. */
    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    /** The line under the bar. */
    public void setTopLineColor(int topLineColor) {
        this.topLineColor = topLineColor;
    }

    public void setTextColor(int selectedTextColor, int normalTextColor) {
        this.selectedTextColor = selectedTextColor;
        this.normalTextColor = normalTextColor;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public void setSubmitTextColor(int submitTextColor) {
        this.submitTextColor = submitTextColor;
    }

    /** The window animation style of the dialog. */
    public void setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
    }

    /** The dialog's height in px. */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * The wheels, made anew each time the picker is shown.
     */
    protected abstract View makeWheels();

    /**
     * Submit was pressed: read the wheels and report.
     */
    protected abstract void onSubmit();

    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = barText("取消", cancelTextColor);
        TextView title = barText("", titleTextColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
        TextView submit = barText("确定", submitTextColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(submit);
        root.addView(bar);

        View topLine = new View(activity);
        topLine.setBackgroundColor(topLineColor);
        root.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        DividerFrame wheels = new DividerFrame(activity, dividerColor);
        wheels.addView(makeWheels(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            onSubmit();
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            if (animationStyle != 0) {
                window.setWindowAnimations(animationStyle);
            }
        }
        dialog.show();
    }

    /**
     * A wheel of numbers in the picker's text colours.
     */
    protected NumberPicker newWheel() {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        if (Build.VERSION.SDK_INT >= 29) {
            // The rows around the chosen one are drawn by the wheel; the chosen one is its text field.
            wheel.setTextColor(normalTextColor);
            wheel.setSelectionDividerHeight(0);
        }
        for (int i = 0; i < wheel.getChildCount(); i++) {
            if (wheel.getChildAt(i) instanceof EditText) {
                ((EditText) wheel.getChildAt(i)).setTextColor(selectedTextColor);
            }
        }
        return wheel;
    }

    private TextView barText(String text, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /**
     * Draws the lines that frame the middle third of the wheels, where the chosen row is.
     */
    private static class DividerFrame extends FrameLayout {
        private final Paint paint = new Paint();

        DividerFrame(Activity activity, int color) {
            super(activity);
            paint.setColor(color);
            paint.setStrokeWidth(Math.max(1, activity.getResources().getDisplayMetrics().density));
            setWillNotDraw(false);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            if (getChildCount() == 0) {
                return;
            }
            View wheels = getChildAt(0);
            float rowTop = wheels.getTop() + wheels.getHeight() / 3f;
            float rowBottom = wheels.getTop() + wheels.getHeight() * 2 / 3f;
            canvas.drawLine(0, rowTop, getWidth(), rowTop, paint);
            canvas.drawLine(0, rowBottom, getWidth(), rowBottom, paint);
        }
    }
}
