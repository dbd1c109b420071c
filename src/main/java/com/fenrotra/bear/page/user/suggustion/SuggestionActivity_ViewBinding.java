/*
 * ButterKnife binding for SuggestionActivity. The constructor finds the recycler view, title bar,
 * submit button and type text view in the given root, stores them in the activity, and wires the
 * button and text view to submit and selectType. unbind nulls those fields, removes both
 * listeners, and throws if the bindings were already cleared.
 */
package com.fenrotra.bear.page.user.suggustion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;

public class SuggestionActivity_ViewBinding implements Unbinder {
  private SuggestionActivity target;

  private View submitView;
  private View selectTypeView;

  @UiThread
  public SuggestionActivity_ViewBinding(SuggestionActivity target) {
    // The window's decor view serves as the search root when no root is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionActivity_ViewBinding(final SuggestionActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_suggestion_recycler_view, "field 'recyclerView'", MagicRecyclerView.class);
    // The title bar is stored as a plain View, so no type check is made beyond finding the id.
    target.titleBar = Utils.findRequiredView(source, R.id.activity_suggestion_title_bar, "field 'titleBar'");
    // The submit button is both a field and a click target: it is found once, cast to Button, and
    // kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.activity_suggestion_submit, "field 'btnSuggesttion' and method 'submit'");
    target.btnSuggesttion = Utils.castView(view, R.id.activity_suggestion_submit, "field 'btnSuggesttion'", Button.class);
    submitView = view;
    // Debounced so that rapid repeat taps are filtered before submit is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_suggestion_select_type_tv, "field 'tvSelectType' and method 'selectType'");
    target.tvSelectType = Utils.castView(view, R.id.activity_suggestion_select_type_tv, "field 'tvSelectType'", TextView.class);
    selectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectType();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleBar = null;
    target.btnSuggesttion = null;
    target.tvSelectType = null;

    // Clearing the listeners drops their references to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
    selectTypeView.setOnClickListener(null);
    selectTypeView = null;
  }
}
