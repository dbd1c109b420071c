/*
 * Binds one AdAnnouncePriceData to a count field and an amount field. bindData keeps the data and
 * fills both fields; each field's watcher, added in the constructor, parses every change and
 * stores it into the bound data, so after binding the data follows the text.
 */
package com.fenrotra.bear.pojo.magic.holder.ad.announce;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.ad.announce.AdAnnouncePriceData;

/**
 * 红包个数 and 红包金额 inputs; what is typed is written back into AdAnnouncePriceData, and text
 * that is no number is stored as null.
 */
public class AdAnnouncePriceViewHolder extends BearBaseHolder {

    @BindView(R.id.item_ad_announce_price_view_number)
    EditText number;

    @BindView(R.id.item_ad_announce_price_view_price)
    EditText price;

    AdAnnouncePriceData data;

    public AdAnnouncePriceViewHolder(View itemView) {
        super(itemView);
        number.addTextChangedListener(new TextChangedWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (data == null) return;
                try {
                    // Empty text stores null; for example "12" stores 12, while "1a" or a number
                    // beyond int range throws NumberFormatException and stores null.
                    data.setNumber(TextUtils.isEmpty(s) ? null : Integer.valueOf(s.toString()));
                } catch (NumberFormatException e) {
                    data.setNumber(null);
                }
            }
        });
        price.addTextChangedListener(new TextChangedWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (data == null) return;
                try {
                    // Float.valueOf also accepts text such as "1." (stored as 1.0) or "1e3"
                    // (stored as 1000.0), so only text it rejects becomes null.
                    data.setPrice(TextUtils.isEmpty(s) ? null : Float.valueOf(s.toString()));
                } catch (NumberFormatException e) {
                    data.setPrice(null);
                }
            }
        });
    }

    @Override
    public void bindData(IBaseData data, int position) {
        if (data.getClass() == AdAnnouncePriceData.class) {
            this.data = (AdAnnouncePriceData) data;
            // Read both before either setText writes back into the data.
            Integer n = this.data.getNumber();
            Float p = this.data.getPrice();
            number.setText(n == null ? "" : String.valueOf(n));
            // String.valueOf on a Float gives "5.0" for a stored 5, so after a rebind the field
            // can show a trailing .0 the user did not type.
            price.setText(p == null ? "" : String.valueOf(p));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ad_announce_price_view;
    }
}
