/*
 * Makes an Address bean usable as IBaseData by tying it to AddressViewHolder, while every address
 * field is inherited from Address unchanged.
 */
package com.fenrotra.bear.pojo.magic.data.address;

import com.wesksky.magicrecyclerview.BaseHolder;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.pojo.javabean.Address;
import com.fenrotra.bear.pojo.magic.holder.address.AddressViewHolder;

public class AddressData extends Address implements IBaseData {
    @Override
    public Class<? extends BaseHolder> bindHolder() {
        return AddressViewHolder.class;
    }
}
