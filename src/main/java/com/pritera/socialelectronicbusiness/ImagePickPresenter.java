/*
 * Gates four actions (taking a photo, picking from the gallery, opening the media picker and
 * calling) behind runtime permissions with EasyPermissions. Each public request method checks its
 * permission set and, if the set is held, calls the matching protected method directly. Otherwise
 * it asks for the set under that action's request code. The protected methods carry
 * @AfterPermissionGranted with the same code, so the grant result forwarded into
 * onRequestPermissionsResult runs them later. The listener fields are read only when a protected
 * method runs, so a listener set after the request but before the grant is still used. A denial
 * shows one toast per request code.
 */
package com.pritera.socialelectronicbusiness;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.Fragment;

import com.pritera.socialelectronicbusiness.utils.ToastUtil;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Asks for the runtime permissions a pick (camera, gallery, media picker) or a phone call needs,
 * then hands the actual work back to the screen through its listener. When the permissions are
 * already held the listener runs at once; otherwise it runs after the grant, which only arrives if
 * the screen forwards its onRequestPermissionsResult here.
 */
public class ImagePickPresenter implements EasyPermissions.PermissionCallbacks {

    /**
     * Taking a photo needs write storage too; if either permission is missing, both are asked for
     * together.
     */
    public static final String[] CAMERA_PERMS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] STORAGE_PERMS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] CALL_PERMS = {Manifest.permission.CALL_PHONE};

    private static final int CODE_CAMERA = 1;
    private static final int CODE_CALL = 3;
    private static final int CODE_GALLERY = 4;
    private static final int CODE_PICKER = 6;

    /** Every listener is optional; a request whose listener is missing does nothing. */
    private CameraPickListener cameraPickListener;
    private GalleryPickListener galleryPickListener;
    private MediaPickerCallback mediaPickerCallback;
    private CallCallback callback;

    public void setCameraPickListener(CameraPickListener cameraPickListener) {
        this.cameraPickListener = cameraPickListener;
    }

    public void setGalleryPickListener(GalleryPickListener galleryPickListener) {
        this.galleryPickListener = galleryPickListener;
    }

    public void setMediaPickerCallback(MediaPickerCallback mediaPickerCallback) {
        this.mediaPickerCallback = mediaPickerCallback;
    }

    public void setCallback(CallCallback callback) {
        this.callback = callback;
    }

    /** Camera and storage, then CameraPickListener.openCamera. */
    public void takePhoto(Activity activity) {
        if (EasyPermissions.hasPermissions(activity, CAMERA_PERMS)) {
            openCamera();
        } else {
            // The result comes back to the activity, not here; it reaches this presenter only if
            // the activity passes it to onRequestPermissionsResult.
            EasyPermissions.requestPermissions(activity, "拍照需要相机的相关权限", CODE_CAMERA, CAMERA_PERMS);
        }
    }

    /** Storage, then GalleryPickListener.openGallery. */
    public void pickFromGallery(Activity activity) {
        if (EasyPermissions.hasPermissions(activity, STORAGE_PERMS)) {
            openGallery();
        } else {
            EasyPermissions.requestPermissions(activity, "操作需要存储的相关权限", CODE_GALLERY, STORAGE_PERMS);
        }
    }

    /** Storage, then MediaPickerCallback.openMediaPicker. */
    public void openPicker(Activity activity) {
        if (EasyPermissions.hasPermissions(activity, STORAGE_PERMS)) {
            openMediaPicker();
        } else {
            EasyPermissions.requestPermissions(activity, "操作需要存储的相关权限", CODE_PICKER, STORAGE_PERMS);
        }
    }

    /** Phone, then CallCallback.callCustomerService. */
    public void requestCall(Activity activity) {
        if (EasyPermissions.hasPermissions(activity, CALL_PERMS)) {
            call();
        } else {
            EasyPermissions.requestPermissions(activity, "需要拨打电话的权限", CODE_CALL, CALL_PERMS);
        }
    }

    /**
     * The check uses getActivity(), so the fragment must be attached. The request goes through the
     * fragment, so the fragment's own onRequestPermissionsResult gets the result and must forward
     * it here.
     */
    public void requestCall(Fragment fragment) {
        if (EasyPermissions.hasPermissions(fragment.getActivity(), CALL_PERMS)) {
            call();
        } else {
            EasyPermissions.requestPermissions(fragment, "需要拨打电话的权限", CODE_CALL, CALL_PERMS);
        }
    }

    /**
     * Runs right away when the permissions are already held, and again through the annotation
     * after a grant with CODE_CAMERA. With no listener set, both paths do nothing.
     */
    @AfterPermissionGranted(CODE_CAMERA)
    protected void openCamera() {
        if (cameraPickListener != null) {
            cameraPickListener.openCamera();
        }
    }

    @AfterPermissionGranted(CODE_GALLERY)
    protected void openGallery() {
        if (galleryPickListener != null) {
            galleryPickListener.openGallery();
        }
    }

    @AfterPermissionGranted(CODE_PICKER)
    protected void openMediaPicker() {
        if (mediaPickerCallback != null) {
            mediaPickerCallback.openMediaPicker();
        }
    }

    @AfterPermissionGranted(CODE_CALL)
    protected void call() {
        if (callback != null) {
            callback.callCustomerService();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passing this as the receiver makes EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied here. When every requested permission is granted, it also runs this
        // presenter's @AfterPermissionGranted method with the same code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty because the annotated methods already start the action; calling a listener here
     * too would run it twice.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * If camera is granted but storage is refused, this still reports CODE_CAMERA. Any code not
     * listed shows no toast.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == CODE_CAMERA) {
            ToastUtil.show("你拒绝了应用的拍照权限申请，无法使用拍照功能。后续如无弹窗，请手动在系统的应用设置里开启相关权限。");
        } else if (requestCode == CODE_GALLERY || requestCode == CODE_PICKER) {
            ToastUtil.show("你拒绝了应用的权限申请，无法查看照片。后续如无弹窗，请手动在系统的应用设置里开启相关权限。");
        } else if (requestCode == CODE_CALL) {
            ToastUtil.show("你拒绝了应用的拨打电话权限申请，无法拨打电话。");
        }
    }

    /**
     * The screen implements whichever of these callbacks it needs and sets it before making a
     * request.
     */
    public interface CameraPickListener {
        void openCamera();
    }

    public interface GalleryPickListener {
        void openGallery();
    }

    public interface MediaPickerCallback {
        void openMediaPicker();
    }

    public interface CallCallback {
        void callCustomerService();
    }
}
