/*
 * Shows picked images in a nested three-column MagicRecyclerView, plus a trailing add slot while
 * fewer than six urls are given. The holder keeps one list across binds. Each bind drops the
 * list's last item, appends urls not already present, re-adds the add slot when needed, and
 * refreshes. Events from the cells, such as AddImageEvent, arrive in post and are passed on
 * through postEvent.
 */
package com.fenrotra.bear.pojo.magic.holder.pub;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.pub.UpdateImageData;
import com.fenrotra.bear.pojo.magic.data.pub.UpdateImageItemData;

import java.util.ArrayList;
import java.util.List;

public class UpdateImageViewHolder extends BearBaseHolder implements MagicRecyclerView.IHandleMagicEvent {
    @BindView(R.id.item_update_image_view_recycler_view)
    MagicRecyclerView recyclerView;

    /**
     * Created on the first bind and reused afterwards, so images from earlier binds stay in the
     * grid.
     */
    List<UpdateImageItemData> list;

    public UpdateImageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData baseData, int position) {
        if (baseData.getClass() == UpdateImageData.class) {
            // A new layout manager and event handler are set on every bind.
            GridLayoutManager manager = new GridLayoutManager(itemView.getContext(), 3);
            recyclerView.setLayoutManager(manager);
            recyclerView.setIHandleMagicEvent(this);
            UpdateImageData data = (UpdateImageData) baseData;
            if(list == null){
                list = new ArrayList<>();
            }
            // The same list object is handed over each time. The changes made below appear once
            // refresh is called.
            recyclerView.setData(list);
            // drop the trailing "add image" placeholder before appending new urls
            if(list.size() != 0){
                // Example: the list [a, b, ""] with urls [a, b, c] first becomes [a, b]. Then c is
                // added, and then "" because 3 is less than 6, giving [a, b, c, ""].
                list.remove(list.size() - 1);
            }
            if(data.getUrls() != null) {
                for (String url : data.getUrls()) {
                    if (!containsUrl(url)) {
                        list.add(new UpdateImageItemData(url));
                    }
                }
            }
            // The limit counts the urls in the data, not the list items. With six or more urls, no
            // add slot is appended.
            if(data.getUrls() == null || data.getUrls().size() < 6) {
                list.add(new UpdateImageItemData(""));
            }
            recyclerView.refresh();
        }
    }

    /**
     * Linear search that calls equals on each stored url, so urls are compared by content.
     */
    private boolean containsUrl(String url){
        for (UpdateImageItemData data : list){
            if(data.getUrl().equals(url)){
                return true;
            }
        }
        return false;
    }

    @Override
    public void post(IMagicEvent event) {
        postEvent(event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_update_image_view;
    }


}
