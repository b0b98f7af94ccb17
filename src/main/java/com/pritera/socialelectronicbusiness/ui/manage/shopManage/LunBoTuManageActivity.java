/*
 * Lists LunBoTuDetail items page by page and lets the user pick one by long press to edit or
 * delete it. ListController calls loadData to fetch pages and append them with addData. The
 * selection lives in the selectedImage field, which holds the chosen row's mask view, with the
 * item stored as its tag under R.id.tag_lunbotu. The delete and edit buttons in operationLayout
 * read that tag. Add and edit both start NewAndEditLunBoTuActivity with request code 15, and a
 * RESULT_OK return refreshes the list, as does a successful delete.
 */
package com.pritera.socialelectronicbusiness.ui.manage.shopManage;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pritera.common.net.Page;
import com.pritera.common.net.Response;
import com.pritera.common.rx.subscribers.EmptyResponseSubscriber;
import com.pritera.common.rx.subscribers.ResponseSubscriber;
import com.pritera.common.ui.BaseListActivity;
import com.pritera.common.util.ImageLoader2;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.LunBoTuDetail;
import com.pritera.socialelectronicbusiness.data.model.PushMessage;
import com.pritera.socialelectronicbusiness.databinding.ActivityLunBoTuManageBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemLunBoTuBinding;
import com.pritera.socialelectronicbusiness.databinding.TitleRightIconAddBinding;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.garvario.databinding.ListController;
import com.garvario.databinding.Refreshable;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

public class LunBoTuManageActivity extends BaseListActivity implements OnLoadListener<LunBoTuDetail>,
        OnEmptyListener, Refreshable {

    private TitleRightIconAddBinding titleBinding;

    private ActivityLunBoTuManageBinding binding;

    private ImageView selectedImage;

    public static Intent createIntent(Context context) {
        return new Intent(context, LunBoTuManageActivity.class);
    }

    private ListController<LunBoTuDetail> pagingHelper;

    @Override
    public String getPageTitle() {
        // Besides returning the title, this inflates a custom title bar with an add icon and
        // installs it.
        titleBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.title_right_icon_add, null, false);
        setTitleBar(titleBinding);
        titleBinding.ivAdd.setOnClickListener(view-> {
            openAddLunBoTu(view);
        });
        return "轮播图管理";
    }

    private void openAddLunBoTu(View view) {
        // Mode 1 with a null item creates a new entry, while the edit button passes mode 2 with
        // the selected item. Request code 15 must match the check in onActivityResult.
        startActivityForResult(NewAndEditLunBoTuActivity.createIntent(this, 1, null), 15);
    }

    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_lunbotu_manage, null, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // This activity is also passed as the Refreshable for the refresh layout.
        pagingHelper = ListController.create(this, this)
                .setStyleWithRefresh(baseBinding.refreshLayout, binding.recyclerView, this)
                .build();
        pagingHelper.refresh();
        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete button expects a selection to exist and only deletes when the mask
                // carries an item tag.
                if (selectedImage.getTag(R.id.tag_lunbotu) != null) {
                    deleteLunBoTu(((LunBoTuDetail)selectedImage.getTag(R.id.tag_lunbotu)).id);
                }
            }
        });
        binding.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tagged item is passed in mode 2 so the editor opens on the existing entry.
                LunBoTuDetail lunBoTu = (LunBoTuDetail) selectedImage.getTag(R.id.tag_lunbotu);
                Intent intent = NewAndEditLunBoTuActivity.createIntent(LunBoTuManageActivity.this, 2, lunBoTu);
                startActivityForResult(intent, 15);
            }
        });
    }

    @Override
    public void loadData() {
        loadLunBoTuList();
        // Each load clears the selection, so no mask or operation buttons stay visible over a
        // reloaded list.
        clearSelection();
    }

    @Override
    public ViewDataBinding createItemBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_lunbotu_manage, parent, false);
    }

    @Override
    public void bindItem(LunBoTuDetail item, ViewDataBinding binding, int position) {
        ItemLunBoTuBinding itemBinding = (ItemLunBoTuBinding) binding;
        ImageLoader2.load(itemBinding.image, item.imgUrl, R.mipmap.f_video_placeholder_gray);
        // Glide loads the image as a bitmap and uses the gray placeholder both while loading and
        // on error.
        Glide.with(this).asBitmap().apply(RequestOptions
                .placeholderOf(R.mipmap.f_video_placeholder_gray)
                .error(R.mipmap.f_video_placeholder_gray))
                .load(item.imgUrl)
                .into(itemBinding.image);
        itemBinding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The previous row's mask is hidden, so at most one row is shown selected at a
                // time. The item goes into the mask's tag for the buttons, and returning true
                // consumes the long press.
                if (selectedImage != null) {
                    selectedImage.setVisibility(View.GONE);
                }
                selectedImage = itemBinding.selectedMask;
                selectedImage.setVisibility(View.VISIBLE);
                LunBoTuManageActivity.this.binding.operationLayout.setVisibility(View.VISIBLE);
                selectedImage.setTag(R.id.tag_lunbotu, item);
                return true;
            }
        });
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain tap on any row cancels the current selection.
                clearSelection();
            }
        });
    }


    /**
     * This works with no selection too; in that case it only hides operationLayout.
     */
    private void clearSelection() {
        if (selectedImage != null) {
            selectedImage.setVisibility(View.GONE);
            selectedImage = null;
        }
        binding.operationLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 15 returning RESULT_OK reloads the list. A cancelled add or edit leaves the
        // list as it is.
        if (requestCode == 15 && resultCode == RESULT_OK) {
            pagingHelper.refresh();
        }
    }

    /**
     * 获取轮播图列表
     */
    public void loadLunBoTuList() {
        // Page number and size come from the controller, and the fixed third argument is passed
        // through unchanged.
        rxManager.add(RequestHelper.request(ApiManager.getInstance().getApi().getLunBoTuList(pagingHelper.getPageNum(), pagingHelper.getPageSize(), 3), new ResponseSubscriber() {

            @Override
            public void onFail(Object data) {
                onLoadFailed((Response<Page<LunBoTuDetail>>) data);
            }

            @Override
            public void onNext(Object data) {
                onLoadSucceeded((Response<Page<LunBoTuDetail>>) data);
            }

            public void onLoadFailed(Response<Page<LunBoTuDetail>> response) {
                pagingHelper.onError();
            }

            @Override
            public void onError(Throwable e) {
                pagingHelper.onError();
            }

            public void onLoadSucceeded(Response<Page<LunBoTuDetail>> response) {
                // An unsuccessful response is ignored without calling onError, and a null result
                // adds nothing.
                if (!response.success) return;

                if (response.result != null) {
                    pagingHelper.addData(response.result.data);
                }
            }
        }));
    }

    /**
     * 删除轮播图
     * @param bannerId 轮播图id
     */
    public void deleteLunBoTu(int bannerId) {
        // The id is sent as a string. A successful response refreshes the list, which also clears
        // the selection through loadData.
        rxManager.add(RequestHelper.request(ApiManager.getInstance().getApi().deleteShopLunBoTu(bannerId + ""), new EmptyResponseSubscriber() {
            @Override
            public void onNext(Object data) {
                onDeleteSucceeded((Response<Object>) data);
            }

            public void onDeleteSucceeded(Response<Object> response) {
                pagingHelper.refresh();
            }

            // Delete errors are dropped: no message is shown and the list is not refreshed.
            @Override
            public void onError(Throwable t) {
            }
        }));
    }

    @Override
    public void showEmpty() {
        // Shows the empty message and drawable when the list controller reports no data.
        binding.emptyView.showEmpty("空空如也呦..", R.drawable.order_empty);
    }

    @Override
    public void hideEmpty() {
        binding.emptyView.hide();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen clears the selection, so returning does not show a selected row or
        // the operation buttons.
        clearSelection();
    }
}
