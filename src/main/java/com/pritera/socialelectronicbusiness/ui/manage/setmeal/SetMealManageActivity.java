/*
 * Shows a screen with two entries whose clicks only show a toast naming the entry.
 * createContentView hands a ClickHandler to the layout through setHandler, and the layout calls
 * onViewClick.
 */
package com.pritera.socialelectronicbusiness.ui.manage.setmeal;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.pritera.common.ui.BaseActivity2;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.ActivitySetMealManageBinding;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;

public class SetMealManageActivity extends BaseActivity2 {

    private ActivitySetMealManageBinding binding;

    public static Intent createIntent(Context context) {
        return new Intent(context, SetMealManageActivity.class);
    }

    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_setmeal_manage, null, false);
        binding.setHandler(new ClickHandler());
        return binding.getRoot();
    }

    @Override
    public String getPageTitle() {
        return "套餐管理";
    }

    public class ClickHandler{
        /**
         * Dispatches on the clicked view's id. Ids other than the two handled cases do nothing.
         */
        public void onViewClick(View view){
            switch (view.getId()){
                case R.id.amm_tv_setmealManage:
                    ToastUtil.show("套餐管理");
                    break;
                case R.id.amm_tv_technicianManage:
                    ToastUtil.show("技师管理");
                    break;
            }
        }
    }
}
