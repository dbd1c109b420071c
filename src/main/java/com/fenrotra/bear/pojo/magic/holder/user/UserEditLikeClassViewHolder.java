/*
 * Binds a list row that shows a user's tag list as a nested grid. bindData takes the user from
 * UserEditLikeClassData, reads its member tag list and hands it to an inner MagicRecyclerView laid
 * out three columns wide, while getLayoutId names the row layout.
 */
package com.fenrotra.bear.pojo.magic.holder.user;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.user.UserEditLikeClassData;
import com.fenrotra.bear.pojo.magic.data.user.UserEditLikeClassItemData;

import java.util.List;

public class UserEditLikeClassViewHolder extends BearBaseHolder {

    @BindView(R.id.item_edit_like_class_view_recycler_view)
    MagicRecyclerView recyclerView;

    public UserEditLikeClassViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData iBaseData, int position) {
        // This is an exact class match rather than instanceof, so a subclass of
        // UserEditLikeClassData is skipped and the inner grid keeps whatever it showed before.
        if (iBaseData.getClass() == UserEditLikeClassData.class) {
            UserEditLikeClassData data = (UserEditLikeClassData) iBaseData;
            List<UserEditLikeClassItemData> dataList = data.getUser().getMemberTagList();
            // A new three-column grid manager is created on every bind and replaces the previous
            // one.
            GridLayoutManager manager = new GridLayoutManager(itemView.getContext(), 3);
            recyclerView.setLayoutManager(manager);
            recyclerView.setData(dataList);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_edit_like_class_view;
    }
}
