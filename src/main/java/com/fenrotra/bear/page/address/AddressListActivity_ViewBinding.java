/*
 * Attaches AddressListActivity's view fields and click handlers to views found under a root view,
 * and detaches them in unbind. The one-argument constructor uses the window's decor view as that
 * root. The two clickable views are kept in fields only so that unbind can clear their listeners.
 */
package com.fenrotra.bear.page.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View view2131230784;

  private View view2131230785;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if an id is missing or has the wrong type,
    // so the layout must contain all four ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_address_list_add_button_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.activity_address_list_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_address_back, "method 'close'");
    view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_address_list_add_button, "method 'addAddress'");
    view2131230785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;

    // Removing the listeners drops their references to the activity.
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131230785.setOnClickListener(null);
    view2131230785 = null;
  }
}
