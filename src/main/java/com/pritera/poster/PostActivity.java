/*
 * Base activity that styles the status bar when created, wires an optional toolbar back button
 * once the layout exists, and hosts one loading dialog for Rx subscribers through
 * LoadingDialogHost. Subclasses that are BaseActivity get a solid bar colour, and all others get a
 * light bar drawn over the layout. Subscriptions in compositeDisposable and any dialog still held
 * are released in onDestroy, so subclasses overriding it must call super.
 */
package com.pritera.poster;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;

import com.example.resou.LoadingDialog;
import com.pritera.common.rx.subscribers.LoadingDialogHost;
import com.pritera.poster.ui.BaseActivity;
import com.pritera.poster.util.StatusBarUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import io.reactivex.disposables.CompositeDisposable;

public class PostActivity extends AppCompatActivity implements
        LoadingDialogHost {
    /**
     * Subscriptions added here are disposed together in onDestroy by clear(), which leaves the
     * container usable again.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    private LoadingDialog loadingDialog;


    /**
     * Starts the given class with a plain explicit intent, with no extras or flags.
     */
    public void launchActivity(Class activityToLaunch) {
        startActivity(new Intent(this, activityToLaunch));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The instanceof test on this picks the branch per subclass: BaseActivity screens get the
        // black_bg colour, others a light, layout-fullscreen bar.
        if (this instanceof BaseActivity) {
            StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black_bg));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                QMUIStatusBarHelper.translucent(this);
                QMUIStatusBarHelper.setStatusBarLightMode(this);
            }
            setStatusBarDarkMode(true, this);
        }
    }

    //通过反射设置 MIUI 状态栏深色模式
    public void setStatusBarDarkMode(boolean darkMode, Activity activity) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag = 0;
            // Finds a vendor-specific LayoutParams class and its flag constant by name; where
            // either is missing, the exception is caught and printed and the window is left
            // unchanged.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // The flag is always the second argument, and the first is either the flag, to turn
            // dark mode on, or 0, to turn it off.
            extraFlagField.invoke(activity.getWindow(), darkMode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the content view is set, so the lookup can find toolbar_back; layouts without
        // that view get no listener.
        View backView = findViewById(R.id.toolbar_back);
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goBack();
                }
            });
        }
    }

    protected void goBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
        // This also dismisses a dialog that hideLoading kept because the activity was finishing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public void showLoading() {
        // A new non-cancelable dialog is built and shown only when none is held, so repeated calls
        // while one is held do nothing and dialogs never stack.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCancelable(false);
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                // Dismiss is skipped when the owning activity is finishing, and the reference is
                // then kept for onDestroy to dismiss. Otherwise it is cleared, so the next
                // showLoading builds a new dialog.
                Context context = ((ContextWrapper) loadingDialog.getContext()).getBaseContext();
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing()) {
                        loadingDialog.dismiss();
                    } else {
                        return;
                    }
                }
            }
            loadingDialog = null;
        }
    }
}
