/*
 * Shows a drop-down list of Source names and reports the tapped row's position to an
 * OnSelectItemListener. The constructor inflates the layout, lets initView attach a
 * RecyclerViewDelegate to the list, and sizes the window to the given width. mSource marks the
 * highlighted row and is shared by setDefaultSelectItem and the row click handler. Showing dims
 * the host activity window to alpha 0.95 and dismissing restores it to 1, so the context must be
 * an Activity.
 */
package com.pritera.socialelectronicbusiness.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.model.Source;
import com.pritera.socialelectronicbusiness.databinding.ItemWirePopBinding;
import com.pritera.socialelectronicbusiness.databinding.ViewWirePopBinding;
import com.garvario.sr.RecyclerViewContract;
import com.garvario.sr.RecyclerViewDelegate;

import java.util.List;

public class WireGoodsPop extends PopupWindow {

    private final ViewWirePopBinding mBinding;
    private Context mContext;
    private List<Source> datas;
    private RecyclerViewDelegate mRecyclerViewDelegate;
    private Source mSource;

    private OnSelectItemListener mListener;

    public WireGoodsPop(Context context, List<Source> datas, int width) {
        this.mContext = context;
        this.datas = datas;
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_wire_pop, null, false);
        initView();
        setContentView(mBinding.getRoot());
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // A background drawable together with outside touch lets a tap outside the popup close it;
        // the transparent color leaves only the layout visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true); //设置PopupWindow可获得焦点
        setTouchable(true); //设置PopupWindow可触摸
        setOutsideTouchable(true); //设置非PopupWindow区域可触摸
        // Restores full alpha however the popup closes, whether by a row tap or an outside touch.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
                params.alpha = 1f;
                ((Activity) mContext).getWindow().setAttributes(params);
            }
        });
    }


    /**
     * The highlight compares by reference, so source must be the very object held in the list; an
     * equal copy leaves every row unhighlighted.
     */
    public void setDefaultSelectItem(Source source) {
        this.mSource = source;
        mRecyclerViewDelegate.notifyDataSetChanged();
    }

    private void initView() {
        mRecyclerViewDelegate = RecyclerViewDelegate.with(null, new RecyclerViewContract.IFAdapter<Source>() {
            @Override
            public void updateView(final Source data, ViewDataBinding binding, final int position) {
                final ItemWirePopBinding itemBinding = (ItemWirePopBinding) binding;
                itemBinding.tvName.setText(data.source);
                // Hides the divider under the last row only, using the size of the list passed to
                // the constructor.
                if (position == datas.size() - 1) {
                    itemBinding.line.setVisibility(View.GONE);
                } else {
                    itemBinding.line.setVisibility(View.VISIBLE);
                }

                // The row whose object is mSource is drawn in blue and the others in dark gray.
                itemBinding.tvName.setTextColor(data == mSource ? Color.parseColor("#3290E1") : Color.parseColor("#333333"));

                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the row that is already selected skips the callback and the
                        // refresh but still closes the popup; position is the row's index in
                        // datas.
                        if (mSource != data) {
                            if (mListener != null) {
                                mListener.onItemClick(position);
                            }
                            mSource = data;
                            mRecyclerViewDelegate.notifyDataSetChanged();
                        }
                        dismiss();
                    }
                });
            }

            @Override
            public ViewDataBinding createView(ViewGroup parent, int type) {
                return DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_wire_pop, parent, false);
            }
        })
                .recyclerView(mBinding.recyclerView)
                .build();

        // Renders the same list the constructor received, which is the one updateView measures for
        // the last-row check.
        mRecyclerViewDelegate.render(datas);
    }


    public void setOnSelectItemListener(OnSelectItemListener listener) {
        this.mListener = listener;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        dimWindow();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        dimWindow();
    }

    /**
     * Alpha 0.95 dims the activity only slightly; onDismiss sets it back to 1.
     */
    private void dimWindow() {
        WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
        params.alpha = 0.95f;
        ((Activity) mContext).getWindow().setAttributes(params);
    }

    public interface OnSelectItemListener {
        void onItemClick(int position);
    }
}
