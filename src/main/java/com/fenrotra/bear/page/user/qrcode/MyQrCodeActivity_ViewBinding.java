/*
 * Connects MyQrCodeActivity's view fields and click handlers to its layout and disconnects them on
 * unbind. Four fields are looked up by id. The rules text and the back button get debouncing click
 * listeners that call regulation and back. Both clickable views are kept in fields so unbind can
 * remove their listeners. unbind works only once; a second call throws IllegalStateException.
 */
package com.fenrotra.bear.page.user.qrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrotra.bear.R;

public class MyQrCodeActivity_ViewBinding implements Unbinder {
  private MyQrCodeActivity target;

  /**
   * Kept so that unbind can detach the rules view's click listener.
   */
  private View regulationView;
  private View backView;

  @UiThread
  public MyQrCodeActivity_ViewBinding(MyQrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQrCodeActivity_ViewBinding(final MyQrCodeActivity target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.activity_my_qr_code_avatar, "field 'avatar'", SimpleDraweeView.class);
    target.qrImage = Utils.findRequiredViewAsType(source, R.id.activity_qr_image, "field 'qrImage'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.activity_my_qr_code_user_view_username, "field 'tvUsername'", TextView.class);
    View view;
    // This one lookup serves two uses: the view is cast to TextView for tvRegulation and also
    // given the click listener. The description names both, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.activity_qr_regulation, "field 'tvRegulation' and method 'regulation'");
    target.tvRegulation = Utils.castView(view, R.id.activity_qr_regulation, "field 'tvRegulation'", TextView.class);
    regulationView = view;
    // The debouncing listener ignores repeat taps that arrive in quick succession, so regulation
    // is not triggered twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.regulation();
      }
    });
    // The back button has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.activity_my_qr_code_title_bar_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields makes any later unbind call throw and drops this
    // binding's reference to the activity.
    this.target = null;

    target.avatar = null;
    target.qrImage = null;
    target.tvUsername = null;
    target.tvRegulation = null;

    // Removing the listeners stops these views from holding callbacks that reference the activity.
    regulationView.setOnClickListener(null);
    regulationView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
