/*
 * Extends BaseFragment so that loadData2 runs once per view, and only when the view exists and
 * setUserVisibleHint has marked the fragment visible. Both onCreateView and becoming visible call
 * lazyLoad, so whichever of the two comes second triggers the load. Destroying the view clears
 * both flags, so a recreated view loads again.
 */
package com.pritera.common.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * fragment封装 实现懒加载
 * <p>
 * 仅在 Fragment 对用户可见且视图已创建时才加载数据，
 * 这就要用到 setUserVisibleHint(boolean isVisibleToUser)
 */
public abstract class BaseLazyFragment<V extends ViewDataBinding, M extends BasePresenter> extends BaseFragment<V, M> {
    /**
     * Both are reset when the view is destroyed, so a recreated view loads its data again.
     */
    protected boolean isViewCreated;
    protected boolean isDataLoaded;

    private View rootView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super builds the binding and the presenter first, so loadData2 can use both.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        isViewCreated = true;
        lazyLoad();
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isDataLoaded = false;
        this.rootView = null;
    }

    /**
     * 设置Fragment是否可见时调用
     *
     * @param isVisibleToUser 是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }


    protected void onVisible() {
        lazyLoad();
    }

    /**
     * 数据懒加载
     */
    protected void lazyLoad() {
        if (isDataLoaded || !getUserVisibleHint() || !isViewCreated) {
            return;
        }
        // The flag is set before loadData2 runs, so a visibility change made during loading cannot
        // start a second load.
        isDataLoaded = true;
        this.loadData2();
    }

    public abstract void loadData2();

    /**
     * An empty hook for subclasses; hiding leaves isDataLoaded set, so becoming visible again does
     * not reload.
     */
    protected void onInvisible() {
    }
}
