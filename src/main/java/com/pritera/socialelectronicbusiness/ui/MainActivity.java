/*
 * Home screen with four pages in a ViewPager, paired by index with four CheckedTextView tabs,
 * which also runs the in-app update check. On create it builds the pages, opens the management
 * page and, once storage permissions are held and any postponement has run out, fetches version
 * info through Retrofit. The reply leads either to deleting a stale APK or to a chain of update,
 * non-Wi-Fi and download-progress dialogs. All of them share compelStatus, which decides whether
 * the user may postpone, must update or may only exit. Back needs two presses within two seconds
 * to exit.
 */
package com.pritera.socialelectronicbusiness.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;
import android.widget.Toast;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pritera.socialelectronicbusiness.App;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.adapter.ViewPagerAdapter;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.VersionInfo;
import com.pritera.socialelectronicbusiness.databinding.ActivityMainBinding;
import com.pritera.socialelectronicbusiness.rx.Event;
import com.pritera.socialelectronicbusiness.rx.RxBus;
import com.pritera.socialelectronicbusiness.service.DownloadService;
import com.pritera.socialelectronicbusiness.ui.manage.ManageFragment;
import com.pritera.socialelectronicbusiness.ui.order.PendingFragment;
import com.pritera.socialelectronicbusiness.ui.setting.SettingFragment;
import com.pritera.socialelectronicbusiness.utils.SPUtil;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.socialelectronicbusiness.view.ViewPagerScroller;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Response;

public class MainActivity extends NetActivity implements EasyPermissions.PermissionCallbacks {

    public ActivityMainBinding mBinding;

    /**
     * Pages and tabs share indexes: 0 and 1 are PendingFragment with arguments 1 and 2, 2 is
     * ManageFragment, and 3 is the settings page.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    private ArrayList<CheckedTextView> tabs = new ArrayList<>();

    /**
     * Static, so newIntent can pass a notification type to the next onResume of any instance
     * without an intent extra. It is cleared once handled.
     */
    private static String mNotifType;

    private static int STORAGE_PERMISSIONS_REQUESTCODE = 100;

    private VersionInfo mVersionInfo;
    private Call<VersionInfo> mVersionCall;

    private ViewPagerScroller scroller;

    /**
     * Static flag armed by the first back press and reset by a timer after 2000 ms.
     */
    private static Boolean isExit = false;

    /**
     * Update mode from the version reply. Value 1 turns postpone into exit and blocks back. Value
     * 2 leaves only an exit button. Any other value allows postponing.
     */
    private int compelStatus;

    private SettingFragment settingFragment;

    /**
     * The type goes into the static field, not the intent. FLAG_ACTIVITY_NEW_TASK lets a
     * non-Activity context start this screen.
     */
    public static Intent newIntent(Context context, String notifType) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mNotifType = notifType;
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        mBinding.viewPager.setLocked(true);
        initView();

        // The update check runs after the views exist, because its reply builds dialogs on this
        // Activity.
        initUpVersion();
    }

    private void initView() {
        settingFragment = new SettingFragment();
        tabs.add(mBinding.tab0);
        tabs.add(mBinding.tab1);
        tabs.add(mBinding.tab2);
        tabs.add(mBinding.tab3);

        fragments.add(PendingFragment.newInstance(1));
        fragments.add(PendingFragment.newInstance(2));
        fragments.add(new ManageFragment());
        fragments.add(settingFragment);

        // Swap in a scroller whose duration can be changed, so tab clicks can jump without animation
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            // If the reflection fails, scroller stays null and the tab click handler skips its
            // duration changes.
            scroller = new ViewPagerScroller(mBinding.viewPager.getContext(), new DecelerateInterpolator());
            field.set(mBinding.viewPager, scroller);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }

        mBinding.viewPager.setAdapter(new ViewPagerAdapter(fragments, getSupportFragmentManager()));
        // Marks the first tab checked; the click at the end of this method then moves to tab 2.
        initTab(0);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                initTab(position);
                // Other pages restore a light status bar and white root background. Selecting page
                // 2 leaves both as they are.
                if (position != 2) {
                    QMUIStatusBarHelper.setStatusBarLightMode(MainActivity.this);
                    mBinding.llRoot.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        for (int i = 0; i < tabs.size(); i++) {
            final CheckedTextView ck = tabs.get(i);
            // Each tab stores its own index as a tag, which the click handler reads back to pick
            // the page.
            ck.setTag(i);
            ck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int i = (int) ck.getTag();
                    initTab(i);
                    if (i == 3 && settingFragment != null) {
                        // Opening the settings tab makes settingFragment run its shop query again.
                        settingFragment.reQshopQuery();
                    }
                    if (scroller != null) {
                        // The duration is set to 1 around setCurrentItem so the jump is
                        // near-instant, then set back to 300 for any later scroll.
                        scroller.setDuration(1);
                    }
                    mBinding.viewPager.setCurrentItem(i);
                    if (scroller != null) {
                        scroller.setDuration(300);
                    }
                }
            });
        }
        // Starts on the management page through the same click path, so the checked tab and the
        // shown page agree.
        tabs.get(2).performClick();
    }

    /**
     * Checks only the tab at index and unchecks the rest. An out-of-range index leaves them all
     * unchecked.
     */
    public void initTab(int index) {
        for (int i = 0; i < tabs.size(); i++) {
            CheckedTextView ck = tabs.get(i);
            ck.setChecked(i == index);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back is always consumed here and never passed to NetActivity.onKeyDown. Other keys
        // return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
            result = true;
        }
        return result;
    }

    /**
     * The first press shows a hint and arms isExit, and a Timer clears the flag after 2000 ms and
     * cancels itself. A second press inside that window calls App's exit.
     */
    private void exitBy2Click() {
        if (!isExit) {
            isExit = true;
            ToastUtil.show(getString(R.string.click_back_again) + getString(R.string.app_name));
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                    tExit.cancel();
                }
            }, 2000);
        } else {
            App.getContext().exit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For the "2001" type, the field is cleared first so this runs once per newIntent. Then
        // the first tab and its first inner tab are selected, and a ReceiveNotification event is
        // posted on RxBus.
        if (!TextUtils.isEmpty(mNotifType) && "2001".equals(mNotifType)) {
            mNotifType = "";
            mBinding.tab0.performClick();
            (((PendingFragment) fragments.get(0)).mBinding.tabLayout).getTabAt(0).select();

            RxBus.getInstance().post(new Event.ReceiveNotification());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A reply after the screen has closed would show its dialog on a window that is gone.
        if (mVersionCall != null) {
            mVersionCall.cancel();
        }
    }

    private void initUpVersion() {
        // The version check needs these permissions. If any is missing they are requested, and the
        // check resumes in onPermissionsGranted.
        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.MOUNT_UNMOUNT_FILESYSTEMS"};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // talk_later_date holds the time until which the user postponed the prompt, so the
            // check runs only after it has passed.
            long time = SPUtil.getLong(this, "talk_later_date");
            if (time < new Date().getTime()) {
                getVersionInfo();
            }
        } else {
            EasyPermissions.requestPermissions(this, "更新下载apk需要的权限", STORAGE_PERMISSIONS_REQUESTCODE, perms);
        }
    }

    private void getVersionInfo() {
        // The call is kept so onDestroy can cancel it. A failed request is ignored and shows no
        // dialog.
        mVersionCall = DataManager.getInstance().getHttpHelper().getVersionInfo("seller_version.json");
        mVersionCall.enqueue(new retrofit2.Callback<VersionInfo>() {
            @Override
            public void onResponse(Call<VersionInfo> call, Response<VersionInfo> response) {
                if (response != null) {
                    if (response.body() != null) {
                        mVersionInfo = response.body();
                        // Only a vsCode above the built-in constant 2018030616 counts as newer;
                        // otherwise the matching downloaded APK is deleted. A lastVsCompelCode
                        // above the same constant forces compelStatus to 1, whatever the reply
                        // set.
                        if (mVersionInfo.vsCode > 2018030616L) {
                            compelStatus = mVersionInfo.compelStatus;
                            if (mVersionInfo.lastVsCompelCode > 2018030616L) {
                                compelStatus = 1;
                            }
                            // If a download is already running and the update is forced, only the
                            // progress dialog is shown, not the offer again.
                            if (App.isUpApkLoading && compelStatus == 1) {
                                showDownLoadingDialog();
                            } else {
                                showUpVersionDialog(mVersionInfo);
                            }
                        } else {
                            deleteApkFile(mVersionInfo);
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<VersionInfo> call, Throwable t) {

            }
        });
    }

    private void deleteApkFile(VersionInfo versionInfo) {
        // Path is external storage, then the Download folder, then apkName; for example, apkName
        // app.apk gives .../Download/app.apk.
        File file = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/" + versionInfo.apkName);
        if (file.exists()) {
            file.delete();
        }
    }

    private void showUpVersionDialog(final VersionInfo versionInfo) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before setContentView so its window exists and the custom layout
        // replaces the default content.
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.view_upversion_dialog);
        Button talkLater = (Button) window.findViewById(R.id.talkLater);
        Button download = (Button) window.findViewById(R.id.download);
        TextView upContent = (TextView) window.findViewById(R.id.upContent);
        TextView title = (TextView) window.findViewById(R.id.title);
        title.setText("发现新版本 V" + versionInfo.vsName);
        upContent.setText(versionInfo.upContent);
        // Mode 2 hides postpone and retitles the dialog, and the download button becomes exit,
        // which finishes the Activity.
        if (compelStatus == 2) {
            talkLater.setVisibility(View.GONE);
            title.setText("平台通知");
            download.setText("退出应用");

        }
        // Mode 1 turns postpone into exit, which finishes the Activity instead of storing a
        // postpone time.
        if (compelStatus == 1) {
            talkLater.setText("退出应用");
        }
        talkLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (compelStatus == 1) {
                    alertDialog.dismiss();
                    finish();
                } else {
                    // Postponing stores now plus 86,400,000 ms (24 h). For example, postponing at
                    // 10:00 skips the check until 10:00 the next day.
                    SPUtil.putLong(MainActivity.this, "talk_later_date", new Date().getTime() + 24 * 60 * 60 * 1000);
                    alertDialog.dismiss();
                }
            }
        });
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (compelStatus == 2) {
                    alertDialog.dismiss();
                    finish();
                } else {
                    // Without Wi-Fi, the user must confirm in a second dialog before any download
                    // starts.
                    if (!hasWifiConnection(MainActivity.this)) {
                        showNoWifiNetworkDialog();
                        alertDialog.dismiss();
                    } else {
                        // App.isUpApkLoading keeps a second DownloadService from starting. It is
                        // set true on this path, and forced mode then shows the blocking progress
                        // dialog.
                        if (!App.isUpApkLoading) {
                            startService(versionInfo);
                        }
                        alertDialog.dismiss();
                        if (compelStatus == 1) {
                            showDownLoadingDialog();
                        } else {
                            Toast.makeText(MainActivity.this, "正在后台下载最新版本", Toast.LENGTH_SHORT).show();
                        }
                        App.isUpApkLoading = true;
                    }
                }
            }
        });
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The first back press is swallowed in modes 1 and 2 so the dialog stays open.
                // Repeats and other keys fall through to the dialog's default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    if (compelStatus == 1 || compelStatus == 2) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Shown while the APK downloads under a forced update. Its only button finishes the Activity,
     * and back is swallowed when compelStatus is 1.
     */
    private void showDownLoadingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("正在后台下载,请耐心等待...")
                .setPositiveButton("退出应用", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        MainActivity.this.finish();
                    }
                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK
                                && event.getRepeatCount() == 0) {
                            if (compelStatus == 1) {
                                return true;
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // getButton returns the button only after show(), so the colour is set last.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(MainActivity.this.getResources().getColor(R.color.text_color_3290E1));
    }

    /**
     * Reuses the update layout to ask whether to download over a non-Wi-Fi connection. Continue
     * starts the download with mVersionInfo and follows the same progress or toast path as the
     * update dialog. Cancel reopens the update dialog.
     */
    private void showNoWifiNetworkDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.view_upversion_dialog);
        Button talkLater = (Button) window.findViewById(R.id.talkLater);
        View line = window.findViewById(R.id.line);
        Button download = (Button) window.findViewById(R.id.download);
        TextView upContent = (TextView) window.findViewById(R.id.upContent);
        TextView title = (TextView) window.findViewById(R.id.title);
        title.setText("当前网络环境");
        upContent.setText("当前连接网络为非wifi网络,是否继续下载?");
        talkLater.setText("取消");
        download.setText("继续");
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (!App.isUpApkLoading) {
                    startService(mVersionInfo);
                }
                if (compelStatus == 1) {
                    showDownLoadingDialog();
                } else {
                    Toast.makeText(MainActivity.this, "正在后台下载最新版本", Toast.LENGTH_SHORT).show();
                }
                App.isUpApkLoading = true;
            }
        });
        talkLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (mVersionInfo != null) {
                    showUpVersionDialog(mVersionInfo);
                }
            }
        });
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    if (compelStatus == 1) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * The version info travels to DownloadService as an extra under EXTRA_KEY_OBJECT, so
     * VersionInfo must be Serializable or Parcelable.
     */
    private void startService(VersionInfo versionInfo) {
        Intent intent = new Intent(this, DownloadService.class);
        intent.putExtra("EXTRA_KEY_OBJECT", versionInfo);
        startService(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Repeats the postponement check of initUpVersion once storage access is granted. If it is
        // denied, no check runs until the next onCreate.
        if (requestCode == STORAGE_PERMISSIONS_REQUESTCODE) {
            long time = SPUtil.getLong(this, "talk_later_date");
            if (time < new Date().getTime()) {
                getVersionInfo();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    /**
     * Checks only the Wi-Fi network, and a connecting state counts as connected.
     */
    private boolean hasWifiConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
}
