/*
 * Connects UserEditInfoViewHolder to its layout views. The constructor looks up each required
 * view, assigns the eleven bound fields and gives four views debouncing click listeners that call
 * showCityPicker, showBirthdayPicker, editPassword and editPhone. Those clickable views are also
 * kept in their own fields so unbind can clear the listeners after nulling the holder's fields.
 */
package com.fenrotra.bear.pojo.magic.holder.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrotra.bear.R;

public class UserEditInfoViewHolder_ViewBinding implements Unbinder {
  private UserEditInfoViewHolder target;

  /**
   * These four fields hold the views that carry click listeners; unbind needs them because only
   * three of those views are also holder fields.
   */
  private View view2131231381;

  private View view2131231380;

  private View view2131231382;

  private View view2131231383;

  @UiThread
  public UserEditInfoViewHolder_ViewBinding(final UserEditInfoViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.item_edit_user_info_view_city_choose, "field 'cityChooseView' and method 'showCityPicker'");
    target.cityChooseView = Utils.castView(view, R.id.item_edit_user_info_view_city_choose, "field 'cityChooseView'", TextView.class);
    view2131231381 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main thread
    // after this one, so a quick double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCityPicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_edit_user_info_view_birthday_choose, "field 'birthdayView' and method 'showBirthdayPicker'");
    target.birthdayView = Utils.castView(view, R.id.item_edit_user_info_view_birthday_choose, "field 'birthdayView'", TextView.class);
    view2131231380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBirthdayPicker();
      }
    });
    // Views without click handlers are looked up and cast in a single call.
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.item_edit_user_info_view_phone_num, "field 'phoneNum'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.item_edit_user_info_view_id, "field 'tvId'", TextView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.item_edit_user_info_view_nickname, "field 'nickname'", TextView.class);
    target.sexGroup = Utils.findRequiredViewAsType(source, R.id.item_edit_user_info_view_sex_group, "field 'sexGroup'", RadioGroup.class);
    target.sexMale = Utils.findRequiredViewAsType(source, R.id.item_edit_user_info_view_sex_male, "field 'sexMale'", RadioButton.class);
    target.sexFemale = Utils.findRequiredViewAsType(source, R.id.item_edit_user_info_view_sex_female, "field 'sexFemale'", RadioButton.class);
    target.profession = Utils.findRequiredViewAsType(source, R.id.item_edit_user_info_view_profession, "field 'profession'", EditText.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.item_edit_user_info_view_sign, "field 'sign'", EditText.class);
    view = Utils.findRequiredView(source, R.id.item_edit_user_info_view_edit_password, "field 'rlEditPwd' and method 'editPassword'");
    target.rlEditPwd = Utils.castView(view, R.id.item_edit_user_info_view_edit_password, "field 'rlEditPwd'", RelativeLayout.class);
    view2131231382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editPassword();
      }
    });
    // The phone edit view is bound only for its click; the holder has no field for it.
    view = Utils.findRequiredView(source, R.id.item_edit_user_info_view_edit_phone, "method 'editPhone'");
    view2131231383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editPhone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserEditInfoViewHolder target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so calling bindData before a new binding would
    // throw NullPointerException.
    target.cityChooseView = null;
    target.birthdayView = null;
    target.phoneNum = null;
    target.tvId = null;
    target.nickname = null;
    target.sexGroup = null;
    target.sexMale = null;
    target.sexFemale = null;
    target.profession = null;
    target.sign = null;
    target.rlEditPwd = null;

    // Removing each listener drops its reference to the holder through target.
    view2131231381.setOnClickListener(null);
    view2131231381 = null;
    view2131231380.setOnClickListener(null);
    view2131231380 = null;
    view2131231382.setOnClickListener(null);
    view2131231382 = null;
    view2131231383.setOnClickListener(null);
    view2131231383 = null;
  }
}
