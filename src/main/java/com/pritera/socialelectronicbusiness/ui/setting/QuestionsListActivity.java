/*
 * Shows one category's questions page by page, or a single Question passed in directly, each with
 * a nested list of text and image parts. onCreate chooses the mode from the EXTRA_KEY_OBJECT
 * extra. With a QuestinonCategory, loadData fetches pages using the delegate's paging values; with
 * a Question, the question is wrapped in mQuestions and rendered without any request. For each
 * row, updateView parses the question's content JSON into QueContent items and builds an inner
 * RecyclerViewDelegate to show them. Tapping an image part opens it in ImageViewPagerActivity.
 */
package com.pritera.socialelectronicbusiness.ui.setting;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.QueContent;
import com.pritera.socialelectronicbusiness.data.model.QuestinonCategory;
import com.pritera.socialelectronicbusiness.data.model.Question;
import com.pritera.socialelectronicbusiness.data.net.Page;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.data.net.apis.HttpModule;
import com.pritera.socialelectronicbusiness.databinding.ContentQuestionsListBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemQueBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemQueContentBinding;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.SwipeStateFulActivity;
import com.pritera.common.ui.photoview.ImageViewPagerActivity;
import com.garvario.sr.RecyclerViewContract;
import com.garvario.sr.RecyclerViewDelegate;
import com.garvario.sr.SwipeRecyclerViewDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuestionsListActivity extends SwipeStateFulActivity
        implements RecyclerViewContract.IFAdapter<Question>, RecyclerViewContract.IFLoadData {
    private ContentQuestionsListBinding mBinding;
    private QuestinonCategory category;
    private SwipeRecyclerViewDelegate<String> mRecyclerViewDelegate;
    private boolean isInit = true;
    /**
     * Holds either the single question that was passed in or the most recently loaded page; in
     * category mode each page response replaces it.
     */
    private List<Question> mQuestions;

    @Override
    public String initTitle() {
        // This can return null when the extra is absent. onCreate then sets the real title on
        // mBaseBinding from the category name or the question title.
        return getIntent().getStringExtra("EXTRA_KEY_TITLE");
    }

    @Override
    public View initContentView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_questions_list, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        // The customer-service centre and its search send one Question to show instead of a category.
        if (extra instanceof Question) {
            mQuestions = Collections.singletonList((Question) extra);
        } else {
            // If the extra is missing, null is cast and category stays null, which the check below
            // catches. An extra of any other type throws ClassCastException here.
            category = (QuestinonCategory) extra;
        }
        // Without a category or question there is nothing to show. The return stops the delegate
        // from being built and loadData from running.
        if (null == category && null == mQuestions) {
            finish();
            return;
        }
        // Category mode takes precedence for the title. Otherwise mQuestions holds exactly one
        // element, so get(0) always exists.
        mBaseBinding.setTitle(null != category ? category.name : mQuestions.get(0).title);
        // Passes the base layout's swipeRefreshLayout together with this screen's list to the
        // delegate.
        mRecyclerViewDelegate = SwipeRecyclerViewDelegate.with(this,this)
                .recyclerView(mBaseBinding.swipeRefreshLayout,mBinding.recyclerView)
                .build();
        mRecyclerViewDelegate.reLoadData();
    }

    @Override
    public void loadData() {
        // In single-question mode every call renders the same one-element list again and makes no
        // request.
        if (null == category) {
            mRecyclerViewDelegate.render(mQuestions);
            return;
        }
        // nextPage and getPageSize come from the delegate, which keeps the paging position;
        // category.id selects the category on the server.
        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper()
                        .listForPage(mRecyclerViewDelegate.nextPage(), mRecyclerViewDelegate.getPageSize(), category.id),
                new OnNextOnErrorNoMatch<Response<Page<Question>>>() {
                    @Override
                    public void notMatch(Response<Page<Question>> pageResponseResult) {
                        // notMatch and onError both go to the delegate's onError, so an unmatched
                        // response is handled the same way as a failed request.
                        mRecyclerViewDelegate.onError();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRecyclerViewDelegate.onError();
                    }

                    @Override
                    public void onNext(Response<Page<Question>> questionResponseResult) {
                        // Only the page's data list reaches render.
                        mQuestions = questionResponseResult.result.data;
                        mRecyclerViewDelegate.render(mQuestions);
                    }
                }));
    }

    @Override
    public void updateView(final Question data, ViewDataBinding binding, int position) {
        final ItemQueBinding queBinding = (ItemQueBinding)binding;
        queBinding.setQuestion(data);
        // data.content holds a JSON array of QueContent objects. A TypeToken is needed because
        // List<QueContent> loses its element type at runtime.
        List<QueContent> list = HttpModule.GSON.fromJson(data.content,
                new TypeToken<List<QueContent>>(){}.getType());
        // A new inner delegate is built every time a row is bound, including when a recycled row
        // is rebound. Its loadData is empty because the parts are already in hand, and render
        // below draws them into the row's itemRecyclerView.
        RecyclerViewDelegate recyclerViewDelegate
                = RecyclerViewDelegate.with(new RecyclerViewContract.IFLoadData() {
            @Override
            public void loadData() {

            }
        }, new RecyclerViewContract.IFAdapter<QueContent>() {
            @Override
            public void updateView(final QueContent data, ViewDataBinding binding, int position) {
                final ItemQueContentBinding itemBinding = (ItemQueContentBinding)binding;
                // A type of "text" shows content as text; any other type treats content as an
                // image URL. Each branch sets the visibility of both views because a recycled part
                // view may still carry the other branch's state.
                if (data.type.equals("text")) {
                    itemBinding.contentText.setVisibility(View.VISIBLE);
                    itemBinding.contentText.setText(data.content);
                    itemBinding.contentImg.setVisibility(View.GONE);
                } else {
                    itemBinding.contentImg.setVisibility(View.VISIBLE);
                    itemBinding.contentText.setVisibility(View.GONE);
                    // Glide loads the URL as a bitmap scaled with centerInside and shows the
                    // default goods image while loading and on error; with(activity) ties the
                    // request to the activity's lifecycle.
                    Glide.with(QuestionsListActivity.this)
                            .asBitmap()
                            .apply(RequestOptions.placeholderOf(R.mipmap.img_default_goods)
                                    .error(R.mipmap.img_default_goods)
                                    .centerInside())
                            .load(data.content)
                            .into(itemBinding.contentImg);
                    itemBinding.contentImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The viewer receives a one-URL list with index 0, so only the tapped
                            // image is shown.
                            ArrayList<String> urls = new ArrayList<String>();
                            urls.add(data.content);
                            showBigImage(urls,0);
                        }
                    });
                }
            }

            @Override
            public ViewDataBinding createView(ViewGroup parent, int type) {
                // Inner part rows are inflated with their parent but not attached, so the parent's
                // layout params apply and the RecyclerView adds the view itself.
                return DataBindingUtil.inflate(getLayoutInflater(),R.layout.item_que_content,parent,false);
            }
        }).recyclerView(queBinding.itemRecyclerView).build();
        recyclerViewDelegate.render(list);
    }
    @Override
    public ViewDataBinding createView(ViewGroup parent, int type) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_que, parent, false);
    }

    /**
     * The cast holds for the one caller, which passes an ArrayList; putStringArrayListExtra
     * requires that type.
     */
    private void showBigImage(List<String> urls,int index) {
        Intent intent = new Intent(this,ImageViewPagerActivity.class);
        intent.putExtra("EXTRA_KEY_INDEX", index);
        intent.putStringArrayListExtra("EXTRA_KEY_URLS", (ArrayList<String>) urls);
        startActivity(intent);
    }
}
