/*
 * Shows a shop's qualification-application screen, where the shop arrives in the launching intent
 * as a Serializable extra. The company or personal authentication entry is marked as under review,
 * incomplete or verified, based on shopType, hasVerify and shopStatus. Layout clicks go through
 * Presenter. Back closes the screen. Personal and company either show an under-review dialog or
 * open the matching auth screen with a shopStatusType extra. Logout asks for confirmation first.
 * initView and Presenter both read mShop, but initView runs only when the extra is present, while
 * Presenter reads it directly and so needs the extra to have been supplied.
 */
package com.pritera.socialelectronicbusiness.ui.entrance;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.local.UserHelper;
import com.pritera.socialelectronicbusiness.data.model.Shop;
import com.pritera.socialelectronicbusiness.databinding.ContentEnterBinding;
import com.pritera.socialelectronicbusiness.ui.NetActivity;

public class EnterActivity extends NetActivity{
    private static Boolean isExit = false;
    private Shop mShop;
    private ContentEnterBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // The key must match the one the launching code uses; a missing extra leaves mShop null,
        // which skips initView.
        mShop = (Shop) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");

        mBinding = DataBindingUtil.setContentView(this, R.layout.content_enter);
        mBinding.setTitle("资质申请");
        // The layout's click handlers call methods on this Presenter instance, so it must be set
        // before any tap can arrive.
        mBinding.setPresenter(new Presenter());



        if(mShop!=null){
            initView();
        }

    }

    private void initView() {
            // shopType 1 updates only companyAuthStatus and shopType 2 only personalAuthStatus;
            // any other type leaves both views unchanged, as does any hasVerify value other than 0
            // or 1.
            if (mShop.shopType == 1){
                if(mShop.hasVerify==0){
                    // With hasVerify 0, shopStatus 4 gives the checked "under review" state; every
                    // other status gives the unchecked prompt to complete the application.
                    if(mShop.shopStatus == 4){
                        mBinding.companyAuthStatus.setChecked(true);
                        mBinding.companyAuthStatus.setText("审核中");
                    }else {
                        mBinding.companyAuthStatus.setChecked(false);
                        mBinding.companyAuthStatus.setText("请完善企业申请 >>");
                    }
                }else if(mShop.hasVerify==1){
                    // A verified shop is signalled through the selected state, kept apart from the
                    // checked state used for the two unverified cases.
                    mBinding.companyAuthStatus.setSelected(true);
                    mBinding.companyAuthStatus.setText("已审核");
                }

            }else if(mShop.shopType==2){
                if(mShop.hasVerify==0){
                    if(mShop.shopStatus == 4){
                        mBinding.personalAuthStatus.setChecked(true);
                        mBinding.personalAuthStatus.setText("审核中");
                    }else {
                        mBinding.personalAuthStatus.setChecked(false);
                        mBinding.personalAuthStatus.setText("请完善个人申请 >>");
                    }
                }else if(mShop.hasVerify==1){
                    mBinding.personalAuthStatus.setSelected(true);
                    mBinding.personalAuthStatus.setText("已审核");
                }
            }

    }

    private void showUnderReviewDialog() {

        // show() comes before window.setContentView so the dialog has installed its own layout,
        // which the custom layout then replaces.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        final Window window = dialog.getWindow();
        window.setContentView(R.layout.basedialog);
        Button cancel = (Button)window.findViewById(R.id.btn_cancel);
        Button sure = (Button)window.findViewById(R.id.btn_ok);
        TextView content = (TextView) window.findViewById(R.id.tv_details);
        TextView text = (TextView) window.findViewById(R.id.tv_remark);
        ImageView image = (ImageView) window.findViewById(R.id.image);
        LinearLayout layout = (LinearLayout)window.findViewById(R.id.llt_btn);
        // Hiding the button row leaves the dialog with no buttons, so it closes only by being
        // cancelled.
        layout.setVisibility(View.GONE);
        content.setText("店铺资质申请正在审核中...");
    }
    private void showLogoutDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        final Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_delete_hint);
        Button cancel = (Button)window.findViewById(R.id.btn_cancel);
        Button sure = (Button)window.findViewById(R.id.btn_ok);
        TextView content = (TextView) window.findViewById(R.id.tv_details);
        content.setText("确定退出当前账号?");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order of steps is: call LoginActivity.newInstance, finish this screen, log
                // the user out through UserHelper, then dismiss the dialog.
                LoginActivity.newInstance();
                finish();
                UserHelper.getInstance().logout();
                dialog.dismiss();
            }
        });
    }

    /**
     * Each method takes a View so the data-binding layout can use it directly as a click handler.
     */
    public class Presenter{
        public void back(View view){
            finish();
        }

        public void personal(View view){
            // shopStatus 4 blocks both routes, whatever the shop's type or verification.
            if(mShop.shopStatus==4){//审核中
                showUnderReviewDialog();
            }else {
                Intent intent = new Intent(EnterActivity.this,PersonalAuthActivity.class);
                // A shopStatusType is chosen for verified shops. Example: shopType 1 with
                // hasVerify 1 sends 2 here and 1 from company(). Unverified shops with shopStatus
                // 5 also send 2. Any other case sends no extra.
                if(mShop.hasVerify==1){
                    if(mShop.shopType==1){
                        intent.putExtra("shopStatusType",2);
                    }else{
                        intent.putExtra("shopStatusType",1);
                    }
                }else if(mShop.hasVerify==0&&mShop.shopStatus==5){
                    intent.putExtra("shopStatusType",2);
                }
                startActivity(intent);
            }
        }
        public void company(View view){
            if(mShop.shopStatus==4){//审核中
                showUnderReviewDialog();
            }else {
                Intent intent = new Intent(EnterActivity.this,CompanyAuthActivity.class);
                // This mirrors personal() with the types swapped: shopType 2 sends 2 and other
                // types send 1. Unverified shops with shopStatus 5 also send 2.
                if(mShop.hasVerify==1){
                    if(mShop.shopType==2){
                        intent.putExtra("shopStatusType",2);
                    }else{
                        intent.putExtra("shopStatusType",1);
                    }
                }else if(mShop.hasVerify==0&&mShop.shopStatus==5){
                    intent.putExtra("shopStatusType",2);
                }
                startActivity(intent);
            }
        }
        public void logout(View view){
            showLogoutDialog();
        }
    }

}
