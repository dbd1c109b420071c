/*
 * Binds one UserEditInfoData row of the profile editor and writes each edit straight back into the
 * held User object. bindData starts an area request, then fills the id, phone, nickname, sex,
 * birthday, profession, signature and password rows, and attaches watchers and listeners whose
 * callbacks set the matching User fields. The area response fills the AddressPicker and the city
 * text through getAreaStr, which matches the ids from getPid, getCid and getDid; the picker
 * callback updates those same ids. Tapping the birthday row opens a DatePicker limited to
 * 1900-01-01 through today, while initDatePicker separately prepares a wheel dialog with its own
 * lists.
 */
package com.fenrotra.bear.pojo.magic.holder.user;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.alibaba.android.arouter.launcher.ARouter;
import com.wesksky.magicrecyclerview.IBaseData;
import com.fenrotra.bear.R;
import com.fenrotra.bear.application.BearApplication;
import com.fenrotra.bear.base.BaseHttpBuilder;
import com.fenrotra.bear.base.BaseObserver;
import com.fenrotra.bear.base.BearBaseHolder;
import com.fenrotra.bear.page.address.AddressPicker;
import com.fenrotra.bear.pojo.dto.response.area.GetAreaListResponse;
import com.fenrotra.bear.pojo.javabean.User;
import com.fenrotra.bear.pojo.javabean.area.City;
import com.fenrotra.bear.pojo.javabean.area.District;
import com.fenrotra.bear.pojo.javabean.area.Province;
import com.fenrotra.bear.pojo.magic.data.user.UserEditInfoData;
import com.fenrotra.bear.utils.PickerUtils;
import com.fenrotra.component.view.wheelview.BottomDialog;
import com.fenrotra.component.view.wheelview.WheelView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.http.GET;

/**
 * @description: 用户编辑个人信息
 */
public class UserEditInfoViewHolder extends BearBaseHolder {

    @BindView(R.id.item_edit_user_info_view_city_choose)
    TextView cityChooseView;

    @BindView(R.id.item_edit_user_info_view_birthday_choose)
    TextView birthdayView;

    @BindView(R.id.item_edit_user_info_view_phone_num)
    TextView phoneNum;

    @BindView(R.id.item_edit_user_info_view_id)
    TextView tvId;

    @BindView(R.id.item_edit_user_info_view_nickname)
    TextView nickname;

    @BindView(R.id.item_edit_user_info_view_sex_group)
    RadioGroup sexGroup;

    @BindView(R.id.item_edit_user_info_view_sex_male)
    RadioButton sexMale;

    @BindView(R.id.item_edit_user_info_view_sex_female)
    RadioButton sexFemale;

    @BindView(R.id.item_edit_user_info_view_profession)
    EditText profession;

    @BindView(R.id.item_edit_user_info_view_sign)
    EditText sign;

    @BindView(R.id.item_edit_user_info_view_edit_password)
    RelativeLayout rlEditPwd;

    /**
     * The User from the last bind; the watchers and listeners read this field when they fire, so
     * after a rebind they write into the new user.
     */
    User user;

    /**
     * Recreated on every bind that has a non-null user, and null until the first such bind.
     */
    AddressPicker addressPicker;

    /**
     * Kept so the next bind can remove the previous watcher before setting new text; without that,
     * setting the new user's text would fire the old watcher, and each rebind would stack one
     * more.
     */
    TextWatcher nicknameWatcher;
    TextWatcher professionWatcher;
    TextWatcher signWatcher;

    /**
     * Wheel items for initDatePicker, refilled by initList: years 1900 to 2100, and months and
     * days as two-digit strings.
     */
    List<String> yearList = new ArrayList<>();
    List<String> monthList = new ArrayList<>();
    List<String> dayList = new ArrayList<>();

    /**
     * Wheel dialog built by initDatePicker; it is not replaced while it is showing.
     */
    BottomDialog bottomDialog;

    @Override
    public int getLayoutId() {
        return R.layout.item_edit_user_info_view;
    }

    public UserEditInfoViewHolder(View itemView) {
        super(itemView);


    }

    /**
     * 绑定数据
     *
     * @param data     数据
     * @param position 下标
     */
    @Override
    public void bindData(IBaseData data, int position) {
        // The class must match exactly; any other data type leaves the row unchanged.
        if (data.getClass() == UserEditInfoData.class) {
            // Starts the area request; its result is delivered on the main thread, so it is
            // handled after this method returns and addressPicker has been set below.
            getArea();
            user = ((UserEditInfoData) data).getUser();
            if(user == null){
                return ;
            }

            // The picker reports the chosen ids and a display name; the ids go into the User and
            // the name into the city row, which keeps the stored ids and the shown text in step.
            addressPicker = new AddressPicker(itemView.getContext(), (provinceId, cityId, districtId, areaName) -> {
                user.setPid(provinceId);
                user.setCid(cityId);
                user.setDid(districtId);
                cityChooseView.setText(areaName);
            });

            if (user.getPhoneNumber() != null) {
                phoneNum.setText(user.getPhoneNumber());
            } else {
                phoneNum.setText("");
            }

            bindWidget(tvId, user.getUserId());
            // The phone number serves as placeholder text while the nickname is empty.
            nickname.setHint(user.getPhoneNumber());
            nickname.removeTextChangedListener(nicknameWatcher);
            bindWidget(nickname, user.getNickName());
            nickname.addTextChangedListener(nicknameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Clearing the field stores null in the User rather than an empty string,
                    // unlike the profession and signature watchers below.
                    if (!TextUtils.isEmpty(s)) {
                        user.setNickName(s.toString());
                    } else {
                        user.setNickName(null);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // A null sex leaves both buttons as the previous bind left them; 0 checks male, 1
            // checks female, and 2 or any other value clears both.
            if (user.getSex() != null) {
                switch (user.getSex()) {
                    case 0:
                        sexMale.setChecked(true);
                        sexFemale.setChecked(false);
                        break;
                    case 1:
                        sexMale.setChecked(false);
                        sexFemale.setChecked(true);
                        break;
                    case 2:
                        sexMale.setChecked(false);
                        sexFemale.setChecked(false);
                        break;
                    default:
                        sexMale.setChecked(false);
                        sexFemale.setChecked(false);
                        break;

                }
            }

            // Only 0 and 1 are written back; a change that leaves no button checked keeps the
            // stored sex as it was.
            sexGroup.setOnCheckedChangeListener((group, checkedId) -> {
                if (group.getCheckedRadioButtonId() == R.id.item_edit_user_info_view_sex_male) {
                    user.setSex(0);
                } else if (group.getCheckedRadioButtonId() == R.id.item_edit_user_info_view_sex_female) {
                    user.setSex(1);
                }
            });


            // Strict parsing, so a stored value such as 1990-13-01 throws instead of rolling over;
            // then, as with a null birthday, the row keeps its previous text. A valid 1990-05-03
            // is shown as 1990年 05月 03日.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            sdf.setLenient(false);

            try {
                if (user.getBirthday() != null) {
                    Date date = sdf.parse(user.getBirthday());
                    bindWidget(birthdayView, new SimpleDateFormat("yyyy年 MM月 dd日").format(date));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }


            // Same remove, set and re-add order as the nickname; here an emptied field stores an
            // empty string.
            profession.removeTextChangedListener(professionWatcher);
            bindWidget(profession, user.getProfession());
            profession.addTextChangedListener(professionWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    user.setProfession(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            sign.removeTextChangedListener(signWatcher);
            bindWidget(sign, user.getPersonalitySign());
            sign.addTextChangedListener(signWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    user.setPersonalitySign(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // The password row depends on the application's login account, not on the bound user.
            if (BearApplication.getLoginAccount().isUserLogin()) {
                rlEditPwd.setVisibility(View.VISIBLE);
            } else {
                rlEditPwd.setVisibility(View.GONE);
            }
            initDatePicker();
        }
    }

    /**
     * 修改登陆密码
     */
    @OnClick(R.id.item_edit_user_info_view_edit_password)
    public void editPassword() {
        ARouter.getInstance().build("/user/info_edit_password").navigation();
    }

    /**
     * Clears first so repeated binds don't append duplicates. Months and days are zero-padded, so
     * 5 becomes 05, which makes concatenating year, month and day give the yyyyMMdd form.
     */
    private void initList() {
        yearList.clear();
        monthList.clear();
        dayList.clear();
        for (int i = 1900; i <= 2100; i++) {
            yearList.add(i + "");
        }
        for (int i = 1; i <= 12; i++) {
            if (i < 10) {
                monthList.add("0" + i);
                continue;
            }
            monthList.add(i + "");

        }

        for (int i = 1; i <= 31; i++) {
            if (i < 10) {
                dayList.add("0" + i);
                continue;
            }
            dayList.add(i + "");

        }

    }

    /**
     * Builds a three-wheel date dialog on every bind. Its OK button joins the selected items, for
     * example 1990, 05 and 03 into 19900503, parses that strictly as yyyyMMdd and stores
     * 1990-05-03 in the User.
     */
    private void initDatePicker() {
        View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.dialog_select_date_time, null);
        final WheelView yearView = (WheelView) view.findViewById(R.id.wv1);
        final WheelView monthView = (WheelView) view.findViewById(R.id.wv2);
        final WheelView dayView = (WheelView) view.findViewById(R.id.wv3);
        initList();
        // Index 90 in a list that starts at 1900 preselects 1990.
        yearView.setItems(yearList, 90);
        monthView.setItems(monthList, 0);
        dayView.setItems(dayList, 0);

        //年监听
        yearView.setOnItemSelectedListener((index, item) -> {
            monthView.setItems(monthList, 0);
            dayView.setItems(dayList, 0);
        });

        //月监听
        monthView.setOnItemSelectedListener((index, item) -> dayView.setItems(dayList, 0));

        TextView okView = (TextView) view.findViewById(R.id.tv_ok);
        TextView cancelView = (TextView) view.findViewById(R.id.tv_cancel);

        okView.setOnClickListener(v -> {
            bottomDialog.dismiss();
            // A day that does not exist, such as 19900231, fails the strict parse, so the dialog
            // closes with nothing changed.
            String dateStr = yearView.getSelectedItem() + monthView.getSelectedItem() + dayView.getSelectedItem();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            sdf.setLenient(false);
            try {
                Date date = sdf.parse(dateStr);
                birthdayView.setText(new SimpleDateFormat("yyyy年 MM月 dd日").format(date));
                // The tag keeps the compact yyyyMMdd form of the choice.
                birthdayView.setTag(dateStr);
                user.setBirthday(new SimpleDateFormat("yyyy-MM-dd").format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        });

        cancelView.setOnClickListener(v -> {
            bottomDialog.dismiss();
        });

        // While an earlier dialog is showing, it stays in place, and the view inflated above is
        // dropped along with the listeners just attached.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            return;
        }

        bottomDialog = new BottomDialog(itemView.getContext(), R.style.ActionSheetDialogStyle);
        bottomDialog.setContentView(view);

    }

    @OnClick(R.id.item_edit_user_info_view_city_choose)
    public void showCityPicker() {
        // Does nothing until a bind with a non-null user has created the picker.
        if (addressPicker != null) {
            addressPicker.show();
        }
    }

    @OnClick(R.id.item_edit_user_info_view_birthday_choose)
    public void showBirthdayPicker() {
        selectYearMonthDay();
    }

    @OnClick(R.id.item_edit_user_info_view_edit_phone)
    public void editPhone() {
        ARouter.getInstance().build("/user/info_edit_phone").navigation();
    }

    /**
     * Retrofit interface for the area tree; the base URL and client come from BaseHttpBuilder.
     */
    private interface Service {
        @GET("api/area/list")
        Observable<GetAreaListResponse> getArea();
    }

    private void getArea() {
        Service service = BaseHttpBuilder.build().create(Service.class);
        // The request runs on the io scheduler, and the result comes back on the main thread,
        // where the views may be touched.
        service.getArea().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetAreaListResponse>() {
                    @Override
                    public void onNext(GetAreaListResponse result) {

                        // The BaseObserver handling runs first; the picker and city row are
                        // updated only when the response reports success.
                        super.onNext(result);
                        if (result.isSuccess()) {
                            // This uses whichever picker the latest bind created when the response
                            // arrives.
                            if (addressPicker != null) {
                                addressPicker.setProvinceList(result.getObj());
                            }
                            cityChooseView.setText(getAreaStr(result.getObj()));
                        }
                    }

                });
    }

    /**
     * Walks province, then city, then district, matching ids with equals and joining names with
     * spaces. If province 1 is A, its city 10 is B and that city's district 100 is C, the result
     * is A B C, returned at the first full match. If the city or district is not found, the loop
     * goes on and the names found so far are returned, for example A B. A null user or list gives
     * an empty string.
     */
    private String getAreaStr(List<Province> provinceList) {
        String areaStr = "";
        if (user == null || provinceList == null) return areaStr;
        for (Province p : provinceList) {
            if (p.getId().equals(user.getPid())) {
                areaStr += p.getName();
                for (City c : p.getNodes()) {
                    if (c.getId().equals(user.getCid())) {
                        areaStr += " " + c.getName();

                        for (District d : c.getNodes()) {
                            if (d.getId().equals(user.getDid())) {
                                areaStr += " " + d.getName();
                                return areaStr;
                            }
                        }

                    }
                }

            }
        }
        return areaStr;
    }

    /**
     * Opens the library DatePicker limited to 1900-01-01 through today and preselects today;
     * Calendar months start at 0, hence month + 1.
     */
    private void selectYearMonthDay() {

        // The cast requires the item view's context to be an Activity.
        DatePicker picker = new DatePicker((Activity) itemView.getContext(), 0);
        Window window = ((Activity) itemView.getContext()).getWindow();

        WindowManager m = window.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(metrics);
        // The height is two thirds of the screen width, so a 1080-pixel-wide screen gives 720.
        picker.setHeight((int) (metrics.widthPixels / 1.5));
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DATE);
        picker.setRangeStart(1900, 1, 1);//起始日期

        picker.setRangeEnd(year, month + 1, date);
        picker.setSelectedItem(year, month + 1, date);  //设置默认显示日期


        PickerUtils.changePickerTheme(picker, itemView.getContext());

        picker.setLabel("", "", "");

        picker.show();
        // The listener is set after show. If the picker passes 1990, 05 and 03, they join into
        // 19900503, the row shows 1990年 05月 03日 and the User gets 1990-05-03. This parser keeps
        // the default lenient mode, unlike the one in initDatePicker.
        picker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year1, month1, day) -> {
            String dateStr = year1+month1+day;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

            try {
                Date date1 = sdf.parse(dateStr);
                birthdayView.setText(new SimpleDateFormat("yyyy年 MM月 dd日").format(date1));
                user.setBirthday(new SimpleDateFormat("yyyy-MM-dd").format(date1));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        });
    }
}
