/*
 * Base fragment that inflates its layout through data binding and pairs it with a presenter.
 * onCreateView inflates getLayoutId() without attaching to the container, creates the presenter,
 * then passes the binding to initView. The presenter is destroyed in onDestroyView, and a new one
 * is made with each new view.
 */
package com.pritera.common.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment<V extends ViewDataBinding, M extends BasePresenter> extends Fragment {

    protected V binding;
    protected M presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        presenter = createPresenter();
        initView(binding);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.destroy();
    }

    protected abstract void initView(V binding);

    protected abstract int getLayoutId();

    protected abstract M createPresenter();
}
