/*
 * Shows one tab of circle posts in a paged list, splitting each loaded page by publish status and
 * letting the user select posts to delete, publish, take down or pin. onCreateView builds a
 * ListController over the refresh layout and recycler view and starts a refresh, which calls back
 * into loadData and loadCircleList; the response is filtered for the tab and handed to setData.
 * The fragment also binds each row in onBindItem, where taps flip the item's isSelect flag.
 * Select-all, delete and the tab action button later read those flags from the controller's
 * current data. After a successful delete, publish, take-down or pin request, the list refreshes
 * again. Work added to the inherited disposables container is cleared in onDestroyView.
 */
package com.pritera.socialelectronicbusiness.ui.manage.circle;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pritera.common.util.ImageLoader2;
import com.pritera.common.net.Page;
import com.pritera.common.net.Response;
import com.pritera.common.rx.RxBus;
import com.pritera.common.rx.subscribers.ResponseSubscriber;
import com.pritera.common.ui.BaseFragment;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.FragmentFriengBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemFriendBinding;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.Friend;
import com.pritera.socialelectronicbusiness.rx.AppEvents;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.garvario.databinding.ListController;
import com.garvario.databinding.Refreshable;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FriendFragment extends BaseFragment implements
        OnLoadListener<Friend>,
        OnEmptyListener,
        Refreshable {
    private FragmentFriengBinding binding;
    private ListController refreshHelper;
    /**
     * Read from the "tabTitle" argument in initTabText. 1 shows items with dynamicStatus 0 or 2
     * and sends selections to publishCircle; 0 shows items with status 1 and sends them to
     * downCircle.
     */
    int tabType;
    /**
     * Item list shared by the click handlers and loadCircleList; each handler reassigns it from
     * refreshHelper.getData() before iterating, so it reads the same objects that onBindItem
     * marks.
     */
    private List<Friend> friends = new ArrayList<>();

    /**
     * The tab is stored as a boxed Integer under "tabTitle"; initTabText reads it back with
     * getInt, which works because the Bundle holds an Integer.
     */
    public static FriendFragment newInstance(int tab) {
        Bundle args = new Bundle();
        FriendFragment fragment = new FriendFragment();
        args.putSerializable("tabTitle", tab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_frieng, container, false);
        refreshHelper = ListController
                .with(this, this)
                .bind(binding.refreshLayout, binding.recyclerView, this)
                .build();
        // refresh is requested before initTabText assigns tabType; loadCircleList reads tabType
        // only inside its response callback.
        refreshHelper.refresh();

        initTabText();

        initListeners();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bus subscription and the loads belong to this view; onCreateView starts them again.
        disposables.clear();
    }

    private void initTabText() {
        Bundle args = getArguments();
        // Assumes the fragment was built through newInstance; without arguments getArguments()
        // returns null and this line throws.
        tabType = args.getInt("tabTitle");
        // Any tab value other than 0 or 1 leaves the layout's own text on the action button.
        if (tabType == 1) {
            binding.tvAction.setText("上架");
        } else if (tabType == 0) {
            binding.tvAction.setText("下架");
        }
    }

    /**
     * 初始化事件
     */
    private void initListeners() {
        /**
         * 更新数据
         */
        disposables.add(RxBus.getDefault().subscribe(AppEvents.FriendCircleRefreshEvent.class, new Consumer<AppEvents.FriendCircleRefreshEvent>() {
            @Override
            public void accept(AppEvents.FriendCircleRefreshEvent event) throws Exception {
                // Any FriendCircleRefreshEvent posted on the default bus reloads this tab through
                // the controller, for as long as this view's subscription lives.
                refreshHelper.refresh();
            }
        }));

        /**
         * 全选事件
         */
        binding.cbSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works on the controller's live list so the flags it sets are the ones onBindItem
                // shows and the delete and action handlers read.
                friends = refreshHelper.getData();
                if (binding.cbSelectAll.isChecked()) {
                    for (int a = 0; a < friends.size(); a++) {
                        friends.get(a).isSelect = true;
                    }

                } else {
                    for (int a = 0; a < friends.size(); a++) {
                        friends.get(a).isSelect = false;
                    }
                }
                // Rebinds every visible row so each cbSelect picks up the new isSelect value in
                // onBindItem.
                refreshHelper.notifyDataSetChanged();
            }
        });

        /**
         * 删除事件
         */
        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                friends = refreshHelper.getData();
                String ids = "";
                for (int i = 0; i < friends.size(); i++) {
                    Friend friend = friends.get(i);
                    if (friend.isSelect) {
                        // Builds a trailing-comma list, e.g. selected ids 3 and 7 give "3,7,".
                        ids = ids + friends.get(i).id + ",";
                    }
                }
                if (ids.equals("")) {
                    ToastUtil.show("至少选择一个");
                } else {
                    // Cuts at the last comma, so "3,7," becomes "3,7" before it is sent as a
                    // single request.
                    String newIds = ids.substring(0, ids.lastIndexOf(","));
                    deleteCircle(newIds);
                }

            }
        });

        // Tab 1 sends the ids to publishCircle and tab 0 to downCircle. Any other tab value
        // sends nothing.
        binding.tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                friends = refreshHelper.getData();
                String ids = "";
                for (int i = 0; i < friends.size(); i++) {
                    Friend friend = friends.get(i);
                    if (friend.isSelect) {
                        ids = ids + friends.get(i).id + ",";
                    }
                }
                if (ids.equals("")) {
                    ToastUtil.show("至少选择一个");
                } else {
                    // Same trimming as the delete handler: one comma-separated string covers every
                    // selected item.
                    String newIds = ids.substring(0, ids.lastIndexOf(","));
                    if (tabType == 1) {
                        publishCircle(newIds);
                    } else if (tabType == 0) {
                        downCircle(newIds);
                    }
                }
            }
        });
    }

    @Override
    public void loadData() {
        loadCircleList();
    }

    /**
     * 删除动态
     *
     * @param id
     */
    public void deleteCircle(String id) {
        // The id argument may hold several comma-separated ids from the delete handler; on success
        // the list reloads, so deleted rows disappear and their selection flags go with them.
        RequestHelper.requestWithFragment(FriendFragment.this, ApiManager.getInstance().getApiService().deleteCircle(id), new ResponseSubscriber<Response<Object>>() {
            @Override
            public void onNext(Response<Object> response) {
                refreshHelper.refresh();
                ToastUtil.show("操作成功");
            }

            @Override
            public void onFailure(Response<Object> response) {
                ToastUtil.show(response.errorMsg);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(e.getMessage());
            }
        });
    }

    /**
     * 下架
     *
     * @param ids
     */
    public void downCircle(String ids) {
        // Takes down all the ids in one call; the server's errorMsg is shown when the response is
        // a failure, and the exception message on a transport error.
        RequestHelper.requestWithFragment(this, ApiManager.getInstance().getApiService().downCircle(ids), new ResponseSubscriber<Response<Object>>() {
            @Override
            public void onNext(Response<Object> response) {
                refreshHelper.refresh();
                ToastUtil.show("操作成功");
            }

            @Override
            public void onFailure(Response<Object> response) {
                ToastUtil.show(response.errorMsg);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(e.getMessage());
            }
        });
    }

    /**
     * 上架
     *
     * @param id
     */
    public void publishCircle(String id) {
        RequestHelper.requestWithFragment(this, ApiManager.getInstance().getApiService().publishCircle(id), new ResponseSubscriber<Response<Object>>() {
            @Override
            public void onNext(Response<Object> response) {
                // Here the toast comes before the reload; in the other handlers the reload comes
                // first.
                ToastUtil.show("操作成功");
                refreshHelper.refresh();
            }

            @Override
            public void onFailure(Response<Object> response) {
                ToastUtil.show(response.errorMsg);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(e.getMessage());
            }
        });
    }

    /**
     * 置顶
     *
     * @param id
     */
    public void setTopCircle(int id) {
        // Pinning shows no success toast; the reloaded list is the only visible result.
        RequestHelper.requestWithFragment(this, ApiManager.getInstance().getApiService().setTopCircle(id),
                new ResponseSubscriber<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        refreshHelper.refresh();
                    }

                    @Override
                    public void onFailure(Response<Object> response) {
                        ToastUtil.show(response.errorMsg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(e.getMessage());
                    }
                });
    }

    /**
     * 获取动态列表
     */
    public void loadCircleList() {
        // Page number and page size come from the controller; the request is added to disposables
        // so clearing them in onDestroyView drops a pending load.
        disposables.add(RequestHelper.request(ApiManager.getInstance().getApiService().getCircleListAll(refreshHelper.getPage(), refreshHelper.getPageSize()), new ResponseSubscriber<Response<Page<Friend>>>() {
            @Override
            public void onNext(Response<Page<Friend>> response) {

                // An empty page unticks select-all.
                if (response.result.data.size() == 0) {
                    binding.cbSelectAll.setChecked(false);
                }

                List<Friend> shangjia = new ArrayList<>();  //上架列表
                List<Friend> xiajia = new ArrayList<>();    //下架列表
                for (int i = 0; i < response.result.data.size(); i++) {
                    // Example: a page with statuses 0, 1, 2, 3 gives tab 1 the items with 0 and 2
                    // and tab 0 the item with 1; status 3 is in neither list. Filtering happens
                    // per page, so setData can receive fewer items than the page size.
                    if (response.result.data.get(i).dynamicStatus == 0 || response.result.data.get(i).dynamicStatus == 2) {
                        shangjia.add(response.result.data.get(i));
                    } else if (response.result.data.get(i).dynamicStatus == 1) {
                        xiajia.add(response.result.data.get(i));
                    }
                }

                // With any other tab value, friends keeps its previous contents and that list is
                // passed to setData again.
                if (tabType == 0) {
                    friends = xiajia;
                } else if (tabType == 1) {
                    friends = shangjia;
                }

                refreshHelper.setData(friends);
            }

            // Load failures and errors are dropped without a message, so the list keeps whatever
            // it showed before.
            @Override
            public void onFailure(Response<Page<Friend>> response) {
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    /**
     * Reads one frame with getFrameAtTime(). The map overload of setDataSource, used from API 14,
     * accepts a network URL with request headers. A RuntimeException from setup or extraction ends
     * in a null return, and release() is attempted in every case.
     */
    private Bitmap getVideoFrame(String videoPath, int width, int height) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                retriever.setDataSource(videoPath, new HashMap<String, String>());
            else
                retriever.setDataSource(videoPath);
            return retriever.getFrameAtTime();
        } catch (RuntimeException ex) {
        } finally {
            try {
                retriever.release();
            } catch (RuntimeException ex) {
                // Ignore failures while cleaning up.
            }
        }
        return null;
    }

    /**
     * Extracts the frame on the io scheduler and delivers it on the main thread; the Disposable
     * joins disposables so it is cleared with the view.
     */
    private void loadVideoThumb(final Friend item, final ImageView imageView) {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                // RxJava 2 refuses a null item, so when no frame could be read the stream goes to
                // the empty onError and the cover keeps the image loaded in onBindItem.
                e.onNext(getVideoFrame(item.mediaUrl, imageView.getWidth(), imageView.getHeight()));
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        setThumb(bitmap);
                    }

                    void setThumb(Bitmap bitmap) {
                        // Stops a late bitmap from landing on a recycled row: onBindItem tags the
                        // view with this item's mediaUrl, and the == test matches only while the
                        // tag is that same String object.
                        if (imageView.getTag(R.id.tag_item_img_url) != null
                                && imageView.getTag(R.id.tag_item_img_url) == item.mediaUrl) {
                            imageView.setImageBitmap(bitmap);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public ViewDataBinding onCreateBinding(ViewGroup parent, int viewType) {
        // Each row is inflated from item_friend without attaching to the parent; the recycler view
        // attaches it.
        return DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_friend, parent, false);
    }

    @Override
    public void onBindItem(final Friend friend, ViewDataBinding d, int position) {
        final ItemFriendBinding itemBinding = (ItemFriendBinding) d;
        itemBinding.setFriend(friend);

        itemBinding.ivCover.setTag(R.id.tag_item_img_url, friend.mediaUrl);
        // Type 1 is treated as video: the firstMediaImg cover appears first, the play icon is
        // shown, and an extracted frame may replace the cover later.
        if (friend.type == 1) {
            ImageLoader2.load(itemBinding.ivCover, friend.firstMediaImg);
            itemBinding.ivPlay.setVisibility(View.VISIBLE);
            loadVideoThumb(friend, itemBinding.ivCover);
        } else {
            itemBinding.ivPlay.setVisibility(View.GONE);
            ImageLoader2.load(itemBinding.ivCover, friend.firstMediaImg);
        }

        if (!TextUtils.isEmpty(friend.topic)) {
            // Both full-width and ASCII commas split topics, e.g. "a，b,c" becomes "a# #b# #c",
            // shown as "#a# #b# #c#".
            String newString = friend.topic.replace("，", "# #").replace(",", "# #");
            itemBinding.tvTopic.setText("#" + newString + "#");
        } else {
            itemBinding.tvTopic.setText("");
        }

        // Both branches set visibility explicitly because recycled rows keep the state from their
        // last binding.
        if (position == 0) {
            itemBinding.divider.setVisibility(View.GONE);
            itemBinding.btnTop.setVisibility(View.GONE);
        } else {
            itemBinding.divider.setVisibility(View.VISIBLE);
            itemBinding.btnTop.setVisibility(View.VISIBLE);
        }

        // Selection is shown with setSelected, not a checked state; the click handler below
        // updates the view and the model together, so the state survives rebinding.
        itemBinding.cbSelect.setSelected(friend.isSelect);

        /**
         * 点击选择按钮
         */
        itemBinding.cbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemBinding.cbSelect.isSelected()) {
                    itemBinding.cbSelect.setSelected(false);
                    friend.isSelect = false;
                } else {
                    itemBinding.cbSelect.setSelected(true);
                    friend.isSelect = true;
                }
            }
        });

        /**
         * 点击查看朋友圈详情
         */
        itemBinding.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen by id; the full record is fetched before navigating.
                openCircleDetail(friend.id);
            }
        });

        /**
         * 调用置顶接口
         */
        itemBinding.btnTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTopCircle(friend.id);
            }
        });
    }

    /**
     * 动态详情
     *
     * @param id(动态id)
     */
    public void openCircleDetail(int id) {
        // On success the fetched record goes into the intent as "EXTRA_KEY_OBJECT"; failures and
        // errors do nothing, so a tap can pass silently.
        disposables.add(RequestHelper.requestWithFragment(this,
                ApiManager.getInstance().getApiService().getCircleDetail(id),
                new ResponseSubscriber<Response<Friend>>() {
                    @Override
                    public void onNext(Response<Friend> response) {
                        Intent intent = new Intent(getActivity(), NewFriendCircleActivity.class);
                        intent.putExtra("EXTRA_KEY_OBJECT", response.result);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(Response<Friend> response) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    @Override
    public void showEmptyView() {
        // Shown when the controller finds no data; hideEmptyView reverses it.
        binding.emptyView.showEmpty("当前数据为空", R.mipmap.f_blank_search_gray);
    }

    @Override
    public void hideEmptyView() {
        binding.emptyView.hide();
    }
}
