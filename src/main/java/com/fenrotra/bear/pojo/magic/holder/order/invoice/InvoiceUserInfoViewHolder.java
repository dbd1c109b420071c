/*
 * Edits the consignee details for an invoice in one list row: name, mobile and street address text
 * fields, plus a tappable label that opens a province, city and district picker. Binding writes
 * the item's values into the widgets, and text watchers and the picker's callback write user edits
 * back into the same InvoiceUserInfoData item. Watchers are attached once per holder and read the
 * item field when they fire. The picker and the label's click handler are rebuilt on every bind.
 */
package com.fenrotra.bear.pojo.magic.holder.order.invoice;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.page.order.invoice.InvoiceActivity;
import com.fenrotra.bear.pojo.magic.data.order.invoice.InvoiceUserInfoData;
import com.fenrotra.bear.utils.ToastUtils;

public class InvoiceUserInfoViewHolder extends BearBaseHolder {
    @BindView(R.id.item_invoice_user_info_view_user)
    EditText user;
    @BindView(R.id.item_invoice_user_info_view_mobile)
    EditText mobile;
    @BindView(R.id.item_invoice_user_info_view_address)
    TextView address;
    @BindView(R.id.item_invoice_user_info_view_address_detail)
    EditText addressDetail;

    InvoiceUserInfoData invoiceUserInfoData;

    /**
     * Set on the first matching bind, so later binds reuse the watchers already on the fields
     * instead of adding more.
     */
    boolean watchersAdded;

    public InvoiceUserInfoViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData data, int position) {
        if (data.getClass() == InvoiceUserInfoData.class) {
            // The item is assigned before setText because, on a rebind, setText fires the existing
            // watchers, which copy the text into whatever invoiceUserInfoData holds at that
            // moment. If it were assigned afterwards, the previous item would receive the new
            // item's text.
            invoiceUserInfoData = (InvoiceUserInfoData) data;
            boolean addWatchers = !watchersAdded;
            watchersAdded = true;
            user.setText(invoiceUserInfoData.getConsigneeName());
            if (addWatchers) user.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    invoiceUserInfoData.setConsigneeName(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            mobile.setText(invoiceUserInfoData.getInvoiceMobile());
            if (addWatchers) mobile.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    invoiceUserInfoData.setInvoiceMobile(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // The picker is rebuilt on every bind, using the item view's context and a default
            // CityConfig.
            mPicker = new CityPickerView();//实例化城市选择器
            mPicker.init(itemView.getContext());
            CityConfig cityConfig = new CityConfig.Builder().build();
            mPicker.setConfig(cityConfig);
            //监听选择点击事件及返回结果
            mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                @Override
                public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                    //省份
                    String text = "";
                    // The label is built from each bean's string form, space separated, with null
                    // levels skipped. For example, a province and city with no district give two
                    // parts joined by one space.
                    if (province != null) {
                        text += province;
                    }
                    //城市
                    if (city != null) {
                        text += " " + city;
                    }
                    //地区
                    if (district != null) {
                        text += " " + district;
                    }
                    address.setText(text);
                    // Only names are stored. A level that was not picked is stored as null,
                    // replacing any earlier value.
                    invoiceUserInfoData.setProvinceName(province == null ? null : province.getName());
                    invoiceUserInfoData.setCityName(city == null ? null : city.getName());
                    invoiceUserInfoData.setDistrictName(district == null ? null : district.getName());
                }

                @Override
                public void onCancel() {
                    // Cancelling only shows a toast; the label and the item keep their previous
                    // values.
                    ToastUtils.showToast("已取消");
                }
            });
            address.setOnClickListener(view -> {
                // The close-keyboard event is posted before the picker is shown. The handler reads
                // mPicker when tapped, so it opens the picker from the latest bind.
                postEvent(new InvoiceActivity.CloseKeyboardEvent());
                mPicker.showCityPicker();
            });

            addressDetail.setText(invoiceUserInfoData.getConsigneeAddress());
            if (addWatchers) addressDetail.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Like the other watchers, this writes into the most recently bound item,
                    // because it reads the field at call time.
                    invoiceUserInfoData.setConsigneeAddress(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_invoice_user_info_view;
    }

    /**
     * The picker from the most recent bind, which the address label's click handler opens.
     */
    CityPickerView mPicker;
}
