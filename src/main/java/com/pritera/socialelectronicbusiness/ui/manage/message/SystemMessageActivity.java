/*
 * Lists push messages page by page and opens the screen a tapped message points to. ListController
 * drives paging: it calls loadData, which runs loadMessages with the controller's current page
 * number and size, and loadMessages appends results through addData. Tapping a row first sends a
 * read request in markMessageRead. When that request succeeds, the row's status is updated and the
 * row is redrawn. handleMessageClick then picks a destination from pushHandle and handleContent.
 * Both requests are added to rxManager.
 */
package com.pritera.socialelectronicbusiness.ui.manage.message;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pritera.common.model.User;
import com.pritera.common.net.Page;
import com.pritera.common.net.Response;
import com.pritera.common.rx.subscribers.ResponseSubscriber;
import com.pritera.common.ui.BaseListActivity;
import com.pritera.common.util.ToastUtils;
import com.pritera.poster.ui.PosterDayDayActivity;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.PushMessage;
import com.pritera.socialelectronicbusiness.databinding.ActivitySystemMessageBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemPushMessageBinding;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.ui.manage.BusinessAnalysisActivity;
import com.pritera.socialelectronicbusiness.utils.PrefUtils;
import com.pritera.store.college.model.College;
import com.pritera.store.college.ui.PlayActivity;
import com.garvario.databinding.ListController;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

public class SystemMessageActivity extends BaseListActivity implements OnLoadListener<PushMessage>,
        OnEmptyListener {

    private ActivitySystemMessageBinding binding;
    private ListController<PushMessage> pagingHelper;

    public static Intent createIntent(Context context) {
        return new Intent(context, SystemMessageActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This reads binding.recyclerView, so createContentView must already have set binding.
        pagingHelper = ListController.create(this, this)
                .setStyle(baseBinding.refreshLayout, binding.recyclerView)
                .build();
        // The initial refresh starts loading the first page.
        pagingHelper.refresh();
    }

    @Override
    public String getPageTitle() {
        return "系统消息";
    }

    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_system_message, null, false);
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        loadMessages();
    }

    @Override
    public void bindItem(PushMessage message, ViewDataBinding binding, int position) {
        // The cast depends on the item layout that createItemBinding inflates.
        ItemPushMessageBinding itemBinding = (ItemPushMessageBinding) binding;
        itemBinding.setMessage(message);
        // The position captured at bind time is passed on to markMessageRead, which later updates
        // the item at that index.
        itemBinding.contentLayout.setOnClickListener(view -> {
            handleMessageClick(message, position, view);
        });
    }

    private void handleMessageClick(PushMessage message, int position, View view) {
        // The read request runs asynchronously, so navigation below does not wait for it or depend
        // on its result.
        markMessageRead(message.id, position);
        // pushHandle 2 opens an in-app screen chosen by handleContent, and 3 treats handleContent
        // as a web URL. Any other value only marks the message read.
        switch (message.pushHandle) {
            case 2:
                // handleContent "1" opens the poster screen, "2" the statistics screen and "3" the
                // college screens. Other values do nothing beyond marking the message read.
                switch (message.handleContent) {
                    case "1":
                        // Both poster branches pass the stored phone under "phone". An empty
                        // contentParam opens the poster screen without a product type.
                        if (TextUtils.isEmpty(message.contentParam)) {
                            Intent intent = new Intent(this, PosterDayDayActivity.class);
                            intent.putExtra("phone", PrefUtils.getString(this, "PHONE"));
                            startActivity(intent);
                        } else {
                            // contentParam "1" through "4" maps to the same number. Any other
                            // non-empty value keeps 0, so "7" gives productType 0.
                            int productType = 0;
                            switch (message.contentParam) {
                                case "1":
                                    productType = 1;
                                    break;
                                case "2":
                                    productType = 2;
                                    break;
                                case "3":
                                    productType = 3;
                                    break;
                                case "4":
                                    productType = 4;
                                    break;
                            }
                            Intent intent = PosterDayDayActivity.createIntent(this, productType);
                            intent.putExtra("phone", PrefUtils.getString(this, "PHONE"));
                            startActivity(intent);
                        }
                        break;
                    case "2":   //数据统计
                        startActivity(new Intent(this, BusinessAnalysisActivity.class));
                        break;
                    case "3":
                        // An empty contentParam navigates to the college home route with the
                        // session user. Otherwise contentParam is parsed as a college id, so "12"
                        // opens id 12, and a non-numeric value makes Integer.parseInt throw
                        // NumberFormatException.
                        if (TextUtils.isEmpty(message.contentParam)) {
                            User user = ApiManager.getInstance().getSession().getUser();
                            ARouter.getInstance().build("/College/home")
                                    .withObject("user", user)
                                    .navigation();
                        } else {
                            College college = new College();
                            college.id = Integer.parseInt(message.contentParam);
                            startActivity(PlayActivity.newIntent(this, college, ApiManager.getInstance().getSession().getUser()));
                        }
                        break;
                }
                break;
            case 3:
                // An empty handleContent shows a toast instead of opening anything. Otherwise the
                // message title and handleContent are passed on as the page title and URL.
                if (TextUtils.isEmpty(message.handleContent)) {
                    ToastUtils.show(this, "链接错误");
                } else {
                    startActivity(OpenPushMsgUrlActivity.createIntent(this, message.title, message.handleContent));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public ViewDataBinding createItemBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_push_msg, parent, false);
    }

    /**
     * 获取推送列表
     */
    public void loadMessages() {
        // Page number and size are read from the controller at the moment the request is built.
        rxManager.add(RequestHelper.request(ApiManager.getInstance().getApi().getPushMessageList(pagingHelper.getPageNum(), pagingHelper.getPageSize()), new ResponseSubscriber() {

            @Override
            public void onFail(Object data) {
                // Both a failed response and a thrown error end in pagingHelper.onError.
                onLoadFailed((Response<Page<PushMessage>>) data);
            }

            @Override
            public void onNext(Object data) {
                onLoadSucceeded((Response<Page<PushMessage>>) data);
            }

            public void onLoadFailed(Response<Page<PushMessage>> response) {
                pagingHelper.onError();
            }

            @Override
            public void onError(Throwable e) {
                pagingHelper.onError();
            }

            public void onLoadSucceeded(Response<Page<PushMessage>> response) {
                // An unsuccessful response returns without calling addData or onError, and a null
                // result adds nothing.
                if (!response.success) return;

                if (response.result != null) {
                    pagingHelper.addData(response.result.data);
                }
            }
        }));
    }

    /***
     * 标记消息已读
     */
    public void markMessageRead(int messageId, final int position) {
        rxManager.add(RequestHelper.request(ApiManager.getInstance().getApi().reqViewPushMessage(messageId), new ResponseSubscriber() {
            @Override
            public void onFail(Object data) {
                onMarkFailed((Response) data);
            }

            @Override
            public void onNext(Object data) {
                onMarkSucceeded((Response) data);
            }

            public void onMarkFailed(Response response) {
                // A failed read mark reports to the list controller's onError, just as a failed
                // page load does.
                pagingHelper.onError();
            }

            @Override
            public void onError(Throwable e) {
                pagingHelper.onError();
            }

            public void onMarkSucceeded(Response response) {
                if (!response.success) return;
                // The status is changed locally instead of reloading the list. The position must
                // still index the same item in getData().
                pagingHelper.getData().get(position).status = 1;
                pagingHelper.notifyItemChanged(position);
            }
        }));
    }
}
