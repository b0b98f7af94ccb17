/*
 * Searches questions as the user types and lists the matches, each opening its detail list on tap.
 * Every text change either clears the list, when the box is empty, or sends a fresh request for
 * the first 20 matches of the current text. Requests are not cancelled, so each response callback
 * compares the text it was sent with against the latest title and drops out-of-date replies. The
 * state view shows a prompt at start, a no-results message through showEmptyState, and is hidden
 * on error.
 */
package com.pritera.socialelectronicbusiness.ui.manage.customer;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.common.net.Page;
import com.pritera.common.net.Response;
import com.pritera.common.rx.subscribers.ResponseSubscriber;
import com.pritera.common.ui.BaseActivity;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.Question;
import com.pritera.socialelectronicbusiness.databinding.SearchQuestionItemBinding;
import com.pritera.socialelectronicbusiness.databinding.SearchQuestionsBinding;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.ui.setting.QuestionsListActivity;
import com.garvario.databinding.ListHelper;
import com.garvario.databinding.Refreshable;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

public class SearchQuestionsActivity extends BaseActivity
        implements OnLoadListener<Question>, OnEmptyListener, Refreshable {

    private ListHelper listHelper;
    private SearchQuestionsBinding binding;
    /**
     * Latest text in the search box; written on every edit and read when responses arrive.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_questions);
        initView();
        initData();
        watchSearchInput();
    }

    private void initView() {
        // Passing this as the Refreshable second argument ties the helper's refresh back to this
        // activity.
        listHelper = ListHelper.create(this, this)
                .bind(binding.recyclerView, this)
                .build();
        // Initial prompt shown before anything is typed.
        binding.stateView.show("你想搜索啥...？", R.mipmap.f_blank_search_gray);
        binding.back.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void initData() {

    }

    private void watchSearchInput(){
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit sends its own request: typing "ab" fires one for "a" and then one for
                // "ab".
                title= s.toString();
                if (TextUtils.isEmpty(title)){
                    // Clearing the text empties the list without contacting the server.
                    listHelper.clear();
                }else{
                    loadData();
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Snapshot of the text this request is for, compared later against title.
        final String query = title;
        subscriptions.add(RequestHelper.request(
                ApiManager.getInstance().getApi().listForPage(1, 20, null, title),
                new ResponseSubscriber<Response<Page<Question>>>() {
                    @Override
                    public void onFailed(Response<Page<Question>> pageResponse) {
                        handleEmpty(pageResponse);
                    }

                    @Override
                    public void onNext(Response<Page<Question>> pageResponse) {
                        handleResult(pageResponse);
                    }

                    private void handleEmpty(Response<Page<Question>> pageResponse) {
                    }

                    private void handleResult(Response<Page<Question>> pageResponse) {
                        // If the "a" reply arrives after the user has typed "ab", query is "a" and
                        // title is "ab", so the reply is ignored and cannot overwrite newer
                        // results.
                        if (!TextUtils.equals(query, title)) return;
                        listHelper.onDataLoaded(pageResponse.result.data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors from stale requests are ignored for the same reason; for the
                        // current text the list is emptied and the state view hidden.
                        if (TextUtils.equals(query, title)) {
                            listHelper.clear();
                            showErrorState();
                        }
                    }
                }
        ));
    }

    @Override
    public void bindItem(final Question question, ViewDataBinding binding, int position) {
        SearchQuestionItemBinding itemBinding = (SearchQuestionItemBinding) binding;
        itemBinding.setQuestion(question);
        // The lambda captures this item's question so the click opens the one that was bound.
        itemBinding.getRoot().setOnClickListener(view -> openQuestion(question, view));
    }

    private void openQuestion(Question question, View view) {
        Intent intent = new Intent(this, QuestionsListActivity.class);
        intent.putExtra("EXTRA_KEY_OBJECT",question);
        startActivity(intent);
    }

    @Override
    public ViewDataBinding createItemBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_search_question_category, null, false);
    }

    @Override
    public void showEmptyState() {
        // Same icon as the starting prompt, with a no-results message.
        binding.stateView.show("暂时没有相关内容哦！", R.mipmap.f_blank_search_gray);
    }

    @Override
    public void showErrorState() {
        // Hides the state view, so an error leaves both the list and the message area empty.
        binding.stateView.hide();
    }
}
