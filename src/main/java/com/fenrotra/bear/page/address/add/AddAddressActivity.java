/*
 * On creation it builds an AddressPicker whose callback keeps the picked area's names and shows
 * them, then fetches the area list so the picker has provinces to offer. Saving checks the fields
 * in a fixed order, toasts the first one missing, and posts the address with the province, city
 * and district names taken from areaNames. Both requests run on an io thread and deliver on the
 * main thread. The user and retrofit fields used here are inherited, and saving does nothing
 * without a user.
 */
package com.fenrotra.bear.page.address.add;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseActivity;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.page.address.AddressPicker;
import com.fenrotra.bear.pojo.dto.response.BaseResponse;
import com.fenrotra.bear.pojo.dto.response.area.GetAreaListResponse;
import com.fenrotra.bear.utils.ToastUtils;
import com.fenrotra.component.titlebar.NormalTitleBarManager;
import com.fenrotra.component.titlebar.TitleBarManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Form for adding a consignee address: name, phone, area (AddressPicker) and the street part.
 * It closes itself with RESULT_OK once the server accepts the address; the address list reloads
 * when it comes back.
 */
@BaseActivity.ActivityLayoutId(R.layout.activity_add_address)
@Route(path = "/address/add")
public class AddAddressActivity extends BaseActivity {

    @TitleBarManager(R.id.activity_add_address_title_bar)
    NormalTitleBarManager titleBarManager;

    @BindView(R.id.activity_add_address_name)
    EditText etName;
    @BindView(R.id.activity_add_address_phone)
    EditText etPhone;
    @BindView(R.id.activity_add_address_area)
    TextView tvArea;
    @BindView(R.id.activity_add_address_detail)
    EditText etAddress;

    /**
     * Created in onCreate before any click can reach showAreaPicker.
     */
    AddressPicker addressPicker;

    /**
     * Province, city and district names of the picked area; null until one is picked.
     */
    String[] areaNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBarManager.setTitle("新增收货地址");

        // The picker's ids are ignored; only the name string is kept. It is split on single
        // spaces, and save reads pieces 0, 1 and 2 as province, city and district, so "A B C"
        // gives ["A","B","C"].
        addressPicker = new AddressPicker(this, (provinceId, cityId, districtId, areaName) -> {
            areaNames = areaName.split(" ");
            tvArea.setText(areaName);
        });
        // This must run after the picker exists, because the response hands its province list to
        // addressPicker.
        getArea();
    }

    @OnClick(R.id.activity_add_address_area)
    public void showAreaPicker() {
        addressPicker.show();
    }

    @OnClick(R.id.activity_add_address_save)
    public void save() {
        // Without a logged-in user the tap is dropped with no message.
        if (user == null) {
            return;
        }

        // Each text is trimmed first, so a field holding only spaces counts as empty. Only the
        // first failing check shows a toast.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtils.showToast("请输入收货人姓名");
            return;
        }

        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.showToast("请输入手机号码");
            return;
        }

        // The area is judged by areaNames, which only the picker callback sets, not by tvArea's
        // text.
        if (areaNames == null) {
            ToastUtils.showToast("请选择所在地区");
            return;
        }

        if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
            ToastUtils.showToast("请输入详细地址");
            return;
        }

        // The same trimmed values that passed the checks are sent. The user id goes as a string
        // and every field as a query parameter of the POST.
        retrofit.create(Service.class)
                .addAddress(String.valueOf(user.getUserId()), etName.getText().toString().trim(),
                        etPhone.getText().toString().trim(), areaNames[0], areaNames[1], areaNames[2],
                        etAddress.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        // On failure the form stays open with its input and shows the server's
                        // message.
                        if (baseResponse.isSuccess()) {
                            ToastUtils.showToast("添加成功");
                            // The result is set before finish so the calling screen receives
                            // RESULT_OK.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtils.showToast(String.valueOf(baseResponse.getMsg()));
                        }
                    }
                });
    }

    private void getArea() {
        retrofit.create(Service.class)
                .getArea()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetAreaListResponse>() {
                    @Override
                    public void onNext(GetAreaListResponse result) {
                        super.onNext(result);
                        // A failed response is ignored, and the picker gets no province list from
                        // this call.
                        if (result.isSuccess()) {
                            addressPicker.setProvinceList(result.getObj());
                        }
                    }
                });
    }

    /**
     * The paths are relative to the base URL of the inherited retrofit instance.
     */
    private interface Service {
        @GET("api/area/list")
        Observable<GetAreaListResponse> getArea();

        @POST("bearApp_customer/user_addAddress")
        Observable<BaseResponse> addAddress(@Query("userId") String userId, @Query("name") String name,
                                            @Query("phone") String phone, @Query("provinceName") String provinceName,
                                            @Query("cityName") String cityName, @Query("districtName") String districtName,
                                            @Query("address") String address);
    }
}
