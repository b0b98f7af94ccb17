/*
 * A popup offering add-goods, wire-add and scan-code actions, inflated through data binding and
 * sized to its content. Each show override first dims the host activity to 0.95 alpha, and the
 * dismiss listener restores 1, so the context must be an Activity. Button taps go to an optional
 * OnSelectItemListener, and a tap by itself does not close the window.
 */
package com.pritera.socialelectronicbusiness.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.ViewSelectAddGoodsPopBinding;

/**
 * 选着新增商品或者扫码
 * */
public class SelectAddGoodsPop extends PopupWindow {
    private Context mContext;
    private final ViewSelectAddGoodsPopBinding mBinding;
    private OnSelectItemListener mListener;

    public SelectAddGoodsPop(Context context) {
        this.mContext = context;
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_select_add_goods_pop, null, false);
        // Click handlers read mListener only when a click happens, so a listener set after
        // construction still takes effect.
        initEvent();

        setContentView(mBinding.getRoot());
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // Runs on every dismissal and undoes dimBackground.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
                lp.alpha = 1f;
                ((Activity) mContext).getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // The show overloads are overridden so the dimming happens whichever one the caller uses.
        dimBackground();
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        dimBackground();
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        dimBackground();
        super.showAtLocation(parent, gravity, x, y);
    }

    private void dimBackground() {
        //设置背景颜色变暗
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        // 0.95 gives only a light dim, and the dismiss listener sets it back to 1.
        lp.alpha = 0.95f;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    private void initEvent() {
        mBinding.addGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the tap does nothing, and the popup stays open either way.
                if(mListener!=null){
                    mListener.onAddGoods();
                }
            }
        });
        mBinding.wireAddGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null){
                    mListener.onWireAdd();
                }
            }
        });
        mBinding.scanCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null){
                    mListener.onScanCode();
                }
            }
        });
    }

    public void setOnSelectItemListener(OnSelectItemListener listener){
        this.mListener=listener;
    }

    public interface OnSelectItemListener{
        void onAddGoods();
        void onWireAdd();
        void onScanCode();
    }
}
