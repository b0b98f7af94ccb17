/*
 * Edits the tea fee part of the distribution settings. loadDistribution fetches a Distribution,
 * keeps it along with its teaFee, and calls updateTeaFeeSwitch. Its setChecked call drives the
 * switch listener, which shows the fee input and fills it with the stored fee. Saving resends
 * every other loaded field unchanged together with the fee, so it needs a finished load, and a
 * successful save closes the screen.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.pritera.common.net.Response;
import com.pritera.common.rx.subscribers.EmptyResponseSubscriber;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.ActivityRepastSetingBinding;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.Distribution;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.utils.MoneyUtils;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.socialelectronicbusiness.view.SimpleTextWatcher;
import com.pritera.common.rx.subscribers.ResponseSubscriber;

/**
 * Description 堂食设置
 */
public class RepastSetingActivity extends BaseActivity2 {
    private ActivityRepastSetingBinding binding;

    /**
     * Fee from the last load, 0 before it; restored into the input each time the switch turns on.
     */
    private double teaFee;
    /**
     * Null until a load returns a result; saveDistribution2 refuses to run without it.
     */
    private Distribution distribution;

    public static Intent getStartIntent(Context activity) {
        return new Intent(activity, RepastSetingActivity.class);
    }

    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_repast_seting, null, false);
        initView();
        loadDistribution();
        return binding.getRoot();
    }

    private void initView(){
        binding.teaFeeInput.setFilters(new InputFilter[]{new RangeInputFilter("0", "99")});
        binding.teaFeeInput.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
            }
        });

        binding.teaFeeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e("8", "isChecked=" + isChecked);
                if (isChecked) {
                    binding.teaFeeLayout.setVisibility(View.VISIBLE);
                    // setText also runs the input filter, so a formatted fee that does not parse
                    // or lies outside 0 to 99 leaves the field empty.
                    binding.teaFeeInput.setText(MoneyUtils.format(teaFee) + "");
                    binding.teaFeeInput.setSelection(binding.teaFeeInput.getText().length());
                } else {
                    binding.teaFeeLayout.setVisibility(View.GONE);
                    // Turning the switch off clears the input, so a later turn-on refills it from
                    // teaFee rather than from what was typed.
                    binding.teaFeeInput.setText("");
                }
            }
        });

        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the switch off the fee is sent as "0"; with it on, the trimmed input is
                // sent as typed.
                String teaFeeStr = "0";
                if (binding.teaFeeSwitch.isChecked()) {
                    teaFeeStr = binding.teaFeeInput.getText().toString().trim();
                }
                saveDistribution2(teaFeeStr);

            }
        });

    }


    /**
     * setChecked fires the switch listener only when the state actually changes, and the listener
     * shows or hides the input. A fee of exactly 0 counts as off.
     */
    public void updateTeaFeeSwitch() {
        if (teaFee > 0) {
            binding.teaFeeSwitch.setChecked(true);
        } else {
            binding.teaFeeSwitch.setChecked(false);
        }
    }


    /**
     * Builds the save request from the loaded distribution, turning each field into a string by
     * concatenating "", so only the tea fee differs from what was loaded.
     */
    public void saveDistribution2(String teaFeeStr) {
        if (distribution == null) {
            ToastUtil.show("数据未加载，请稍后重试");
            return;
        }
        String distributionTime = distribution.distributionTime;
        String minimum = distribution.minimum+"";
        String deliverFee = distribution.deliverFee+"";
        String shipFee = distribution.shipFee+"";
        String packageFee = distribution.packageFee+"";
        String deliveryNeedTime = distribution.deliveryNeedTime+"";
        String productionNeedTime = distribution.productionNeedTime+"";
        String startDeliverFeeDist = distribution.startDeliverFeeDist+"";
        String deliverFeePreDist = distribution.deliverFeePreDist+"";
        String busiTimeShow2App = distribution.busiTimeShow2App;

        subscriptions.add(RequestHelper.request(ApiManager.getInstance().getApiService().saveDistribution(distributionTime,
                minimum,deliverFee,shipFee,packageFee,deliveryNeedTime,productionNeedTime,startDeliverFeeDist,
                deliverFeePreDist,busiTimeShow2App,teaFeeStr), new ResponseSubscriber<Response<Object>>() {
            @Override
            public void handleFailure(Response<Object> response) {
                ToastUtil.show(response.errorMsg);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show("保存失败，请检查网络后重试");
            }

            @Override
            public void onNext(Response<Object> response) {
                // Success toasts the server's errorMsg field as its message, then closes the
                // screen.
                ToastUtil.show(response.errorMsg);
                finish();
            }
        }));
    }

    /**
     * A null result returns early, leaving distribution and teaFee as they were. Errors are
     * swallowed, so after a failed load the null check keeps saving blocked.
     */
    public void loadDistribution(){
        subscriptions.add(RequestHelper.request(ApiManager.getInstance().getApiService().getDistribution(), new EmptyResponseSubscriber<Response<Distribution>>() {
            @Override
            public void onNext(Response<Distribution> response) {
                if (response.result == null) {
                    return;
                }
                distribution = response.result;
                teaFee = response.result.teaFee;
                updateTeaFeeSwitch();
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    @Override
    public String getTitleText() {
        return "堂食设置";
    }

    /**
     * Rejects any edit whose resulting text does not parse as a number between the two bounds.
     */
    class RangeInputFilter implements InputFilter {
        private double minValue;
        private double maxValue;

        /**
         * The bounds are given as strings and parsed once; a non-numeric bound throws here.
         */
        public RangeInputFilter(String minValue, String maxValue) {
            this.minValue = Double.parseDouble(minValue);
            this.maxValue = Double.parseDouble(maxValue);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                // The new text replaces dest's range dstart..dend. With dest "9", typing
                // "9" gives 99, which is accepted, and typing another "9" gives 999, which is
                // rejected. A lone "." throws and is rejected.
                double input = Double.parseDouble(dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
                if (isInRange(minValue, maxValue, input)) {
                    return null;
                }
            } catch (NumberFormatException nfe) {
            }
            // Returning "" drops the inserted text. A deletion already has an empty source, so
            // clearing the field still works even though the empty result fails to parse.
            return "";
        }

        /**
         * Accepts the bounds in either order; for example, (0, 99) and (99, 0) both allow 0
         * through 99 inclusive.
         */
        private boolean isInRange(double bound1, double bound2, double value) {
            return bound2 > bound1 ? value >= bound1 && value <= bound2 : value >= bound2 && value <= bound1;
        }
    }

}
