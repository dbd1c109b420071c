/*
 * Draws one Sku option as a button and reports taps to the enclosing list as a
 * SpecificationPickEvent. Its styling follows the Sku's selected flag, so the look changes only
 * when the option is bound again; the click handler itself does not restyle the button.
 */
package com.fenrotra.bear.pojo.magic.holder.product;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.javabean.Sku;

public class ProductStandardPropsItemViewHolder extends BearBaseHolder {
    @BindView(R.id.item_product_standard_props_item_name)
    Button name;

    /**
     * The click lambda reads this field when the tap happens, so the event carries the Sku from
     * the most recent bind.
     */
    Sku data;

    public ProductStandardPropsItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {
        if (data.getClass() == Sku.class) {
            this.data = (Sku) data;
            if (this.data != null) {
                bindWidget(name, this.data.getName());
                name.setOnClickListener(view -> {
                    postEvent(new ProductStandardPropsItemViewHolder.SpecificationPickEvent(this.data));
                });


                // A null selected flag counts as not selected and gets the normal background and
                // text color.
                if (this.data.getSelected() != null && this.data.getSelected()) {
                    name.setBackgroundResource(R.drawable.rounded_product_props_background_selected);
                    name.setTextColor(itemView.getContext().getResources().getColor(android.R.color.white));
                } else {
                    name.setBackgroundResource(R.drawable.rounded_product_props_background_normal);
                    name.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color_product_title_normal));
                }
            }
        }
    }


    /**
     * Carries the tapped Sku; ProductChooseStandardItemViewHolder.post re-posts it as an
     * UpdateSkuPickerEvent.
     */
    public class SpecificationPickEvent implements IMagicEvent {
        Sku sku;

        public SpecificationPickEvent(Sku sku) {
            this.sku = sku;
        }

        public Sku getSku() {
            return sku;
        }

        public void setSku(Sku sku) {
            this.sku = sku;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_product_standard_props_item;
    }
}
