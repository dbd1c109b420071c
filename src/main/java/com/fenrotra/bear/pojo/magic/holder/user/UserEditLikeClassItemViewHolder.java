/*
 * Shows one interest tag as a toggle chip. The tag counts as chosen when its data's userId equals
 * the logged-in account's userId. bindData styles the chip from that test, and a click flips it by
 * writing the account's id or 0 into the data object and restyling to match. The selection
 * therefore lives in the bound data objects, not in this holder.
 */
package com.fenrotra.bear.pojo.magic.holder.user;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.javabean.User;
import com.fenrotra.bear.pojo.magic.data.user.UserEditLikeClassItemData;

public class UserEditLikeClassItemViewHolder extends BearBaseHolder {

    @BindView(R.id.item_edit_like_class_item_view_name)
    TextView name;

    UserEditLikeClassItemData data;

    User user;

    public UserEditLikeClassItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 绑定数据
     *
     * @param data     数据
     * @param position 下标
     */
    @Override
    public void bindData(IBaseData data, int position) {
        // The class must match exactly; other data leaves the chip unchanged.
        if (data.getClass() == UserEditLikeClassItemData.class) {
            // Read on every bind, so the comparison uses the account that is logged in at bind
            // time.
            user = BearApplication.getLoginAccount();
            this.data = (UserEditLikeClassItemData) data;
            name.setText(this.data.getTagName());

            if (this.data.getUserId() != null && this.data.getUserId().equals(user.getUserId())) {
                name.setBackgroundResource(R.drawable.rounded_like_class_selected);
                name.setTextColor(itemView.getContext().getResources().getColor(android.R.color.white));
            } else {
                name.setBackgroundResource(R.drawable.rounded_like_class_normal);
                name.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color_title_black));
            }

            // Replaced on each bind; the listener reads this.data when clicked, so it acts on the
            // item bound last.
            name.setOnClickListener((View v)->{
                if(this.data.getUserId() == null || !this.data.getUserId().equals(user.getUserId())){
                    this.data.setUserId(user.getUserId());
                    name.setBackgroundResource(R.drawable.rounded_like_class_selected);
                    name.setTextColor(itemView.getContext().getResources().getColor(android.R.color.white));
                }else{
                    // Deselecting stores 0 rather than null; 0 fails the equality test on the next
                    // bind unless the account's id is 0.
                    this.data.setUserId(0);
                    name.setBackgroundResource(R.drawable.rounded_like_class_normal);
                    name.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color_title_black));
                }
            });
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_edit_like_class_item_view;
    }
}
