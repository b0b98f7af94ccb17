/*
 * Speaks a fixed Chinese order notice each time the service is started. The first start builds the
 * TextToSpeech engine and speaking begins in its init callback; later starts queue the notice on
 * the existing engine. An utterance ID makes the engine report completion, after which the service
 * stops itself once nothing is playing.
 */
package com.pritera.socialelectronicbusiness;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Locale;

public class TTSService extends Service {

    private TextToSpeech tts;
    private String speechText = "您有新的订单.请注意查收";

    @Override
    public void onCreate() {
        super.onCreate();

    }


    private void initTts() {
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // If init fails, nothing is spoken.
                if (status == TextToSpeech.SUCCESS) {
                    int supported = tts.setLanguage(Locale.CHINA);
                    if ((supported == TextToSpeech.LANG_AVAILABLE)
                            || (supported == TextToSpeech.LANG_COUNTRY_AVAILABLE)) {
                        speak();
                    } else {
                        Toast.makeText(TTSService.this, "TTS暂不支持该语言的朗读", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        tts.setOnUtteranceCompletedListener(new TextToSpeech.OnUtteranceCompletedListener() {
            @Override
            public void onUtteranceCompleted(String utteranceId) {
                // Notices are queued, so the service stays alive while a later one is still
                // playing.
                if (!tts.isSpeaking()) {
                    stopSelf();
                }
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Before the engine exists speak cannot run; onInit calls it once the engine is ready.
        if (tts == null) {
            initTts();
        } else {
            speak();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    private void speak() {
        // 设置语言
        int supported = tts.setLanguage(Locale.CHINA);
        // Missing or unsupported language data skips speaking silently, with no toast and no
        // stopSelf.
        if (supported == TextToSpeech.LANG_MISSING_DATA || supported == TextToSpeech.LANG_NOT_SUPPORTED) {
            return;
        }
        tts.setPitch(1);  // 设置音调，1.0是常规
        HashMap<String, String> params = new HashMap<String, String>();
        // Without an utterance ID the completion listener is not called and the service would not
        // stop itself.
        params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "order_notice");
        // QUEUE_ADD plays after anything already queued instead of cutting it off.
        tts.speak(speechText, TextToSpeech.QUEUE_ADD, params);
    }


    @Override
    public void onDestroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

}
