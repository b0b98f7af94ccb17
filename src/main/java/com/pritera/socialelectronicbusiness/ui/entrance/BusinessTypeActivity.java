/*
 * Lets the user pick a business type, kept as an int in the binding's tag, where -1 means nothing
 * is chosen yet. On create it asks the server for the current type and preselects it. Layout
 * clicks reach the Presenter, which turns a view's tag into the selection or starts the save.
 * After the server accepts the save, the type is stored in preferences and the shop base info
 * screen opens.
 */
package com.pritera.socialelectronicbusiness.ui.entrance;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.BusinessType;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ContentBusinessTypeBinding;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnError;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.StateFulActivity;
import com.pritera.socialelectronicbusiness.utils.SPUtil;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;

public class BusinessTypeActivity extends StateFulActivity {

    private ContentBusinessTypeBinding mBinding;

    @Override
    public String initTitle() {
        return "入驻申请";
    }

    @Override
    public View initContentView() {
        // The view is inflated with no parent because the base class adds it to its content area.
        // This runs inside super.onCreate, so mBinding is already set when onCreate continues.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_business_type, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.setPresenter(new Presenter());
        // -1 is the "not chosen" value that saveBusinessType rejects until the server answer or a
        // tap replaces it.
        mBinding.setTag(-1);
        queryBusinessType();
    }

    private void queryBusinessType() {
        // The subscription goes into mDisposables, the collection inherited from NetActivity.
        mDisposables.add(
                RxUtils.rx(DataManager.getInstance().getHttpHelper().queryBusinessType(),
                        new OnNextOnErrorNoMatch<Response<BusinessType>>() {
                            @Override
                            public void onNext(Response<BusinessType> businessTypeResponse) {
                                // If the reply arrives after the user has tapped a type, this
                                // replaces that choice with the server's value.
                                mBinding.setTag(businessTypeResponse.result.businessType);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void notMatch(Response<BusinessType> businessTypeResponse) {

                            }
                        }
                )
        );
    }

    public void saveBusinessType() {
        // Kept final so the callback stores the same value that was sent, even if the selection
        // changes while the request runs.
        final int tag = mBinding.getTag();

        if (tag == -1) {
            ToastUtil.show("请选择企业类型");
        } else {
            mDisposables.add(
                    RxUtils.rx(
                            this,
                            DataManager.getInstance().getHttpHelper().saveBusinessType(
                                    tag
                            ),
                            new OnNextOnError<Response<Object>>() {
                                @Override
                                public void onNext(Response<Object> objectResponse) {
                                    // The type is written to preferences only after the server
                                    // accepts the save.
                                    SPUtil.putInt(BusinessTypeActivity.this, "COMPANY_BUSINESS_TYPE", tag);
                                    startActivity(CompanyShopBaseInfoActivity.class);
                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            }
                    )
            );
        }
    }

    /**
     * Click handlers that the layout calls through setPresenter.
     */
    public class Presenter {

        public void chooseCategory(View view) {
            // The view's tag must be a String holding an integer; for example, a tag of "2"
            // selects type 2, while a non-numeric tag throws NumberFormatException.
            String tag = (String) view.getTag();
            mBinding.setTag(Integer.parseInt(tag));
        }

        public void nextStep(View view) {
            saveBusinessType();
        }

    }
}
