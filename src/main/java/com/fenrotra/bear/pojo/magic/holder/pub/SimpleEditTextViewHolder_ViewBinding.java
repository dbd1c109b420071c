/*
 * Binds the EditText field of SimpleEditTextViewHolder by id and clears it on unbind. The
 * constructor needs the inflated row, and unbind can be called only once.
 */
package com.fenrotra.bear.pojo.magic.holder.pub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class SimpleEditTextViewHolder_ViewBinding implements Unbinder {
  private SimpleEditTextViewHolder target;

  @UiThread
  public SimpleEditTextViewHolder_ViewBinding(SimpleEditTextViewHolder target, View source) {
    this.target = target;

    // Fails with an error naming field 'context' when the id is absent or the view is not an
    // EditText.
    target.context = Utils.findRequiredViewAsType(source, R.id.item_simple_edit_text_content, "field 'context'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleEditTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.context = null;
  }
}
