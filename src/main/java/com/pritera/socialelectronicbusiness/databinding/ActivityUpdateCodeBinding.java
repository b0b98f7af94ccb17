/*
 * Binds one AuthorizationDetails object to six text views on the code page and exposes the status
 * line and buttons by id for the activity to wire up. setAuthorizationDetails stores the object,
 * marks bit 0x1 and requests a rebind. executeBindings later takes and clears the dirty bits under
 * the lock. When either bit is set, it copies the fields into the views, and it clears all six
 * views when the details are null. No listeners are set here and no field of the details is
 * observed, so a change inside the same object shows only after the setter or invalidateAll runs
 * again.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.model.AuthorizationDetails;

/**
 * Binds the mini-program code page (activity_update_code): the authorized mini-program's name, owner,
 * app id, introduction, tester and new version text, the status line, and the upload, audit, tester,
 * experience code and release buttons. Dirty bits: 0x1 authorizationDetails, 0x2 everything.
 */
public class ActivityUpdateCodeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views listed here are looked up by id; each key is an R.id and each value is that
     * view's index in the array mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusText, 7);
        sViewsWithIds.put(R.id.btn_white, 8);
        sViewsWithIds.put(R.id.btn_blue, 9);
        sViewsWithIds.put(R.id.a_updateCode_btn_addTiYan, 10);
        sViewsWithIds.put(R.id.a_updateCode_btn_getTiYanQrcode, 11);
        sViewsWithIds.put(R.id.a_updateCode_btn_faBu, 12);
    }

    // views
    public final Button aUpdateCodeBtnAddTiYan;
    public final Button aUpdateCodeBtnFaBu;
    public final Button aUpdateCodeBtnGetTiYanQrcode;
    public final Button btnBlue;
    public final Button btnWhite;
    public final TextView detailText;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    public final TextView statusText;
    // variables
    private AuthorizationDetails mAuthorizationDetails;
    /**
     * All bits set keeps hasPendingBindings true until the constructor's invalidateAll narrows the
     * flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityUpdateCodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 0, 1, 2, 3, 4, 5, 6 are tagged; 7, 8, 9, 10, 11, 12 come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.aUpdateCodeBtnAddTiYan = (Button) bindings[10];
        this.aUpdateCodeBtnFaBu = (Button) bindings[12];
        this.aUpdateCodeBtnGetTiYanQrcode = (Button) bindings[11];
        this.btnBlue = (Button) bindings[9];
        this.btnWhite = (Button) bindings[8];
        this.detailText = (TextView) bindings[6];
        // Views mapped by tag have their marker tag cleared once mapped; views found only by id,
        // such as the buttons and statusText, keep whatever tag they had.
        this.detailText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.statusText = (TextView) bindings[7];
        // Stores this binding on the root view, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 rather than OR-ing it replaces any pending bits; this is enough
            // because executeBindings tests 0x3, so a full rebind also covers the details bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the authorizationDetails id is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (BR.authorizationDetails == variableId) {
            setAuthorizationDetails((AuthorizationDetails) variable);
            return true;
        }
        return false;
    }

    public void setAuthorizationDetails(AuthorizationDetails AuthorizationDetails) {
        // The reference is stored before the dirty bit is set, so the pass that sees 0x1 reads the
        // new object.
        this.mAuthorizationDetails = AuthorizationDetails;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it now, so several setter
        // calls can share one pass.
        notifyPropertyChanged(BR.authorizationDetails);
        super.requestRebind();
    }

    public AuthorizationDetails getAuthorizationDetails() {
        return mAuthorizationDetails;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and zeroing the flags under the lock means a setter call that arrives
            // during the bind sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthorizationDetails details = mAuthorizationDetails;
        // The variable bit and the full-rebind bit lead to the same work: all six views are
        // rewritten together.
        if ((dirtyFlags & 0x3L) != 0) {
            String nickName = null;
            String principalName = null;
            String appId = null;
            String signature = null;
            String tester = null;
            String versionText = null;
            if (details != null) {
                nickName = details.authorizerInfoNickName;
                principalName = details.authorizerInfoPrincipalName;
                appId = details.authorizerAppid;
                signature = details.authorizerInfoSignature;
                // A null or empty wechatId shows a fixed text in the tester view; for example,
                // wechatId "" yields that text and "abc" shows abc.
                tester = details.wechatId == null || details.wechatId.isEmpty() ? "未添加" : details.wechatId;
                // When lasterVersion is true, the view shows a fixed prefix followed by
                // versionDesc; when it is false, it shows a different fixed text and versionDesc
                // is not used.
                versionText = details.lasterVersion ? "有新版本：" + details.versionDesc : "当前已是最新版本";
            }
            // With null details every value stays null, which TextView shows as empty text.
            TextViewBindingAdapter.setText(this.mboundView1, nickName);
            TextViewBindingAdapter.setText(this.mboundView2, principalName);
            TextViewBindingAdapter.setText(this.mboundView3, appId);
            TextViewBindingAdapter.setText(this.mboundView4, signature);
            TextViewBindingAdapter.setText(this.mboundView5, tester);
            TextViewBindingAdapter.setText(this.detailText, versionText);
        }
    }

    public static ActivityUpdateCodeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not inflated from activity_update_code, including one with a null tag, throws
        // before any cast into the fields.
        if (!"layout/activity_update_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpdateCodeBinding(bindingComponent, view);
    }
}
