/*
 * Customer service home screen: it lists question categories, offers search, and exposes call,
 * online chat and message actions. The categories come from one unpaged request; tapping one opens
 * QuestionsCategory2Activity with the category as an extra, and the toolbar search icon opens
 * SearchQuestionsActivity. ServiceActions is set on the layout binding so its methods serve as
 * click handlers. The call action asks for confirmation, then goes through the ImagePickPresenter
 * permission request, whose results this activity forwards and which reports back through the
 * CallCallback registered in onCreate, ending in callCustomerService.
 */
package com.pritera.socialelectronicbusiness.ui.manage.customer;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.pritera.common.net.Response;
import com.pritera.common.rx.subscribers.EmptyResponseSubscriber;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.socialelectronicbusiness.ImagePickPresenter;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.QuestinonCategory;
import com.pritera.socialelectronicbusiness.databinding.QuestionCategoryItemBinding;
import com.pritera.socialelectronicbusiness.databinding.QuestionsCategoryBinding;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.ui.manage.OnlineMessageActivity;
import com.pritera.socialelectronicbusiness.util.ShopSoundSettings;
import com.pritera.store.college.ui.view.AlertDialogWrapper;
import com.eltania.demo2.util.TextUtil;
import com.garvario.databinding.ListHelper;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

import java.util.ArrayList;

public class QuestionsCategoryActivity extends BaseActivity2 implements ImagePickPresenter.CallCallback, OnLoadListener<QuestinonCategory>, OnEmptyListener{

    private ListHelper listHelper;
    private QuestionsCategoryBinding binding;
    /**
     * Created with the activity and reused for every call request; it needs this activity set as
     * its callback before any request.
     */
    private ImagePickPresenter permissionHelper = new ImagePickPresenter();
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    private AlertDialogWrapper dialog;

    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.questions_category, null, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first so permission results forwarded later have a callback to reach.
        permissionHelper.setCallback(this);
        // Unlike the category page, no refresh layout is bound here, only the recycler view.
        listHelper = ListHelper.create(this, this).bind(binding.recyclerView).build();
        binding.setActions(new ServiceActions());
        listHelper.refresh();
        // Called after super.onCreate, when toolbarBinding from the base class is expected to
        // exist.
        addSearchAction();
    }

    private void addSearchAction() {

        // As wide as the icon, as tall as the toolbar action area.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView searchIcon = new ImageView(this);
        lp.gravity = Gravity.RIGHT;
        searchIcon.setLayoutParams(lp);
        // Left padding of 15dp only, which spaces the icon from whatever the action container
        // already holds.
        searchIcon.setPadding(TextUtil.dp2px(15), 0, 0, 0);
        searchIcon.setImageResource(R.drawable.navbar_search_black);
        toolbarBinding.actionContainer.addView(searchIcon);
        // The method reference acts as a click listener that calls onSearchClick with the tapped
        // view.
        searchIcon.setOnClickListener(this::onSearchClick);
    }

    private void onSearchClick(View view) {
        openActivity(SearchQuestionsActivity.class);
    }

    @Override
    public void bindItem(final QuestinonCategory category, ViewDataBinding binding, int position) {
        // The cast holds because createItemBinding always inflates question_category_item.
        QuestionCategoryItemBinding itemBinding = (QuestionCategoryItemBinding) binding;
        itemBinding.setCategory(category);
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QuestionsCategoryActivity.this, QuestionsCategory2Activity.class);
                // The category is passed whole; the next screen reads it back from the same key
                // for its title and its request.
                intent.putExtra("EXTRA_KEY_OBJECT",category);
                startActivity(intent);
            }
        });
    }

    @Override
    public ViewDataBinding createItemBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.question_category_item, null, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded after the framework handler so the presenter can finish a pending call
        // request.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void callCustomerService() {
        // ACTION_DIAL opens the dialer with the number filled in and needs no call permission; the
        // user still places the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "000-12345678")));
    }

    @Override
    public String getToolbarTitle() {
        return "客服服务";
    }

    @Override
    public void loadData() {
        subscriptions.add(RequestHelper.request(this,
                ApiManager.getInstance().getApi().listCategoryByType(),
                new EmptyResponseSubscriber<Response<ArrayList<QuestinonCategory>>>() {
                    @Override
                    public void onNext(Response<ArrayList<QuestinonCategory>> listResponse) {
                        handleResult(listResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On a network error an empty list is handed over so the helper still
                        // finishes its load.
                        listHelper.onDataLoaded(new ArrayList<QuestinonCategory>());
                    }

                    private void handleResult(Response<ArrayList<QuestinonCategory>> listResponse) {
                        // The whole result list is shown at once; this screen does no paging.
                        listHelper.onDataLoaded(listResponse.result);
                    }
                }));
    }

    /**
     * Each method takes a View so the layout can bind it directly as a click handler.
     */
    public class ServiceActions {

        public void callService(View view) {
            dialog = new AlertDialogWrapper.AlertDialogBuilder(QuestionsCategoryActivity.this)
                    .setMessage("确定拨打客服电话\n000-12345678")
                    .setPositiveButton("呼叫",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Confirming only starts the permission step; dialing happens
                                    // later in callCustomerService when the presenter calls back.
                                    permissionHelper.requestCall(QuestionsCategoryActivity.this);
                                    dialog.dismiss();
                                }
                            })
                    .setNegativeButton("取消",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cancel only closes the dialog and requests nothing.
                                    dialog.dismiss();
                                }
                            })
                    .setCancelable(true).setCanceledOnTouchOutside(true).build();
            dialog.show();
        }

        public void openOnlineChat(View view) {
            Intent intent = new Intent(QuestionsCategoryActivity.this, MQConversationActivity.class);
            // 传入访客 id
            intent.putExtra("clientId", ShopSoundSettings.getClientId());
           startActivity(intent);
        }

        public void openOnlineMessage(View view) {
            // Starts OnlineMessageActivity through the base class helper, with no extras passed
            // here.
            openActivity(OnlineMessageActivity.class);
        }
    }
}
