package com.pritera.common.ui;

/**
 * fragment 需要重新load数据
 */
public abstract class ReLoadFragment extends BaseFragment {

}
