/*
 * Wraps EasyPermissions so screens can ask for grouped runtime permissions and then run a
 * registered listener. Each pre* method checks its group against the activity. If every permission
 * is already held, it calls the matching open* method at once; otherwise it requests them under a
 * fixed request code. The host must pass its permission result to onRequestPermissionsResult. When
 * every permission for a code is granted, the open* method annotated with that code runs, and a
 * denial shows a toast for the codes that onPermissionsDenied handles. Register a listener before
 * calling a pre* method.
 */
package com.pritera.socialelectronicbusiness;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.pritera.socialelectronicbusiness.utils.ToastUtil;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class EasyPermissionHelper implements EasyPermissions.PermissionCallbacks {

    /**
     * 打开相机权限
     */
    public static final String[] CAMERA_PERMS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * 存储权限
     */
    public static final String[] STORAGE_PERMS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * 地图相关的权限
     */
    public static final String[] LOCATION_PERMS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * 打电话权限
     */
    public static final String[] CALL_PERMS = {Manifest.permission.CALL_PHONE};
    /**
     * 发短信权限
     */
    public static final String[] SMS_PERMS = {Manifest.permission.SEND_SMS};
    /**
     * 蓝牙定位的权限
     */
    public static final String[] BLUETOOTH_LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION};


    /**
     * Every listener field starts null, and each open* method checks for null, so a grant with no
     * listener registered does nothing.
     */
    private OpenCameraListener openCameraListener;
    private OpenStorageListener openStorageListener;
    private OpenPhoneListener openPhoneListener;
    private OpenSMSListener openSMSListener;
    private OpenAlbumListener openAlbumListener;
    private OpenLocationListener openLocationListener;
    private OpenBluLocationListener mOpenBluLocationListener;

    public EasyPermissionHelper() {

    }

    public void setOpenCameraListener(OpenCameraListener openCameraListener) {
        this.openCameraListener = openCameraListener;
    }

    public void setOpenAlbumListener(OpenAlbumListener openAlbumListener) {
        this.openAlbumListener = openAlbumListener;
    }

    public void setOpenLocationListener(OpenLocationListener openLocationListener) {
        this.openLocationListener = openLocationListener;
    }

    public void setOpenBluLocationListener(OpenBluLocationListener openBluLocationListener) {
        mOpenBluLocationListener = openBluLocationListener;
    }

    /**
     * Both overloads use request code 1. CAMERA_PERMS also includes external-storage write, so a
     * device with camera granted but storage not granted still gets the request dialog.
     */
    public void preCamera(Fragment fragment) {
        // The check uses the fragment's host activity, but the request below goes through the
        // fragment itself, so the result is delivered to the fragment.
        if (EasyPermissions.hasPermissions(fragment.getActivity(), CAMERA_PERMS)) {
            Log.e("===", "有权限");
            openCamera();
        } else {
            Log.e("===", "没有权限");
            // After a later grant, openCamera runs through its @AfterPermissionGranted(1)
            // annotation, not from this method.
            EasyPermissions.requestPermissions(fragment, "拍照需要相机的相关权限", 1, CAMERA_PERMS);
        }
    }

    public void preCamera(Activity activity) {
        if (EasyPermissions.hasPermissions(activity, CAMERA_PERMS)) {
            openCamera();
        } else {
            EasyPermissions.requestPermissions(activity, "拍照需要相机的相关权限", 1, CAMERA_PERMS);
        }
    }

    /**
     * Storage uses request code 4, which also selects openStorage and the storage denial toast.
     */
    public void preStorage(Fragment fragment) {
        if (EasyPermissions.hasPermissions(fragment.getActivity(), STORAGE_PERMS)) {
            openStorage();
        } else {
            EasyPermissions.requestPermissions(fragment, "操作需要存储的相关权限", 4, STORAGE_PERMS);
        }
    }

    public void preStorage(Activity activity) {
        if (EasyPermissions.hasPermissions(activity, STORAGE_PERMS)) {
            openStorage();
        } else {
            EasyPermissions.requestPermissions(activity, "操作需要存储的相关权限", 4, STORAGE_PERMS);
        }
    }

    /**
     * Location uses code 95 and needs all three entries of LOCATION_PERMS; if any one is missing,
     * the request is made.
     */
    public void preLocation(Activity activity) {
        if (EasyPermissions.hasPermissions(activity, LOCATION_PERMS)) {
            openLocation();
        } else {
            EasyPermissions.requestPermissions(activity, "需要以下权限:\n\n1.地图相关的权限", 95, LOCATION_PERMS);
        }
    }

    /**
     * 打开蓝牙定位
     *
     * @param mFragment
     */
    public void preBluetoothLocation(Fragment mFragment) {
        // Bluetooth uses code 5 and needs only coarse location.
        if (EasyPermissions.hasPermissions(mFragment.getActivity(), BLUETOOTH_LOCATION)) {
            openBluetoothLocation();
        } else {
            EasyPermissions.requestPermissions(mFragment, "需要蓝牙定位的权限", 5, BLUETOOTH_LOCATION);
        }
    }

    /**
     * Once every permission for code 5 is granted, EasyPermissions invokes this on the receiver
     * passed to its result handler, which here is this helper.
     */
    @AfterPermissionGranted(5)
    protected void openBluetoothLocation() {
        if (mOpenBluLocationListener != null) {
            mOpenBluLocationListener.openBluLocation();
        }
    }

    @AfterPermissionGranted(1)
    protected void openCamera() {
        if (openCameraListener != null) {
            openCameraListener.openCamera();
        }
    }

    @AfterPermissionGranted(4)
    protected void openStorage() {
        if (openSMSListener != null && openAlbumListener != null) {
            throw new RuntimeException("OpenAlbumListener与OpenStorageListener会重复调用，设置一个即可。");
        }
        // When both are non-null, the storage listener runs before the album listener.
        if (openStorageListener != null) {
            openStorageListener.openStorage();
        }
        if (openAlbumListener != null) {
            openAlbumListener.openAlbum();
        }
    }

    @AfterPermissionGranted(95)
    protected void openLocation() {
        if (openLocationListener != null) {
            openLocationListener.openLocation();
        }
    }

    /**
     * This runs when a fully granted result for request code 3 is forwarded to
     * onRequestPermissionsResult.
     */
    @AfterPermissionGranted(3)
    protected void openCall() {
        if (openPhoneListener != null) {
            openPhoneListener.openPhone();
        }
    }

    @AfterPermissionGranted(2)
    protected void openSMS() {
        if (openSMSListener != null) {
            openSMSListener.openSMS();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passing this as the receiver makes EasyPermissions call
        // onPermissionsGranted/onPermissionsDenied here. It also runs this object's method
        // annotated with the code once every permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Grants need no work here, because the annotated open* methods react to them.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only codes 1, 4, 95 and 5 show a toast; a denial for any other code shows nothing.
        if (requestCode == 1) {
            ToastUtil.show("你拒绝了应用的拍照权限申请，无法使用拍照功能。后续如无弹窗，请手动在系统的应用设置里开启相关权限。");
        } else if (requestCode == 4) {
            ToastUtil.show("你拒绝了应用的权限申请，无法查看照片。后续如无弹窗，请手动在系统的应用设置里开启相关权限。");
        } else if (requestCode == 95) {
            ToastUtil.show("您拒绝了应用对「地图相关」所需要的权限!后续如无弹窗，请手动在系统的应用设置里开启相关权限。");
        } else if (requestCode == 5) {
            ToastUtil.show("您拒绝了应用对「蓝牙定位相关」所需要的权限!后续如无弹窗，请手动在系统的应用设置里开启相关权限。");
        }
    }

    /**
     * There is one single-method callback per permission group, held in the fields above and
     * called from the open* methods.
     */
    public interface OpenBluLocationListener {
        void openBluLocation();
    }

    public interface OpenCameraListener {
        void openCamera();
    }

    public interface OpenSMSListener {
        void openSMS();
    }

    public interface OpenStorageListener {
        void openStorage();
    }

    public interface OpenAlbumListener {
        void openAlbum();
    }

    public interface OpenPhoneListener {
        void openPhone();
    }

    public interface OpenLocationListener {
        void openLocation();
    }
}
