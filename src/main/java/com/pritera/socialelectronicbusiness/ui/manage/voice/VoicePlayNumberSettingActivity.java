/*
 * Lets the user choose a number from 1 to 3 and saves it as the leading character of all three
 * stored shop sound strings. initView checks the button for the stored number, tracks later
 * choices in selectedNumber and wires the save button. Saving rebuilds each string from the chosen
 * number plus the stored remainder and sends all three in one update request. On success it
 * returns them as result extras "data", "data2" and "data3" and finishes.
 */
package com.pritera.socialelectronicbusiness.ui.manage.voice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.pritera.common.net.Response;
import com.pritera.common.rx.subscribers.EmptyResponseSubscriber;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.VoicePlayNumberSettingBinding;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.util.ShopSoundSettings;

public class VoicePlayNumberSettingActivity extends BaseActivity2 {
    private VoicePlayNumberSettingBinding binding;
    /**
     * Holds the chosen number and mirrors the checked radio button; it defaults to 1 until
     * initView reads the stored value.
     */
    private int selectedNumber = 1;

    public static Intent newIntent(Context context) {
        return new Intent(context, VoicePlayNumberSettingActivity.class);
    }

    @Override
    public View createView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_voice_play_number_setting, null, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // The stored new-order sound must begin with a digit, because its first character is
        // parsed as the number; for example "2neworder.caf" gives 2.
        selectedNumber = Integer.parseInt(ShopSoundSettings.getNewOrderSound().substring(0, 1));
        // A value outside 1 to 3 leaves every button unchecked, while selectedNumber still holds
        // the parsed value.
        if (selectedNumber >= 1 && selectedNumber <= 3) {
            // The child index is the number minus one, so the group's first three children must be
            // the buttons for 1, 2 and 3 in that order.
            binding.radioGroup.getChildAt(selectedNumber - 1).setSelected(true);
            ((RadioButton)binding.radioGroup.getChildAt(selectedNumber - 1)).setChecked(true);
        }
        // The listener is attached after the initial check, so restoring the stored choice does
        // not run it.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.voice_rb1:
                        selectedNumber = 1;
                        break;

                    case R.id.voice_rb2:
                        selectedNumber = 2;
                        break;

                    case R.id.voice_rb3:
                        selectedNumber = 3;
                        break;
                }
            }
        });
        binding.saveButton.setOnClickListener(this::onSaveClick);
    }

    private void onSaveClick(View view) {
        // Only the first character of each stored string is replaced; with button 3 checked,
        // "2neworder.caf" becomes "3neworder.caf" and the rest of each file name is kept.
        updateShopSound(selectedNumber + ShopSoundSettings.getNewOrderSound().substring(1),
                selectedNumber + ShopSoundSettings.getRefundSound().substring(1),
                selectedNumber + ShopSoundSettings.getOrderSound().substring(1));
    }

    private void updateShopSound(final String newOrderSound, final String refundSound, final String orderSound) {
        disposables.add(RequestHelper.subscribe(ApiManager.getInstance().getService().reqUpdateShopSound(newOrderSound, refundSound, orderSound),
                new EmptyResponseSubscriber() {
                    @Override
                    public void onNext(Object response) {
                        handleResponse((Response<Object>) response);
                    }

                    public void handleResponse(Response<Object> response) {
                        // The server's message text is shown as the success notice.
                        Toast.makeText(VoicePlayNumberSettingActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.putExtra("data", newOrderSound);
                        intent.putExtra("data2", refundSound);
                        intent.putExtra("data3", orderSound);
                        // The caller receives the three new strings, so it can update its own copy
                        // without reloading.
                        setResult(Activity.RESULT_OK, intent);
                        VoicePlayNumberSettingActivity.this.finish();
                    }

                    // Request errors are reported with a toast and the screen stays open
                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(VoicePlayNumberSettingActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public String getTitleText() {
        return "语音播报";
    }
}
