/*
 * Lets the user type a consumption code by hand, regrouping it into blocks of four separated by
 * spaces as it is typed, and routes it when verify is tapped. A code starting with 85 is posted as
 * a VerifyCodeEvent on RxBus. Any other code is looked up on the server, and if an order exists,
 * VerifyBeautyOrderActivity opens. Either success path finishes both this screen and the scanning
 * CaptureActivity that newIntent stored in a static field.
 */
package com.pritera.socialelectronicbusiness.ui.order;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.pritera.common.net.Response;
import com.pritera.common.rx.RxBus;
import com.pritera.common.rx.subscribers.EmptyResponseSubscriber;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.ActivityVerifyBeautyOderInputCodeBinding;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.BeautyOrders;
import com.pritera.socialelectronicbusiness.rx.AppEvents;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.socialelectronicbusiness.ui.ZLxing.CaptureActivity;

public class VerifyBeautyOderInputCodeActivity extends BaseActivity2 {

    /**
     * The launching scanner screen, captured in newIntent so that both screens close together once
     * a code is accepted.
     */
    private static CaptureActivity captureActivity;
    private ActivityVerifyBeautyOderInputCodeBinding binding;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, VerifyBeautyOderInputCodeActivity.class);
        // The caller's context must be a CaptureActivity; any other Context fails this cast with
        // ClassCastException.
        captureActivity = (CaptureActivity) context;
        return intent;
    }

    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_verify_beauty_oder_input_code, null, false);
        binding.etCode.addTextChangedListener(new PickCodeTextWatcher());

        return binding.getRoot();
    }

    public void verify(View view) {
        // Spaces inserted by the formatter are removed first, so '8512 3456' becomes '85123456'
        // before the prefix check.
        String pickCode = binding.etCode.getText().toString().replace(" ", "");
        // Input shorter than two characters cannot carry the two-character prefix, so it only gets
        // the rule toast.
        if (!TextUtils.isEmpty(pickCode) && pickCode.length() >= 2) {
            if ("85".equals(pickCode.substring(0, 2))) {
                AppEvents.VerifyCodeEvent verifyCodeEvent = new AppEvents.VerifyCodeEvent();
                verifyCodeEvent.pickCode = pickCode;
                RxBus.getInstance().post(verifyCodeEvent);
                // The event is posted before both screens close, so the subscriber receives the
                // code.
                finish();
                if (captureActivity != null) {
                    captureActivity.finish();
                }
            } else {
                queryOrderByPickCode(pickCode);
            }
        } else {
            ToastUtil.show("消费码不符合规则");
        }
    }

    public void submit(View view) {
        finish();
    }

    /**
     * Rebuilds the field into groups of four on every change, and keeps the verify button enabled
     * only while the field has text.
     */
    public class PickCodeTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s != null && s.length() != 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    // spaces are dropped except at the group separator positions
                    if (i != 4 && i != 9 && i != 14 && i != 19 && i != 24 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        // When the rebuilt text reaches 5, 10, 15, 20 or 25 characters and its
                        // last char is not a space, a space goes in before that char. Typing
                        // '12345' builds '1234', then '12345', which becomes '1234 5'.
                        if (sb.length() == 5 || sb.length() == 10 || sb.length() == 15 || sb.length() == 20 || sb.length() == 25) {
                            if (sb.charAt(sb.length() - 1) != ' ') {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                }
                // setText below re-enters this watcher. On that pass the text is already
                // formatted, sb equals s, and the recursion stops here.
                if (!sb.toString().equals(s.toString())) {
                    // start + 1 puts the cursor after the edited character. If that position is
                    // now a separator, typing steps the cursor past it and deleting moves it back
                    // one. A dropped space can leave start at or past the end of the text, and
                    // the cursor then goes to the end.
                    int index = start + 1;
                    // Typing the fifth digit gives start 4 and before 0, and '1234 5' has a space
                    // at index 4, so index goes from 5 to 6, just after the new digit.
                    if (start < sb.length() && sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            binding.etCode.setText(sb.subSequence(0, sb.length() - 1));
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }

                    binding.etCode.setText(sb.toString());
                    binding.etCode.setSelection(Math.min(index, sb.length()));
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The verify button is disabled while the field is empty, so verify() only runs with
            // text present; a single character still reaches its rule toast.
            if (s != null && s.length() > 0) {
                binding.btnVerify.setBackgroundColor(getResources().getColor(R.color.bg_btn_blue));
                binding.btnVerify.setEnabled(true);
            } else {
                binding.btnVerify.setBackgroundColor(getResources().getColor(R.color.text_color_d2d2d2));
                binding.btnVerify.setEnabled(false);
            }
        }
    }

    /**
     * Asks the server for an order matching the code. Only a successful response that carries an
     * order opens the order screen; any other response shows the server's errorMsg.
     */
    private void queryOrderByPickCode(final String pickCode) {
        subscriptions.add(RequestHelper.request(ApiManager.getInstance().getApi()
                .getBeautyOrderByPickCode(pickCode), new EmptyResponseSubscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((Response<BeautyOrders>) o);
            }

            @Override
            public void onError(Throwable e) {
            }

            public void handleResponse(Response<BeautyOrders> r) {
                if (r.success && r.result != null) {
                    // 如果存在
                    startActivity(VerifyBeautyOrderActivity.newIntent(VerifyBeautyOderInputCodeActivity.this, pickCode));

                    finish();
                    if (captureActivity != null) {
                        captureActivity.finish();
                    }
                } else {
                    ToastUtil.show(r.errorMsg);
                }
            }
        }));
    }

    @Override
    public String getTitleText() {
        return "消费验证";
    }

}
