/*
 * Connects WithdrawActivity's bound fields and click methods to views found under a root view,
 * using ButterKnife's required-view lookups. The one-argument constructor uses the window's decor
 * view as the root. Each clickable view is kept in a field so that unbind can detach its listener
 * later. unbind clears the view fields and listeners, and it throws if the bindings were already
 * cleared.
 */
package com.fenrotra.bear.page.ad.center.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private WithdrawActivity target;

  /**
   * This field and the four below it each hold one clicked view, so unbind can remove its
   * listener. They are only set in the two-argument constructor.
   */
  private View view2131231095;

  private View view2131231105;

  private View view2131231122;

  private View view2131231103;

  private View view2131231102;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // Each field is looked up by its id and cast to the declared type. The description string
    // names the field in the lookup's error message.
    target.etMoneyInput = Utils.findRequiredViewAsType(source, R.id.activity_withdraw_money_input, "field 'etMoneyInput'", EditText.class);
    target.tvMoneyLeft = Utils.findRequiredViewAsType(source, R.id.activity_withdraw_money_left, "field 'tvMoneyLeft'", TextView.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.activity_withdraw_bank_card, "field 'tvBankCard'", EditText.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.activity_withdraw_bank, "field 'tvBankName'", EditText.class);
    target.tvBankBranch = Utils.findRequiredViewAsType(source, R.id.activity_withdraw_bank_branch, "field 'tvBankBranch'", EditText.class);
    target.etMemberName = Utils.findRequiredViewAsType(source, R.id.activity_withdraw_member_name, "field 'etMemberName'", EditText.class);
    target.contentInput = Utils.findRequiredViewAsType(source, R.id.content_withdraw_input, "field 'contentInput'", LinearLayout.class);
    // Each click method is wired the same way: look up the view, store it, then set a listener
    // that calls the method on target.
    view = Utils.findRequiredView(source, R.id.activity_withdraw_back, "method 'back'");
    view2131231095 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks. For example, a quick double tap
    // on submit does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_withdraw_withdraw_all, "method 'withdrawAll'");
    view2131231105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw_select_card, "method 'toSelectCard'");
    view2131231122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelectCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_withdraw_submit, "method 'submit'");
    view2131231103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_withdraw_record, "method 'cashRecord'");
    view2131231102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cashRecord();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are cleared so target no longer holds views after unbinding.
    target.etMoneyInput = null;
    target.tvMoneyLeft = null;
    target.tvBankCard = null;
    target.tvBankName = null;
    target.tvBankBranch = null;
    target.etMemberName = null;
    target.contentInput = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into target.
    view2131231095.setOnClickListener(null);
    view2131231095 = null;
    view2131231105.setOnClickListener(null);
    view2131231105 = null;
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131231103.setOnClickListener(null);
    view2131231103 = null;
    view2131231102.setOnClickListener(null);
    view2131231102 = null;
  }
}
