/*
 * Shows one selectable ad tag in a magic recycler list. bindData sets the tag name and picks
 * either a white-text selected background or a normal-colour background. A tap on the whole row
 * posts an AdTagSelectEvent carrying the tag's id and type. The holder only reflects the selected
 * flag held in AdTagData; a tap does not restyle the row until the data changes and the row is
 * bound again.
 */
package com.fenrotra.bear.pojo.magic.holder.ad;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.ad.AdTagData;

public class AdTagViewHolder extends BearBaseHolder {
    @BindView(R.id.item_ad_tag_view_content)
    TextView tvContent;

    AdTagData adTagData;

    public AdTagViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ad_tag_view;
    }

    @Override
    public void bindData(IBaseData data, int position) {
        // Only exact AdTagData instances are bound; any other data leaves the row untouched.
        if (data.getClass() == AdTagData.class) {
            adTagData = (AdTagData) data;
            tvContent.setText(adTagData.getName());
            // A null selected flag counts as unselected.
            if (adTagData.getSelected() != null && adTagData.getSelected()) {
                tvContent.setTextColor(
                        itemView.getContext().getResources().getColor(android.R.color.white));
                tvContent.setBackgroundResource(
                        R.drawable.rounded_ad_class_main_color_selected);
            } else {
                tvContent.setTextColor(
                        itemView
                                .getContext()
                                .getResources()
                                .getColor(R.color.text_color_normal));
                tvContent.setBackgroundResource(
                        R.drawable.rounded_ad_class_main_color_normal);
            }
            itemView.setOnClickListener(v -> {
                postEvent(new AdTagSelectEvent(adTagData.getId(), adTagData.getType()));
            });
        }
    }

    /**
     * Because this is an inner class, each event also holds a reference to the holder that posted
     * it. The int constructor boxes id into the Integer field.
     */
    public class AdTagSelectEvent implements IMagicEvent {
        Integer id;

        int type;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public AdTagSelectEvent(int id, int type) {
            this.id = id;
            this.type = type;
        }
    }
}
