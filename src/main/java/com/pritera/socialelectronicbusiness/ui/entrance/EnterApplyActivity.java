/*
 * Collects a name, a phone number and a business category for a settlement application, then
 * submits them. The category comes from BusinessCategoryActivity, which is started for a result.
 * The returned names and ids are stored in fields, and the category name is written into the enter
 * field. Every edit to the three fields runs the same TextWatcher, which enables register only
 * when all three are non-empty. A tap on register sends the name, phone and both category ids; any
 * response then opens the success screen and closes this one.
 */
package com.pritera.socialelectronicbusiness.ui.entrance;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ActivityEnterApplyBinding;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnError;
import com.pritera.socialelectronicbusiness.ui.StateFulActivity;
import com.pritera.socialelectronicbusiness.ui.entrance.openingshop.BusinessCategoryActivity;

public class EnterApplyActivity extends StateFulActivity {
    private ActivityEnterApplyBinding mBinding;
    /**
     * These fields are filled only from the category result; the ids are kept as strings for the
     * request.
     */
    public String categoryName;//经营品类
    public String parentName;//一级品类名称
    public String childName;//二级品类名称
    public String parentId;//一级品类id
    public String childId;//二级品类id

    @Override
    public String initTitle() {
        return "入驻申请";
    }

    @Override
    public View initContentView() {
        // The view is inflated without a parent because its root is handed back for the base
        // activity to place.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_enter_apply, null, false);
        initView();
        return mBinding.getRoot();
    }
    private void initView() {
        mBinding.etName.addTextChangedListener(new EditChangedListener());
        mBinding.etPhone.addTextChangedListener(new EditChangedListener());
        // The enter view both shows the chosen category and opens the picker. Because it is
        // watched too, the setText in onActivityResult re-runs the enable check.
        mBinding.enter.addTextChangedListener(new EditChangedListener());
        mBinding.register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EnterApply();
            }
        });
        mBinding.enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EnterApplyActivity.this,BusinessCategoryActivity.class);
                // Request code 1 must match the check in onActivityResult, or the result is
                // ignored.
                EnterApplyActivity.this.startActivityForResult(intent,1);
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode,final int resultCode,final Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // A cancelled pick or any other request code leaves the previous selection in place.
        if(requestCode == 1&&resultCode == RESULT_OK){
            categoryName = data.getStringExtra("categoryName");
            parentName = data.getStringExtra("parentName");
            childName = data.getStringExtra("childName");
            // The int ids are turned into strings, and a missing extra becomes "0"; for example,
            // parentId 12 becomes "12".
            parentId = data.getIntExtra("parentId",0)+"";
            childId = data.getIntExtra("childId",0)+"";
            mBinding.enter.setText(categoryName);
        }
    }

    public class EditChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int i1, int i2) {
        }
        @Override
        public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {
        }
        @Override
        public void afterTextChanged(Editable editable) {
            // All three watchers run this one check, so any edit re-evaluates the whole form. The
            // phone only has to be non-empty here; its format is not checked.
            if(mBinding.etPhone != null && mBinding.etPhone.length()>0
                    && mBinding.etName != null && mBinding.etName.length()>0
                    && !TextUtils.isEmpty(mBinding.enter.getText())){
                mBinding.register.setEnabled(true);
            }else{
                mBinding.register.setEnabled(false);
            }
        }
    }
    private void EnterApply(){
        // The subscription is added to the base activity's mDisposables. The category ids are sent
        // as strings.
        mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().enterApply(
                mBinding.etName.getText().toString(),
                mBinding.etPhone.getText().toString(),
                parentId,
                childId
                ), new OnNextOnError<Response<Object>>() {
            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onNext(Response<Object> objectResponse) {
                // Any onNext, whatever the response content, leads to the success screen and
                // closes this form.
                SubmittedSuccessfullyActivity.newInstance(1);
                finish();
            }
        }));
    }

}
