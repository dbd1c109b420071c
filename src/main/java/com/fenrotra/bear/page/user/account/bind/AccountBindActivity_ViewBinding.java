/*
 * Connects AccountBindActivity to its layout. The constructor finds the three status labels and
 * stores them in the activity. It then finds the three bind rows and gives each a debounced click
 * listener that calls the matching bind method. The rows are kept in fields so unbind can remove
 * the listeners. unbind runs only once: it clears the target, nulls the labels and detaches all
 * three listeners, and a repeat call throws IllegalStateException.
 */
package com.fenrotra.bear.page.user.account.bind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class AccountBindActivity_ViewBinding implements Unbinder {
  private AccountBindActivity target;

  private View bindMicroMsgView;

  private View bindQQView;

  private View bindMicroBlogView;

  @UiThread
  public AccountBindActivity_ViewBinding(AccountBindActivity target) {
    // The default root is the window's decor view, so the activity's content must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountBindActivity_ViewBinding(final AccountBindActivity target, View source) {
    this.target = target;

    // One local is reused for each row. Storing it in a field right after each lookup is what
    // keeps every row reachable for unbind.
    View view;
    target.tvWeixin = Utils.findRequiredViewAsType(source, R.id.activity_account_bind_micro_msg_status, "field 'tvWeixin'", TextView.class);
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.activity_account_bind_qq_status, "field 'tvQQ'", TextView.class);
    target.tvMicroBlog = Utils.findRequiredViewAsType(source, R.id.activity_account_bind_micro_blog_status, "field 'tvMicroBlog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_account_bind_micro_msg_view, "method 'bindMicroMsg'");
    bindMicroMsgView = view;
    // Debouncing drops a second click that arrives before the first has been handled, so a quick
    // double tap starts only one auth request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindMicroMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_account_bind_qq_view, "method 'bindQQ'");
    bindQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_account_bind_micro_blog_view, "method 'bindMicroBlog'");
    bindMicroBlogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindMicroBlog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBindActivity target = this.target;
    // Nulling target right after this guard makes a second unbind fail fast rather than touch
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeixin = null;
    target.tvQQ = null;
    target.tvMicroBlog = null;

    // Removing each listener stops the row from holding the activity through its anonymous
    // callback, which captures target.
    bindMicroMsgView.setOnClickListener(null);
    bindMicroMsgView = null;
    bindQQView.setOnClickListener(null);
    bindQQView = null;
    bindMicroBlogView.setOnClickListener(null);
    bindMicroBlogView = null;
  }
}
