/*
 * Lets the user pick one of five order sounds and one of two refund sounds, previews each choice,
 * and saves both to the server. The three static arrays are parallel by index: indices 0 to 4 are
 * order sounds and 5 and 6 are refund sounds. initView restores the stored choices by matching
 * file names, then attaches listeners that record the selected name and play the matching raw
 * resource through one MediaPlayer field. Saving prefixes the stored leading number to both names
 * and passes the order sound string unchanged. On success it returns the three strings as result
 * extras and finishes, and onDestroy releases the player.
 */
package com.pritera.socialelectronicbusiness.ui.manage.voice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.pritera.common.net.Response;
import com.pritera.common.rx.subscribers.EmptyResponseSubscriber;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.VoicePlaySettingBinding;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.util.ShopSoundSettings;

public class VoicePlaySettingActivity extends BaseActivity2 {
    private VoicePlaySettingBinding binding;
    /**
     * Each stored sound string is one leading character followed by one of these names; the loops
     * in initView use length minus two to split the order sounds from the last two entries, the
     * refund sounds.
     */
    public static final String[] orderSoundFiles = {"wechatorderboy.caf", "ordergirl.caf", "orderboy.caf", "neworderboy.caf",
            "neworder.caf", "orderrefundmen.caf", "orderrefundwomen.caf"};
    public static final String[] orderSoundNames = {"小程序订单提示音（男声）", "订单来了提示音（女声）", "外卖订单提示音（男声）", "新订单提示音（男声）",
            "新订单提示音（默认）", "退款提示音（男音）", "退款提示音（女音）"};
    /**
     * Raw resources at the same index as orderSoundFiles, used only for preview playback.
     */
    public static final int[] orderSoundRes = {R.raw.wechatorderboy, R.raw.ordergirl, R.raw.orderboy, R.raw.neworderboy, R.raw.neworder, R.raw.orderrefundmen, R.raw.orderrefundwomen};
    /**
     * Defaults used when no stored name matches: the first order sound and the second refund
     * sound.
     */
    private String selectedOrderSound = orderSoundFiles[0];
    private String selectedRefundSound = orderSoundFiles[6];
    /**
     * At most one preview player exists at a time; it is replaced on each preview and released in
     * onDestroy.
     */
    private MediaPlayer mediaPlayer;

    public static Intent newIntent(Context context) {
        return new Intent(context, VoicePlaySettingActivity.class);
    }

    @Override
    public View createView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_voice_play_setting, null, false);
        initView();
        return binding.getRoot();
    }

    /**
     * Any current player is stopped and released before the next one is created, so a new choice
     * cuts off the previous preview instead of overlapping it.
     */
    private void playPreview(int resId) {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(this, resId);
            mediaPlayer.start();
        } else {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(this, resId);
            mediaPlayer.start();
        }
    }

    private void initView() {
        // Only indices 0 to 4 are matched against the stored new-order sound; the stored string
        // minus its first character must equal a file name exactly, so "1ordergirl.caf" selects
        // index 1 and checks the second button.
        for (int i=0;i<orderSoundFiles.length-2;i++) {
            if (ShopSoundSettings.getNewOrderSound().substring(1).equals(orderSoundFiles[i])) {
                selectedOrderSound = orderSoundFiles[i];
                binding.orderGroup.getChildAt(i).setSelected(true);
                ((RadioButton)binding.orderGroup.getChildAt(i)).setChecked(true);
            }
        }
        // Refund indices 5 and 6 map to children 0 and 1 of the refund group by subtracting length
        // minus two.
        for (int i=orderSoundFiles.length-2;i<orderSoundFiles.length;i++) {
            if (ShopSoundSettings.getRefundSound().substring(1).equals(orderSoundFiles[i])) {
                selectedRefundSound = orderSoundFiles[i];
                binding.refundGroup.getChildAt(i-(orderSoundFiles.length-2)).setSelected(true);
                ((RadioButton)binding.refundGroup.getChildAt(i-(orderSoundFiles.length-2))).setChecked(true);
            }
        }
        // The listeners are set after the restore loops, so checking the stored buttons does not
        // trigger a preview.
        binding.orderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    // Button ids map in order to indices 0 to 4, and each choice both records the
                    // file name and plays its sound.
                    case R.id.voice_rb1:
                        selectedOrderSound = orderSoundFiles[0];
                        playPreview(orderSoundRes[0]);
                        break;

                    case R.id.voice_rb2:
                        selectedOrderSound = orderSoundFiles[1];
                        playPreview(orderSoundRes[1]);
                        break;

                    case R.id.voice_rb3:
                        selectedOrderSound = orderSoundFiles[2];
                        playPreview(orderSoundRes[2]);
                        break;

                    case R.id.voice_rb4:
                        selectedOrderSound = orderSoundFiles[3];
                        playPreview(orderSoundRes[3]);
                        break;

                    case R.id.voice_rb5:
                        selectedOrderSound = orderSoundFiles[4];
                        playPreview(orderSoundRes[4]);
                        break;
                }
            }
        });
        binding.refundGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    // Refund button 1 maps to index 5 and button 2 maps to index 6.
                    case R.id.voice_refund_rb1:
                        selectedRefundSound = orderSoundFiles[5];
                        playPreview(orderSoundRes[5]);
                        break;

                    case R.id.voice_refund_rb2:
                        selectedRefundSound = orderSoundFiles[6];
                        playPreview(orderSoundRes[6]);
                        break;
                }
            }
        });
        binding.saveButton.setOnClickListener(this::onSaveClick);
    }

    private void onSaveClick(View view) {
        // The leading number comes from the stored new-order sound and goes on both new strings,
        // so a number chosen on the number screen survives; with a stored "3neworder.caf" and the
        // third order button checked, the new-order string becomes "3orderboy.caf".
        String number = ShopSoundSettings.getNewOrderSound().substring(0, 1);
        // The order sound is sent exactly as stored, because this screen does not edit it.
        String orderSound = ShopSoundSettings.getOrderSound();
        updateShopSound(number + selectedOrderSound, number + selectedRefundSound, orderSound);
    }

    private void updateShopSound(final String newOrderSound, final String refundSound, final String orderSound) {
        disposables.add(RequestHelper.subscribe(ApiManager.getInstance().getService().reqUpdateShopSound(newOrderSound, refundSound, orderSound),
                new EmptyResponseSubscriber() {
                    @Override
                    public void onNext(Object response) {
                        handleResponse((Response<Object>) response);
                    }

                    public void handleResponse(Response<Object> response) {
                        Toast.makeText(VoicePlaySettingActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.putExtra("data", newOrderSound);
                        intent.putExtra("data2", refundSound);
                        intent.putExtra("data3", orderSound);
                        setResult(Activity.RESULT_OK, intent);
                        VoicePlaySettingActivity.this.finish();
                    }

                    // Request errors are shown to the user and the screen stays open
                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(VoicePlaySettingActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // The player is stopped only if it is playing, then released, and the field is cleared so
        // nothing uses the freed player.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public String getTitleText() {
        return "语音播报";
    }
}
