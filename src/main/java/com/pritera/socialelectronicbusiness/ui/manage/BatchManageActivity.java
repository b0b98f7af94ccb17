/*
 * Lists the goods of a category, or of its child category when one is given, and lets the user
 * tick goods, drag them into a new order, and delete, list, delist or save the order in batch.
 * GoodsListController owns paging and calls back into onLoadData, onBindItem and
 * onCreateItemBinding. Every loaded page rebuilds the sort callback and ItemTouchHelper over the
 * controller's data. Each successful batch request refreshes the list and sets dataChanged, which
 * onDestroy turns into a GoodsChangedEvent. The back key and the back button both go through
 * close, which asks before discarding an unsaved order.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.pritera.common.net.Page;
import com.pritera.common.net.Response;
import com.pritera.common.rx.RxBus;
import com.pritera.common.rx.subscribers.ResponseNextSubscriber;
import com.pritera.common.rx.subscribers.ResponseSubscriber;
import com.pritera.common.ui.BaseActivity;
import com.pritera.common.image.ImageLoader;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.Category;
import com.pritera.socialelectronicbusiness.data.model.Goods;
import com.pritera.socialelectronicbusiness.data.model.GoodsBatchChange;
import com.pritera.socialelectronicbusiness.databinding.ActivityBatchManageBinding;
import com.pritera.socialelectronicbusiness.databinding.GoodsItemBinding;
import com.pritera.socialelectronicbusiness.list.GoodsItemCallback;
import com.pritera.socialelectronicbusiness.list.GoodsListController;
import com.pritera.socialelectronicbusiness.list.GoodsSortCallback;
import com.pritera.socialelectronicbusiness.list.RefreshCallback;
import com.pritera.socialelectronicbusiness.list.adapter.BindingViewHolder;
import com.pritera.socialelectronicbusiness.rx.AppEvents;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.garvario.databinding.Refreshable;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 批量管理界面
 */
public class BatchManageActivity extends BaseActivity
        implements GoodsItemCallback<Goods>, RefreshCallback, Refreshable {

    /**
     * When childCategory is non-null it wins over category for the title, the list request and the
     * sort request. category is dereferenced unchecked whenever childCategory is null, so one of
     * the two must be present.
     */
    private Category category;
    private Category childCategory;

    private GoodsListController goodsListController;
    /**
     * Reassigned from the controller's getData after each page load and handed to the new sort
     * callback as the list it reorders.
     */
    private List<Goods> goodsList;

    private ActivityBatchManageBinding binding;

    /**
     * Replaced on every page load; it stays null until the first page arrives, which close checks
     * for.
     */
    private GoodsSortCallback sortCallback;// 商品排序的Callback, 供ItemTouchHelper使用
    private ItemTouchHelper itemTouchHelper;

    /**
     * Set after any successful delete, list, delist or sort request; onDestroy reads it once to
     * decide whether to post a GoodsChangedEvent.
     */
    public boolean dataChanged;
    /**
     * Keeps the changed state of sort callbacks that later page loads discarded, and only a
     * successful sort save clears it.
     */
    private boolean hasUnsavedSort;// 商品排序还没保存

    /**
     * The extras are read back under the same keys in onCreate; pass null for childCategory to
     * show the whole parent category.
     */
    public static Intent createIntent(Context context, Category category, Category childCategory) {
        Intent intent = new Intent(context, BatchManageActivity.class);
        intent.putExtra("category", category);
        intent.putExtra("childCategory", childCategory);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        category = (Category) getIntent().getSerializableExtra("category");
        childCategory = (Category) getIntent().getSerializableExtra("childCategory");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_batch_manage);
        // The title prefers the child category's name, matching how the requests pick their
        // category id.
        binding.setTitle(childCategory != null ? childCategory.categoryName : category.categoryName);
        initView();
    }

    private void initView() {
        binding.setHandler(new ClickHandler());

        // The activity is passed as both the item callback and the refresh callback.
        goodsListController = new GoodsListController.GoodsListControllerBuilder<>(this, this)
                .setViews(binding.refreshLayout, binding.recyclerView, this)
                .build();

        goodsListController.refresh();
    }

    @Override
    public void onBindItem(Goods goods, BindingViewHolder holder, int position) {
        GoodsItemBinding binding = (GoodsItemBinding) holder.binding;
        binding.setGoods(goods);
        ImageLoader.loadImage(binding.ivGoods, goods.imageUrl, R.mipmap.img_default_goods);
        // Selection lives on the Goods model, so a recycled row is restored from goods.isSelected
        // rather than keeping the previous item's state.
        binding.ivSelect.setSelected(goods.isSelected);
        binding.getRoot().setOnClickListener(view -> toggleSelection(goods, binding, view));
        binding.ivDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // On touch-down of the drag handle, pull-to-refresh is switched off so the
                // vertical drag is not taken as a refresh gesture, and the drag starts for this
                // row's holder.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    BatchManageActivity.this.binding.refreshLayout.setEnabled(false);
                    itemTouchHelper.startDrag(holder);
                }
                // Returning false leaves the event unconsumed, so it is passed on to other
                // handlers.
                return false;
            }
        });
    }

    // 选择或者取消选择的Click事件
    private static void toggleSelection(Goods goods, GoodsItemBinding binding, View view) {
        // Flips the flag on the model, which the batch actions read through getSelectedGoods and
        // getSelectedIdsString, then mirrors it on the select icon.
        goods.isSelected = !goods.isSelected;
        binding.ivSelect.setSelected(goods.isSelected);
    }

    @Override
    public ViewDataBinding onCreateItemBinding(ViewGroup viewGroup, int viewType) {
        return DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_activity_batch, viewGroup, false);
    }

    @Override
    public void onLoadData() {
        // The endpoint is chosen by whether a child category is set; both take the controller's
        // current page index and page size.
        Flowable request = childCategory == null
                ? ApiManager.getInstance().getApi().getGoodsListAll(goodsListController.getPageIndex(), goodsListController.getPageSize(), category.id)
                : ApiManager.getInstance().getApi().getGoodsListAll2(goodsListController.getPageIndex(), goodsListController.getPageSize(), childCategory.id);


        disposables.add(RequestHelper.request(request, new ResponseSubscriber<Response<Page<Goods>>>() {
            @Override
            public void handleFailure(Response<Page<Goods>> response) {
                Toast.makeText(BatchManageActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                goodsListController.onError();
            }

            @Override
            public void onNext(Response<Page<Goods>> response) {
                // The page is handed to the controller before its data is read back for the sort
                // callback.
                goodsListController.onDataLoaded(response.result.data);
                goodsList = goodsListController.getData();

                // Before the old callback is replaced, any reordering it recorded is folded into
                // hasUnsavedSort, so it is not lost with the callback.
                if (sortCallback != null) {
                    hasUnsavedSort = hasUnsavedSort || sortCallback.isSortChanged();
                }

                sortCallback = new GoodsSortCallback<>(goodsListController.getAdapter(), goodsList);

                // The previous helper is detached first, so only the new one handles drags on the
                // recycler view.
                if (itemTouchHelper != null) {
                    itemTouchHelper.attachToRecyclerView(null);
                }
                itemTouchHelper = new ItemTouchHelper(sortCallback);
                itemTouchHelper.attachToRecyclerView(binding.recyclerView);
            }

            @Override
            public void onError(Throwable e) {
                goodsListController.onError();
            }
        }));
    }

    //获取选中商品id的字符串
    private String getSelectedIdsString() {
        // Joins the ids of selected goods in list order with commas and drops the trailing comma.
        // With ids 3 and 7 selected the result is "3,7"; with none selected it is an empty string.
        List<Goods> goodsList = goodsListController.getData();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < goodsList.size(); i++) {
            Goods goods = goodsList.get(i);
            if (goods.isSelected) {
                sb.append(goods.id);
                sb.append(",");
            }
        }
        return sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
    }

    //获取选中的商品
    private List<Goods> getSelectedGoods() {
        // Returns the selected goods in list order as a new list, which is empty when nothing is
        // ticked.
        List<Goods> goodsList = goodsListController.getData();
        List<Goods> selectedGoodsList = new ArrayList<>();
        for (int i = 0; i < goodsList.size(); i++) {
            Goods goods = goodsList.get(i);
            if (goods.isSelected) {
                selectedGoodsList.add(goods);
            }
        }
        return selectedGoodsList;
    }

    //商品删除
    private void deleteSelectedGoods() {
        // Sends the comma-joined selected ids. On success the response's errorMsg text is shown as
        // the toast, the list reloads and dataChanged is set.
        disposables.add(RequestHelper.requestWithLoading(BatchManageActivity.this, true,
                ApiManager.getInstance().getApi().batchDeleteGoods(getSelectedIdsString()),
                new ResponseNextSubscriber<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        Toast.makeText(BatchManageActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                        goodsListController.refresh();
                        dataChanged = true;
                    }
                }));
    }

    private void showDeleteConfirmDialog() {
        // The layout is put on the dialog's window after show(), replacing the default AlertDialog
        // content, and the buttons are then looked up in that window.
        AlertDialog confirmDialog = new AlertDialog.Builder(this).create();
        confirmDialog.show();
        Window window = confirmDialog.getWindow();
        window.setContentView(R.layout.dialog_delete_hint);
        Button btnDeleteCancel = (Button) window.findViewById(R.id.btn_cancel);
        Button btnDeleteOK = (Button) window.findViewById(R.id.btn_ok);
        TextView textView = (TextView) window.findViewById(R.id.tv_details);
        textView.setText("确定删除选中的商品吗?");
        //取消
        btnDeleteCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        //确定删除
        btnDeleteOK.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only the OK button triggers the delete request, and the dialog is dismissed
                // right after the request is issued.
                deleteSelectedGoods();
                confirmDialog.dismiss();
            }
        });
    }

    private void sortGoods() {
        // Builds one pair of form entries for every loaded goods, selected or not, with a 1-based
        // sortIndex taken from its current position. Goods with ids 5 and 9 in that order give
        // goodsVos[0].goodsId=5, goodsVos[0].sortIndex=1, goodsVos[1].goodsId=9 and
        // goodsVos[1].sortIndex=2.
        FormBody.Builder builder = new FormBody.Builder();
        List<Goods> goodsList = goodsListController.getData();
        for (int i = 0; i < goodsList.size(); i++) {
            Goods goods = goodsList.get(i);
            builder.add("goodsVos[" + i + "].goodsId", "" + goods.id);
            builder.add("goodsVos[" + i + "].sortIndex", "" + (i + 1));
        }
        // The category id follows the same child-first rule as the list request.
        builder.add("categoryId", "" + (childCategory != null ? childCategory.id : category.id));

        disposables.add(RequestHelper.requestWithLoading(BatchManageActivity.this, true,
                ApiManager.getInstance().getApi().sortGoodsIndex(builder.build()), new ResponseNextSubscriber<Response<Object>>() {

                    @Override
                    public void onNext(Response<Object> response) {
                        // On success the response result is cast to String and shown as the toast.
                        String text = (String) response.result;
                        Toast.makeText(BatchManageActivity.this, text, Toast.LENGTH_SHORT).show();
                        goodsListController.refresh();
                        // Both the accumulated flag and the current callback's flag are cleared;
                        // otherwise close would still prompt after a successful save.
                        hasUnsavedSort = false;
                        sortCallback.setSortChanged(false);
                        dataChanged = true;
                    }
                }));
    }

    private void close() {
        // An earlier unsaved reorder prompts at once. Otherwise the current callback's state is
        // folded in first, and finish runs only when neither records a change.
        if (hasUnsavedSort) {
            showExitConfirmDialog();
        } else {
            if (sortCallback != null) {
                hasUnsavedSort = sortCallback.isSortChanged();
            }
            if (hasUnsavedSort) {
                showExitConfirmDialog();
            } else {
                finish();
            }
        }
    }

    private void showExitConfirmDialog() {
        AlertDialog confirmDialog = new AlertDialog.Builder(this).create();
        confirmDialog.show();
        Window window1 = confirmDialog.getWindow();
        window1.setContentView(R.layout.dialog_delete_hint);
        Button btnDeleteCancel = (Button) window1.findViewById(R.id.btn_cancel);
        Button btnDeleteOK = (Button) window1.findViewById(R.id.btn_ok);
        TextView textView = (TextView) window1.findViewById(R.id.tv_details);
        textView.setText("商品排序还没保存！确定退出？");
        //取消
        btnDeleteCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        //确定退出
        btnDeleteOK.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Confirming exits without saving the order.
                finish();
                confirmDialog.dismiss();
            }
        });
    }

    //上架
    private void batchUpGoods() {
        // Each selected goods becomes a Batch holding its id narrowed to int, its name and its
        // image URL. With nothing selected, the request carries an empty list.
        List<Goods> selectedGoodsList = getSelectedGoods();
        GoodsBatchChange goodsBatchChange = new GoodsBatchChange();
        goodsBatchChange.goodsList = new ArrayList<>();
        for (int i = 0; i < selectedGoodsList.size(); i++) {
            Goods goods = selectedGoodsList.get(i);
            goodsBatchChange.goodsList.add(new GoodsBatchChange.Batch(goods.id.intValue(), goods.goodsName, goods.imageUrl));
        }
        disposables.add(RequestHelper.requestWithLoading(BatchManageActivity.this, true,
                ApiManager.getInstance().getApi().batchUpGoodsForApp(goodsBatchChange), new ResponseNextSubscriber<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        Toast.makeText(BatchManageActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                        goodsListController.refresh();
                        dataChanged = true;
                    }
                }));
    }

    //下架
    private void batchDownGoods() {
        // Built the same way as the listing request, but sent to the delist endpoint.
        List<Goods> selectedGoodsList = getSelectedGoods();
        GoodsBatchChange goodsBatchChange = new GoodsBatchChange();
        goodsBatchChange.goodsList = new ArrayList<>();
        for (int i = 0; i < selectedGoodsList.size(); i++) {
            Goods goods = selectedGoodsList.get(i);
            goodsBatchChange.goodsList.add(new GoodsBatchChange.Batch(goods.id.intValue(), goods.goodsName, goods.imageUrl));
        }
        disposables.add(RequestHelper.requestWithLoading(BatchManageActivity.this, true,
                ApiManager.getInstance().getApi().batchDownGoodsForApp(goodsBatchChange), new ResponseNextSubscriber<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        Toast.makeText(BatchManageActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                        goodsListController.refresh();
                        dataChanged = true;
                    }
                }));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed through close, so an unsaved order can be confirmed
        // before leaving.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            close();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The event is posted before super.onDestroy, and only after at least one batch change
        // succeeded.
        if (dataChanged) {
            RxBus.getDefault().post(new AppEvents.GoodsChangedEvent());
        }
        super.onDestroy();
    }

    @Override
    public void showEmptyView() {
        binding.emptyView.showEmpty("当前数据为空", R.drawable.order_empty);
    }

    @Override
    public void hideEmptyView() {
        binding.emptyView.hide();
    }

    /**
     * Set as the layout's handler variable; each method takes the clicked View, and back shares
     * close with the back key.
     */
    public class ClickHandler {
        public void onDeleteClick(View view) {
            showDeleteConfirmDialog();
        }

        public void onUpClick(View view) {
            batchUpGoods();
        }

        public void onDownClick(View view) {
            batchDownGoods();
        }

        public void onSortClick(View view) {
            sortGoods();
        }

        public void back(View view) {
            close();
        }
    }
}
