/*
 * Wraps Android's SpeechRecognizer and TextToSpeech for the voice screen. init creates both
 * engines, so it must run before startListening, stopListening, speaking or destroy. The
 * recognition callbacks update the view's title and stop its animation. They then hand the top
 * recognised text to judge. A no-match or speech-timeout error hands over "" instead, and any
 * other error except ERROR_CLIENT shows a message with its numeric code.
 */
package com.dormevex.control;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;

import com.dormevex.mvp.activity.voice.VoiceControlContract;

import java.util.List;
import java.util.Locale;

/**
 * Speech to text for the voice screen and text to speech for its replies. The recognised text goes
 * to the view as a command bubble and then to judge; no text ("") makes judge answer that it did
 * not hear.
 */
public class SpeechRecognizerManager implements RecognitionListener {
    /**
     * Restored as the title whenever a session ends in a result or in a handled error.
     */
    private static final String TITLE_IDLE = "按住按钮说话";

    private Context mContext;
    private VoiceControlContract.View mView;
    private SpeechRecognizer mSpeechRecognizer;
    private TextToSpeech mTextToSpeech;

    /**
     * Private, so instances come only from instanceSpeechRecognizerManager.
     */
    private SpeechRecognizerManager(Context context, VoiceControlContract.View view) {
        mContext = context;
        mView = view;
    }

    public static SpeechRecognizerManager instanceSpeechRecognizerManager(Context context, VoiceControlContract.View view) {
        return new SpeechRecognizerManager(context, view);
    }

    /**
     * Returns this so the call can chain onto the factory method. setLanguage runs only when the
     * engine reports SUCCESS in its asynchronous callback; if it reports anything else, the
     * language is left unchanged.
     */
    public SpeechRecognizerManager init() {
        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(mContext);
        mSpeechRecognizer.setRecognitionListener(this);
        mTextToSpeech = new TextToSpeech(mContext, status -> {
            if (status == TextToSpeech.SUCCESS) {
                mTextToSpeech.setLanguage(Locale.CHINA);
            }
        });
        return this;
    }

    public void startListening() {
        // Asks for free-form dictation in zh-CN, so the text comes back in Chinese for the keyword
        // matching.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN");
        mSpeechRecognizer.startListening(intent);
    }

    /**
     * Ends recording; what was said is still recognised and delivered.
     */
    public void stopListening() {
        mSpeechRecognizer.stopListening();
    }

    /**
     * Releases both engines. After this, neither listening nor speaking works until init is called
     * again.
     */
    public void destroy() {
        mSpeechRecognizer.destroy();
        mTextToSpeech.shutdown();
    }

    /**
     * Queued after a reply that is still being spoken.
     */
    public void speaking(String text) {
        mTextToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, null);
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        mView.setMessageTitle("请说话…");
    }

    @Override
    public void onBeginningOfSpeech() {
        mView.setMessageTitle("正在聆听…");
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
        mView.stopAnim();
        mView.setMessageTitle("正在识别…");
    }

    @Override
    public void onError(int error) {
        // A finger-up after recognition has already ended also reports ERROR_CLIENT.
        if (error == SpeechRecognizer.ERROR_CLIENT) return;
        mView.stopAnim();
        mView.setMessageTitle(TITLE_IDLE);
        // A no-match or a timeout is treated as hearing nothing, so judge gets "" and answers that
        // it did not hear.
        if (error == SpeechRecognizer.ERROR_NO_MATCH || error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT) {
            mView.judge("");
        } else {
            mView.showMessage("语音识别出错（" + error + "），请重试");
        }
    }

    @Override
    public void onResults(Bundle results) {
        mView.stopAnim();
        mView.setMessageTitle(TITLE_IDLE);
        List<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // Takes the recognizer's first, top-ranked candidate. A missing or empty list becomes "",
        // which judge treats as hearing nothing.
        String text = texts == null || texts.isEmpty() ? "" : texts.get(0);
        mView.setMessage("", text);
        mView.judge(text);
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
