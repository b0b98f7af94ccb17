/*
 * Lets the user view and edit the shop notice. onCreate creates the ViewModel, binds it and loads
 * the current notice, which is kept in oldNotice. A TextWatcher on the input updates a character
 * counter and enables the save button only for a non-empty notice that differs from the loaded
 * one. commit sends the text and closes the screen on success.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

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
import com.pritera.socialelectronicbusiness.data.model.NoticeQuery;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ContentNoticeBinding;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNext;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.StateFulActivity;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;

public class NoticeActivity extends StateFulActivity {
    private ContentNoticeBinding mBinding;
    private ViewModel mModel;

    @Override
    public String initTitle() {
        return "店铺公告";
    }

    @Override
    public View initContentView() {
        mBinding = DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.content_notice, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding from initContentView must already exist here, because the view model is set
        // on it right away.
        mModel = new ViewModel();
        mBinding.setViewModel(mModel);
        loadData();
    }

    /**
     * Starts empty so that, before the load finishes, only an empty input counts as unchanged.
     */
    private String oldNotice = "";

    private void loadData() {
        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().noticeQuery(),
                new OnNextOnErrorNoMatch<Response<NoticeQuery>>() {
                    @Override
                    public void notMatch(Response<NoticeQuery> noticeQueryResponse) {
                        // Failed or unmatched loads keep the button disabled; oldNotice stays
                        // empty, so any typed text still enables saving.
                        mModel.btnEnabled.set(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mModel.btnEnabled.set(false);
                    }

                    @Override
                    public void onNext(Response<NoticeQuery> noticeQueryResponse) {
                        // Setting text first fires the watcher while oldNotice still holds the
                        // previous value, so the button is briefly enabled; storing oldNotice
                        // afterwards does not re-run the check, so it stays enabled until the next
                        // edit.
                        mModel.text.set(noticeQueryResponse.result.notice);
                        oldNotice = noticeQueryResponse.result.notice;
                    }
                }));
    }

    public class ViewModel {
        public ObservableField<String> text = new ObservableField<>();
        public ObservableBoolean btnEnabled = new ObservableBoolean(false);

        public TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int textSum = s.toString().length();
                // Shows the current length against 100, e.g. 12 characters displays "12/100".
                mBinding.textSum.setText(textSum + "/100");
                String newNotice = s.toString();
                // Example: with "Open 9-5" loaded, typing back exactly "Open 9-5" or clearing the
                // field disables saving, while "Open 9-6" enables it.
                if (TextUtils.isEmpty(newNotice) || newNotice.equals(oldNotice)) {
                    btnEnabled.set(false);
                } else {
                    btnEnabled.set(true);
                }
            }
        };

        public void commit(View view) {
            // Sends text.get() as it stands; on success it shows the response's errorMsg and
            // closes the screen.
            mDisposables.add(RxUtils.rx(NoticeActivity.this,
                    DataManager.getInstance().getHttpHelper().noticeSave(text.get()),
                    new OnNext<Response<Object>>() {
                        @Override
                        public void onNext(Response<Object> objectResponse) {
                        ToastUtil.show(objectResponse.errorMsg);
                        finish();
                        }
                    }));
        }
    }
}
