/*
 * Binds one AdAnnounceContentData to a row with a tag label and a text field. bindData keeps the
 * data and fills both views; the watcher added in the constructor then copies each text change
 * into that same data object, and a tap on the tag label posts a ShowTagSelectorEvent for the
 * screen to handle.
 */
package com.fenrotra.bear.pojo.magic.holder.ad.announce;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wesksky.magicrecyclerview.IBaseData;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.ad.announce.AdAnnounceContentData;

/**
 * 广告类型 and 广告内容: the chosen tag (a tap asks the screen for the tag list) and the text, which
 * is written back into AdAnnounceContentData.
 */
public class AdAnnounceContentViewHolder extends BearBaseHolder {

    @BindView(R.id.item_ad_announce_content_view_tag)
    TextView tag;

    @BindView(R.id.item_ad_announce_content_view_content)
    EditText content;

    AdAnnounceContentData data;

    public AdAnnounceContentViewHolder(View itemView) {
        super(itemView);
        content.addTextChangedListener(new TextChangedWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher exists before any bind, so data can still be null when the text
                // changes; such edits are dropped.
                if (data != null) {
                    data.setContent(s.toString());
                }
            }
        });
    }

    @Override
    public void bindData(IBaseData data, int position) {
        // Exact class match, so any other type, subclasses included, is ignored and the views keep
        // the previous row's values.
        if (data.getClass() == AdAnnounceContentData.class) {
            this.data = (AdAnnounceContentData) data;
            tag.setText(TextUtils.isEmpty(this.data.getTagName()) ? "请选择" : this.data.getTagName());
            // This setText fires the watcher, which writes the same text back; it must run after
            // this.data is assigned, or the new text would land in the previous row's data.
            content.setText(this.data.getContent());
        }
    }

    @OnClick(R.id.item_ad_announce_content_view_tag)
    public void showTagSelector() {
        postEvent(new ShowTagSelectorEvent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ad_announce_content_view;
    }

    public class ShowTagSelectorEvent implements IMagicEvent {

    }
}
