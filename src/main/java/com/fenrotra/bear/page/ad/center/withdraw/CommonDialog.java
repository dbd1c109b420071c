/*
 * Builds a centered dialog from dialog_common that shows three amounts and two buttons. Every
 * constructor loads the layout and wires the buttons right away, so the chainable setters work any
 * time after construction. A button tap does nothing until a listener is set; once one is set, the
 * tap dismisses the dialog and then calls the matching callback. isBackAvailable decides both
 * whether an outside touch cancels the dialog and whether the back key closes it.
 */
package com.fenrotra.bear.page.ad.center.withdraw;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.fenrotra.bear.R;

/**
 * 居中显示的提现Dialog，展示三项金额，并带有左右两个按钮。
 * 点击按钮时，若已设置OnClickButtonListener，则关闭弹窗并回调对应方法。
 */
public class CommonDialog extends Dialog {
    private TextView tv_btnLeft;
    private TextView tv_btnRight, tv_abbreviation, tv_commission, tv_real;

    /**
     * Defaults to true, but both constructors that take the flag overwrite it, and the others pass
     * true.
     */
    private boolean isBackAvailable = true;

    private CommonDialog.OnClickButtonListener mOnClickButtonListener;

    public CommonDialog(Context context, int themeResId, boolean isBackAvailable) {
        super(context, themeResId);
        this.isBackAvailable = isBackAvailable;
        // Built with false, the dialog can only be closed by code or by a button that has a
        // listener set.
        setCanceledOnTouchOutside(isBackAvailable);
        loadLayout();
        //设置位置
        getWindow().setGravity(Gravity.CENTER);
    }

    public CommonDialog(Context context, boolean isBackAvailable) {
        // The one-argument constructor also ends up here, so it uses the common_dialog style.
        super(context, R.style.common_dialog);
        this.isBackAvailable = isBackAvailable;
        setCanceledOnTouchOutside(isBackAvailable);
        loadLayout();
        //设置位置
        getWindow().setGravity(Gravity.CENTER);
    }

    public CommonDialog(Context context) {
        this(context, true);
    }

    public CommonDialog(Context context, int themeResId) {
        this(context, themeResId, true);
    }

    private void loadLayout() {
        setContentView(R.layout.dialog_common);
        tv_abbreviation = findViewById(R.id.tv_cash_abbreviation);
        tv_commission = findViewById(R.id.tv_cash_commission);
        tv_real = findViewById(R.id.tv_cash_real);
        tv_btnLeft = findViewById(R.id.dialogCommon_tv_btnLeft);
        tv_btnRight = findViewById(R.id.dialogCommon_tv_btnRight);
        addListener();
    }

    private void addListener() {
        tv_btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener the tap is ignored and the dialog stays open.
                if (mOnClickButtonListener != null) {
                    // dismiss runs before the callback, so the dialog closes even if the callback
                    // throws.
                    dismiss();
                    mOnClickButtonListener.onClickButtonLeft();
                }
            }
        });
        tv_btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickButtonListener != null) {
                    dismiss();
                    mOnClickButtonListener.onClickButtonRight();
                }
            }
        });
    }

    public CommonDialog setAbbreviation(double abbreviation) {
        // Rounds half up to two places in the default locale; for example, 3.456 shows as ￥3.46.
        tv_abbreviation.setText(String.format("￥%.2f", abbreviation));
        return this;
    }

    public CommonDialog setCommission(double commission) {
        tv_commission.setText(String.format("￥%.2f", commission));
        return this;
    }

    public CommonDialog setReal(double real) {
        tv_real.setText(String.format("￥%.2f", real));
        return this;
    }

    public CommonDialog setOnClickButtonListener(OnClickButtonListener onClickButtonListener) {
        mOnClickButtonListener = onClickButtonListener;
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted; every other key goes to Dialog's default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isBackAvailable) {
            //返回true则不会有Back响应
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public interface OnClickButtonListener {
        void onClickButtonLeft();

        void onClickButtonRight();
    }
}
