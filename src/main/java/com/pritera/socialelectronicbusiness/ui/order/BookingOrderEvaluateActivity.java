/*
 * Shows the buyer's evaluation of one booking order, split into a service comment and a package
 * comment, and lets the user reply to either. onCreate reads the order id and calls loadComment. A
 * successful load stores the fetched BeautyComment in the comment field and rebuilds the views
 * through initView. Each reply button opens a bottom dialog, and a non-empty reply is sent by
 * replyServerComment or replyPackageComment; a successful reply calls loadComment again,
 * refreshing the whole screen. Tapping a comment image opens ImageViewPagerActivity on that
 * section's image list.
 */
package com.pritera.socialelectronicbusiness.ui.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pritera.common.util.ImageLoader2;
import com.pritera.common.util.Logger;
import com.pritera.common.util.ToastUtils;
import com.pritera.common.net.Response;
import com.pritera.common.rx.subscribers.EmptyResponseSubscriber;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.BookingOrderEvaluateBinding;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.BeautyComment;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.common.ui.photoview.ImageViewPagerActivity;

import java.util.ArrayList;
import java.util.List;

public class BookingOrderEvaluateActivity extends BaseActivity2 {
    /**
     * Set to -1 when the Intent lacks the orderId extra; the value is still sent to
     * getBeautyOrderComment.
     */
    private int orderId;
    /**
     * Null until the first successful loadComment; initView and the reply listeners read it, and
     * each reload replaces it.
     */
    private BeautyComment comment;

    private BookingOrderEvaluateBinding binding;

    /**
     * The id is read back in onCreate under the same orderId key.
     */
    public static Intent createIntent(Context context, int orderId) {
        Intent intent = new Intent(context, BookingOrderEvaluateActivity.class);
        intent.putExtra("orderId", orderId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getIntExtra("orderId", -1);
        loadComment();
    }

    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_booking_order_evaluate, null, false);
        return binding.getRoot();
    }

    /**
     * Runs after every successful load, so each call rebinds the comment and sets all click
     * listeners again, replacing the earlier ones.
     */
    private void initView() {
        binding.setComment(comment);
        ImageView[] serverImg = new ImageView[]{binding.serverCommentImage1,
                binding.serverCommentImage2,
                binding.serverCommentImage3
        };
        ArrayList<String> serverUrls = new ArrayList<>();
        // The service section is filled only when its comment id is positive; otherwise its views
        // keep the state the layout or an earlier call left.
        if (comment.serverCommentId > 0) {
            ImageLoader2.load(binding.serverImage, comment.serverImgUrl, R.mipmap.f_blank_search_gray);
            ImageLoader2.load(binding.serverBuyerAvatar, comment.buyerImg, R.mipmap.f_default_avatar);
            binding.serverScore.setWidthPercent(comment.serverScore);
            // Empty URLs are skipped, so the list is compacted: with image 1 empty and images 2
            // and 3 set, serverUrls is [img2, img3], which load into the first and second views,
            // leaving the third as it was.
            if (!TextUtils.isEmpty(comment.serverCommentImg1))
                serverUrls.add(comment.serverCommentImg1);
            if (!TextUtils.isEmpty(comment.serverCommentImg2))
                serverUrls.add(comment.serverCommentImg2);
            if (!TextUtils.isEmpty(comment.serverCommentImg3))
                serverUrls.add(comment.serverCommentImg3);
            if (serverUrls.size() == 0) {
                binding.serverCommentImages.setVisibility(View.GONE);
            } else {
                binding.serverCommentImages.setVisibility(View.VISIBLE);
                // The list holds at most three entries, one per image view, so index stays within
                // serverImg.
                for (int index = 0; index < serverUrls.size(); index++) {
                    serverImg[index].setVisibility(View.VISIBLE);
                    ImageLoader2.load(serverImg[index], serverUrls.get(index), R.mipmap.img_default_goods);
                }
            }
        }
        ImageView[] packageImg = {binding.packageCommentImage1,
                binding.packageCommentImage2,
                binding.packageCommentImage3};
        ArrayList<String> commentImgUrls = new ArrayList<>();
        // The package section uses the same id gating and URL compaction as the service section,
        // applied to the package fields and views.
        if (comment.packageCommentId > 0) {
            ImageLoader2.load(binding.packageImage, comment.packageImgUrl, R.mipmap.f_blank_search_gray);
            ImageLoader2.load(binding.packageBuyerAvatar, comment.buyerImg, R.mipmap.f_default_avatar);
            binding.packageScore.setWidthPercent(comment.packageScore);
            if (!TextUtils.isEmpty(comment.packageCommentImg1))
                commentImgUrls.add(comment.packageCommentImg1);
            if (!TextUtils.isEmpty(comment.packageCommentImg2))
                commentImgUrls.add(comment.packageCommentImg2);
            if (!TextUtils.isEmpty(comment.packageCommentImg3))
                commentImgUrls.add(comment.packageCommentImg3);
            if (commentImgUrls.size() == 0) {
                binding.packageCommentImages.setVisibility(View.GONE);
            } else {
                binding.packageCommentImages.setVisibility(View.VISIBLE);
                for (int index = 0; index < commentImgUrls.size(); index++) {
                    packageImg[index].setVisibility(View.VISIBLE);
                    ImageLoader2.load(packageImg[index], commentImgUrls.get(index), R.mipmap.img_default_goods);
                }
            }
        }

        // Listeners go on all three views whatever the list size; each captures its own position
        // and this call's URL list, so a tap opens the viewer at that position of the list built
        // above.
        for (int index = 0; index < serverImg.length; index++) {
            int position = index;
            serverImg[index].setOnClickListener(v -> onServerImageClick(serverUrls, position, v));
        }
        for (int index = 0; index < packageImg.length; index++) {
            int position = index;
            packageImg[index].setOnClickListener(v -> onPackageImageClick(commentImgUrls, position, v));
        }
        binding.serverReply.setOnClickListener(new View.OnClickListener() {
            //回复
            @Override
            public void onClick(View v) {
                // The comment field is read at click time, so the id comes from the most recently
                // loaded comment; type 1 selects the service reply endpoint.
                showReplyDialog(1, comment.serverCommentId);
            }

        });
        binding.packageReply.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Type 2 routes the reply to the package comment endpoint.
                showReplyDialog(2, comment.packageCommentId);
            }
        });
    }

    private void onServerImageClick(ArrayList<String> serverUrls, int index, View v) {
        openImageViewer(serverUrls, index);
    }

    private void onPackageImageClick(ArrayList<String> urls, int index, View v) {
        openImageViewer(urls, index);
    }

    /**
     * The cast requires urls to be an ArrayList, which both click handlers pass.
     */
    private void openImageViewer(List<String> urls, int index) {
        Intent intent = new Intent(this, ImageViewPagerActivity.class);
        intent.putExtra("EXTRA_KEY_INDEX", index);
        intent.putStringArrayListExtra("EXTRA_KEY_URLS", (ArrayList<String>) urls);
        startActivity(intent);
    }

    //回复弹窗
    private void showReplyDialog(int type, int commentId) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_reply_dialog, null);
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        dialog.setContentView(view);
        TextView reply = (TextView) view.findViewById(R.id.reply);
        EditText replyInput = (EditText) view.findViewById(R.id.et_reply);
        //获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        //窗口的宽度充满全屏
        lp.width = getResources().getDisplayMetrics().widthPixels;
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        // Tapping outside closes the dialog without sending anything.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();//显示对话框
        //回复
        reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed, so a reply of only spaces counts as empty: a toast asks for
                // input and the dialog stays open.
                String str = replyInput.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    Toast.makeText(BookingOrderEvaluateActivity.this, "请输入你的回复!", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog closes before the request starts; a type other than 1 or 2 sends
                    // nothing.
                    dialog.dismiss();
                    switch (type) {
                        case 1:
                            replyServerComment(str, commentId);
                            break;
                        case 2:
                            replyPackageComment(str, commentId);
                            break;
                    }
                }
            }
        });
    }

    //服务评价回复
    private void replyServerComment(String str, int commentId) {
        // The request built by ApiManager is passed with this subscriber to
        // RequestHelper.subscribe, and the result is added to the inherited subscriptions
        // collection.
        subscriptions.add(
                RequestHelper.subscribe(ApiManager.getInstance().getApi().reqReplyServerComment(str, commentId),

                        new EmptyResponseSubscriber<Response<Object>>() {
                            @Override
                            public void onNext(Response<Object> response) {
                                // The response's errorMsg text is shown even on success, then the
                                // comment is fetched again, which rebuilds the views.
                                Toast.makeText(BookingOrderEvaluateActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                                loadComment();//刷新数据
                            }

                            // Errors show a message, with no reload.
                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.show(BookingOrderEvaluateActivity.this, "回复失败！");
                            }
                        }));
    }

    //package评价回复
    private void replyPackageComment(String str, int commentId) {
        subscriptions.add(
                RequestHelper.subscribe(ApiManager.getInstance().getApi().reqReplyPackageComment(str, commentId),

                        new EmptyResponseSubscriber<Response<Object>>() {
                            @Override
                            public void onNext(Response<Object> response) {
                                // Mirrors the service reply: show errorMsg, then fetch again and
                                // rebuild.
                                Toast.makeText(BookingOrderEvaluateActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                                loadComment();//刷新数据
                            }

                            // As with the service reply, a failure only shows a toast and leaves
                            // the current comment in place.
                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.show(BookingOrderEvaluateActivity.this, "回复失败！");
                            }
                        }));
    }

    /**
     * Each call fetches the comment for orderId anew; it runs at start and after every successful
     * reply.
     */
    private void loadComment() {
        subscriptions.add(
                RequestHelper.subscribe(ApiManager.getInstance().getApi().getBeautyOrderComment(orderId),

                        new EmptyResponseSubscriber<Response<BeautyComment>>() {
                            @Override
                            public void onNext(Response<BeautyComment> response) {
                                // A failed or empty response is ignored silently, keeping the
                                // previous comment and views.
                                if (!response.success || response.result == null) {
                                    return;
                                } else {
                                    comment = response.result;
                                    initView();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The error is logged with the exception message and reported with
                                // a toast; comment stays unchanged.
                                Logger.e("8", "获取美容美发订单列表:onError" + e.getMessage());
                                ToastUtils.show(BookingOrderEvaluateActivity.this, "获取评论失败！");
                            }
                        }));
    }

    @Override
    public String getToolbarTitle() {
        return "买家评价";
    }
}
