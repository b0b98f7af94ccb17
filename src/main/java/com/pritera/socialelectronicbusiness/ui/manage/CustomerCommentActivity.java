/*
 * Shows a store's customer comments in a paged, swipe-to-refresh list filtered by three tabs, plus
 * an average score fetched once at start. onCreate runs initData, which sets up the title, tabs
 * and score request, then initView, which builds the swipe delegate and starts the first load. The
 * delegate calls back loadData, createView and updateView, and the empty and content view hooks.
 * Each row gets image thumbnails that open a pager, a nested list of goods grouped by evaluation
 * status, and a reply button that posts a reply from a bottom dialog and then refreshes that row.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.Comment;
import com.pritera.socialelectronicbusiness.data.model.CommentItemData;
import com.pritera.socialelectronicbusiness.data.net.Page;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ActivityCustomerCommentBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemChildCustomerCommentBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemCustomerCommentBinding;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnError;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.NetActivity;
import com.pritera.common.ui.photoview.ImageViewPagerActivity;
import com.pritera.socialelectronicbusiness.utils.SiBuImageLoader;
import com.pritera.socialelectronicbusiness.view.QRImageView;
import com.garvario.sr.RecyclerViewContract;
import com.garvario.sr.RecyclerViewDelegate;
import com.garvario.sr.StateFulLisenter;
import com.garvario.sr.SwipeRecyclerViewDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity acts as its own adapter, page loader and state listener, so the swipe delegate
 * drives it through these callbacks.
 */
public class CustomerCommentActivity extends NetActivity implements RecyclerViewContract.IFAdapter<Comment>, RecyclerViewContract.IFLoadData, StateFulLisenter {


    private ActivityCustomerCommentBinding mBinding;
    private List<String> mTitles = new ArrayList<>();
    private SwipeRecyclerViewDelegate mSwipeRecyclerViewDelegate;
    /**
     * Holds only the latest page returned by loadData, not an accumulated list; initItemView
     * compares row positions against its size to decide which divider to hide.
     */
    private List<Comment> mDatas = new ArrayList<>();
    /**
     * Status filter sent with every page request: 1, 2 or 3, matching the tab tags; it starts at
     * 1, the first tab's tag.
     */
    private int current_status = 1;
    /**
     * Nested goods-list delegate, reassigned on every row bind; the nested loadData callback
     * renders through this field.
     */
    private RecyclerViewDelegate mRecyclerViewDelegate;
    /**
     * Comment id of the row whose reply button was last tapped; the reply request reads this
     * field, so a reply goes to that row.
     */
    private int currentShopCommentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_customer_comment);
        // initData runs first so the binding has its presenter and tabs; its tab listener only
        // uses mSwipeRecyclerViewDelegate when a tab is later selected, by which time initView has
        // built it.
        initData();
        initView();
    }

    private void initView() {
        // reLoadData starts the first request through loadData, using status 1.
        mSwipeRecyclerViewDelegate = SwipeRecyclerViewDelegate.with(this, this)
                .recyclerView(mBinding.swipeRefreshLayout, mBinding.recyclerView, this).build();
        mSwipeRecyclerViewDelegate.reLoadData();
    }

    private void initData() {
        mBinding.setTitle("客户评价");
        mBinding.setPresenter(new Presenter());
        mTitles.add("全部评价");
        mTitles.add("好评");
        mTitles.add("差评");
        mBinding.tabs.setTabMode(TabLayout.MODE_FIXED);
        mBinding.tabs.addTab(mBinding.tabs.newTab().setTag(1).setText(mTitles.get(0)));
        mBinding.tabs.addTab(mBinding.tabs.newTab().setTag(2).setText(mTitles.get(1)));
        mBinding.tabs.addTab(mBinding.tabs.newTab().setTag(3).setText(mTitles.get(2)));
        // The listener is added after the tabs, so the automatic selection of the first added tab
        // does not reach it while mSwipeRecyclerViewDelegate is still null.
        mBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tags are the Integers 1 to 3 set above, unboxed here; each case stores the new
                // filter before reLoadData, so the reload requests that status.
                int tag = (int) tab.getTag();
                switch (tag) {
                    case 1:
                        current_status = 1;
                        mSwipeRecyclerViewDelegate.reLoadData();
                        break;
                    case 2:
                        current_status = 2;
                        mSwipeRecyclerViewDelegate.reLoadData();
                        break;
                    case 3:
                        current_status = 3;
                        mSwipeRecyclerViewDelegate.reLoadData();
                        break;
                }
                mSwipeRecyclerViewDelegate.notifyDataSetChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Errors are ignored, leaving the score views as laid out. A result of 4.5 is shown as
        // text and passed to setWidthPercent as 4.5f; a result that does not parse makes
        // parseFloat throw NumberFormatException.
        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().getAvgScore(), new OnNextOnError<Response<Object>>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Response<Object> response) {
                Object obj = response.result;
                if (obj != null) {
                    mBinding.tvScore.setText(obj.toString());
                    mBinding.commentView.setWidthPercent(Float.parseFloat(obj.toString().trim()));
                }
            }
        }));

    }

    @Override
    public void loadData() {
        // The page number comes from the delegate's nextPage() on each call, the size from
        // getPageSize(), and the status from the selected tab.
        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().getCommentList(mSwipeRecyclerViewDelegate.nextPage(),
                mSwipeRecyclerViewDelegate.getPageSize(), current_status), new OnNextOnErrorNoMatch<Response<Page<Comment>>>() {
            @Override
            public void notMatch(Response<Page<Comment>> commentResponseResult) {
                // A response that OnNextOnErrorNoMatch does not accept is handled the same way as
                // a request failure.
                mSwipeRecyclerViewDelegate.onError();
            }

            @Override
            public void onError(Throwable e) {
                mSwipeRecyclerViewDelegate.onError();
            }

            @Override
            public void onNext(Response<Page<Comment>> commentResponseResult) {
                // Replaces mDatas with this page's list before render, so the divider check in
                // initItemView uses this page's size.
                mDatas = commentResponseResult.result.data;
                mSwipeRecyclerViewDelegate.render(mDatas);
            }
        }));
    }

    @Override
    public void updateView(Comment data, ViewDataBinding binding, int position) {
        ItemCustomerCommentBinding itemBinding = (ItemCustomerCommentBinding) binding;
        itemBinding.setComment(data);
        SiBuImageLoader.displayImage(itemBinding.buyerIcon, data.buyerImg, R.drawable.c_head_portrait_gray);
        initItemView(data, itemBinding, position);
    }


    @Override
    public ViewDataBinding createView(ViewGroup parent, int type) {
        return DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.item_customer_comment,
                parent, false);
    }


    /**
     * Fills the row views that data binding does not set: up to three comment images, the score
     * bar, the divider, the reply button and the nested goods list. Each visibility is set both
     * ways because RecyclerView reuses row views.
     */
    private void initItemView(Comment data, ItemCustomerCommentBinding itemBinding, int position) {
        boolean isHasImage = false;
        // urls collects only the non-empty images, in slot order, and the same list is shared by
        // all three click listeners. For example, with commentImg1 empty and the other two set,
        // urls is [img2, img3]; imageView2 opens at index 0 and imageView3 at index 1.
        List<String> urls = new ArrayList<>();
        QRImageView imageView1 = (QRImageView) itemBinding.lltImage.getChildAt(0);
        QRImageView imageView2 = (QRImageView) itemBinding.lltImage.getChildAt(1);
        QRImageView imageView3 = (QRImageView) itemBinding.lltImage.getChildAt(2);
        if (data.commentImg1 != null && !data.commentImg1.isEmpty()) {
            isHasImage = true;
            urls.add(data.commentImg1);
            imageView1.setVisibility(View.VISIBLE);
            SiBuImageLoader.displayImage(imageView1, data.commentImg1, R.mipmap.img_default_goods);
            setOnClick(imageView1, urls, urls.size() - 1);
        } else {
            imageView1.setVisibility(View.GONE);
        }
        if (data.commentImg2 != null && !data.commentImg2.isEmpty()) {
            isHasImage = true;
            urls.add(data.commentImg2);
            imageView2.setVisibility(View.VISIBLE);
            SiBuImageLoader.displayImage(imageView2, data.commentImg2, R.mipmap.img_default_goods);
            setOnClick(imageView2, urls, urls.size() - 1);
        } else {
            imageView2.setVisibility(View.GONE);
        }
        if (data.commentImg3 != null && !data.commentImg3.isEmpty()) {
            isHasImage = true;
            urls.add(data.commentImg3);
            imageView3.setVisibility(View.VISIBLE);
            SiBuImageLoader.displayImage(imageView3, data.commentImg3, R.mipmap.img_default_goods);
            setOnClick(imageView3, urls, urls.size() - 1);
        } else {
            imageView3.setVisibility(View.GONE);
        }
        if (!isHasImage) {
            itemBinding.lltImage.setVisibility(View.GONE);
        } else {
            itemBinding.lltImage.setVisibility(View.VISIBLE);
        }
        itemBinding.commentView.setWidthPercent(data.score);
        // Only the last row of the current page hides its divider; with 10 comments that is
        // position 9.
        if (position == mDatas.size() - 1) {
            itemBinding.line.setVisibility(View.GONE);
        } else {
            itemBinding.line.setVisibility(View.VISIBLE);
        }
        itemBinding.reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded before the dialog opens because the reply request reads this field, not
                // the row's data.
                currentShopCommentId = data.shopCommentId;
                showReplyDialog(itemBinding, position);
            }
        });
        // A fresh nested delegate is built for each bound row; its loader and adapter use this
        // row's comment.
        mRecyclerViewDelegate = RecyclerViewDelegate.with(new RecyclerViewContract.IFLoadData() {
            @Override
            public void loadData() {
                List<CommentItemData> itemDatas = new ArrayList<>();
                // Goods with evaluationStatus 0 go into the first text, any other value into the
                // second, each as the name plus the sku in parentheses when one exists. Goods A
                // (sku red, status 0), B (no sku, status 0) and C (status 1) give "A(red), B" and
                // "C".
                String fristText = "";
                String secondText = "";
                List<Comment.GoodsComments> goodsComments = data.goodsComments;
                // When goodsComments is null, render is never called for this delegate.
                if (goodsComments != null) {
                    for (int i = 0; i < goodsComments.size(); i++) {
                        Comment.GoodsComments goodsComment = goodsComments.get(i);
                        if (goodsComment.evaluationStatus == 0) {
                            fristText += goodsComment.goodsName + (TextUtils.isEmpty(goodsComment.skuValue) ? "" : "(" + goodsComment.skuValue + ")") + ", ";
                        } else {
                            secondText += goodsComment.goodsName + (TextUtils.isEmpty(goodsComment.skuValue) ? "" : "(" + goodsComment.skuValue + ")") + ", ";
                        }
                    }
                    // drop the trailing ", "
                    if (!TextUtils.isEmpty(fristText)) {
                        fristText = fristText.substring(0, fristText.length() - 2);
                        CommentItemData itemData = new CommentItemData();
                        itemData.status = 0;
                        itemData.text = fristText;
                        itemDatas.add(itemData);
                    }
                    if (!TextUtils.isEmpty(secondText)) {
                        secondText = secondText.substring(0, secondText.length() - 2);
                        CommentItemData itemData = new CommentItemData();
                        itemData.status = 1;
                        itemData.text = secondText;
                        itemDatas.add(itemData);
                    }
                    mRecyclerViewDelegate.render(itemDatas);
                }
            }
        }, new RecyclerViewContract.IFAdapter<CommentItemData>() {
            @Override
            public void updateView(CommentItemData data, ViewDataBinding binding, int position) {
                ItemChildCustomerCommentBinding itemChildBinding = (ItemChildCustomerCommentBinding) binding;
                // Only status 0, the first group, gets the thumb-up icon; any other status, here
                // 1, gets the step-on icon.
                itemChildBinding.imageStatus.setImageResource(data.status == 0 ? R.mipmap.c_thumb_up_gray : R.mipmap.c_step_on_gray);
                itemChildBinding.tvDes.setText(data.text);
            }

            @Override
            public ViewDataBinding createView(ViewGroup parent, int type) {
                return DataBindingUtil.inflate(LayoutInflater.from(CustomerCommentActivity.this),
                        R.layout.item_child_customer_comment, parent, false);
            }
        }).recyclerView(itemBinding.itemRecyclerView).build();
        mRecyclerViewDelegate.reLoadData();
    }

    /**
     * Each listener keeps its own index while sharing one urls list, so the pager opens on the
     * tapped image and can page through all of the row's images.
     */
    private void setOnClick(ImageView imageView, List<String> urls, int index) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBigImage(urls, index);
            }
        });
    }

    private void showBigImage(List<String> urls, int index) {
        Intent intent = new Intent(this, ImageViewPagerActivity.class);
        intent.putExtra("EXTRA_KEY_INDEX", index);
        // The cast holds because initItemView creates urls as an ArrayList.
        intent.putStringArrayListExtra("EXTRA_KEY_URLS", (ArrayList<String>) urls);
        startActivity(intent);
    }

    private void showReplyDialog(ItemCustomerCommentBinding itemBinding, int position) {
        // Inflated without a parent because Dialog.setContentView attaches it; the window is then
        // pinned to the bottom and stretched to the full screen width in pixels.
        View view = LayoutInflater.from(this).inflate(R.layout.view_reply_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        dialog.setContentView(view);
        TextView reply = view.findViewById(R.id.reply);
        final EditText etReply = view.findViewById(R.id.et_reply);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String text = etReply.getText().toString().trim();
                // Input of only whitespace is trimmed to empty and rejected with a toast, and no
                // request is sent.
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(CustomerCommentActivity.this, "请输入你的回复!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Sends currentShopCommentId as it is at the moment the button is tapped.
                mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().replyComment(text, currentShopCommentId), new OnNextOnError<Response<Object>>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Response<Object> response) {
                        // Any response that reaches onNext counts as success: its errorMsg is
                        // shown as the message, the dialog closes, and the reply is written into
                        // the row's bound Comment so that notifyItemChanged rebinds the row with
                        // it.
                        Toast.makeText(CustomerCommentActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        itemBinding.getComment().shopReply = text;
                        mSwipeRecyclerViewDelegate.notifyItemChanged(position);
                    }
                }));
                // Dismissed once a response arrives. On a request error the subscriber shows the
                // error and the dialog stays open, so the typed text is kept.
            }
        });
    }


    @Override
    public void showEmptyView() {
        // Switches the stateful container to its empty state, with a message and an image.
        mBinding.stateful.showEmpty("当前数据为空", R.drawable.order_empty);
    }


    @Override
    public void showContentView() {
        mBinding.stateful.showContent();
    }


    /**
     * Passed to the layout with setPresenter in initData; back takes a View so the layout can use
     * it as a click handler that closes the screen.
     */
    public class Presenter {
        public void back(View view) {
            finish();
        }
    }
}
