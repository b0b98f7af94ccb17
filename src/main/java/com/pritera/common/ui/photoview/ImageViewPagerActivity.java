/*
 * Full-screen image pager: it reads a URL list and a start index from the launching Intent, builds
 * one zoom fragment per URL and shows them in a ViewPager. Touch events go straight to the window
 * with IllegalArgumentException caught, and back finishes the activity.
 */
package com.pritera.common.ui.photoview;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.pritera.common.R;
import com.pritera.common.databinding.ImageViewPagerBinding;
import com.pritera.common.ui.BaseActivity;
import com.pritera.common.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ImageViewPagerActivity extends BaseActivity {

	private ImageViewPagerBinding binding;
	private List<String> imageUrls;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_image_viewpager_common);
		initViewPager();
	}

	private void initViewPager() {
		imageUrls = getIntent().getStringArrayListExtra("EXTRA_KEY_URLS");
		int index = getIntent().getIntExtra("EXTRA_KEY_INDEX", 0);
		// An index of -1 becomes 0; any other value reaches setCurrentItem unchanged.
		if (index == -1) index = 0;
		// With a missing or empty list the pager gets no adapter and shows nothing.
		if (imageUrls == null || imageUrls.size() == 0) {
			return;
		}
		ArrayList<BaseFragment> fragments = new ArrayList<>();
		for (String imageUrl : imageUrls) {
			fragments.add(ImageZoomFragment.newInstance(imageUrl));
		}
		binding.viewPager.setAdapter(new ImagePagerAdapter(fragments, getSupportFragmentManager()));
		// The limit equals the page count, so every page stays alive; for example, 5 URLs give a
		// limit of 5.
		binding.viewPager.setOffscreenPageLimit(imageUrls.size());
		// This is set after the adapter so that the index refers to pages that exist.
		binding.viewPager.setCurrentItem(index);
		binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		try {
			// This skips Activity.dispatchTouchEvent, so onUserInteraction and the onTouchEvent
			// fallback do not run; an exception thrown during dispatch yields false instead of a
			// crash.
			return getWindow().superDispatchTouchEvent(ev);
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		}
		return false;
	}

	public void back(View view) {
		finish();
	}
}
