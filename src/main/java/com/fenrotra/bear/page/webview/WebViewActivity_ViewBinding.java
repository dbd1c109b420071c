/*
 * Looks up the X5WebView by id in the activity's decor view and assigns it to
 * WebViewActivity.webView; unbind clears that field once and throws if it is called again.
 */
package com.fenrotra.bear.page.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;
import com.fenrotra.bear.view.X5WebView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // Throws if the view is absent or is not an X5WebView, so webView is non-null after binding.
    target.webView = Utils.findRequiredViewAsType(source, R.id.activity_web_view_web, "field 'webView'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
