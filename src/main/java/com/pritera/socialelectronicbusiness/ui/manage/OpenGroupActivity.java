/*
 * Shows a paged list of group openings for the GroupBooking passed in the intent extra "data", and
 * lets the user delete an entry or open its details. initContentView reads that extra, then builds
 * a SwipeRecyclerViewDelegate that uses this activity as its loader, its item adapter and its
 * empty/content listener. It then calls reLoadData. Loading goes through getlist, which requests
 * the page the delegate asks for; the delegate renders rows through createView and updateView.
 * Delete taps open a confirmation dialog that calls itemDelete, and a successful delete reloads
 * the list.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.GroupBooking;
import com.pritera.socialelectronicbusiness.data.model.OpenGroup;
import com.pritera.socialelectronicbusiness.data.net.Page;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ActivityOpenGroupBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemOpenGroupBinding;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.StateFulActivity;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.garvario.sr.RecyclerViewContract;
import com.garvario.sr.StateFulLisenter;
import com.garvario.sr.SwipeRecyclerViewDelegate;

import java.util.ArrayList;
import java.util.List;

public class OpenGroupActivity extends StateFulActivity implements RecyclerViewContract.IFAdapter<OpenGroup>, RecyclerViewContract.IFLoadData, StateFulLisenter {

    private ActivityOpenGroupBinding mBinding;
    private List<OpenGroup> mDatas = new ArrayList();
    private SwipeRecyclerViewDelegate mSwipeRecyclerViewDelegate;
    /**
     * Set from the intent before any request is made; getlist reads its id for every page request.
     */
    GroupBooking data;



    @Override
    public View initContentView() {
        // This must come before reLoadData below, because the first load already needs data.id.
        data = (GroupBooking) getIntent().getSerializableExtra("data");
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_open_group, null, false);
        // The same activity is passed three times: as IFLoadData (loadData), as IFAdapter
        // (createView/updateView) and as StateFulLisenter (showEmptyView/showContentView).
        mSwipeRecyclerViewDelegate = SwipeRecyclerViewDelegate.with(this, this)
                .recyclerView(mBinding.swipeRefreshLayout, mBinding.recyclerView, this)
                .build();
        mSwipeRecyclerViewDelegate.reLoadData();
        return mBinding.getRoot();
    }

    @Override
    public void loadData() {
        getlist();
    }

    /**
     * Sends a delete for one opening by id. Only a success response shows the toast and reloads
     * the list from the delegate's start. Errors and non-matching responses are ignored silently.
     */
    public void itemDelete(int id) {
        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().getGroupOrderDelete(id),
                new OnNextOnErrorNoMatch<Response<Object>>() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Response<Object> objectResponse) {
                        ToastUtil.show("删除成功");
                        mSwipeRecyclerViewDelegate.reLoadData();
                    }

                    @Override
                    public void notMatch(Response<Object> objectResponse) {

                    }
                }));
    }

    public void getlist() {
        // The delegate supplies the page number (nextPage) and size (getPageSize), so paging is
        // done by the server and not by slicing a local list.
        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().
                        getOrderLists(data.id, mSwipeRecyclerViewDelegate.nextPage(), mSwipeRecyclerViewDelegate.getPageSize()),
                new OnNextOnErrorNoMatch<Response<Page<OpenGroup>>>() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Response<Page<OpenGroup>> openGroupResponse) {
                        // mDatas is replaced by this response's page each time, and only that page
                        // is handed to render.
                        mDatas = openGroupResponse.result.data;
                        mSwipeRecyclerViewDelegate.render(mDatas);
                    }

                    @Override
                    public void notMatch(Response<Page<OpenGroup>> openGroupResponse) {
                    }
                }));
    }

    /**
     * Builds a confirmation dialog from a custom layout for the opening with the given id.
     */
    private void showDeleteDialog(int id) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // show() comes first so the dialog's window exists. The custom layout is then set on that
        // window, and the buttons and text are looked up from it.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_delete_hint);
        final Button btnCancel = (Button) window.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) window.findViewById(R.id.btn_ok);

        TextView tvDetails = window.findViewById(R.id.tv_details);
        tvDetails.setText("确定要删除此次开团吗");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request starts before the dialog closes. Its result arrives later
                // through itemDelete's callbacks.
                itemDelete(id);
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void showEmptyView() {
        mBinding.stateful.showEmpty("当前数据为空", R.drawable.order_empty);
    }

    @Override
    public void showContentView() {
        mBinding.stateful.showContent();
    }

    /**
     * Binds one OpenGroup row, wires its delete button to the confirmation dialog for data.id, and
     * maps groupStatus to a label.
     */
    @Override
    public void updateView(OpenGroup data, ViewDataBinding binding, int position) {
        ItemOpenGroupBinding itemBinding = (ItemOpenGroupBinding) binding;
        itemBinding.setOpenGroup(data);

        itemBinding.openDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteDialog(data.id);
            }
        });

        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        itemBinding.tvTime.setText(data.groupSuccessTime);

        // 3 gives the success label in the open_group colour and 2 gives the failure label in
        // open_group1. 1 gives the pending label with the text colour left as it is. Any other
        // value leaves tvKi unchanged.
        if(data.groupStatus == 3){
            itemBinding.tvKi.setText("拼团成功");
            itemBinding.tvKi.setTextColor(getResources().getColor(R.color.open_group));
        }else if(data.groupStatus == 2){
            itemBinding.tvKi.setText("拼团失败");
            itemBinding.tvKi.setTextColor(getResources().getColor(R.color.open_group1));
        }else if(data.groupStatus ==1){
            itemBinding.tvKi.setText("待成团");
        }



        // Tapping a row opens SpellGroupDetailsActivity for that opening's id.
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(SpellGroupDetailsActivity.newIntent(OpenGroupActivity.this, data.id));
            }
        });

    }

    /**
     * Inflates one row layout inside the RecyclerView parent without attaching it, as the
     * RecyclerView adds it itself.
     */
    @Override
    public ViewDataBinding createView(ViewGroup parent, int type) {
        return DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_open_group, parent, false);
    }

    @Override
    public String initTitle() {
        return "开团列表";
    }
}
