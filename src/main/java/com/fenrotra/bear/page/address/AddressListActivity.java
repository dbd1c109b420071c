/*
 * Shows the current user's saved addresses in a MagicRecyclerView; when opened with
 * INTENT_IS_PICKER set to true, a tap returns the chosen Address to the caller. onCreate reads the
 * mode and binds an empty list, and every onResume fetches the real data through the inherited
 * retrofit client. Each successful response replaces the shared list field and goes to
 * generateList, whose listeners read that field at click time. A long press on an AddressData row
 * asks for confirmation, deletes the address on the server and then reloads the list.
 */
package com.fenrotra.bear.page.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.wesksky.magicrecyclerview.MagicRecyclerView;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.page.address.add.AddAddressActivity;
import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.dto.response.product.address.AddressListResponse;
import com.fenrotra.bear.pojo.javabean.Address;
import com.fenrotra.bear.pojo.magic.data.address.AddressData;
import com.fenrotra.bear.utils.ToastUtils;
import com.fenrotra.component.view.dialog.ConfirmDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@BaseActivity.ActivityLayoutId(R.layout.activity_address_list)
@Route(path = "/address/list")
public class AddressListActivity extends BaseActivity {
    /**
     * Boolean extra; when it is absent or false, the screen only lists and deletes addresses.
     */
    public static final String INTENT_IS_PICKER = "intent_is_picker";
    /**
     * Key under which the selected Address goes into the result intent sent back with RESULT_OK.
     */
    public static final String INTENT_ADDRESS = "intent_address";

    @BindView(R.id.activity_address_list_add_button_recycler_view)
    MagicRecyclerView recyclerView;
    @BindView(R.id.activity_address_list_title)
    TextView tvTitle;
    /**
     * Raw list shared by the adapter data and both item listeners; an index i from a listener is
     * used directly against it.
     */
    List list;

    boolean isPicker = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mode must be read before initView, which chooses the title from isPicker.
        initIntent();
        initView();
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra(INTENT_IS_PICKER)) {
            isPicker = intent.getBooleanExtra(INTENT_IS_PICKER, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here means the list reloads whenever the screen returns to the front, including
        // after the add screen closes.
        initData();
    }

    private void initView() {
        if (isPicker) {
            tvTitle.setText("选择收货地址");
        } else {
            tvTitle.setText("收货地址");
        }

        if (list == null) {
            list = new ArrayList();
        }
        list.clear();

        generateList();
    }

    private void initData() {
        getAddressList();
    }

    private void generateList() {
        recyclerView.setData(list);
        recyclerView.refresh();

        // Listeners are set again on every call; a tap does anything only in picker mode and only
        // on an Address row, finishing with that address as the result.
        recyclerView.setOnItemClickListener((i) -> {
            if (list.get(i) instanceof Address && isPicker) {
                Address address = (Address) list.get(i);
                Intent intent = new Intent();
                intent.putExtra(INTENT_ADDRESS, address);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        recyclerView.setOnItemLongClickListener((i) -> {
            // Matches the exact class AddressData, so subclasses and other row types get no delete
            // dialog.
            if (list.get(i).getClass() == AddressData.class) {
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setTitle("确认删除地址");
                dialog.setConfirmListener((View v) -> {
                    // The cast compiles because AddressData is an Address; the row is looked up
                    // again by i when the user confirms.
                    removeAddress((AddressData) list.get(i));
                    dialog.dismiss();
                });
                dialog.setCancelListern((View v) -> {
                    dialog.dismiss();
                });
                dialog.show();
            }
        });
    }

    @OnClick(R.id.activity_address_back)
    public void close() {
        finish();
    }

    @OnClick(R.id.activity_address_list_add_button)
    public void addAddress() {
        // The request code comes from BearApplication; no result is handled here, because onResume
        // reloads the list when this screen comes back.
        ARouter.getInstance().build("/address/add").navigation(this, BearApplication.getRequestCode(AddAddressActivity.class));
    }

    private void removeAddress(Address address) {
        if (retrofit == null || user == null || address == null) {
            return;
        }

        retrofit.create(Service.class)
                .deleteAddress(String.valueOf(address.getId()), String.valueOf(user.getUserId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        // The list is reloaded and a toast shown only on success; a failed
                        // response leaves the list untouched.
                        if (baseResponse.isSuccess()) {
                            getAddressList();
                            ToastUtils.showToast("删除成功");
                        }
                    }
                });
    }

    private void getAddressList() {
        // Without a client or a user, no request is made and the current list stays.
        if (retrofit == null) {
            return;
        }
        if (user == null) {
            return;
        }

        retrofit.create(Service.class)
                .getAddressList(String.valueOf(user.getUserId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AddressListResponse>() {
                    @Override
                    public void onNext(AddressListResponse addressListResponse) {
                        super.onNext(addressListResponse);
                        if (addressListResponse.isSuccess()) {
                            if (list == null) {
                                list = new ArrayList();
                            }
                            // Empties the previous list object before the field is pointed at the
                            // response's list and passed to the recycler view again.
                            list.clear();

                            list = addressListResponse.getResult();
                            generateList();
                        }
                    }
                });
    }

    private interface Service {
        @GET("bearApp_customer/user_addressLists")
        Observable<AddressListResponse> getAddressList(@Query("userId") String userId);

        @POST("bearApp_customer/user_removeAddress")
        Observable<BaseResponse> deleteAddress(@Query("id") String addressId, @Query("userId") String userId);
    }

}
