/*
 * Lists question categories fetched from the server and opens QuestionsListActivity for the tapped
 * one. A RecyclerViewDelegate is given this activity as both data loader and adapter, so the
 * activity supplies loadData, createView and updateView to it. loadData sends the whole response
 * list to render, and a failed request switches to the StateFulActivity error state instead.
 */
package com.pritera.socialelectronicbusiness.ui.setting;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.QuestinonCategory;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ContentQuestionsCategoryBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemQuestionCategoryBinding;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnError;
import com.pritera.socialelectronicbusiness.ui.StateFulActivity;
import com.garvario.sr.RecyclerViewContract;
import com.garvario.sr.RecyclerViewDelegate;

import java.util.ArrayList;

public class QuestionsCategoryActivity extends StateFulActivity
        implements RecyclerViewContract.IFAdapter<QuestinonCategory>, RecyclerViewContract.IFLoadData {
    private ContentQuestionsCategoryBinding mBinding;
    private RecyclerViewDelegate mRecyclerViewDelegate;

    @Override
    public String initTitle() {
        return "常见问题";
    }

    @Override
    public View initContentView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_questions_category, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // with(this, this) passes the activity as both the IFLoadData and the IFAdapter. The
        // delegate has to exist before reLoadData, because loadData renders into it.
        mRecyclerViewDelegate = RecyclerViewDelegate.with(this,this)
                .recyclerView(mBinding.recyclerView).build();
        mRecyclerViewDelegate.reLoadData();
    }

    @Override
    public void loadData() {
        // The subscription goes into mDisposables, the container inherited from StateFulActivity,
        // so it is tracked together with the activity's other requests.
        mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().listCategoryByType(),
                new OnNextOnError<Response<ArrayList<QuestinonCategory>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // error() is inherited from StateFulActivity; nothing is rendered when the
                        // request fails.
                        error();
                    }

                    @Override
                    public void onNext(Response<ArrayList<QuestinonCategory>> questinonCategoryResponseList) {
                        // The full category list is rendered in one go, with no paging on this
                        // screen.
                        mRecyclerViewDelegate.render(questinonCategoryResponseList.result);
                    }
                }));
    }

    @Override
    public void updateView(final QuestinonCategory data, ViewDataBinding binding, int position) {
        final ItemQuestionCategoryBinding categoryBinding = (ItemQuestionCategoryBinding)binding;
        // setCategory feeds the row layout's data binding, which fills the row's views from the
        // category.
        categoryBinding.setCategory(data);
        categoryBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category travels under EXTRA_KEY_OBJECT, the key that QuestionsListActivity
                // reads with getSerializableExtra and then casts to QuestinonCategory to choose
                // its category mode.
                Intent intent = new Intent(QuestionsCategoryActivity.this,QuestionsListActivity.class);
                intent.putExtra("EXTRA_KEY_OBJECT",data);
                startActivity(intent);
            }
        });
    }

    @Override
    public ViewDataBinding createView(ViewGroup parent, int type) {
        // Inflated with a null parent and attach false, so the RecyclerView adds the row itself.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_question_category, null, false);
    }
}
