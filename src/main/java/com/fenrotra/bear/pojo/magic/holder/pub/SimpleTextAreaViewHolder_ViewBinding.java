/*
 * Finds the two views of SimpleTextAreaViewHolder by id in the row: the input field and the
 * counter. Both are set to null on unbind, and unbinding a second time throws.
 */
package com.fenrotra.bear.pojo.magic.holder.pub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class SimpleTextAreaViewHolder_ViewBinding implements Unbinder {
  private SimpleTextAreaViewHolder target;

  @UiThread
  public SimpleTextAreaViewHolder_ViewBinding(SimpleTextAreaViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has the wrong type. The quoted name
    // appears in that error.
    target.context = Utils.findRequiredViewAsType(source, R.id.item_simple_text_area_content, "field 'context'", EditText.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.item_simple_text_area_count, "field 'count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleTextAreaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.context = null;
    target.count = null;
  }
}
