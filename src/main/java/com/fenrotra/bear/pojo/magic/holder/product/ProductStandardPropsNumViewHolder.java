/*
 * Shows a quantity in a product-spec row and turns taps on the add and reduce controls into
 * ChangeNumberEvent posts. bindData copies the count from ProductStandardPropsNumItemData into the
 * num text. addNum and reduceNum read that text back, compute the next value and pass it to
 * refreshNumber, which wraps it in an event and hands it to postEvent. None of these methods
 * change the shown text themselves.
 */
package com.fenrotra.bear.pojo.magic.holder.product;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wesksky.magicrecyclerview.IBaseData;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.product.ProductStandardPropsNumItemData;

public class ProductStandardPropsNumViewHolder extends BearBaseHolder {

    @BindView(R.id.item_product_standard_props_num_item_reduce)
    View reduce;
    @BindView(R.id.item_product_standard_props_num_item_num)
    TextView num;

    public ProductStandardPropsNumViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {
        // The class must match exactly, so any other data type leaves the previous text in place.
        if (data.getClass() == ProductStandardPropsNumItemData.class) {
            ProductStandardPropsNumItemData productStandardPropsNumItemData = (ProductStandardPropsNumItemData) data;
            num.setText(productStandardPropsNumItemData.getNum() + "");
        }
    }

    @OnClick(R.id.item_product_standard_props_num_item_add)
    public void addNum() {
        try {
            // The count comes from the view text, so non-numeric text makes Integer.valueOf throw;
            // the empty catch swallows that and no event is posted. For example, text "2" posts 3.
            int addNum = Integer.valueOf(num.getText().toString()) + 1;
            if (addNum >= 1) {
                refreshNumber(addNum);
            }
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.item_product_standard_props_num_item_reduce)
    public void reduceNum() {
        try {
            int reduce = Integer.valueOf(num.getText().toString()) - 1;
            // The result is clamped to at least 1: text "3" posts 2, while "1" posts 1 again
            // rather than 0.
            reduce = reduce > 1 ? reduce : 1;
            if (reduce >= 1) {
                refreshNumber(reduce);
            }
        } catch (Exception e) {
        }
    }


    /**
     * The new value travels only in the event; the num view is left unchanged.
     */
    private void refreshNumber(int i) {
        ChangeNumberEvent event = new ChangeNumberEvent();
        event.setNumber(i);
        postEvent(event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_product_standard_props_num_item_view;
    }

    /**
     * Event carrying the requested quantity. Because it is an inner class, each instance also
     * holds a reference to the holder that posted it.
     */
    public class ChangeNumberEvent implements IMagicEvent {

        private Integer number;

        public Integer getNumber() {
            return number;
        }

        public void setNumber(Integer number) {
            this.number = number;
        }
    }
}
