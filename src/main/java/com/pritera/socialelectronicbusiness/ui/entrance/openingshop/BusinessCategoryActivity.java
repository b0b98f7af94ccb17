/*
 * Lets the user pick a two-level business category and hands the choice back to the caller as the
 * activity result. Top-level categories are fetched into a swipe-refresh list. Each row owns a
 * nested RecyclerView whose delegate is kept as a view tag, and that row's child categories are
 * fetched the first time the row is bound or clicked, then cached on the parent object. One click
 * listener serves both levels, telling them apart by tags set during binding, while parentCategory
 * and childCategory hold the current selection. The "完成" header button returns names and ids once
 * a child is selected.
 */
package com.pritera.socialelectronicbusiness.ui.entrance.openingshop;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.BusinessCategory;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ActivityBusinessCategoryBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemBusinessCategoryBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemBusinessCategoryChildBinding;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.SwipeStateFulActivity;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.socialelectronicbusiness.utils.Utils;
import com.garvario.sr.RecyclerViewContract;
import com.garvario.sr.RecyclerViewDelegate;
import com.garvario.sr.SwipeRecyclerViewDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the adapter and data loader for the outer list, and as the click listener for both
 * outer rows and inner child cells.
 */
public class BusinessCategoryActivity extends SwipeStateFulActivity implements View.OnClickListener,RecyclerViewContract.IFAdapter<BusinessCategory>,RecyclerViewContract.IFLoadData {


    private ActivityBusinessCategoryBinding mBinding;

    /**
     * Holds the last top-level list received; each successful load replaces it with the server's
     * result.
     */
    private List<BusinessCategory> mCategoryList;

    private SwipeRecyclerViewDelegate<BusinessCategory> mRecyclerViewDelegate;

    /**
     * These hold the checked parent and child, with null meaning nothing is checked at that level.
     * Rows display the model's isCheck flags, so these fields and the flags are changed together.
     */
    private BusinessCategory parentCategory;
    private BusinessCategory childCategory;

    @Override
    public String initTitle() {
        return "经营品类";
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, BusinessCategoryActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public View initContentView() {

        // The view is inflated without a parent; the returned root is placed by the base activity.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_business_category, null, false);
        return mBinding.getRoot();
    }



    private void initView(){
        TextView textView = new TextView(this);
        textView.setText("完成");
        textView.setTextColor(getResources().getColor(R.color.color_3290e1));
        textView.setTextSize(14f);
        // The button goes into the base layout's addView container, not into this activity's own
        // layout.
        mBaseBinding.addView.addView(textView);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childCategory == null){
                    ToastUtil.show("您还没有选择二级分类.");
                    return;
                }
                Intent intent = new Intent();
                // For example, a parent named "Food" and a child named "Snacks" give categoryName
                // "Food - Snacks", sent next to the separate names and ids.
                intent.putExtra("categoryName",parentCategory.categoryName +" - "+childCategory.categoryName);
                intent.putExtra("parentName",parentCategory.categoryName);
                intent.putExtra("childName",childCategory.categoryName);
                intent.putExtra("parentId",parentCategory.id);
                intent.putExtra("childId",childCategory.id);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        // This activity is registered as both adapter and loader, and the delegate is bound to the
        // base swipe layout and this layout's list.
        mRecyclerViewDelegate = SwipeRecyclerViewDelegate.with(this,this)
                .cancelRefresh(true,false)
                .recyclerView(mBaseBinding.swipeRefreshLayout,mBinding.recyclerView)
                .build();
        // Starts the first fetch through loadData.
        mRecyclerViewDelegate.reLoadData();
        
    }

    @Override
    public void loadData() {
        // The subscription is added to mDisposables so it can be disposed together with the
        // activity.
        mDisposables.add(RxUtils.rx(DataManager.getInstance()
                .getHttpHelper()
                .getParentBusinessCategory(),new OnNextOnErrorNoMatch<Response<List<BusinessCategory>>>() {

            @Override
            public void notMatch(Response<List<BusinessCategory>> listResponse) {
                // A response routed to notMatch shows the server's errorMsg and puts the list into
                // its error state, while a thrown error only sets the error state.
                ToastUtil.show(listResponse.errorMsg);
                mRecyclerViewDelegate.onError();
            }

            @Override
            public void onError(Throwable e) {
                mRecyclerViewDelegate.onError();
            }

            @Override
            public void onNext(Response<List<BusinessCategory>> listResponse) {
                mCategoryList = listResponse.result;
                mRecyclerViewDelegate.render(mCategoryList);
            }
        }));
    }

    /**
     * Fetches one parent's children and caches them in category.childs. Failures and non-matching
     * responses are ignored, so childs stays null and the next bind or parent click asks again.
     */
    private void loadChildData(BusinessCategory category){
        mDisposables.add(RxUtils.rx(DataManager.getInstance()
                        .getHttpHelper()
                        .getChildBusinessCategory(category.id),new OnNextOnErrorNoMatch<Response<List<BusinessCategory>>>() {

                    @Override
                    public void notMatch(Response<List<BusinessCategory>> listResponse) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Response<List<BusinessCategory>> listResponse) {
                        category.childs = listResponse.result;
                        // Rebinding the parent row lets updateView see the non-null childs and
                        // render them into the nested list.
                        mRecyclerViewDelegate.notifyItemChanged(category);
                    }
                }));
    }

    /**
     * Binds one parent row. tag_item_1 carries the model and tag_item_2 = true marks it as a
     * parent for onClick. The nested delegate created in createView is read back from tag_item_3.
     */
    @Override
    public void updateView(BusinessCategory data, ViewDataBinding binding, int position) {
        ItemBusinessCategoryBinding itemBinding = (ItemBusinessCategoryBinding) binding;
        itemBinding.setCategory(data);
        itemBinding.getRoot().setTag(R.id.tag_item_1,data);
        itemBinding.getRoot().setTag(R.id.tag_item_2,true);
        RecyclerViewDelegate recyclerViewDelegate = (RecyclerViewDelegate) itemBinding.itemRecyclerView.getTag(R.id.tag_item_3);
        if (data.childs == null){
            // A checked row with nothing loaded yet is rendered with an empty list before the
            // fetch starts.
            if (data.isCheck){
                recyclerViewDelegate.render(new ArrayList<BusinessCategory>());
            }
            // Every bind of a row without childs starts a request, so a row rebound before its
            // first reply returns asks twice.
            loadChildData(data);

        }else {
            recyclerViewDelegate.render(data.childs);
        }
    }

    /**
     * Creates one parent row with its own nested list and delegate. The delegate is stored on the
     * inner RecyclerView under tag_item_3, so both updateView and onClick can reach it.
     */
    @Override
    public ViewDataBinding createView(ViewGroup parent, int viewType) {
        ItemBusinessCategoryBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_business_category, parent, false);
        RecyclerView.ItemDecoration mItemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 7dp on every side of each child cell, converted to pixels for the screen's
                // density.
                outRect.left = Utils.dip2px(BusinessCategoryActivity.this, 7f);
                outRect.right = Utils.dip2px(BusinessCategoryActivity.this, 7f);
                outRect.top = Utils.dip2px(BusinessCategoryActivity.this, 7f);
                outRect.bottom = Utils.dip2px(BusinessCategoryActivity.this, 7f);
            }
        };
        itemBinding.itemRecyclerView.addItemDecoration(mItemDecoration);
        // Parent rows and child cells share this activity as their listener; onClick sorts them
        // out by their tags.
        itemBinding.getRoot().setOnClickListener(this);
        RecyclerViewContract.IFAdapter<BusinessCategory> adapter = new RecyclerViewContract.IFAdapter<BusinessCategory>() {
            @Override
            public void updateView(BusinessCategory data, ViewDataBinding binding, int position) {
                ItemBusinessCategoryChildBinding itemBinding = (ItemBusinessCategoryChildBinding) binding;
                itemBinding.setCategory(data);
                itemBinding.getRoot().setTag(R.id.tag_item_1,data);
                // Storing false in tag_item_2 sends clicks on this cell to the child branch of
                // onClick.
                itemBinding.getRoot().setTag(R.id.tag_item_2,false);
                itemBinding.getRoot().setOnClickListener(BusinessCategoryActivity.this);
            }

            @Override
            public ViewDataBinding createView(ViewGroup parent, int viewType) {
                ItemBusinessCategoryChildBinding binding = DataBindingUtil.inflate(LayoutInflater.from(BusinessCategoryActivity.this), R.layout.item_business_category_child, parent, false);
                return binding;
            }
        };
        // The inner delegate gets no loader, so its content comes only from the render calls in
        // updateView.
        RecyclerViewDelegate recyclerViewDelegate = RecyclerViewDelegate.with(null, adapter).recyclerView(itemBinding.itemRecyclerView,3).build();
        itemBinding.itemRecyclerView.setTag(R.id.tag_item_3,recyclerViewDelegate);
        return itemBinding;
    }

    @Override
    public void onClick(View v) {
        /// 因为有些点击事件是在 Item 的里面的RecyclerView 里面的,所以需要进行一层判断
        BusinessCategory data;
        Boolean isParentType;
        try {
            // Casting inside the try means a view whose tags have another type is ignored instead
            // of crashing.
            data = (BusinessCategory) v.getTag(R.id.tag_item_1);
            isParentType = (Boolean) v.getTag(R.id.tag_item_2);
            if (data == null)return;
        }catch (Exception e){
            return;
        }
        // A missing tag_item_2 also falls into the child branch.
        if (isParentType != null && isParentType){ // 如果是外边的点击事件

            onParentTypeClick(data);

        }else { // 如果是里面的点击事件

            // This relies on a child cell's root being a direct child of the inner RecyclerView,
            // whose tag holds that row's delegate.
            RecyclerViewDelegate recyclerViewDelegate = (RecyclerViewDelegate) ((RecyclerView)v.getParent()).getTag(R.id.tag_item_3);
            onChildTypeClick(recyclerViewDelegate,data);

        }
    }

    /**
     * Toggles the clicked parent and drops any child choice. Trace: with A checked, clicking B
     * unchecks A, checks B and sets parentCategory to B. Clicking B again unchecks it, skips the
     * next block because it is the same object, and the final check sets parentCategory to null.
     */
    private void onParentTypeClick(BusinessCategory data){
        // 清除已选中的二级分类
        if (childCategory != null){
            childCategory.isCheck = false;
            childCategory = null;
        }

        // 将上一次点击的数据设置为不选中状态
        if (parentCategory != null){
            parentCategory.isCheck =!parentCategory.isCheck;
            mRecyclerViewDelegate.notifyItemChanged(parentCategory);
        }

        // 将当前选中的数据设置为点击状态
        if (parentCategory != data){
            data.isCheck = !data.isCheck;
            parentCategory = data;
            mRecyclerViewDelegate.notifyItemChanged(data);
        }
        if (!parentCategory.isCheck)parentCategory = null;
        // A click also fetches children for a row whose earlier load left childs null.
        if (data.childs == null){
            loadChildData(data);
        }
    }

    /**
     * The delegate passed in belongs to the list holding the clicked cell; both the old and the
     * new child are redrawn through it.
     */
    private void onChildTypeClick(RecyclerViewDelegate recyclerViewDelegate,BusinessCategory data){
        // 将上一次点击的数据设置为不选中状态
        if (childCategory != null){
            // Same toggle rule as for parents: a second click on the chosen child unchecks it, and
            // the check below then clears childCategory.
            childCategory.isCheck = !childCategory.isCheck;
            recyclerViewDelegate.notifyItemChanged(childCategory);
        }

        // 将当前选中的数据设置为点击状态
        if (childCategory != data){
            data.isCheck = !data.isCheck;
            childCategory = data;
        }
        // This also runs when the clicked child was already selected, so its unchecked state gets
        // drawn; for a new child it draws the check.
        recyclerViewDelegate.notifyItemChanged(childCategory);
        if (!childCategory.isCheck)childCategory = null;

    }
}
