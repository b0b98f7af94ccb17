/*
 * Inflates the evaluation layout through data binding and sets its one text view to a fixed label;
 * it loads no data and keeps no state beyond the binding.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.common.ui.BaseFragment;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.FragmentEvaluationBinding;

public class EvalustionFragment extends BaseFragment {
    private FragmentEvaluationBinding binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses an inflater from the activity rather than the one passed in, and passes the
        // container without attaching to it.
        binding=(FragmentEvaluationBinding)DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_evalustion, container, false);
        initData();
        return binding.getRoot();
    }

    private void initData() {
        binding.textView.setText("全部评价");
    }
}
