/*
 * Binds a switch row in the comment form that writes its checked state into a CommentHideData
 * object. The holder keeps no state of its own; the listener closes over the data bound last.
 */
package com.fenrotra.bear.pojo.magic.holder.comment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.comment.CommentHideData;

public class CommentHideViewHolder extends BearBaseHolder {

    @BindView(R.id.item_comment_hide_view_switch)
    Switch hideSwitch;

    public CommentHideViewHolder(View v) {
        super(v);
    }

    @Override
    public void bindData(IBaseData baseData, int position) {
        if(baseData.getClass() == CommentHideData.class){
            CommentHideData data = (CommentHideData)baseData;
            // The listener is replaced on each bind, so a reused switch writes only into the data
            // object of the row it now shows.
            hideSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    data.setHide(isChecked);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_comment_hide_view;
    }
}
