/*
 * Binds an AdAnnounceTitleData row to an EditText and copies every edit back into the bound data,
 * so the data keeps what was typed after the row scrolls away or is recycled. The constructor adds
 * a single watcher. bindData then swaps the data that watcher writes to and refills the field.
 */
package com.fenrotra.bear.pojo.magic.holder.ad.announce;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.ad.announce.AdAnnounceTitleData;

/**
 * 广告标题 input; the typed text is written back into AdAnnounceTitleData.
 */
public class AdAnnounceTitleViewHolder extends BearBaseHolder {

    @BindView(R.id.item_ad_announce_title_view_content)
    EditText content;

    /**
     * Null until the first bindData with an AdAnnounceTitleData. While it is null, the watcher
     * skips its writes.
     */
    AdAnnounceTitleData data;

    public AdAnnounceTitleViewHolder(View itemView) {
        super(itemView);
        // One watcher per holder; it writes into whichever data was bound last.
        content.addTextChangedListener(new TextChangedWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (data != null) {
                    data.setContent(s.toString());
                }
            }
        });
    }

    @Override
    public void bindData(IBaseData data, int position) {
        // Matches the exact class only. For a subclass, or any other data, the row keeps its old
        // data and text.
        if (data.getClass() == AdAnnounceTitleData.class) {
            this.data = (AdAnnounceTitleData) data;
            // The data is set before setText because setText also fires the watcher. That way the
            // watcher writes to this row's data and not the previous one. A null content comes
            // back from the watcher as an empty string.
            content.setText(this.data.getContent());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ad_announce_title_view;
    }
}
