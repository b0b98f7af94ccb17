/*
 * Collects a shop's package choice and contact details and submits them as a form. isAgent and
 * selectedPkg live in binding variables, where -1 means not chosen yet. Presenter buttons set
 * them, and show() sets them from stored data. On start, the server copy is loaded. If the request
 * fails, or the server copy has no operName, a local JSON draft is shown instead. onDestroy writes
 * that draft. After a successful submit, shopType picks the next screen.
 */
package com.pritera.socialelectronicbusiness.ui.entrance;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.ComboType;
import com.pritera.socialelectronicbusiness.data.model.SavePackage;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.data.net.apis.HttpModule;
import com.pritera.socialelectronicbusiness.databinding.ContentSavePackageBinding;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.StateFulActivity;
import com.pritera.socialelectronicbusiness.utils.SPUtil;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.socialelectronicbusiness.utils.Validator;

import java.util.ArrayList;

import okhttp3.FormBody;

public class SavePackageActivity extends StateFulActivity {

    private ContentSavePackageBinding mBinding;
    /**
     * Comes from the intent extra and stays -1 when the extra is absent. It is sent as is and
     * later picks the next screen.
     */
    private int shopType = -1;

    @Override
    public String initTitle() {
        return "选取套餐";
    }

    @Override
    public View initContentView() {
        this.mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_save_package, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.setPresenter(new Presenter());
        // The binding starts at -1 for both choices, so savePackage refuses to submit until the
        // user or restored data picks one.
        mBinding.setIsAgent(-1);
        mBinding.setSelectedPkg(-1);
        shopType = getIntent().getIntExtra("EXTRA_KEY_SHOP_TYPE", -1);
        queryPackage();
        queryComboTypeList();
    }
    private void queryComboTypeList() {
        mDisposables.add(RxUtils.rx(false, DataManager.getInstance().getHttpHelper().queryComboTypeList(), new OnNextOnErrorNoMatch<Response<ArrayList<ComboType>>>() {
            @Override
            public void onNext(Response<ArrayList<ComboType>> comboTypeResponseList) {

            }

            @Override
            public void notMatch(Response<ArrayList<ComboType>> comboTypeResponseList) {

            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }
    public void queryPackage() {
        mDisposables.add(RxUtils.rx(false, DataManager.getInstance().getHttpHelper().queryPackage(), new OnNextOnErrorNoMatch<Response<SavePackage>>() {
            @Override
            public void notMatch(Response<SavePackage> savePackageResponse) {

            }

            @Override
            public void onError(Throwable e) {
                // When the server cannot be reached, the local draft is shown instead.
                String json = SPUtil.getString(SavePackageActivity.this, SavePackage.class.getName());
                if (!TextUtils.isEmpty(json)) {
                    SavePackage savePackage = HttpModule.GSON.fromJson(json, new TypeToken<SavePackage>() {
                    }.getType());
                    show(savePackage);
                }
            }

            @Override
            public void onNext(Response<SavePackage> savePackageResponse) {
                SavePackage savePackage = savePackageResponse.result;
                // An empty operName from the server counts as no saved data, so the local draft is
                // used. With no draft either, the fields keep their defaults.
                if (TextUtils.isEmpty(savePackage.operName)) {
                    String json = SPUtil.getString(SavePackageActivity.this, SavePackage.class.getName());
                    if (!TextUtils.isEmpty(json)) {
                        savePackage = HttpModule.GSON.fromJson(json, new TypeToken<SavePackage>() {
                        }.getType());
                        show(savePackage);
                    }
                } else {
                    show(savePackage);
                }
            }
        }));
    }

    /**
     * Ignores null. The order code goes to orderCode1 for agents (isAgent 1) and to orderCode
     * otherwise, the same split savePackage and onDestroy use.
     */
    private void show(SavePackage savePackage) {
        if (savePackage != null) {
            mBinding.setIsAgent(savePackage.isAgent);
            mBinding.setSelectedPkg(savePackage.selectedPkg);
            mBinding.operName.setText(savePackage.operName);
            mBinding.mobile.setText(savePackage.mobile);
            mBinding.wechat.setText(savePackage.wechat);
            mBinding.qq.setText(savePackage.qq);
            mBinding.email.setText(savePackage.email);
            mBinding.wesaleMobile.setText(savePackage.wesaleMobile);
            mBinding.realName.setText(savePackage.realName);
            if (savePackage.isAgent == 1) {
                mBinding.orderCode1.setText(savePackage.orderCode);
            } else {
                mBinding.orderCode.setText(savePackage.orderCode);
            }
            // Moves the cursor to the end of the restored name. The null check keeps length() from
            // running on null.
            if (savePackage.operName != null) {
                mBinding.operName.setSelection(savePackage.operName.length());
            }
        }
    }

    /**
     * Its methods take a View, which fits layout click bindings. Each one only sets a binding
     * variable, except nextStep, which runs the full validate-and-submit path.
     */
    public class Presenter {

        public void isAgent(View v) {
            mBinding.setIsAgent(1);
        }

        public void isNotAgent(View v) {
            mBinding.setIsAgent(0);
        }

        public void selectedPkg0(View v) {
            mBinding.setSelectedPkg(0);
        }

        public void selectedPkg1(View v) {
            mBinding.setSelectedPkg(1);
        }

        public void nextStep(View v) {
            savePackage();
        }
    }

    /**
     * Checks run in order and stop at the first failure. Most messages are the failing field's
     * hint text. Agent choice and package must not be -1. Name, WeChat and QQ must be non-empty,
     * the mobile must pass Validator.isPhone, and the email must pass Validator.isEmail. Agents
     * need orderCode1.
     */
    public void savePackage() {
        int isAgent = mBinding.getIsAgent();
        if (isAgent == -1) {
            ToastUtil.show("请选择是否经销商");
            return;
        }
        int selectedPkg = mBinding.getSelectedPkg();
        if (selectedPkg == -1) {
            ToastUtil.show("请选择套餐");
            return;
        }
        final String operName = mBinding.operName.getText().toString().trim();
        if (TextUtils.isEmpty(operName)) {
            ToastUtil.show(mBinding.operName.getHint().toString());
            return;
        }
        final String mobile = mBinding.mobile.getText().toString().trim();
        if (!Validator.isPhone(mobile)) {
            ToastUtil.show(mBinding.mobile.getHint().toString());
            return;
        }
        String wechat = mBinding.wechat.getText().toString().trim();
        if (TextUtils.isEmpty(wechat)) {
            ToastUtil.show(mBinding.wechat.getHint().toString());
            return;
        }
        String qq = mBinding.qq.getText().toString().trim();
        if (TextUtils.isEmpty(qq)) {
            ToastUtil.show(mBinding.qq.getHint().toString());
            return;
        }
        String email = mBinding.email.getText().toString().trim();
        if (!Validator.isEmail(email)) {
            ToastUtil.show(mBinding.email.getHint().toString());
            return;
        }
        final String orderCode1 = mBinding.orderCode1.getText().toString().trim();
        if (isAgent == 1 && TextUtils.isEmpty(orderCode1)) {
            ToastUtil.show(mBinding.orderCode1.getHint().toString());
            return;
        }
        // Fields are added as they pass. With isAgent 1 and selectedPkg 0, the form holds
        // shopType, isAgent "1", selectedPkg "0", the five contact fields, and orderCode taken
        // from orderCode1.
        FormBody.Builder builder = new FormBody.Builder();
        // String concatenation turns each int into text, so an absent shop type is sent as "-1".
        builder.add("shopType", "" + shopType);
        builder.add("isAgent", "" + isAgent);
        builder.add("selectedPkg", "" + selectedPkg);
        builder.add("operName", operName);
        builder.add("mobile", mobile);
        builder.add("wechat", wechat);
        builder.add("qq", qq);
        builder.add("email", email);
        if (isAgent == 1) {
            builder.add("orderCode", orderCode1);
        }
        // Non-agents need three more fields. They are checked here, after the builder has started,
        // so any failure returns before any request is made.
        if (isAgent == 0) {
            String wesaleMobile = mBinding.wesaleMobile.getText().toString().trim();
            if (!Validator.isPhone(wesaleMobile)) {
                ToastUtil.show(mBinding.wesaleMobile.getHint().toString());
                return;
            }
            String realName = mBinding.realName.getText().toString().trim();
            if (TextUtils.isEmpty(realName)) {
                ToastUtil.show(mBinding.realName.getHint().toString());
                return;
            }
            String orderCode = mBinding.orderCode.getText().toString().trim();
            if (TextUtils.isEmpty(orderCode)) {
                ToastUtil.show(mBinding.orderCode.getHint().toString());
                return;
            }
            builder.add("wesaleMobile", wesaleMobile);
            builder.add("realName", realName);
            builder.add("orderCode", orderCode);
        }

        mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().savePackage(builder.build()), new OnNextOnErrorNoMatch<Response<Object>>() {
            @Override
            public void notMatch(Response<Object> objectResponse) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Response<Object> objectResponse) {
                // Type 2 opens the personal shop screen and type 1 the business type screen. Any
                // other value leaves the user here. This screen is not finished in either case, so
                // it stays on the back stack.
                if (shopType==2){
                    startActivity(PersonalShopBaseInfoActivity.class);
                }
                if (shopType==1){
                    startActivity(BusinessTypeActivity.class);
                }
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavePackage nativeSave = new SavePackage();
        nativeSave.isAgent = mBinding.getIsAgent();
        nativeSave.selectedPkg = mBinding.getSelectedPkg();
        nativeSave.operName = mBinding.operName.getText().toString().trim();
        nativeSave.mobile = mBinding.mobile.getText().toString().trim();
        nativeSave.wechat = mBinding.wechat.getText().toString().trim();
        nativeSave.qq = mBinding.qq.getText().toString().trim();
        nativeSave.email = mBinding.email.getText().toString().trim();
        nativeSave.wesaleMobile = mBinding.wesaleMobile.getText().toString().trim();
        nativeSave.realName = mBinding.realName.getText().toString().trim();
        // agents enter their order code in orderCode1, matching show()
        nativeSave.orderCode = nativeSave.isAgent == 1
                ? mBinding.orderCode1.getText().toString().trim()
                : mBinding.orderCode.getText().toString().trim();
        SPUtil.putString(SavePackageActivity.this, SavePackage.class.getName(), HttpModule.GSON.toJson(nativeSave));
    }
}
