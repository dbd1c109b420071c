package com.fenrotra.bear.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Base of the tabs: inflates the layout named by FragmentLayoutId, binds its views, and loads the
 * tab's data each time its view is made.
 */
public class BaseFragment extends Fragment {

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface FragmentLayoutId {
        int value();
    }

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentLayoutId layoutId = getClass().getAnnotation(FragmentLayoutId.class);
        View view = inflater.inflate(layoutId.value(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs after onViewCreated, so fields a tab sets there are in place.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    public void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
