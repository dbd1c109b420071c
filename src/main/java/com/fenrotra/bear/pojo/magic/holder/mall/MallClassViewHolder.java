/*
 * Renders one category entry in a mall class list and reports taps on it. bindData handles only
 * MallMainClassData: it chooses a label, shows the background highlight only for a selected item,
 * and sets a click listener. The listener posts a MallClassClickEvent carrying the bound data
 * through postEvent, so selection handling happens wherever those events are received.
 */
package com.fenrotra.bear.pojo.magic.holder.mall;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.mall.MallClassData;
import com.fenrotra.bear.pojo.magic.data.mall.MallMainClassData;

public class MallClassViewHolder extends BearBaseHolder {

    @BindView(R.id.item_mall_class_background)
    View background;
    @BindView(R.id.item_mall_class_text)
    TextView name;

    public MallClassViewHolder(View view) {
        super(view);
    }

    @Override
    public void bindData(IBaseData data, int position) {
        if (data.getClass() == MallMainClassData.class){
            // Held as the MallClassData type, which is the type the click event carries.
            MallClassData d = (MallMainClassData) data;
            // Label rule: tag name wins over name, and both empty gives an empty label; e.g. name
            // "A" with tag "B" shows "B", and name "A" with no tag shows "A".
            String classStr = "";
            if(!TextUtils.isEmpty(d.getName())){
                classStr = d.getName();
            }
            if (!TextUtils.isEmpty(d.getTagName())){
                classStr = d.getTagName();
            }

            bindWidget(this.name,classStr);

            // A null selected flag counts as not selected; GONE also removes the highlight from
            // layout, not just from sight.
            if (d.getSelected() != null && d.getSelected()){
                background.setVisibility(View.VISIBLE);
            }else{
                background.setVisibility(View.GONE);
            }

            // Set again on every bind, so a reused row posts an event for its current item, not an
            // earlier one.
            itemView.setOnClickListener(v -> {
                postEvent(new MallClassClickEvent(d));
            });

        }
    }

    /**
     * A non-static inner class, so each event also keeps a reference to the holder that created
     * it.
     */
    public class MallClassClickEvent implements IMagicEvent{

        MallClassData data;

        public MallClassClickEvent(MallClassData data){
            this.data = data;
        }

        public MallClassData getData(){
            return data;
        }

        public void setData(MallClassData data){
            this.data = data;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mall_class;
    }
}
