/*
 * Binds AccountListActivity's recycler view. The constructor finds it under the given root, which
 * defaults to the window's decor view, and stores it in the activity's field. unbind nulls that
 * field only once and throws IllegalStateException if called again.
 */
package com.fenrotra.bear.page.user.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class AccountListActivity_ViewBinding implements Unbinder {
  private AccountListActivity target;

  @UiThread
  public AccountListActivity_ViewBinding(AccountListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountListActivity_ViewBinding(AccountListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a MagicRecyclerView, so the activity never
    // runs with a null list view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_account_list_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
