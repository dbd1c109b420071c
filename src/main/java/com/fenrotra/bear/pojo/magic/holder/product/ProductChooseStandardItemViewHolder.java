/*
 * Renders one specification group: a title above a horizontal, nested MagicRecyclerView of its Sku
 * options. The holder registers itself as the nested list's event handler. A
 * SpecificationPickEvent from an option therefore arrives in post and is re-posted outward as an
 * UpdateSkuPickerEvent carrying the same Sku. Each bind installs the layout manager first, then
 * the handler, then the data.
 */
package com.fenrotra.bear.pojo.magic.holder.product;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.dto.response.product.specification.SpecificationItemDTO;
import com.fenrotra.bear.pojo.javabean.Sku;

import java.util.List;

public class ProductChooseStandardItemViewHolder extends BearBaseHolder implements MagicRecyclerView.IHandleMagicEvent {
    @BindView(R.id.item_product_choose_standard_item_view_title)
    TextView title;
    @BindView(R.id.item_product_choose_standard_item_view_recycler_view)
    MagicRecyclerView recyclerView;


    /**
     * Set by bindData; until the first bind, post ignores every event.
     */
    SpecificationItemDTO data;

    List list;

    public ProductChooseStandardItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {
        if (data.getClass() == SpecificationItemDTO.class) {
            // A fresh horizontal LinearLayoutManager is installed on every bind, before the Sku
            // list is handed over, so the options lay out in a row.
            initView();
            this.data = (SpecificationItemDTO) data;
            bindWidget(title, this.data.getKeyName());
            // Registered again on each bind, pointing the nested list's events at this holder.
            recyclerView.setIHandleMagicEvent(this);
            updateView();
        }
    }

    private void updateView() {
        recyclerView.setData(data.getSkuList());
    }

    private void initView() {
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            // The nested list cannot take focus, either by key or by touch.
            recyclerView.setFocusable(false);
            recyclerView.setFocusableInTouchMode(false);
        }
    }

    @Override
    public void post(IMagicEvent event) {
        if (data == null) {
            return;
        }
        // Only pick events are forwarded; every other event type from the nested list is dropped.
        if (event.getClass() == ProductStandardPropsItemViewHolder.SpecificationPickEvent.class) {
            ProductStandardPropsItemViewHolder.SpecificationPickEvent e = (ProductStandardPropsItemViewHolder.SpecificationPickEvent) event;

            postEvent(new UpdateSkuPickerEvent(e.getSku()));
        }
    }

    /**
     * Carries the picked Sku up to the outer list's handler; setSku can change it after the event
     * is created.
     */
    public class UpdateSkuPickerEvent implements IMagicEvent {
        Sku sku;

        public UpdateSkuPickerEvent(Sku sku) {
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
        return R.layout.item_product_choose_standard_item_view;
    }
}
