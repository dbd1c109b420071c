package com.fenrotra.bear.pojo.magic.holder.address;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.address.AddressData;

/**
 * One address of the member: consignee, phone and the full address. Taps are the list's.
 */
public class AddressViewHolder extends BearBaseHolder {

    @BindView(R.id.item_address_view_name)
    TextView name;

    @BindView(R.id.item_address_view_phone)
    TextView phone;

    @BindView(R.id.item_address_view_address)
    TextView address;

    public AddressViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {
        if (data.getClass() == AddressData.class) {
            AddressData d = (AddressData) data;
            name.setText(d.getName());
            phone.setText(d.getPhone());
            // Province, city and district come before the street, as the order page shows them.
            address.setText(nonNull(d.getProvinceName()) + nonNull(d.getCityName())
                    + nonNull(d.getDistrictName()) + nonNull(d.getAddress()));
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_address_view;
    }
}
