/*
 * Shows one product line of an order in a list and lets the user change its quantity and its
 * selection. bindData stores the SimpleOrderItemData, builds a new watcher for the quantity field,
 * wires the checkbox, and sets up the comment button from the order status. It then calls
 * updateData and only after that attaches the watcher. The watcher, the plus button and the minus
 * button all write the count into the shared product data. When the item is editable they also
 * send the count to the server cart through updateCart, then redraw through updateData and post an
 * UpdateCartEvent. updateData and every handler read the data field that bindData sets.
 */
package com.fenrotra.bear.pojo.magic.holder.order;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wesksky.magicrecyclerview.IBaseData;
import com.wesksky.magicrecyclerview.IMagicEvent;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BaseHttpBuilder;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.page.comment.CommentActivity;
import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.javabean.User;
import com.fenrotra.bear.pojo.magic.data.product.ProductData;
import com.fenrotra.bear.pojo.magic.data.product.SimpleOrderItemData;
import com.fenrotra.bear.utils.FrescoUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 订单详情页中每一件商品的item
 */

public class OrderDetailProductItemViewHolder extends BearBaseHolder {
    @BindView(R.id.item_order_detail_product_view_img)
    SimpleDraweeView img;
    @BindView(R.id.item_order_detail_product_view_product_name)
    TextView title;
    @BindView(R.id.item_order_detail_product_view_product_subTitle)
    TextView subTitle;
    @BindView(R.id.item_order_detail_product_view_product_price)
    TextView price;
    @BindView(R.id.item_order_detail_product_check)
    CheckBox checkBox;
    @BindView(R.id.item_order_detail_product_number)
    EditText etNumber;
    @BindView(R.id.item_order_detail_product_number_reduce)
    ImageView ivReduce;
    @BindView(R.id.item_order_detail_product_view_number_view)
    View numberView;
    @BindView(R.id.item_order_detail_product_view_product_comment)
    TextView btnCommit;
    @BindView(R.id.item_order_detail_product_number_show)
    TextView tvNumberShow;

    /**
     * The item bound most recently; the handlers, the click lambda and updateData all read it at
     * run time, so they follow whichever item this recycled holder shows now.
     */
    SimpleOrderItemData data;

    /**
     * Kept so the next bind can detach the old watcher before it adds a new one; without that, a
     * reused holder would stack watchers, and each of them would react to every edit.
     */
    TextWatcher etNumberWatcher;

    public OrderDetailProductItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_detail_product_view;
    }

    @Override
    public void bindData(IBaseData iBaseData, int i) {
        // Only an exact SimpleOrderItemData is bound; a subclass or any other type leaves the
        // views as they were.
        if (iBaseData.getClass() == SimpleOrderItemData.class) {
            data = (SimpleOrderItemData) iBaseData;

            // Detached before updateData writes the count during the bind, so that write is not
            // treated as a user edit.
            etNumber.removeTextChangedListener(etNumberWatcher);
            etNumberWatcher = new TextWatcher() {
                // The field text just before the current change; comparing against it tells a real
                // edit from a rewrite with the same value.
                String previousText;
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    previousText = charSequence.toString();
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // An emptied field is set back to "1"; that setText re-enters this watcher
                    // with "1", which then takes the normal path below and stores 1.
                    if (TextUtils.isEmpty(charSequence)) {
                        etNumber.setText("1");
                        return;
                    }

                    // Unchanged text, for example updateData writing "3" over "3", only moves the
                    // cursor; this early return ends the nested call that updateData's own setText
                    // starts.
                    if (charSequence.toString().equals(previousText)) {
                        etNumber.setSelection(etNumber.getText().toString().length());
                        return;
                    }
                    try {
                        // Text that is not an int, such as "99999999999", throws and is only
                        // printed; the stored count stays as it was, and the updateData below
                        // writes that old count back into the field.
                        Integer num = Integer.parseInt(charSequence.toString());
                        if (data != null) {
                            data.getProductData().setNumber(num);
                        }

                        //编辑状态下同步修改购物车中的数量
                        if (data.getEditable() != null && data.getEditable()) {
                            updateCart();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 修改数量后，刷新页面并通知购物车更新
                    updateData();
                    // Keeps the cursor after the last digit once updateData has rewritten the
                    // text.
                    etNumber.setSelection(etNumber.getText().toString().length());
                    postEvent(new UpdateCartEvent());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };

            // This listener is attached before updateData calls setChecked, so binding a reused
            // holder whose box state differs from the item also runs this listener and posts an
            // event.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                /**
                 * 通知父信息，自己的选中与否状态变化了
                 *
                 * @param buttonView
                 * @param isChecked  选中与否状态
                 */
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The selection lives on the item, so it survives scrolling and is restored by
                    // updateData.
                    data.setSelected(isChecked);
                    postEvent(new UpdateCartEvent());
                }
            });

            // A missing order status becomes -1, which matches neither condition below, so the
            // comment button is hidden.
            int status;
            if (data.getOrderStatus() != null) {
                status = data.getOrderStatus();
            } else {
                status = -1;
            }
            // Shown for status 11, or for status 2 when the order comment status is 0; e.g. status
            // 2, order comment status 0 and product comentstatus 1 gives a visible, enabled
            // button.
            if (11 == status || (2 == status && data.getOrderCommentStatus().intValue() == 0)) {
                btnCommit.setVisibility(View.VISIBLE);
                // Only comentstatus 1 enables the button; any other value shows it disabled with
                // the second label and background.
                if (1 == data.getProductData().getComentstatus().intValue()) {
                    btnCommit.setEnabled(true);
                    btnCommit.setText("去评价");
                    btnCommit.setBackgroundResource(R.drawable.btn_goods_comment_s);
                } else {
                    btnCommit.setEnabled(false);
                    btnCommit.setText("已评价");
                    btnCommit.setBackgroundResource(R.drawable.btn_goods_comment);
                }
            } else {
                btnCommit.setVisibility(View.GONE);
            }
            // Read-only count label such as "x3", shown by updateData only when the item is not
            // editable.
            tvNumberShow.setText("x" + data.getProductData().getNumber());
            updateData();
            // Listens only once the bind has written the count, so that it is not taken for the
            // user's edit (a cart update on every bind).
            etNumber.addTextChangedListener(etNumberWatcher);
        }
    }

    /**
     *  绑定商品时更新商品的图片及文本
     *  根据是否可编辑，显示数量编辑框或商品详情入口
     */
    private void updateData() {
        // Redraws every part of the row from data and can be called any number of times; the plus,
        // minus and watcher paths all rely on it to refresh the field, the icon and the checkbox.
        ProductData productData = data.getProductData();
        FrescoUtils.loadUrl(img, productData.getImgUrl());
        title.setText(productData.getTitle());

        subTitle.setText(productData.getSkuParmName());

        // A null flag counts as false, which hides the checkbox.
        if (data.getShowCheckBox() != null && data.getShowCheckBox()) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }

        //编辑状态下
        if (null != data.getEditable() && data.getEditable()) {
            // Editable rows show the sale price and the quantity stepper; a null price shows empty
            // text.
            if (productData.getSalePrice() != null) {
                price.setText("¥ " + productData.getSalePrice());
            } else {
                price.setText("");
            }
            tvNumberShow.setVisibility(View.GONE);
            numberView.setVisibility(View.VISIBLE);
            price.setTextColor(itemView.getContext().getResources().getColor(R.color.main_color));
            // Editable rows drop the row click, so tapping near the stepper does not open the
            // product page.
            itemView.setOnClickListener(null);
        }
        //非编辑状态下
        else {
            // Non-editable rows show the paid price and the plain count label instead.
            if (productData.getPayPrice() != null) {
                price.setText("¥ " + productData.getPayPrice());
            } else {
                price.setText("");
            }
            tvNumberShow.setVisibility(View.VISIBLE);
            numberView.setVisibility(View.GONE);
            price.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color_title_black));
            // The lambda reads data when it is clicked, so it opens the item that is bound at that
            // moment; the item id is sent as a string extra.
            itemView.setOnClickListener(view -> ARouter.getInstance()
                    .build("/product/detail")
                    .withString("intent_item_id", String.valueOf(data.getProductData().getItemId()))
                    .navigation());
        }
        //设置edittext上是否有数字，有显示，没有置为1
        if (data.getProductData().getNumber() != null) {
            // Outside a bind, this setText fires the text watcher. When the value is unchanged,
            // the watcher only moves the cursor.
            etNumber.setText(String.valueOf(data.getProductData().getNumber()));
        } else {
            // A missing count becomes 1 in both the field and the data, so the plus and minus
            // buttons, which parse the field, start from 1.
            etNumber.setText("1");
            data.getProductData().setNumber(1);
        }
        //根据加减数字，设置“-” image
        if (data.getProductData().getNumber() == 1) {
            ivReduce.setImageResource(R.drawable.icon_order_num_least);
        } else {
            ivReduce.setImageResource(R.drawable.icon_order_num_reduce);
        }
        //设置checkbox状态
        checkBox.setChecked(data.isSelected());
    }

    @OnClick(R.id.item_order_detail_product_number_add)
    public void addNumber() {
        // Counts from the text on screen, not from data; e.g. "4" becomes 5. There is no upper
        // limit.
        int num = Integer.valueOf(etNumber.getText().toString());
        num++;
        if (data != null) {
            data.getProductData().setNumber(num);
        }
        if (data.getEditable() != null && data.getEditable()) {
            updateCart();
        }
        // updateData writes the new count into the field, and the attached watcher sees a changed
        // value and runs its own store, cart update and event path.
        updateData();
        postEvent(new UpdateCartEvent());
    }

    @OnClick(R.id.item_order_detail_product_number_reduce)
    public void reduceNumber() {
        int num = Integer.valueOf(etNumber.getText().toString());
        // The floor is 1: "1" stays 1 and "3" becomes 2.
        if (num > 1) {
            num--;
        }
        if (data != null) {
            data.getProductData().setNumber(num);
        }
        if (data.getEditable() != null && data.getEditable()) {
            updateCart();
        }
        updateData();
        postEvent(new UpdateCartEvent());
    }

    /**
     * 订单项的评价跳至评价页面
     */
    @OnClick(R.id.item_order_detail_product_view_product_comment)
    public void goodsComment() {
        // Opens the comment page for this product, passing the product data as a serializable
        // extra and its order id as the comment id.
        ARouter.getInstance()
                .build("/comment/main")
                .withSerializable("intent_type",CommentActivity.CommentType.GOODS)
                .withSerializable("intent_goods_data", data.getProductData())
                .withString("intent_comment_id", data.getProductData().getOrderId())
                .navigation();
    }

    /**
     * Retrofit endpoint; the user id, SKU id and count all go as query strings on a POST.
     */
    interface Service {
        @POST("cart/updateCart")
        Observable<BaseResponse> updateCart(@Query("userId") String userId, @Query("itemSkuId") String itemSkuId, @Query("number") String number);
    }

    private void updateCart() {
        Retrofit retrofit = BaseHttpBuilder.build();
        User user = BearApplication.getLoginAccount();
        // Returns without a request when there is no HTTP client, no bound item or no logged-in
        // user.
        if (retrofit == null || data == null || user == null) {
            return;
        }

        int number;
        try {
            // The count comes from the field text; text that does not parse skips the request.
            number = Integer.valueOf(etNumber.getText().toString());
        } catch (Exception e) {
            return;
        }
        // Zero is still sent and only negative values are skipped; e.g. "0" sends 0.
        if (number < 0) {
            return;
        }

        // A new service is created on each call. The request runs on the io scheduler, its result
        // is delivered on the main thread, and the response is handled only by BaseObserver.
        Service service = retrofit.create(Service.class);
        service.updateCart(String.valueOf(user.getUserId()), data.getProductData().getItemSkuId(), String.valueOf(number))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                    }
                });
    }

    /**
     * 商品数量或选中状态变化时发出的事件
     */
    public class UpdateCartEvent implements IMagicEvent {

    }
}
