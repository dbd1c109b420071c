/*
 * Wires BindCardActivity's four EditText fields and its bind button to the layout, and undoes that
 * on unbind. The constructor looks up each required view by id, throwing if one is missing or of
 * another type, and attaches a click listener that calls toBindCard. unbind nulls the fields and
 * removes the listener, and it may be called only once.
 */
package com.fenrotra.bear.page.user.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class BindCardActivity_ViewBinding implements Unbinder {
  private BindCardActivity target;

  /**
   * Kept so that unbind can detach the click listener from this same button.
   */
  private View view2131231117;

  @UiThread
  public BindCardActivity_ViewBinding(BindCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCardActivity_ViewBinding(final BindCardActivity target, View source) {
    this.target = target;

    View view;
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bind_card_bank_name, "field 'etBankName'", EditText.class);
    target.etBranchBank = Utils.findRequiredViewAsType(source, R.id.et_bind_card_branch_bank, "field 'etBranchBank'", EditText.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_bind_card_card_num, "field 'etCardNum'", EditText.class);
    target.etPersonName = Utils.findRequiredViewAsType(source, R.id.et_bind_card_person_name, "field 'etPersonName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind_card, "method 'toBindCard'");
    view2131231117 = view;
    // The debouncing listener collapses rapid repeated taps into one call, so a double tap does
    // not submit the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toBindCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBankName = null;
    target.etBranchBank = null;
    target.etCardNum = null;
    target.etPersonName = null;

    // Removing the listener drops the button's reference to the anonymous listener and, through
    // it, to the activity.
    view2131231117.setOnClickListener(null);
    view2131231117 = null;
  }
}
