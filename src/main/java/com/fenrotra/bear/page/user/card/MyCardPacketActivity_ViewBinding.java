/*
 * Connects MyCardPacketActivity's recycler view, refresh layout and bottom button to the layout,
 * and releases them on unbind. Each required view is looked up by id under the given root, or
 * under the activity's decor view for the one-argument constructor, and a missing or mistyped view
 * throws. The button gets a debouncing click listener that calls toBindCard, so rapid repeated
 * taps produce one call.
 */
package com.fenrotra.bear.page.user.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrotra.bear.R;

public class MyCardPacketActivity_ViewBinding implements Unbinder {
  private MyCardPacketActivity target;

  /**
   * Held so that unbind can remove the listener from this exact button.
   */
  private View view2131231118;

  @UiThread
  public MyCardPacketActivity_ViewBinding(MyCardPacketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardPacketActivity_ViewBinding(final MyCardPacketActivity target, View source) {
    this.target = target;

    View view;
    target.rvCardPacket = Utils.findRequiredViewAsType(source, R.id.rv_my_card_packet, "field 'rvCardPacket'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_my_card_packet, "field 'srlRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_my_card_packet, "method 'toBindCard'");
    view2131231118 = view;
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
    MyCardPacketActivity target = this.target;
    // Clearing target before the fields are nulled makes any later unbind call throw at the check
    // above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCardPacket = null;
    target.srlRefresh = null;

    view2131231118.setOnClickListener(null);
    view2131231118 = null;
  }
}
