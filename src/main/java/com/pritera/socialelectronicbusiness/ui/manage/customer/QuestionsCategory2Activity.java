/*
 * Shows a paged list of questions for the category passed in by the previous screen, and opens a
 * question's detail list when an item is tapped. The category arrives as a serializable intent
 * extra and is read in getToolbarTitle, the only place it is assigned; loadData then uses its id,
 * so the title must be requested before the first load. The list controller, built in onCreate
 * over the refresh layout and recycler view, drives paging and calls back into loadData,
 * createItemBinding and bindItem. Each response either feeds the page's items to the controller or
 * just stops its loading indicator.
 */
package com.pritera.socialelectronicbusiness.ui.manage.customer;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.common.net.Page;
import com.pritera.common.net.Response;
import com.pritera.common.rx.subscribers.ResponseSubscriber;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.QuestinonCategory;
import com.pritera.socialelectronicbusiness.data.model.Question;
import com.pritera.socialelectronicbusiness.databinding.QuestionItemBinding;
import com.pritera.socialelectronicbusiness.databinding.QuestionsCategory2Binding;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.ui.setting.QuestionsListActivity;
import com.garvario.databinding.ListController;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

public class QuestionsCategory2Activity extends BaseActivity2
        implements OnLoadListener<Question>, OnEmptyListener {

    //服务分类类型
    private QuestinonCategory category;

    private ListController listHelper;
    private QuestionsCategory2Binding binding;

    @Override
    public String getToolbarTitle() {
        // Reading the extra here also stores it in the field, so a missing extra fails with a
        // NullPointerException on the next line.
        category = (QuestinonCategory) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        return category.name;
    }

    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_questions_category2, null, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is only assigned in createContentView, so that must have run inside
        // super.onCreate before this line; refresh() then starts the first load.
        listHelper = ListController.create(this, this)
                .bind(binding.refreshLayout, binding.recyclerView).build();
        listHelper.refresh();
    }

    @Override
    public void bindItem(Question question, ViewDataBinding binding, int position) {
        QuestionItemBinding itemBinding = (QuestionItemBinding) binding;
        itemBinding.setQuestion(question);
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QuestionsCategory2Activity.this, QuestionsListActivity.class);
                // The tapped question goes under the same extra key this screen read its own
                // category from.
                intent.putExtra("EXTRA_KEY_OBJECT",question);
                startActivity(intent);
            }
        });
    }

    @Override
    public ViewDataBinding createItemBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_question_category2, null, false);
    }

    @Override
    public void loadData() {
        // The controller's current page and page size select the slice; null fills the last
        // argument, the slot where the search screen passes its typed text.
        subscriptions.add(RequestHelper.request(this,
                ApiManager.getInstance().getApi().listForPage(listHelper.getPage(), listHelper.getPageSize(), category.id, null),
                new ResponseSubscriber<Response<Page<Question>>>() {
                    @Override
                    public void onFailed(Response<Page<Question>> pageResponse) {
                        // A failed response adds no items; the loading indicator just stops.
                        finishLoad(pageResponse);
                    }

                    @Override
                    public void onNext(Response<Page<Question>> pageResponse) {
                        handleResult(pageResponse);
                    }

                    private void finishLoad(Response<Page<Question>> pageResponse) {
                        listHelper.finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listHelper.finishLoading();
                    }

                    private void handleResult(Response<Page<Question>> pageResponse) {
                        // Only the page's data list is handed to the controller.
                        listHelper.onDataLoaded(pageResponse.result.data);
                    }
                }));
    }
}
