/*
 * Feedback form with a character counter shown against 140. A TextWatcher updates the counter
 * label and enables the submit button only while the text holds something besides whitespace.
 * Submitting sends the text and the phone field through reportAdd. When a reply reaches onNext,
 * the server's message is shown and the screen closes.
 */
package com.pritera.socialelectronicbusiness.ui.setting;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ContentFeedbackBinding;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnError;
import com.pritera.socialelectronicbusiness.ui.StateFulActivity;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;

/**
 * 意见反馈
 */

public class FeedbackActivity extends StateFulActivity {
    private ContentFeedbackBinding mBinding;

    @Override
    public String initTitle() {
        return "意见反馈";
    }

    @Override
    public View initContentView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_feedback, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.setViewModel(new ViewModel());
    }

    public class ViewModel {
        public ObservableField<String> text = new ObservableField<>();
        public ObservableField<String> phone = new ObservableField<>();
        public ObservableBoolean btnEnabled = new ObservableBoolean(false);
        /**
         * The watcher writes the counter straight to the binding, while the button state goes
         * through btnEnabled.
         */
        public TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter counts raw characters, spaces included: 12 typed characters show
                // "12/140". The 140 limit itself is not enforced here.
                int textSum = s.toString().length();
                mBinding.textSum.setText(textSum + "/140");
                // Whitespace-only text keeps the button disabled, even though the counter still
                // counts those characters.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    btnEnabled.set(false);
                } else {
                    btnEnabled.set(true);
                }
            }
        };

        public void commit(View view) {
            // The text and the phone are sent exactly as held, without trimming.
            mDisposables.add(RxUtils.rx(FeedbackActivity.this, DataManager.getInstance().getHttpHelper().reportAdd("2", text.get(), phone.get()),
                    new OnNextOnError<Response<Object>>() {
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Response<Object> objectResponse) {
                            ToastUtil.show(objectResponse.errorMsg);
                            finish();
                        }
                    }));
        }
    }
}
