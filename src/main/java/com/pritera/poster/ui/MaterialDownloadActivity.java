/*
 * Shows a swipeable gallery of the images in a product poster passed through the launching intent,
 * with a page counter, an image name label, previous and next buttons, and a download action for
 * the image on screen. onCreate binds the layout and calls initViewPager, which builds one
 * ImageZoomFragment per image and wires the page listener and buttons. The page listener keeps
 * currentPage and the labels in step with the ViewPager. downImage either downloads at once or
 * requests storage permissions with request code 4, and the granted callback calls downImage again
 * so the download runs after the user allows it.
 */
package com.pritera.poster.ui;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.pritera.poster.PostActivity;
import com.pritera.poster.R;
import com.pritera.poster.databinding.ActivityMaterialDownloadBinding;
import com.pritera.poster.data.model.ListProductPosterForPage;
import com.pritera.poster.ui.adapter.FragmentListAdapter;
import com.pritera.poster.util.ImageDownloadUtil;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class MaterialDownloadActivity extends PostActivity implements EasyPermissions.PermissionCallbacks {

    private ActivityMaterialDownloadBinding materialBinding;
    /**
     * Read once from the intent in initViewPager, then used by the labels, the buttons and
     * downImage.
     */
    private ListProductPosterForPage productPoster;
    /**
     * Mirrors the ViewPager's selected index; only onPageSelected and the reset in initViewPager
     * change it, and both buttons read it.
     */
    private int currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        materialBinding = DataBindingUtil.setContentView(this, R.layout.activity_material_download);
        materialBinding.setActivity(this);
        initViewPager();
    }

    private void initViewPager() {
        // The cast requires the extra under this key to be a ListProductPosterForPage; with a null
        // or empty image list the method returns before any adapter, listener or button handler is
        // set.
        productPoster = (ListProductPosterForPage) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        if (productPoster.productImageList == null || productPoster.productImageList.size() == 0) {
            return;
        }
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (ListProductPosterForPage.Bean bean : productPoster.productImageList) {
            ImageZoomFragment fragment = ImageZoomFragment.newInstance(bean.imgUrl);
            fragments.add(fragment);
        }
        FragmentListAdapter adapter = new FragmentListAdapter(fragments, getSupportFragmentManager());
        materialBinding.viewPager.setAdapter(adapter);
        // The offscreen limit equals the image count, so with 5 images up to 5 pages are kept on
        // each side and no zoom fragment is torn down while swiping.
        materialBinding.viewPager.setOffscreenPageLimit(productPoster.productImageList.size());
        materialBinding.viewPager.setCurrentItem(0);
        // Labels for page 0 are filled directly because the page listener is only added on the
        // next line.
        showPageInfo(0);
        materialBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                showPageInfo(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Starts in step with the first page shown above.
        currentPage = 0;
        materialBinding.previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the first page; the onPageSelected that follows updates currentPage and
                // the labels.
                if (currentPage > 0) {
                    materialBinding.viewPager.setCurrentItem(currentPage - 1);
                }
            }
        });
        materialBinding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPage < productPoster.productImageList.size()) {
                    // Advances one page; the resulting onPageSelected updates currentPage and the
                    // labels.
                    materialBinding.viewPager.setCurrentItem(currentPage + 1);
                }
            }
        });

    }

    private void showPageInfo(int position) {
        // The counter is 1-based, so position 2 of 5 images shows "3/5".
        materialBinding.pageIndexText.setText((position + 1) + "/" + productPoster.productImageList.size());
        materialBinding.imageNameText.setText(productPoster.productImageList.get(position).imgName);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // Passes the event straight to the window; an IllegalArgumentException raised while
            // child views handle it is caught and the event is reported as unhandled instead of
            // crashing the activity.
            return getWindow().superDispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The View argument is not read, so onPermissionsGranted can call this with null; the image
     * downloaded is the one at the ViewPager's current item.
     */
    public void downImage(View v) {
        if (productPoster.productImageList == null || productPoster.productImageList.size() == 0) {
            return;
        }
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ImageDownloadUtil.download(this, productPoster.productImageList.get(materialBinding.viewPager.getCurrentItem()).imgUrl);
        } else {
            // Request code 4 is what onPermissionsGranted and onPermissionsDenied match on.
            EasyPermissions.requestPermissions(this, "需要以下权限:\n\n1.存储", 4, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which reports back through onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 4) {
            // Retries the download now that storage access is allowed.
            downImage(null);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 4) {
            // Only storage requests made by downImage lead to this short message.
            Toast.makeText(this, "您拒绝了「存储」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

}
