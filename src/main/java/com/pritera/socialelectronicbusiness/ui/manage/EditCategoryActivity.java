/*
 * Shows the store's goods categories, each row with a nested list of its child categories, and
 * lets the user add a category or open one for details. initData fetches the list into
 * mCategoryList and asks the swipe delegate to reload. loadData only renders that cached list, and
 * updateView binds each parent row and builds a separate RecyclerViewDelegate for its children.
 * Any Event.EditCategory on the bus runs initData again, and creating a category posts that event.
 * Rows open CategeryDetailsActivity with the category and a flag of 0 for parent rows or 1 for
 * child rows.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.example.resou.EditTextDialog;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.Category;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ActivityEidtCategoryBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemEditCategoryBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemEditChildCategoryBinding;
import com.pritera.socialelectronicbusiness.rx.Event;
import com.pritera.socialelectronicbusiness.rx.RxBus;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.SwipeStateFulActivity;
import com.garvario.sr.RecyclerViewContract;
import com.garvario.sr.RecyclerViewDelegate;
import com.garvario.sr.SwipeRecyclerViewDelegate;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class EditCategoryActivity extends SwipeStateFulActivity implements
        RecyclerViewContract.IFAdapter<Category>,RecyclerViewContract.IFLoadData{

    private ActivityEidtCategoryBinding mBinding;

    /**
     * Reassigned on every parent-row bind, so it refers only to the delegate of the row bound most
     * recently.
     */
    private RecyclerViewDelegate mItemChildDelegate;
    private SwipeRecyclerViewDelegate<Category> mRecyclerViewDelegate;

    /**
     * Cache filled by initData and read by loadData and clickNewCategory; it starts empty, not
     * null.
     */
    List<Category> mCategoryList = new ArrayList<>();

    @Override
    public String initTitle() {
        return "编辑分类";
    }

    @Override
    public View initContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.activity_eidt_category,null,false);
        mBinding.setPresenter(new Presenter());
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mBinding and mBaseBinding must be set by this point. The base binding's swipe layout and
        // this screen's recycler view are tied to one delegate, which uses this activity as both
        // adapter and loader.
        mRecyclerViewDelegate = SwipeRecyclerViewDelegate
                .with(this, this)
                .recyclerView(mBaseBinding.swipeRefreshLayout,mBinding.recyclerView)
                .build();

        // The fetch starts only after the delegate exists, since the response handler calls
        // reLoadData on it.
        initData();
        initEventBus();
    }

    private void initEventBus() {
        // Any EditCategory event fetches the list again. This screen posts one itself after
        // creating a category.
        mDisposables.add(RxBus.getInstance().register(Event.EditCategory.class, new Consumer<Event.EditCategory>() {
            @Override
            public void accept(Event.EditCategory editCategory) throws Exception {
                initData();
            }
        }));
    }

    private void initData() {
        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().getCategoryGoodsSize(), new OnNextOnErrorNoMatch<Response<ArrayList<Category>>>() {
            @Override
            public void notMatch(Response<ArrayList<Category>> responseList) {
                // A non-matching response only shows its message; the rows already shown stay.
                Toast.makeText(EditCategoryActivity.this,responseList.errorMsg,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Response<ArrayList<Category>> responseList) {
                // The result may be null, in which case it is treated as an empty list. A reload
                // happens on every response, so an empty response clears the rows already shown.
                mCategoryList = responseList.result != null ? responseList.result : new ArrayList<Category>();
                mRecyclerViewDelegate.reLoadData();
            }
        }));

    }

    @Override
    public void loadData() {
        // Renders the cached list without fetching; a fresh list only comes through initData.
        mRecyclerViewDelegate.render(mCategoryList);
    }

    @Override
    public void updateView(Category data, ViewDataBinding binding, int position) {
        ItemEditCategoryBinding itemBinding = (ItemEditCategoryBinding) binding;
        itemBinding.setCategory(data);
        // Parent rows pass flag 0 to ItemPresenter; the child rows bound below pass 1.
        itemBinding.setItemPresenter(new ItemPresenter(data,0));
        /**
         * 二级分类
         */
        final List<Category> childCategories = data.childs;
        // Each parent row gets its own child delegate. The goods-count label is shown only when
        // the category has no children (null or empty) and is hidden otherwise.
        mItemChildDelegate = RecyclerViewDelegate.with(new RecyclerViewContract.IFLoadData() {
            @Override
            public void loadData() {

                if (childCategories == null || childCategories.size() == 0) {
                    itemBinding.tvGoodsNum.setVisibility(View.VISIBLE);
                } else {
                    itemBinding.tvGoodsNum.setVisibility(View.GONE);
                }
                mItemChildDelegate.render(childCategories);
            }
        }, new RecyclerViewContract.IFAdapter<Category>() {
            @Override
            public void updateView(Category data, ViewDataBinding binding, int position) {
                ItemEditChildCategoryBinding itemBinding = (ItemEditChildCategoryBinding) binding;
                itemBinding.setChildCategory(data);
                itemBinding.setItemPresenter(new ItemPresenter(data,1));

            }

            @Override
            public ViewDataBinding createView(ViewGroup parent, int type) {
                return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_edit_child_category, parent, false);
            }
        }).recyclerView(itemBinding.itemRecyclerView).build();
        // loadData above reads mItemChildDelegate, so the reload must run here while the field
        // still holds this row's delegate.
        mItemChildDelegate.reLoadData();
    }

    public class ItemPresenter{
        private Category mCategory;
        /**
         * 0 for a parent category and 1 for a child; it is sent as the "item_flag" extra.
         */
        private int     mChildItem;

        public ItemPresenter(Category category, int childItem) {
            this.mCategory = category;
            mChildItem = childItem;
        }

        public void categoryListDetails(View view){
            Intent intent = new Intent(EditCategoryActivity.this, CategeryDetailsActivity.class);
            // The category is passed as an extra, so Category must be Serializable or Parcelable
            // for putExtra to accept it.
            intent.putExtra("EXTRA_KEY_OBJECT",mCategory);
            intent.putExtra("item_flag",mChildItem);
            startActivity(intent);
        }
    }

    public class Presenter{
        public void clickManageCategory(View view){
            startActivity(ManageCategoryActivity.newIntent(EditCategoryActivity.this));
        }

        /**
         * 新建分类
         */
        public void clickNewCategory(View view){
            // A new dialog is created on each click, with no preset text.
            final EditTextDialog dialog = new EditTextDialog(EditCategoryActivity.this, "新建分类", null, "请输入分类名称");
            dialog.setLinstener(new EditTextDialog.BtnClickLinstener() {
                @Override
                public void clickSure(EditText editText) {
                    // The new category reuses the sortIndex of the last loaded category, or 0 when
                    // the list is empty; with a last entry at 5, the request sends 5.
                    int index = 0;
                    if(mCategoryList != null &&mCategoryList.size() > 0){
                        index = mCategoryList.get(mCategoryList.size()-1).sortIndex;
                    }
                    // The category name is the trimmed dialog text.
                    mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().saveGoodsCategory(editText.getText().toString().trim(),index), new OnNextOnErrorNoMatch<Response<Object>>() {
                        @Override
                        public void notMatch(Response<Object> response) {
                            Toast.makeText(EditCategoryActivity.this,response.errorMsg,Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Response<Object> response) {
                            // Redraws directly and also posts the event; the bus handler then
                            // fetches the list with the new category.
                            mRecyclerViewDelegate.reLoadData();
                            RxBus.getInstance().post(new Event.EditCategory());
                        }
                    }));
                }

                @Override
                public void clickCancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public ViewDataBinding createView(ViewGroup parent, int type) {
        // Every outer row is inflated from item_edit_category, whatever type is passed in.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_edit_category, parent, false);
    }
}
