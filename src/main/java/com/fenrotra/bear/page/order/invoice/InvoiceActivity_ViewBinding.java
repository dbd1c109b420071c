/*
 * Connects InvoiceActivity's indicator and pager fields to their views and sends clicks on the
 * submit button to submit. The button is kept in a field so unbind can detach its listener and
 * clear the references.
 */
package com.fenrotra.bear.page.order.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceActivity target;

  private View view2131230849;

  @UiThread
  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    // Looks views up from the window's decor view, which needs the activity's content view already
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.activity_invoice_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_invoice_view_pager, "field 'viewPager'", ViewPager.class);
    // Only the click handler is bound here, since the button has no field in the activity.
    // Debouncing keeps a rapid double tap from calling submit twice.
    view = Utils.findRequiredView(source, R.id.activity_invoice_button, "method 'submit'");
    view2131230849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;

    view2131230849.setOnClickListener(null);
    view2131230849 = null;
  }
}
