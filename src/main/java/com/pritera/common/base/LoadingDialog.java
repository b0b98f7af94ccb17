/*
 * Shows a title-less loading dialog whose image plays a frame animation. The constructor sets the
 * style, and onCreateView inflates the layout, finds the image and message views and keeps the
 * image's animation drawable. The animation starts in onResume and stops in onPause, so it plays
 * only while the dialog is resumed.
 */
package com.pritera.common.base;

import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritera.common.R;

/**
 * 加载对话框
 */
public class LoadingDialog extends DialogFragment {

    private ImageView imageView;
    private TextView messageView;

    private AnimationDrawable animationDrawable;

    public LoadingDialog() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.common_loading_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.loading_dialog, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {

        // The view IDs and the animation drawable come from the com.example.resou R class, not
        // from this module's R.
        imageView = (ImageView) view.findViewById(com.example.resou.R.id.ivImage);
        messageView = (TextView) view.findViewById(com.example.resou.R.id.tvMsg);

        // This only loads and keeps the drawable; playback begins in onResume.
        startAnimation();
    }

    private void startAnimation() {
        imageView.setImageResource(com.example.resou.R.drawable.animation);
        // The cast requires the drawable resource to be an AnimationDrawable. onPause and onResume
        // use this field, and onCreateView has already set it by the time they run.
        animationDrawable = (AnimationDrawable) imageView.getDrawable();
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

    }

    @Override
    public void onPause() {
        super.onPause();
        animationDrawable.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starting only when not running leaves an animation that is already playing untouched.
        if (!animationDrawable.isRunning()) {
            animationDrawable.start();
        }
    }

}
