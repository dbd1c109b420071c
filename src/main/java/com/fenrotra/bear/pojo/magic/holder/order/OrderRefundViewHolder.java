/*
 * Binds one refund or return form row from an OrderRefundData item and copies what the user types
 * back into that item. bindData fills the reason text and three image slots, uses the item's tg
 * value to choose which sections and hint texts show, and then swaps in fresh TextWatchers so each
 * edit writes straight into the bound data object. Taps on the images or on the reason field are
 * not handled here; they are posted as events for whatever listens to this holder. The view fields
 * must already be bound before bindData runs, because every step writes to them.
 */
package com.fenrotra.bear.pojo.magic.holder.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wesksky.magicrecyclerview.IBaseData;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.pojo.magic.data.order.OrderRefundData;
import com.fenrotra.bear.pojo.magic.holder.pub.UpdateImageItemViewHolder;
import com.fenrotra.bear.utils.FrescoUtils;

public class OrderRefundViewHolder extends BearBaseHolder {

    @BindView(R.id.item_order_refund_view_reason)
    TextView tvReason;
    @BindView(R.id.item_order_refund_view_content)
    EditText etContent;
    @BindView(R.id.item_order_refund_view_img1)
    SimpleDraweeView img1;
    @BindView(R.id.item_order_refund_view_img2)
    SimpleDraweeView img2;
    @BindView(R.id.item_order_refund_view_img3)
    SimpleDraweeView img3;

    @BindView(R.id.item_order_refund_view_name)
    EditText tvUsername;
    @BindView(R.id.item_order_refund_view_contact)
    EditText tvPhone;
    @BindView(R.id.item_order_refund_view_address)
    EditText tvAddress;

    @BindView(R.id.item_order_refund_view_update_img_view)
    View viewUpdateTitleImage;
    @BindView(R.id.item_order_refund_view_update_img_title_view)
    View viewUpdateImage;
    @BindView(R.id.item_order_refund_view_user_part_view)
    View viewUserPart;
    @BindView(R.id.item_order_refund_view_reason_title)
    TextView tvReasonTitle;

    /**
     * The item last accepted by bindData. The watchers read this field when text changes rather
     * than capturing the item, so edits always land in whichever item is currently bound.
     */
    OrderRefundData data;

    /**
     * Each watcher is kept so the next bind can remove it; without that, a recycled holder would
     * add one more listener per bind to each EditText.
     */
    TextWatcher etContentWatcher;
    TextWatcher tvUsernameWatcher;
    TextWatcher tvPhoneWatcher;
    TextWatcher tvAddressWatcher;

    public OrderRefundViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IBaseData iBaseData, int position) {
        // Exact class match: a subclass of OrderRefundData, or any other type, leaves the holder
        // untouched, including its old data reference and its watchers.
        if(iBaseData.getClass() == OrderRefundData.class){
            data = (OrderRefundData) iBaseData;

            bindWidget(tvReason,data.getReason());

            // Indices 0, 1 and 2 feed the three image slots in order, whether or not the item has
            // that many images.
            FrescoUtils.loadUrl(img1,data.getImageUrl(0));
            FrescoUtils.loadUrl(img2,data.getImageUrl(1));
            FrescoUtils.loadUrl(img3,data.getImageUrl(2));

            // For a tg other than "1" or "2", including null, none of the visibilities, titles or
            // hints below change, so the views keep whatever the previous bind set. In both
            // branches the user section stays hidden.
            if (data.tg != null && data.tg.equals("2")) {
                //退款
                viewUpdateTitleImage.setVisibility(View.GONE);
                viewUpdateImage.setVisibility(View.GONE);
                viewUserPart.setVisibility(View.GONE);
                tvReasonTitle.setText("退款原因");
                tvReason.setHint("请选择退款原因");
                etContent.setHint("请描述您的退款问题");
            } else if (data.tg != null && data.tg.equals("1")) {
                //退货
                viewUpdateTitleImage.setVisibility(View.VISIBLE);
                viewUpdateImage.setVisibility(View.VISIBLE);
                viewUserPart.setVisibility(View.GONE);
                tvReasonTitle.setText("退货原因");
                tvReason.setHint("请选择退货原因");
                etContent.setHint("请描述您的退货问题");
            }
            // The old watcher is removed before the new one is added, so each EditText holds at
            // most one watcher from this holder and a recycled row stops writing into its previous
            // item.
            etContent.removeTextChangedListener(etContentWatcher);
            etContent.addTextChangedListener(etContentWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // onTextChanged receives the whole current text, so the remark always mirrors
                    // the field; typing "ab" sets it to "a" and then to "ab".
                    data.setRefundRemark(charSequence.toString());

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            tvUsername.removeTextChangedListener(tvUsernameWatcher);
            tvUsername.addTextChangedListener(tvUsernameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    data.setRefundUserName(charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            tvPhone.removeTextChangedListener(tvPhoneWatcher);
            tvPhone.addTextChangedListener(tvPhoneWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    data.setRefundUserPhone(charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            tvAddress.removeTextChangedListener(tvAddressWatcher);
            tvAddress.addTextChangedListener(tvAddressWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    data.setRefundUserAddress(charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
    }

    @OnClick({
            R.id.item_order_refund_view_img1,
            R.id.item_order_refund_view_img2,
            R.id.item_order_refund_view_img3
    })
    public void clickImage(){
        // All three images post the same event with no index, so the receiver cannot tell which
        // slot was tapped.
        postEvent(new UpdateImageItemViewHolder.AddImageEvent());
    }

    @OnClick(R.id.item_order_refund_view_reason)
    public void showReasonList(){
        // The holder only announces the tap; choosing a reason and showing it in tvReason happens
        // wherever ShowReasonEvent is handled.
        postEvent(new ShowReasonEvent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_refund_view;
    }

    /**
     * A non-static inner class, so each event instance keeps a reference to the holder that
     * created it.
     */
    public class ShowReasonEvent implements IMagicEvent {

    }
}
