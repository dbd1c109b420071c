/*
 * Provides a dialog whose whole content is the inflated confirm layout, with a title text and
 * confirm and cancel buttons. Each constructor passes its arguments to Dialog, stores the context
 * and then calls init(), so the three views exist before any setter can run. Callers then set the
 * title text and attach click listeners.
 */
package com.fenrotra.component.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenrotra.component.R;

public class ConfirmDialog extends Dialog {

    private Context context;
    TextView tvTitle;
    TextView tvConfirm;
    TextView tvCancel;

    public ConfirmDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ConfirmDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    protected ConfirmDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        init();
    }

    /**
     * The layout is inflated with a null parent, so any layout parameters on its root are dropped
     * and the dialog window decides the size.
     */
    private void init() {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_view, null);
        setContentView(v);
        tvTitle = (TextView) v.findViewById(R.id.dialog_confirm_view_title);
        tvConfirm = (TextView) v.findViewById(R.id.dialog_confirm_view_button_confirm);
        tvCancel = (TextView) v.findViewById(R.id.dialog_confirm_view_button_cancel);
    }

    /**
     * Takes a String, so a String argument picks this overload over Dialog.setTitle(CharSequence)
     * and writes into the layout's own title view, not the window title.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setConfirmListener(View.OnClickListener onClickListener) {
        tvConfirm.setOnClickListener(onClickListener);
    }

    /**
     * Only attaches the listener; neither button dismisses the dialog on its own, so the listener
     * has to call dismiss() if the dialog should close.
     */
    public void setCancelListern(View.OnClickListener onClickListener) {
        tvCancel.setOnClickListener(onClickListener);
    }
}
