/*
 * Shows a bottom dialog with three linked wheels for province, city and district, filled from the
 * tree set by setProvinceList, and reports the picked ids and a joined name string through
 * AddressPickerCallback. setProvinceList must be called before show, which otherwise does nothing;
 * each show inflates a new view and rebuilds the wheels. Selecting on a higher wheel reloads the
 * lower wheels from their first entry, and the three index fields track the current position in
 * each level.
 */
package com.fenrotra.bear.page.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenrotra.bear.R;
import com.fenrotra.bear.pojo.javabean.area.City;
import com.fenrotra.bear.pojo.javabean.area.District;
import com.fenrotra.bear.pojo.javabean.area.Province;
import com.fenrotra.component.view.wheelview.BottomDialog;
import com.fenrotra.component.view.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

public class AddressPicker {
    Context context;

    BottomDialog bottomDialog;
    List<Province> provinceList;

    AddressPickerCallback callback;

    /**
     * Indices into provinceList, the chosen province's cities and the chosen city's districts;
     * they stay valid because each wheel lists names in the same order as its source list.
     */
    int pid = 0, cid = 0, did = 0;

    public void setProvinceList(List<Province> provinceList) {
        this.provinceList = provinceList;
    }

    public AddressPicker(Context context, AddressPickerCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    private void initDatePicker() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_date_time, null);

        WheelView wheelView1 = (WheelView) view.findViewById(R.id.wv1);
        WheelView wheelView2 = (WheelView) view.findViewById(R.id.wv2);
        WheelView wheelView3 = (WheelView) view.findViewById(R.id.wv3);

        // the wheels start at the first entry, so the selection does too
        pid = 0;
        cid = 0;
        did = 0;

        //浅加载
        wheelView1.setItems(generateProvinceList(provinceList), 0);
        // Requires at least one province whose first city exists, since the initial city and
        // district wheels read index 0.
        wheelView2.setItems(generateCityList(provinceList.get(0).getNodes()), 0);
        wheelView3.setItems(generateDistrict(provinceList.get(0).getNodes().get(0).getNodes()), 0);

        //深加载
        wheelView1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int pid, String item) {
                // The parameter shadows the field, hence the qualified name. Choosing province 2,
                // for example, sets pid to 2, resets cid and did to 0, and loads province 2's
                // cities and the districts of its first city.
                AddressPicker.this.pid = pid;
                AddressPicker.this.cid = 0;
                AddressPicker.this.did = 0;
                wheelView2.setItems(generateCityList(AddressPicker.this.provinceList.get(AddressPicker.this.pid).getNodes()), 0);
                wheelView3.setItems(generateDistrict(AddressPicker.this.provinceList.get(AddressPicker.this.pid).getNodes().get(0).getNodes()), 0);
            }
        });

        wheelView2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int cid, String item) {
                AddressPicker.this.cid = cid;
                AddressPicker.this.did = 0;
                wheelView3.setItems(generateDistrict(AddressPicker.this.provinceList.get(AddressPicker.this.pid).getNodes().get(AddressPicker.this.cid).getNodes()), 0);
            }
        });

        wheelView3.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int did, String item) {
                AddressPicker.this.did = did;
            }
        });

        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);

        tvOk.setOnClickListener((View v) -> {
            // The dialog closes before the callback runs, and OK with no callback just closes it.
            bottomDialog.dismiss();

            if (callback != null) {
                //转字符串
                String t = provinceList.get(pid).getName()
                        + " "
                        + provinceList.get(pid).getNodes().get(cid).getName()
                        + " "
                        + provinceList.get(pid).getNodes().get(cid).getNodes().get(did).getName();

                // For example, indices 1, 0, 3 yield the ids of province 1, its city 0 and that
                // city's district 3, plus their names joined by single spaces.
                callback.callback(provinceList.get(pid).getId(), provinceList.get(pid).getNodes().get(cid).getId(), provinceList.get(pid).getNodes().get(cid).getNodes().get(did).getId(), t);
            }
        });

        tvCancel.setOnClickListener((View v) -> {
            bottomDialog.dismiss();
        });

        // If an earlier dialog is still showing, it is kept and the view just built is not
        // attached to it.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            return;
        }

        bottomDialog = new BottomDialog(context, R.style.ActionSheetDialogStyle);
        bottomDialog.setContentView(view);
    }

    private List<String> generateProvinceList(List<Province> pList) {
        List<String> list = new ArrayList<>();

        for (Province province : pList) {
            list.add(province.getName());
        }

        return list;
    }

    private List<String> generateCityList(List<City> pList) {
        List<String> list = new ArrayList<>();

        for (City city : pList) {
            list.add(city.getName());
        }

        return list;
    }

    private List<String> generateDistrict(List<District> pList) {
        List<String> list = new ArrayList<>();

        for (District district : pList) {
            list.add(district.getName());
        }

        return list;
    }

    public void show() {
        if (provinceList == null) {
            return;
        }

        initDatePicker();
        bottomDialog.show();
    }

    public interface AddressPickerCallback {
        void callback(int provinceId, int cityId, int districtId, String address);
    }
}
