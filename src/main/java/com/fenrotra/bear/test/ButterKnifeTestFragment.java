/*
 * Empty fragment; everything it shows comes from the layout named in its FragmentLayoutId
 * annotation.
 */
package com.fenrotra.bear.test;

import com.fenrotra.bear.R;
import com.fenrotra.bear.base.BaseFragment;

@BaseFragment.FragmentLayoutId(R.layout.activity_butter_knife_fragment)
public class ButterKnifeTestFragment extends BaseFragment {
}
