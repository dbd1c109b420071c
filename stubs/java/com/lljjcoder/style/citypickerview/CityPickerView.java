/*
 * Stand-in for the citypicker library (com.lljjcoder), which no registry here serves: written
 * from the app's calls alone. Its areas are the small table below, not the whole country.
 */
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom dialog with three wheels, province, city and district. Confirming reports the three
 * chosen; cancelling, by the button or by going back, reports onCancel.
 */
public class CityPickerView {

    /** province | city: district, district... ; city: ... */
    private static final String[] AREAS = {
            "北京市|北京市:东城区,西城区,朝阳区,海淀区,丰台区",
            "上海市|上海市:黄浦区,徐汇区,长宁区,浦东新区",
            "广东省|广州市:越秀区,海珠区,天河区,白云区;深圳市:罗湖区,福田区,南山区,宝安区;珠海市:香洲区,斗门区,金湾区",
            "浙江省|杭州市:上城区,西湖区,滨江区,萧山区;宁波市:海曙区,江北区,鄞州区",
            "四川省|成都市:锦江区,青羊区,金牛区,武侯区;绵阳市:涪城区,游仙区",
    };

    private Context context;
    private OnCityItemClickListener listener;
    private final List<ProvinceBean> provinces = new ArrayList<>();

    /**
     * Parses the AREAS table here, in the constructor, so init(Context) only stores the context;
     * the library instead reads its area data from a JSON file bundled in its assets when
     * init(Context) runs.
     */
    public CityPickerView() {
        for (String area : AREAS) {
            String[] provinceAndCities = area.split("\\|");
            ProvinceBean province = new ProvinceBean(provinceAndCities[0]);
            for (String cityAndDistricts : provinceAndCities[1].split(";")) {
                String[] parts = cityAndDistricts.split(":");
                CityBean city = new CityBean(parts[0]);
                for (String district : parts[1].split(",")) {
                    city.getCityList().add(new DistrictBean(district));
                }
                province.getCityList().add(city);
            }
            provinces.add(province);
        }
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * The app's config holds only the defaults, which are all this picker shows.
     */
    public void setConfig(CityConfig config) {
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        if (context == null) {
            throw new IllegalStateException("init(Context) first");
        }
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button("取消");
        TextView title = new TextView(context);
        title.setText("选择地区");
        title.setGravity(Gravity.CENTER);
        TextView confirm = button("确定");
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        final NumberPicker provinceWheel = wheel();
        final NumberPicker cityWheel = wheel();
        final NumberPicker districtWheel = wheel();
        for (NumberPicker wheel : new NumberPicker[]{provinceWheel, cityWheel, districtWheel}) {
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);

        setValues(provinceWheel, provinces);
        setValues(cityWheel, provinces.get(0).getCityList());
        setValues(districtWheel, provinces.get(0).getCityList().get(0).getCityList());
        provinceWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            setValues(cityWheel, provinces.get(newVal).getCityList());
            setValues(districtWheel, provinces.get(newVal).getCityList().get(0).getCityList());
        });
        cityWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            List<CityBean> cities = provinces.get(provinceWheel.getValue()).getCityList();
            setValues(districtWheel, cities.get(Math.min(newVal, cities.size() - 1)).getCityList());
        });

        cancel.setOnClickListener(v -> dialog.cancel());
        dialog.setOnCancelListener(d -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            // The wheels may have been set without their change listeners running: each index is
            // kept inside the list chosen above it.
            ProvinceBean province = provinces.get(provinceWheel.getValue());
            List<CityBean> cities = province.getCityList();
            CityBean city = cities.get(Math.min(cityWheel.getValue(), cities.size() - 1));
            List<DistrictBean> districts = city.getCityList();
            DistrictBean district = districts.get(Math.min(districtWheel.getValue(), districts.size() - 1));
            if (listener != null) {
                listener.onSelected(province, city, district);
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView button(String text) {
        TextView button = new TextView(context);
        button.setText(text);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    private NumberPicker wheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        return wheel;
    }

    private static void setValues(NumberPicker wheel, List<?> items) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).toString();
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(false);
    }
}
