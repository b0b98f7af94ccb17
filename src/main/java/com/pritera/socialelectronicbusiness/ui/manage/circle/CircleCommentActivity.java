/*
 * Lists customer comments page by page and lets the merchant reply to or delete each one. onCreate
 * builds the list controller after super.onCreate, and loadData fetches the controller's current
 * page and passes the data or the error back to it. A row's delete or reply button first stores
 * that row's binding in selectedBinding and then opens a confirmation dialog or a bottom reply
 * dialog. The request that follows reads the comment id from selectedBinding. On success the row
 * is removed, or its reply text is updated in place, without a reload. Tapping a row's circle area
 * opens FriendCircleListActivity.
 */
package com.pritera.socialelectronicbusiness.ui.manage.circle;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pritera.common.util.ImageLoader2;
import com.pritera.common.util.ToastUtils;
import com.pritera.common.net.Page;
import com.pritera.common.net.Response;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.ActivityCircleCommentBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemCircleCommentBinding;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.CircleComment;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.store.college.ui.view.AlertDialogWrapper;
import com.pritera.common.rx.subscribers.ResponseSubscriber;
import com.garvario.databinding.ListController;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;
import com.garvario.databinding.Refreshable;

/**
 * 功能描述 : 顾客评论列表, 可回复或删除评论
 */

public class CircleCommentActivity extends BaseActivity2 implements OnLoadListener<CircleComment>, OnEmptyListener, Refreshable {
    private ActivityCircleCommentBinding commentBinding;
    /**
     * Raw type, so onDataLoaded accepts the page data without any generic cast.
     */
    private ListController listHelper;
    /**
     * Binding of the row whose reply or delete button was pressed last. replyComment and
     * deleteComment take the comment id from it, and a successful reply writes the new text into
     * its comment.
     */
    private ItemCircleCommentBinding selectedBinding;
    /**
     * Kept as a field so the dialog's own button listeners can dismiss it; a local variable would
     * not yet be assigned when the anonymous listeners are created inside its initializer.
     */
    private AlertDialogWrapper deleteDialog;

    @Override
    public View createContentView() {
        commentBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_circle_comment, null, false);
        return commentBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads commentBinding, so it relies on createContentView having already inflated
        // the layout by this point.
        initView();
    }

    private void initView() {
        listHelper = ListController.with(this, this)
                .attachWithListener(commentBinding.refreshLayout, commentBinding.recyclerView, this)
                .build();
        // Starts the first load as soon as the list is wired to its views.
        listHelper.refresh();
    }


    @Override
    public void loadData() {
        // Requests the page at the controller's current index and size. A failed response and a
        // thrown error both go to listHelper.onError, so the controller handles both cases in the
        // same way.
        disposables.add(RequestHelper.request(ApiManager.getInstance().getApi().getCircleCommentList(listHelper.getPageIndex(), listHelper.getPageSize()),
                new ResponseSubscriber<Response<Page<CircleComment>>>() {
                    @Override
                    public void onSuccess(Response<Page<CircleComment>> response) {
                        listHelper.onDataLoaded(response.result.data);
                    }

                    @Override
                    public void onFailure(Response<Page<CircleComment>> response) {
                        listHelper.onError();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listHelper.onError();
                    }
                }));
    }

    @Override
    public void onBind(final CircleComment data, ViewDataBinding binding, final int position) {
        ItemCircleCommentBinding itemBinding = (ItemCircleCommentBinding) binding;
        ImageLoader2.load(itemBinding.headImage, data.commentHeadImg);
        itemBinding.setComment(data);

        // The row binding and position are captured by these lambdas at bind time, so each button
        // acts on the row as it was when bound.
        itemBinding.circleLayout.setOnClickListener(v -> openFriendCircle(v));
        itemBinding.deleteButton.setOnClickListener(view -> showDeleteDialog(itemBinding, position, view));
        itemBinding.replyButton.setOnClickListener(view -> onReplyClick(itemBinding, position, view));
    }

    private void openFriendCircle(View view) {
        // The clicked view is ignored, and every row's circle area opens the same list screen.
        navigateTo(FriendCircleListActivity.class);
    }

    private void showDeleteDialog(final ItemCircleCommentBinding binding, final int position, View view) {
        // Recorded before the dialog appears, so that deleteComment, run from the confirm button,
        // reads this row's comment id.
        selectedBinding = binding;
        // A new dialog is built on every tap and replaces the previous one in deleteDialog.
        deleteDialog = new AlertDialogWrapper.AlertDialogBuilder(this)
                .setMessage("是否删除当前评论？")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The delete request is started before the dialog is dismissed, and the
                        // dialog closes whatever the request's outcome.
                        deleteComment(position);
                        deleteDialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteDialog.dismiss();
                    }
                }).setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .build();
        deleteDialog.show();
    }

    private void onReplyClick(final ItemCircleCommentBinding binding, int position, View view) {
        // Same selection step as for delete. The reply request later reads the comment id from
        // this binding and writes the reply text through it.
        selectedBinding = binding;
        showReplyDialog(position);
    }

    @Override
    public ViewDataBinding onCreateBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_circle_comment, parent, false);
    }


    private void showReplyDialog(final int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_reply_dialog, null);
        // A new bottom-styled dialog is built from view_reply_dialog on every reply tap.
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        dialog.setContentView(view);
        TextView replyView = (TextView) view.findViewById(R.id.reply);
        final EditText replyEdit = (EditText) view.findViewById(R.id.et_reply);
        Window dialogWindow = dialog.getWindow();
        // Pins the dialog to the bottom edge with zero offsets and stretches it to the full screen
        // width in pixels, for example 1080 on a display 1080 pixels wide.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        replyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so input made only of spaces counts as empty.
                String comment = replyEdit.getText().toString().trim();
                // Empty input shows a toast and returns early, leaving the dialog open for another
                // try.
                if (TextUtils.isEmpty(comment)) {
                    Toast.makeText(CircleCommentActivity.this, "请输入你的回复!", Toast.LENGTH_SHORT).show();
                    return;
                }
                replyComment(comment, position);
                // Dismissed right after the request is started, without waiting for the server's
                // answer.
                dialog.dismiss();
            }
        });
    }

    private void replyComment(final String comment, final int position) {
        // The comment id is taken from selectedBinding when the request is built. The position
        // argument only tells the list which row to redraw.
        disposables.add(RequestHelper.requestWithDialog(this, ApiManager.getInstance().getApi().replyCircleComment(selectedBinding.getComment().id, comment), new ResponseSubscriber<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> response) {
                // On success the server's errorMsg field is shown as the result message.
                ToastUtils.show(CircleCommentActivity.this, response.errorMsg);
                // Writes the reply into the bound model and redraws only that row instead of
                // reloading the page.
                selectedBinding.getComment().replyText = comment;
                listHelper.notifyItemChanged(position);
            }

            @Override
            public void onFailure(Response<Object> response) {
                // Falls back to a fixed failure text when the server gives no message; a thrown
                // error always uses the fixed text.
                ToastUtils.show(CircleCommentActivity.this, TextUtils.isEmpty(response.errorMsg) ? "回复失败" : response.errorMsg);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show(CircleCommentActivity.this, "回复失败");
            }
        }));
    }

    private void deleteComment(final int position) {
        disposables.add(RequestHelper.requestWithDialog(this, ApiManager.getInstance().getApi().deleteCircleComment(selectedBinding.getComment().id), new ResponseSubscriber<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> response) {
                ToastUtils.show(CircleCommentActivity.this, response.errorMsg);
                // Removes the row at the position captured when that row was bound, without
                // fetching the list again.
                listHelper.removeItem(position);
            }

            @Override
            public void onFailure(Response<Object> response) {
                ToastUtils.show(CircleCommentActivity.this, TextUtils.isEmpty(response.errorMsg) ? "删除失败" : response.errorMsg);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show(CircleCommentActivity.this, "删除失败");
            }
        }));
    }

    @Override
    public void onEmpty() {
        // Shown when the controller reports that there are no comments; onNotEmpty hides it again.
        commentBinding.emptyView.show("当前数据为空", R.drawable.order_empty);
    }

    @Override
    public void onNotEmpty() {
        commentBinding.emptyView.hide();
    }

    @Override
    public String getTitleText() {
        return "顾客评论";
    }
}
