/*
 * Lets the user pick one of five order alert sounds, hear a preview of each as it is picked, and
 * save the choice to the server. createContentView inflates the layout, and initView then checks
 * the radio button whose label matches the cached shop sound and sets up the listeners. Checking a
 * button stores its label in selectedVoice and plays the matching raw resource through one shared
 * MediaPlayer. Confirm maps the checked button's text to the file name at the same index in
 * voiceFiles and submits it. onDestroy releases the player.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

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
import com.pritera.common.rx.subscribers.BaseSubscriber;
import com.pritera.common.ui.BaseActivity;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.VoicePlaySettingBinding;
import com.pritera.socialelectronicbusiness.data.ApiProvider;
import com.pritera.socialelectronicbusiness.rx.RxHelper;
import com.pritera.socialelectronicbusiness.storage.UserCache;

public class VoicePlaySettingActivity extends BaseActivity {

    private VoicePlaySettingBinding binding;
    /**
     * These labels are compared with both the cached shop sound and the radio buttons' text, so
     * index i here must match voiceFiles[i] and the i-th child of voiceGroup.
     */
    public static final String[] voiceOptions = {"小程序订单提示音（男声）", "订单来了提示音（女声）", "外卖订单提示音（男声）", "新订单提示音（男声）", "新订单提示音"};
    /**
     * Holds at most one preview player at a time; it is replaced on each selection and released in
     * onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private String selectedVoice = "";
    /**
     * Sent to the server; it stays empty if the checked button's text matches no label.
     */
    private String selectedFile = "";
    // Sound file names, in the same order as voiceOptions
    private String voiceFiles[] = {"wechatorderboy.caf", "ordergirl.caf", "orderboy.caf", "neworderboy.caf", "neworder.caf"};

    public static Intent newIntent(Context context) {
        final Intent intent = new Intent(context, VoicePlaySettingActivity.class);
        return intent;
    }

    @Override
    public String getPageTitle() {
        return "语音播报";
    }

    @Override
    public View createContentView() {
        // initView must run after inflation because it reads binding.voiceGroup's children.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_voice_play_setting, null, false);
        initView();
        return binding.getRoot();
    }

    /**
     * Stops and releases any earlier player before creating the new one, so two previews never
     * overlap and the old player's resources are freed.
     */
    private void playVoice(int res) {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(this, res);
            mediaPlayer.start();
        } else {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(this, res);
            mediaPlayer.start();
        }
    }

    private void initView() {
        // Check the option that matches the currently saved shop sound
        for (int i = 0; i < voiceOptions.length; i++) {
            // If the cached sound matches no label, no button is checked and selectedVoice stays
            // empty.
            if (UserCache.getShopSound().equals(voiceOptions[i])) {
                selectedVoice = voiceOptions[i];
                binding.voiceGroup.getChildAt(i).setSelected(true);
                RadioButton radioButton = (RadioButton) binding.voiceGroup.getChildAt(i);
                // This check runs before the listener is attached below, so opening the page plays
                // no preview.
                radioButton.setChecked(true);
            }
        }
        binding.voiceGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button id gives both a label index and a raw resource. For example,
                // voice_rb3 gives voiceOptions[2] and R.raw.orderboy, which matches voiceFiles[2],
                // "orderboy.caf".
                switch (checkedId) {
                    case R.id.voice_rb1:
                        selectedVoice = voiceOptions[0];
                        playVoice(R.raw.wechatorderboy);
                        break;
                    case R.id.voice_rb2:
                        selectedVoice = voiceOptions[1];
                        playVoice(R.raw.ordergirl);
                        break;
                    case R.id.voice_rb3:
                        selectedVoice = voiceOptions[2];
                        playVoice(R.raw.orderboy);
                        break;
                    case R.id.voice_rb4:
                        selectedVoice = voiceOptions[3];
                        playVoice(R.raw.neworderboy);
                        break;
                    case R.id.voice_rb5:
                        selectedVoice = voiceOptions[4];
                        playVoice(R.raw.neworder);
                        break;
                }
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                    }
                });

                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.start();
                }


            }
        });
        binding.confirmButton.setOnClickListener(view -> {
            // A value of -1 means no button is checked, so nothing is submitted.
            int checkedId = binding.voiceGroup.getCheckedRadioButtonId();
            if (checkedId == -1) {
                return;
            }
            // The label is read again from the button's trimmed text, because the save uses an
            // exact equals match against voiceOptions.
            selectedVoice = ((RadioButton) findViewById(checkedId)).getText().toString().trim();
            for (int i = 0; i < voiceOptions.length; i++) {
                if (selectedVoice.equals(voiceOptions[i])) {
                    // For example, text equal to voiceOptions[1] selects "ordergirl.caf".
                    selectedFile = voiceFiles[i];
                    break;
                }
            }
            submitShopSound(selectedFile);
        });
    }

    private void submitShopSound(String selectedFile) {
        // The subscription is added to the subscriptions collection inherited from BaseActivity.
        subscriptions.add(RxHelper.subscribe(
                ApiProvider.getInstance().getApi().reqUpdateShopSound(selectedFile),
                new BaseSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only a toast is shown and the page stays open, so the user can
                        // confirm again.
                        Toast.makeText(VoicePlaySettingActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }

                    public void handleResponse(Response<Object> response) {
                        // Any response that reaches onNext counts as saved: the server's errorMsg
                        // is shown, and the chosen label is returned to the caller as "data" with
                        // RESULT_OK.
                        Toast.makeText(VoicePlaySettingActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.putExtra("data", selectedVoice);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }));

    }

    @Override
    protected void onDestroy() {
        // The player is still null if no preview was ever played.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
