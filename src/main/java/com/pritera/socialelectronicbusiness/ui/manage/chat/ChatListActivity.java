/*
 * Shows the merchant's paged list of customer chat sessions and opens a chat screen when a row is
 * tapped. The list controller built in createContentView handles paging and pull-to-refresh.
 * loadData calls fetchSessions, which requests the controller's current page and passes the page
 * or the error back through onDataLoaded or onError. Rows are filled in onBind, and empty or
 * non-empty results toggle the base class's empty view. The list reloads on creation, on every
 * onResume and on each UnreadCountEvent from RxBus, while the static isForeground flag records
 * whether the screen is between onResume and onStop.
 */
package com.pritera.socialelectronicbusiness.ui.manage.chat;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.common.util.ImageLoader2;
import com.pritera.common.util.Logger;
import com.pritera.common.model.User;
import com.pritera.common.net.Page;
import com.pritera.common.net.Response;
import com.pritera.common.ui.BaseListActivity;
import com.pritera.common.rx.RxBus;
import com.pritera.common.rx.subscribers.ResponseSubscriber;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.ActivityChatListBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemChatBinding;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.SessionDetail;
import com.pritera.socialelectronicbusiness.data.model.Shop;
import com.pritera.socialelectronicbusiness.rx.AppEvents;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.utils.PrefUtils;
import com.garvario.databinding.ListController;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;
import com.garvario.databinding.Refreshable;

import io.reactivex.functions.Consumer;

import org.kymjs.chat.ChatActivity;
import org.kymjs.chat.net.model.ChatHistory;

/**
 * 功能描述 : 在线客服列表页面, 点击一个会话进入聊天详情页
 */

public class ChatListActivity extends BaseListActivity implements
        OnLoadListener<SessionDetail>, OnEmptyListener, Refreshable {
    private ActivityChatListBinding chatBinding;
    private ListController<SessionDetail> listHelper;
    //当前Activity是否在可见(前台运行)状态
    public static boolean isForeground = false;

    public static Intent intentFor(Context context) {
        return new Intent(context, ChatListActivity.class);
    }

    @Override
    public View createContentView() {
        this.chatBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_chat_list, null, false);
        // The refresh layout comes from the base class's listBinding, while the recycler view
        // comes from this screen's own layout. This activity is passed twice because it implements
        // both the row-binding and the loading callbacks.
        this.listHelper = ListController.with(this, this)            //刷新数据及设置上拉加载 下拉刷新
                .attach(listBinding.refreshLayout, chatBinding.recyclerView)
                .build();
        listHelper.refresh();

        // Subscribed once each time the content view is created; the subscription is kept in the
        // shared disposables collection.
        subscribeRefreshEvent();
        return chatBinding.getRoot();
    }

    @Override
    public void loadData() {
        fetchSessions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground, so sessions opened in the chat
        // screen show updated data when the user comes back.
        listHelper.refresh();
        isForeground = true;
    }

    @Override
    public String getTitleText() {
        return "在线客服";
    }

    @Override
    public void onBind(final SessionDetail data, ViewDataBinding binding, int position) {
        ItemChatBinding itemBinding = (ItemChatBinding) binding;
        // A null item returns before any view or listener is touched.
        if (data == null) {
            return;
        }
        itemBinding.setSession(data);
        itemBinding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //商家店铺信息
                Shop shop = (Shop) PrefUtils.getObject(ChatListActivity.this, "user");
                //最后一条聊天记录的id
                String lastRecordId = data.lastOneRecord == null ? null : data.lastOneRecord.id + "";
                //创建聊天界面Intent
                User user = ApiManager.getInstance().getUserStore().getUser();
                // The chat screen receives the signed-in user, the customer's id, name and avatar,
                // and the shop icon from the object stored in preferences under "user". It also
                // receives the last record id converted to text (for example, id 42 becomes "42",
                // or null when the session has no last record) and the session's unread count.
                Intent intent = ChatActivity.createIntent(ChatListActivity.this, user,
                        data.userId, data.nickName, data.avatarUrl, shop.shopIcon, lastRecordId, data.unReadNum);
                //启动聊天界面
                startActivity(intent);
            }
        });

        ImageLoader2.load(itemBinding.avatar, data.avatarUrl, R.mipmap.f_default_avatar);
        ChatHistory lastOneRecord = data.lastOneRecord;
        // Without a last record, the time and preview text are cleared.
        if (lastOneRecord == null) {
            itemBinding.timeText.setText("");
            itemBinding.contentText.setText("");
            return;
        }
        // A null or empty createDt is shown as an empty string.
        itemBinding.timeText.setText(TextUtils.isEmpty(lastOneRecord.createDt) ? "" : lastOneRecord.createDt);
        // 0: 文字消息, 1: 图片消息
        switch (lastOneRecord.msgType) {
            case 0:
                itemBinding.contentText.setText(TextUtils.isEmpty(lastOneRecord.content) ? "" : lastOneRecord.content);
                break;
            case 1:
                itemBinding.contentText.setText("[图片]");
                break;
            // Any other message type leaves the preview text as it was.
            default:
                break;
        }
    }

    @Override
    public ViewDataBinding onCreateBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_chat, parent, false);
    }

    public void fetchSessions() {
        // Page index and size come from the controller, so the same call serves both refresh and
        // next-page loads. On success only response.result.data, the item list inside the returned
        // Page, is handed over.
        disposables.add(RequestHelper.request(ApiManager.getInstance().getApi().getSessionList(listHelper.getPageIndex(), listHelper.getPageSize()),
                new ResponseSubscriber<Response<Page<SessionDetail>>>() {
                    @Override
                    public void onSuccess(Response<Page<SessionDetail>> response) {
                        listHelper.onDataLoaded(response.result.data);
                    }

                    @Override
                    public void onFailure(Response<Page<SessionDetail>> response) {
                        // A failed response and a thrown error are both reported to the controller
                        // in the same way.
                        listHelper.onError();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listHelper.onError();
                    }
                }));
    }

    private void subscribeRefreshEvent() {
        //接收消息未读总数刷新事件
        disposables.add(RxBus.getDefault().subscribe(AppEvents.UnreadCountEvent.class, new Consumer() {
            @Override
            public void accept(Object event) throws Exception {
                //收到刷新信号
                Logger.e("8", "Event接受到刷新 聊天列表 消息未读总数事件");
                listHelper.refresh();
            }
        }));
    }

    @Override
    public void onEmpty() {
        // The empty view is reached through the base class's listBinding, not through chatBinding.
        listBinding.emptyView.show("当前会话列表为空", R.drawable.order_empty);
    }

    @Override
    public void onNotEmpty() {
        listBinding.emptyView.hide();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared in onStop rather than onPause, pairing with the flag set in onResume.
        isForeground = false;
    }
}
