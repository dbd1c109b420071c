/*
 * Shows one message's title and creation date, and on tap opens /message/detail for it, passing
 * the message id as intent_message_detail_id.
 */
package com.fenrotra.bear.pojo.magic.holder.message;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.message.MessageListData;

public class MessageListViewHolder extends BearBaseHolder {

    @BindView(R.id.item_message_list_view_title)
    TextView tvTitle;
    @BindView(R.id.item_message_list_view_date)
    TextView tvDate;

    MessageListData data;

    public MessageListViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {
        // Exact class match; any other data type leaves the row untouched.
        if (data.getClass() == MessageListData.class) {
            this.data = (MessageListData) data;

            bindWidget(tvTitle, this.data.getTitle());
            bindWidget(tvDate, this.data.getCreatedAt());

            // The listener is replaced on each bind and reads this.data when clicked, so a
            // recycled row opens the message that was bound last.
            itemView.setOnClickListener(view -> {
                ARouter.getInstance().build("/message/detail")
                        .withInt("intent_message_detail_id", this.data.getId())
                        .navigation();
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_message_list_view;
    }
}
