/*
 * Changes the login password. A data-bound ViewModel holds the old password, the new password and
 * its repeat, and an Rx combineLatest keeps the submit button enabled only while all three are
 * non-empty. On submit, local checks reject a new password equal to the old one or a repeat that
 * does not match. Otherwise both passwords are MD5-hashed and sent. On success the server's
 * message is shown, LoginActivity.newInstance is called and this screen closes.
 */
package com.pritera.socialelectronicbusiness.ui.setting;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ContentChangePasswordBinding;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNext;
import com.pritera.socialelectronicbusiness.ui.StateFulActivity;
import com.pritera.socialelectronicbusiness.ui.entrance.LoginActivity;
import com.pritera.socialelectronicbusiness.utils.MD5;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;

/**
 * 修改密码
 */

public class ChangePasswordActivity extends StateFulActivity {
    private ContentChangePasswordBinding mBinding;
    private ViewModel mModel;

    @Override
    public String initTitle() {
        return "修改登录密码";
    }

    @Override
    public View initContentView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_change_password, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mModel = new ViewModel();
        // All three fields start as empty strings, so sure() can call equals on them without
        // hitting null.
        mModel.passwordOld.set("");
        mModel.passwordNew.set("");
        mModel.passwordNewEnsure.set("");

        mBinding.setViewModel(mModel);
    }

    public class ViewModel {
        public ObservableField<String> passwordOld = new ObservableField<>();
        public ObservableField<String> passwordNew = new ObservableField<>();
        public ObservableField<String> passwordNewEnsure = new ObservableField<>();
        public ObservableBoolean btnEnabled = new ObservableBoolean(false);

        public ViewModel() {
            // Any change in the three fields recomputes btnEnabled, and a single empty field is
            // enough to disable it.
            Observable.combineLatest(RxUtils.toObservable(passwordOld), RxUtils.toObservable(passwordNew), RxUtils.toObservable(passwordNewEnsure), new Function3<String, String, String, Boolean>() {
                @Override
                public Boolean apply(String passwordOld, String passwordNew, String passwordNewEnsure) throws Exception {
                    return !TextUtils.isEmpty(passwordOld) && !TextUtils.isEmpty(passwordNew) && !TextUtils.isEmpty(passwordNewEnsure);
                }
            }).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    btnEnabled.set(aBoolean);
                }
            });
        }

        public void sure(View view) {
            // The comparisons are exact, with no trimming, so "abc " and "abc" count as different
            // passwords.
            if (passwordNew.get().equals(passwordOld.get())) {
                ToastUtil.show("新旧密码一致");
            } else if (!passwordNew.get().equals(passwordNewEnsure.get())) {
                ToastUtil.show("两次密码须一致");
            } else {
                // Only the MD5 hashes of the old and new passwords are sent; the repeated password
                // is checked here and never sent.
                mDisposables.add(RxUtils.rx(ChangePasswordActivity.this, DataManager.getInstance().getHttpHelper().changePwd(MD5.encode(passwordOld.get()), MD5.encode(passwordNew.get())),
                        new OnNext<Response<Object>>() {
                            @Override
                            public void onNext(Response<Object> objectResponse) {
                                ToastUtil.show(objectResponse.errorMsg);
                                // After the change the flow hands over to
                                // LoginActivity.newInstance, and finish closes only this screen.
                                LoginActivity.newInstance();
                                finish();
                            }
                        }));
            }
        }
    }
}
