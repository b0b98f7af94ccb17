/*
 * A drop-down list popup of GoodsManageActivity.Status rows that highlights the row whose name
 * matches the current selection text. The popup passes itself to a RecyclerViewDelegate as the
 * adapter, and the delegate then calls createView and updateView for each row. A row tap runs
 * check, which notifies the OnListener and moves the highlight only when the tapped name differs
 * from mBeforText, and then closes the popup. mBeforText and beforSelecteView are the state that
 * binding and clicks share.
 */
package com.pritera.socialelectronicbusiness.view.popwindow;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.ItemPullPopBinding;
import com.pritera.socialelectronicbusiness.ui.manage.GoodsManageActivity;
import com.garvario.sr.RecyclerViewContract;
import com.garvario.sr.RecyclerViewDelegate;

import java.util.List;

public class PullPopupWindow extends PopupWindow implements RecyclerViewContract.IFAdapter<GoodsManageActivity.Status> {
    private Context mContext;
    private View mContentView;
    private RecyclerView mRecyclerView;
    private RecyclerViewDelegate mRecyclerViewDelegate;
    private List<String> mDatas;
    /**
     * The text view of the highlighted row, kept so its color can be reset to gray when another
     * row is picked.
     */
    private TextView beforSelecteView;
    /**
     * Name of the selected status. It must not be null, because equals is called on it during
     * binding and clicks.
     */
    private String mBeforText;
    private OnListener mListener;
    /**
     * Set to false once the first row matching the stored text has been bound.
     */
    private boolean isInit = true;

    public PullPopupWindow(Context context,String beforItemText) {
        this.mContext = context;
        this.mBeforText = beforItemText;
        mContentView = LayoutInflater.from(context).inflate(R.layout.view_pull_pop, null);
        // initView runs before setContentView and needs only mContentView, which has already been
        // inflated.
        initView();
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private void initView() {
        mRecyclerView = (RecyclerView) mContentView.findViewById(R.id.recyclerView);
        // Tapping the view with id out closes the popup without changing the selection.
        mContentView.findViewById(R.id.out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Passes this as the adapter so the delegate calls createView and updateView.
        mRecyclerViewDelegate = RecyclerViewDelegate.with(null,this)
                .recyclerView(mRecyclerView)
                .build();
    }

    public void setData(List datas) {
        // A null or empty list is ignored, so the rows shown before stay in place.
        if(datas!=null && datas.size()>0){
            this.mDatas = datas;
            mRecyclerViewDelegate.render(datas);
        }
    }

    private void check(final TextView view, int position) {
        // Tapping the row that is already selected does nothing. For example, with mBeforText "A",
        // a tap on "A" fires no callback and changes no color.
        if(!mBeforText.equals(view.getText().toString().trim())){

            if(mListener!=null){
                mListener.onItemClick(position);
            }
            // The tapped row gets the highlight color and the previous row goes back to gray.
            view.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_3290E1));
            if(beforSelecteView!=null){
                beforSelecteView.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_999999));
            }
            beforSelecteView = view;
            // The trimmed text becomes the new selection, so later binds highlight this row.
            mBeforText = view.getText().toString().trim();
        }
    }

    @Override
    public void updateView(GoodsManageActivity.Status data, ViewDataBinding binding, final int position) {
        final ItemPullPopBinding itemBinding = (ItemPullPopBinding) binding;
        itemBinding.titleList.setText(data.statusName);
        // Each bind recolors the row, so a recycled view never keeps a stale highlight.
        boolean selected = mBeforText.equals(data.statusName);
        itemBinding.titleList.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.text_color_3290E1 : R.color.text_color_999999));
        if(selected){
            beforSelecteView=itemBinding.titleList;
        }
        if(mBeforText.equals(data.statusName) && isInit){
            itemBinding.titleList.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_3290E1));
            beforSelecteView=itemBinding.titleList;
            isInit = false;
        }
        // The listener receives the position captured at bind time.
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               check(itemBinding.titleList, position);
               dismiss();
            }
        });
    }

    @Override
    public ViewDataBinding createView(ViewGroup parent, int type) {
        // Rows are inflated through data binding, which is why updateView can cast to
        // ItemPullPopBinding.
        return DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_pull_pop, parent, false);
    }

    public void setOnItemClickListener(OnListener listener){
        this.mListener = listener;
    }

    public interface OnListener{
        void onItemClick(int position);
    }
}
