/*
 * Shows one image page: newInstance puts the URL in the arguments, onCreate reads it back into
 * imageUrl, and onCreateView builds a full-size PhotoView and has Glide load that URL into it.
 */
package com.pritera.common.ui.photoview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.pritera.common.ui.BaseFragment;

import uk.co.senab.photoview.PhotoView;

/**
 * One page of ImageViewPagerActivity: a single image that can be pinch-zoomed and panned.
 */
public class ImageZoomFragment extends BaseFragment {

	private static final String EXTRA_KEY_IMAGE = "EXTRA_KEY_IMAGE";

	private String imageUrl;

	/**
	 * The URL travels in the arguments so it survives fragment recreation.
	 */
	public static ImageZoomFragment newInstance(String imageUrl) {
		ImageZoomFragment fragment = new ImageZoomFragment();
		Bundle args = new Bundle();
		args.putString(EXTRA_KEY_IMAGE, imageUrl);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, as when the fragment is made by its no-argument constructor, imageUrl
		// stays null.
		if (getArguments() != null) {
			imageUrl = getArguments().getString(EXTRA_KEY_IMAGE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		PhotoView photoView = new PhotoView(inflater.getContext());
		photoView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Glide.with(this) ties the load to this fragment's lifecycle, so it is cleared when the
		// fragment is destroyed.
		Glide.with(this).load(imageUrl).into(photoView);
		return photoView;
	}
}
