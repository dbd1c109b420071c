/*
 * Binds the activity's recycler view, title bar and submit button, and unbind reverses this. The
 * one-argument constructor uses the window's decor view as the root for the lookups. The submit
 * click goes through a debouncing listener, so rapid repeat taps collapse into one submit call.
 */
package com.fenrotra.bear.page.ad.announce;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class AdAnnounceActivity_ViewBinding implements Unbinder {
  private AdAnnounceActivity target;

  /**
   * Kept so unbind can detach the click listener from the submit view.
   */
  private View view2131230759;

  @UiThread
  public AdAnnounceActivity_ViewBinding(AdAnnounceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdAnnounceActivity_ViewBinding(final AdAnnounceActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws at once if the id is missing from the layout, so a layout change
    // surfaces here rather than as a later null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_ad_announce_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
    target.titleBar = Utils.findRequiredView(source, R.id.activity_ad_announce_title_bar, "field 'titleBar'");
    view = Utils.findRequiredView(source, R.id.activity_ad_announce_submit_view, "method 'submit'");
    view2131230759 = view;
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
    AdAnnounceActivity target = this.target;
    // Clearing target first means a second unbind call fails here instead of detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleBar = null;

    view2131230759.setOnClickListener(null);
    view2131230759 = null;
  }
}
