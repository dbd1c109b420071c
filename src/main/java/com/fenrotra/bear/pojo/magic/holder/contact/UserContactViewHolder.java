/*
 * Renders one login-record row: the generated binding fills the three view fields, then bindData
 * copies the IP address and login time from a UserContactData and hides the divider on the entry
 * flagged last. Null text becomes an empty string, so a recycled row never keeps the previous
 * item's values.
 */
package com.fenrotra.bear.pojo.magic.holder.contact;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.contact.UserContactData;

public class UserContactViewHolder extends BearBaseHolder {

    @BindView(R.id.item_user_contact_view_ip)
    TextView ip;

    @BindView(R.id.item_user_contact_view_date)
    TextView date;

    @BindView(R.id.item_user_contact_view_cut_line)
    View cutLine;

    public UserContactViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {
        // Exact class match, so subclasses and any other data type leave the row as it was.
        if(data.getClass() == UserContactData.class) {
            UserContactData d = (UserContactData) data;
            if(d.getIpAddr() != null) {
                ip.setText(d.getIpAddr());
            } else {
                ip.setText("");
            }

            if(d.getLoginTime() != null) {
                date.setText(d.getLoginTime());
            } else {
                date.setText("");
            }

            // The null check guards unboxing; a null flag counts as not last, so the divider
            // shows.
            if(d.getLast() != null && d.getLast()) {
                cutLine.setVisibility(View.GONE);
            } else {
                cutLine.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_user_contact_view;
    }
}
