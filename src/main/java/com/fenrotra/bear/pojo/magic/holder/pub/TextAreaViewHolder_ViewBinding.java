/*
 * Ties the text view of TextAreaViewHolder to the row by id at construction, and releases it on
 * unbind. A repeated unbind throws IllegalStateException.
 */
package com.fenrotra.bear.pojo.magic.holder.pub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class TextAreaViewHolder_ViewBinding implements Unbinder {
  private TextAreaViewHolder target;

  @UiThread
  public TextAreaViewHolder_ViewBinding(TextAreaViewHolder target, View source) {
    this.target = target;

    // Requires a TextView with this id in the row, or the lookup throws.
    target.context = Utils.findRequiredViewAsType(source, R.id.item_text_area_content, "field 'context'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextAreaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.context = null;
  }
}
