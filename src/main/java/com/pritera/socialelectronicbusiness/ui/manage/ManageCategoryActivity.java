/*
 * Shows the shop's goods categories as a swipe-refresh list in which each parent row holds its own
 * nested list of child categories, and lets the user create, rename and delete categories and move
 * child categories up. The delegate calls loadData, which fetches the list from the server and
 * hands it to render; the delegate then calls updateView for each parent row, which builds a child
 * adapter and records it in mChildAdapters under that row's position. The three presenter classes
 * are bound into the layouts and find a row's child list through that map. Each server change that
 * succeeds sets isChange, and onDestroy then posts an EditCategory event on RxBus.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.resou.EditTextDialog;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.adapter.ManageCategoryAdapter;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.Category;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ActivityManageCategoryBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemManageCategoryBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemManageChildCategoryBinding;
import com.pritera.socialelectronicbusiness.rx.Event;
import com.pritera.socialelectronicbusiness.rx.RxBus;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.SwipeStateFulActivity;
import com.garvario.sr.RecyclerViewContract;
import com.garvario.sr.StateFulLisenter;
import com.garvario.sr.SwipeRecyclerViewDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManageCategoryActivity extends SwipeStateFulActivity implements RecyclerViewContract.IFAdapter<Category>, RecyclerViewContract.IFLoadData, StateFulLisenter {
    /**
     * Drives the list: reLoadData leads to loadData, render shows a fetched list, and onError
     * reports a failed load.
     */
    private SwipeRecyclerViewDelegate<Category> mRecyclerViewDelegate;
    private ActivityManageCategoryBinding mBinding;
    /**
     * Holds only the child adapter built most recently, because each updateView call overwrites
     * it; lookups for a given parent go through mChildAdapters.
     */
    private ManageCategoryAdapter mChildAdapter;
    /**
     * Top-level categories from the last successful load; stays null until the first load
     * succeeds.
     */
    private List<Category> mCategoryList;
    /**
     * Becomes true after any create, rename, delete or move succeeds on the server, and is read
     * only in onDestroy.
     */
    private boolean isChange;
    /**
     * Maps a parent row's adapter position to the child adapter built for that row. A rebind of
     * the same position replaces its entry.
     */
    Map<Integer, ManageCategoryAdapter> mChildAdapters = new HashMap<>();

    /**
     * Callers start this screen through this intent rather than building one themselves.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, ManageCategoryActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity itself serves as the item adapter contract, the loader and the state
        // listener. mBinding must already be set by initContentView at this point, because the
        // recycler view is read from it.
        mRecyclerViewDelegate = SwipeRecyclerViewDelegate.with(this, this)
                .recyclerView(mBaseBinding.swipeRefreshLayout, mBinding.recyclerView, this)
                .cancelRefresh(true, false)
                .build();
        // Triggers the first fetch through loadData.
        mRecyclerViewDelegate.reLoadData();
    }

    @Override
    public void loadData() {
        // notMatch means the server answered but not with a match, so its message is shown and the
        // delegate is told of the error. onError only marks the delegate as failed. onNext keeps
        // the list and renders it.
        mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().getCategoryGoodsSize(), new OnNextOnErrorNoMatch<Response<ArrayList<Category>>>() {
            @Override
            public void notMatch(Response<ArrayList<Category>> responseList) {
                Toast.makeText(ManageCategoryActivity.this, responseList.errorMsg, Toast.LENGTH_SHORT).show();
                mRecyclerViewDelegate.onError();
            }

            @Override
            public void onError(Throwable e) {
                mRecyclerViewDelegate.onError();
            }

            @Override
            public void onNext(Response<ArrayList<Category>> responseList) {
                mCategoryList = responseList.result;
                // Cleared before render because rendering binds the rows again, and each bind
                // registers a fresh child adapter for its position.
                mChildAdapters.clear();
                mRecyclerViewDelegate.render(mCategoryList);
            }
        }));
    }

    @Override
    public void updateView(Category data, ViewDataBinding binding, int position) {
        ItemManageCategoryBinding itemBinding = (ItemManageCategoryBinding) binding;
        itemBinding.setItemPresenter(new ItemPresenter(data, position));
        itemBinding.setCategory(data);

        List<Category> childs = data.childs;
        // Copied into a final local so the anonymous adapter can pass the parent's row position,
        // not the child's own position, to each ChildItemPresenter.
        final int parentPosition = position;
        Log.e("===", "updateView==" + position);
        // A new child adapter is created every time this parent row is bound.
        mChildAdapter = new ManageCategoryAdapter(childs) {
            @Override
            public ViewDataBinding createView(ViewGroup parent) {
                return DataBindingUtil.inflate(ManageCategoryActivity.this.getLayoutInflater(), R.layout.item_manage_child_category, parent, false);
            }

            @Override
            public void onBindView(ViewDataBinding binding, Category data, int position) {
                ItemManageChildCategoryBinding itemBinding = (ItemManageChildCategoryBinding) binding;
                itemBinding.setChildItemPresenter(new ChildItemPresenter(data, parentPosition));
                itemBinding.setChildCategory(data);
                // The first child hides its up button because nothing lies above it. Deleting the
                // first child rebinds row 0, so the new first row hides its button as well.
                if (position == 0) {
                    itemBinding.imbUp.setVisibility(View.GONE);
                } else {
                    itemBinding.imbUp.setVisibility(View.VISIBLE);
                }
            }
        };
        // Stored under the parent's position so presenters created for this row can find this
        // adapter later.
        mChildAdapters.put(parentPosition, mChildAdapter);
        itemBinding.itemRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        itemBinding.itemRecyclerView.setAdapter(mChildAdapter);
    }

    @Override
    public ViewDataBinding createView(ViewGroup parent, int type) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_manage_category, parent, false);
    }

    @Override
    public String initTitle() {
        return "管理分类";
    }

    @Override
    public View initContentView() {
        // Inflated without a parent view; its root is returned as the screen's content.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_manage_category, null, false);
        mBinding.setPresenter(new Presenter());
        return mBinding.getRoot();
    }

    /**
     * One-button message dialog, used when a category cannot be deleted because it still holds
     * goods.
     */
    private void showHintDialog(String hintText) {
        // The dialog is shown first and its window content replaced afterwards, so the custom
        // layout takes the place of the default alert layout before the views are looked up.
        final android.support.v7.app.AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(this).create();
        alertDialog.show();

        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.view_hint_dialog);
        TextView btnOk = (TextView) window.findViewById(R.id.enter);
        TextView tvDetails = (TextView) window.findViewById(R.id.cententText);
        tvDetails.setText(hintText);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });
    }

    /**
     * A null adapter marks a parent category, and a non-null one marks a child held in that
     * adapter. It is passed through unchanged to deleteCategory, which picks its branch on it.
     */
    private void showDeleteDialog(final Category category, final ManageCategoryAdapter adapter) {
        final android.support.v7.app.AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(this).create();
        alertDialog.show();

        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_delete_hint);
        Button btnCancel = (Button) window.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) window.findViewById(R.id.btn_ok);
        TextView tvDetails = (TextView) window.findViewById(R.id.tv_details);

        // The confirmation text includes the category's name.
        tvDetails.setText("确定删除" + category.categoryName + "分类吗?");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is only started here and its result handled later, so the dialog is
                // dismissed without waiting for it.
                deleteCategory(category, adapter);
                alertDialog.dismiss();
            }
        });
    }

    private void deleteCategory(final Category category, final ManageCategoryAdapter adapter) {
        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().deleteGoodsCategory(category.id), new OnNextOnErrorNoMatch<Response<Object>>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void notMatch(Response<Object> response) {
                Toast.makeText(ManageCategoryActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Response<Object> response) {
                // On success the server's errorMsg field is still shown as the message.
                Toast.makeText(ManageCategoryActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                if (adapter != null) {
                    // Child branch: the row is removed locally with no reload. Example: children
                    // [A,B,C] and A is deleted, so position is 0; A is removed and row 0 announced
                    // removed; two items remain and position is 0, so row 0 (now B) is rebound and
                    // hides its up button.
                    int position = adapter.getDataList().indexOf(category);
                    adapter.getDataList().remove(position);
                    adapter.notifyItemRemoved(position);
                    if (adapter.getDataList().size() > 0 && position == 0) {
                        adapter.notifyItemChanged(position);
                    }
                } else {
                    // Parent branch: the delegate drops the row, then the map entry and list item
                    // go, and a full reload rebuilds everything from the server.
                    mRecyclerViewDelegate.notifyItemRangeRemoved(category);
                    // The index must be taken before the list removal on the next line.
                    mChildAdapters.remove(mCategoryList.indexOf(category));
                    mCategoryList.remove(category);
                    mRecyclerViewDelegate.reLoadData();
                }
                // Set only on success, so onDestroy posts nothing when every request failed.
                isChange = true;
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isChange) {
            RxBus.getInstance().post(new Event.EditCategory());
        }
    }

    /**
     * Bound to the activity layout; handles creating a new top-level category.
     */
    public class Presenter {

        public void clickNewCategory(View view) {  //   创建新分类
            final EditTextDialog dialog = new EditTextDialog(ManageCategoryActivity.this, "新建分类", null, "请输入分类名称");
            dialog.setLinstener(new EditTextDialog.BtnClickLinstener() {
                @Override
                public void clickSure(final EditText editText) {
                    // A blank or whitespace-only name shows a hint toast and leaves the dialog
                    // open.
                    if (editText.getText().toString().trim().isEmpty()) {
                        Toast.makeText(ManageCategoryActivity.this, "请输入分类名称", Toast.LENGTH_SHORT).show();
                    } else {
                        // The new category's sort index is one past the last category's. Example:
                        // the last category has sortIndex 5, so 6 is sent; with no list loaded, or
                        // an empty one, 1 is sent.
                        int sortIndex = 0;
                        if (mCategoryList != null && mCategoryList.size() > 0) {
                            sortIndex = mCategoryList.get(mCategoryList.size() - 1).sortIndex;
                        }
                        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().saveGoodsCategory(editText.getText().toString().trim(), sortIndex + 1), new OnNextOnErrorNoMatch<Response<Object>>() {
                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void notMatch(Response<Object> response) {
                                Toast.makeText(ManageCategoryActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(Response<Object> response) {
                                // The list is fetched again instead of the category being inserted
                                // locally, so the new row shows what the server stored.
                                mRecyclerViewDelegate.reLoadData();
                                isChange = true;
                            }
                        }));
                        // Dismissed as soon as the request starts; the result arrives afterwards.
                        dialog.dismiss();
                    }
                }

                @Override
                public void clickCancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * One instance per parent row, built in updateView with that row's category and position.
     */
    public class ItemPresenter {

        private Category mItemCategory;
        /**
         * Filled only when a new child is confirmed, from the adapter registered for this row.
         */
        private List<Category> categoryList;
        private int position;

        public ItemPresenter(Category data, int position) {
            this.position = position;
            this.mItemCategory = data;
        }

        /**
         * Creates a child under this row's category, with the same blank-name check as for a
         * parent.
         */
        public void clickNewChildCategory(View view) {
            final EditTextDialog dialog = new EditTextDialog(ManageCategoryActivity.this, "新建子分类", null, "请输入子分类名称");
            dialog.setLinstener(new EditTextDialog.BtnClickLinstener() {
                @Override
                public void clickSure(final EditText editText) {
                    if (editText.getText().toString().trim().isEmpty()) {
                        Toast.makeText(ManageCategoryActivity.this, "请输入子分类名称", Toast.LENGTH_SHORT).show();
                    } else {
                        // Reads the children through the adapter recorded for this row's position.
                        // Example: the last child has sortIndex 3, so the new child is sent 4;
                        // with no children, 1.
                        categoryList = mChildAdapters.get(position).getDataList();
                        int sortIndex = 0;
                        if (categoryList != null && categoryList.size() != 0) {
                            sortIndex = categoryList.get(categoryList.size() - 1).sortIndex;
                        }
                        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().saveChildGoodsCategory(editText.getText().toString().trim(),
                                mItemCategory.id, sortIndex + 1), new OnNextOnErrorNoMatch<Response<Object>>() {
                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void notMatch(Response<Object> response) {
                                Toast.makeText(ManageCategoryActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(Response<Object> response) {
                                // A full reload shows the new child inside its parent's nested
                                // list.
                                mRecyclerViewDelegate.reLoadData();
                                isChange = true;
                            }
                        }));
                        dialog.dismiss();
                    }
                }

                @Override
                public void clickCancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

        /**
         * The dialog opens with the current name filled in; the trimmed text is sent as the new
         * name.
         */
        public void editCategory(View view) {
            final EditTextDialog dialog = new EditTextDialog(ManageCategoryActivity.this, "修改分类", mItemCategory.categoryName, "请输入分类名称");
            dialog.setLinstener(new EditTextDialog.BtnClickLinstener() {
                @Override
                public void clickSure(final EditText editText) {
                    mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().updateGoodsCategory(mItemCategory.id,
                            editText.getText().toString().trim()), new OnNextOnErrorNoMatch<Response<Object>>() {
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void notMatch(Response<Object> response) {
                            Toast.makeText(ManageCategoryActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(Response<Object> response) {
                            Toast.makeText(ManageCategoryActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                            // The cached category is renamed in memory, and the row is then
                            // rebound at its position, which also rebuilds that row's child
                            // adapter.
                            mItemCategory.categoryName = editText.getText().toString().trim();
                            mRecyclerViewDelegate.notifyItemChanged(position);
                            isChange = true;
                        }
                    }));
                    dialog.dismiss();
                }

                @Override
                public void clickCancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

        public void deleteCategory(View view) {
            // A parent that still holds goods gets only a hint dialog; otherwise confirmation is
            // asked.
            if (mItemCategory.goodsSize > 0) {
                showHintDialog("该分类下已有商品,不能进行删除!");
            } else {
                // Passing null selects the parent-category branch of deleteCategory.
                showDeleteDialog(mItemCategory, null);
            }
        }
    }

    /**
     * One instance per child row; keeps the parent's row position so it can find the child adapter
     * through mChildAdapters.
     */
    public class ChildItemPresenter {

        private Category mItemCategory;
        private int mParentPosition;
        private List<Category> categoryList;
        private ManageCategoryAdapter adapter;

        public ChildItemPresenter(Category data, int parentPosition) {
            this.mParentPosition = parentPosition;
            this.mItemCategory = data;
        }

        /**
         * Moves a child one place up by swapping its sort index with its previous sibling, first
         * on the server and then in the local list.
         */
        public void upCategory(View view) {  // 上移
            // Finds the adapter stored under this child's parent position.
            for (Map.Entry<Integer, ManageCategoryAdapter> entry : mChildAdapters.entrySet()) {
                if (entry.getKey() == mParentPosition) {
                    adapter = mChildAdapters.get(mParentPosition);
                    break;
                }
            }
            categoryList = adapter.getDataList();
            // The up button is hidden for the first child, so when it is tapped index minus one is
            // the sibling just above.
            final int index = categoryList.indexOf(mItemCategory);
            final Category category = categoryList.get(index - 1);
            // Sends both ids with both current sort indices, which are swapped locally only after
            // the server answers.
            mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().sortGoodsCategory(mItemCategory.id,
                    category.id, mItemCategory.sortIndex, category.sortIndex), new OnNextOnErrorNoMatch<Response<Object>>() {
                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void notMatch(Response<Object> response) {
                    Toast.makeText(ManageCategoryActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNext(Response<Object> response) {
                    Toast.makeText(ManageCategoryActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                    // Swaps the two sort indices. Example: the moved item has 3 and the one above
                    // has 2, so afterwards the moved item has 2 and the other has 3.
                    int tempIndex = mItemCategory.sortIndex;
                    mItemCategory.sortIndex = category.sortIndex;
                    category.sortIndex = tempIndex;
                    // Inserting at index minus one pushes the later items back by one, so the
                    // moved item's old copy now sits at index plus one and is removed there.
                    // Example: [A,B,C] moving C at index 2 gives [A,C,B,C], then removing index 3
                    // gives [A,C,B].
                    categoryList.add(index - 1, mItemCategory);
                    categoryList.remove(index + 1);
                    // Both rows are rebound rather than moved, so each shows its new content and
                    // the correct up-button visibility.
                    adapter.notifyItemChanged(index - 1);
                    adapter.notifyItemChanged(index);
                    isChange = true;
                }
            }));
        }

        /**
         * Renames a child; prefilled with its current name.
         */
        public void editChildCategory(View view) {   //  修改子分类
            final EditTextDialog dialog = new EditTextDialog(ManageCategoryActivity.this, "修改分类", mItemCategory.categoryName, "请输入分类名称");
            dialog.setLinstener(new EditTextDialog.BtnClickLinstener() {
                @Override
                public void clickSure(final EditText editText) {
                    mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().updateGoodsCategory(mItemCategory.id,
                            editText.getText().toString().trim()), new OnNextOnErrorNoMatch<Response<Object>>() {
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void notMatch(Response<Object> response) {
                            Toast.makeText(ManageCategoryActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(Response<Object> response) {
                            Toast.makeText(ManageCategoryActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                            mItemCategory.categoryName = editText.getText().toString().trim();
                            // The adapter is looked up after success, using the parent position
                            // stored in this presenter.
                            for (Map.Entry<Integer, ManageCategoryAdapter> entry : mChildAdapters.entrySet()) {
                                if (entry.getKey() == mParentPosition) {
                                    adapter = mChildAdapters.get(mParentPosition);
                                    break;
                                }
                            }
                            // The row to rebind is found by the category's current index in the
                            // adapter's list.
                            adapter.notifyItemChanged(adapter.getDataList().indexOf(mItemCategory));
                            isChange = true;
                        }
                    }));
                    dialog.dismiss();
                }

                @Override
                public void clickCancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

        public void deleteChildCategory(View view) {   //  删除子分类
            // A child that still holds goods gets only a hint dialog.
            if (mItemCategory.goodsSize > 0) {
                showHintDialog("该子分类下已有商品,不能进行删除!");
            } else {
                for (Map.Entry<Integer, ManageCategoryAdapter> entry : mChildAdapters.entrySet()) {
                    if (entry.getKey() == mParentPosition) {
                        adapter = mChildAdapters.get(mParentPosition);
                        break;
                    }
                }
                // Passes the parent's child adapter so deleteCategory removes the row locally
                // instead of reloading.
                showDeleteDialog(mItemCategory, adapter);
            }
        }
    }

    @Override
    public void showEmptyView() {
        mBinding.stateful.showEmpty("当前数据为空", R.drawable.order_empty);
    }

    @Override
    public void showContentView() {
        mBinding.stateful.showContent();
    }
}
