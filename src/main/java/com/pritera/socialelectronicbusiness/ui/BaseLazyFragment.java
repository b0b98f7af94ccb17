/*
 * Defers a fragment's data loading until its data-binding view is inflated and the page is marked
 * visible to the user. Both onCreateView and setUserVisibleHint lead into tryLazyLoad, so
 * whichever of the two happens last triggers lazyLoad. onDestroyView resets the flags, so a
 * recreated view loads again.
 */
package com.pritera.socialelectronicbusiness.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.common.ui.BaseFragment;

public abstract class BaseLazyFragment<V extends ViewDataBinding> extends BaseFragment {

    protected V binding;
    private View rootView;
    protected boolean isDataLoaded;
    protected boolean isViewCreated;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses supply the layout through getLayoutId and wire the binding in setupBinding
        // before the load check runs, so lazyLoad always sees a bound view.
        binding = createBinding(inflater, container, getLayoutId());
        setupBinding(binding);
        isViewCreated = true;
        rootView = binding.getRoot();
        tryLazyLoad();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // Clearing isDataLoaded here makes the next onCreateView load again, since the new view
        // starts out empty.
        isDataLoaded = false;
        rootView = null;
    }

    public V createBinding(LayoutInflater inflater, ViewGroup viewGroup, int resId) {
        return DataBindingUtil.inflate(inflater, resId, viewGroup, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onUserVisible();
        } else {
            onUserInvisible();
        }
    }

    protected void onUserVisible() {
        tryLazyLoad();
    }

    protected void onUserInvisible() {
    }

    // Loads the data once per view, after the view exists and the page is visible
    protected void tryLazyLoad() {
        if (!isDataLoaded && getUserVisibleHint() && isViewCreated) {
            isDataLoaded = true;
            lazyLoad();
        }
    }

    public abstract void lazyLoad();

    public abstract void setupBinding(V binding);

    public abstract int getLayoutId();
}
