/*
 * Shows one image in a zoomable PhotoView. The URL is stored in the arguments by newInstance, read
 * back in onAttach and loaded in onCreateView only when it starts with "htt". On newer API levels
 * a circular reveal grows the frame from its center once it is laid out, and onDestroy cancels the
 * reveal.
 */
package com.pritera.poster.ui;

import android.animation.Animator;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.pritera.poster.R;
import com.pritera.poster.util.ImageLoaderUtil;

import uk.co.senab.photoview.PhotoView;

public class ImageZoomFragment extends Fragment {

    private Animator revealAnimator;

    private PhotoView photoView;

    private String imageUrl;

    /**
     * The key "EXTRA_KEY_IMAGE" must match the one read in onAttach.
     */
    public static ImageZoomFragment newInstance(String imageUrl) {
        ImageZoomFragment fragment = new ImageZoomFragment();
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_KEY_IMAGE", imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        imageUrl = (String) getArguments().get("EXTRA_KEY_IMAGE");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_zoom, container, false);
        photoView = (PhotoView) view.findViewById(R.id.photoDraweeView);
        if(imageUrl==null){
            Toast.makeText(getActivity(),"图片资源错误!",Toast.LENGTH_SHORT).show();
            return view;
        }
        // Only values starting with "htt" are loaded; any other non-null value leaves the view
        // empty without a toast.
        if(imageUrl.startsWith("htt")){
            ImageLoaderUtil.load(photoView, imageUrl);
        }

        return view;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The strict comparison excludes LOLLIPOP itself, so the reveal plays only from the next
        // API level up.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            final FrameLayout frame = (FrameLayout) view.findViewById(R.id.frameLayout);
            // Posting defers the work until the frame has been laid out, so its edges hold real
            // values.
            frame.post(new Runnable() {
                @Override
                public void run() {
                    int x = (frame.getLeft() + frame.getRight()) / 2;
                    int y = (frame.getTop() + frame.getBottom()) / 2;
                    int startRadius = 0;
                    // Example: a frame spanning 0–1080 by 0–1920 gives x = 540, y = 960 and a
                    // radius of √(540² + 960²) ≈ 1101, half the diagonal, so the circle covers the
                    // corners.
                    float endRadius = (float) Math.sqrt(x * x + y * y);
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                        revealAnimator = ViewAnimationUtils.createCircularReveal(frame, x, y, startRadius, endRadius);
                        revealAnimator.setInterpolator(new AccelerateInterpolator());
                        revealAnimator.setDuration(600);
                        revealAnimator.start();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (revealAnimator != null)
            revealAnimator.cancel();
    }

}
