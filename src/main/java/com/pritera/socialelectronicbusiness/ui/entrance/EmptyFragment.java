/*
 * Shows a placeholder screen with one button. When a Shop was passed in the arguments under
 * "EXTRA_KEY_OBJECT", the button starts EnterActivity with that same shop under the same key.
 */
package com.pritera.socialelectronicbusiness.ui.entrance;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.model.Shop;
import com.pritera.socialelectronicbusiness.databinding.FragmentEmptyBinding;
import com.pritera.socialelectronicbusiness.ui.BaseFragment;

public class EmptyFragment extends BaseFragment {

    private FragmentEmptyBinding mBinding;
    private Shop mShop;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_empty, container, false);

        // getArguments() is used without a null check, so the fragment must be created with an
        // arguments bundle; the shop inside it may still be absent.
        mShop = (Shop) getArguments().getSerializable("EXTRA_KEY_OBJECT");

        initView();

        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.goToCertification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a shop the button does nothing.
                if (mShop != null) {
                    Intent intent = new Intent(getActivity(), EnterActivity.class);
                    intent.putExtra("EXTRA_KEY_OBJECT", mShop);
                    startActivity(intent);
                }
            }
        });
    }
}
