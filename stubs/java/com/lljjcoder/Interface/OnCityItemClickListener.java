/*
 * Stand-in for the citypicker library (com.lljjcoder), which no registry here serves: written
 * from the app's calls alone.
 */
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

/**
 * What the user did with the picker.
 */
public interface OnCityItemClickListener {

    void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

    void onCancel();
}
