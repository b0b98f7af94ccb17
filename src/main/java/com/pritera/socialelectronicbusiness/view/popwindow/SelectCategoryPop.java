/*
 * A bottom popup with a non-cyclic wheel of category names and a finish button. The button reports
 * the wheel's current index to an optional listener and then closes the popup. The superclass
 * constructor inflates the layout and binds the views before mDatas is assigned, and the adapter
 * reads the list through the field only when the wheel asks. showAtScreenBottom adds a dim-behind
 * flag on top of the base class's alpha dimming.
 */
package com.pritera.socialelectronicbusiness.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.model.Category;
import com.pritera.socialelectronicbusiness.view.wheelLib.WheelAdapter;
import com.pritera.socialelectronicbusiness.view.wheelLib.WheelView;

import java.util.ArrayList;
import java.util.List;

public class SelectCategoryPop extends AppPopWindow {

    private TextView mFinish;
    private WheelView mWheelView;
    private TextView mPopTitle;
    /**
     * This initializer runs after the super constructor and is then replaced by the constructor
     * argument, so a null argument makes the adapter's calls throw.
     */
    private List<Category> mDatas = new ArrayList<>();

    public SelectCategoryPop(Context context, List<Category> datas) {
        super(context);
        mDatas = datas;
        // initData and initEvent use views bound in findViewById during super(), so they must run
        // after it.
        initData();
        initEvent();
    }

    @Override
    public int setContentViewId() {
        return R.layout.pop_queition_toggle;
    }

    @Override
    public void findViewById(View view) {
        mFinish = (TextView) view.findViewById(R.id.finish);
        mPopTitle = (TextView) view.findViewById(R.id.tv_pop_title);
        mWheelView = (WheelView) view.findViewById(R.id.wheelView);
    }


    private void initData()  {
        WheelAdapter adapter = new WheelViewAdapter();
        mWheelView.setAdapter(adapter);
        mWheelView.setTextSize(20f);
        mWheelView.setCyclic(false);
    }

    private void initEvent() {
        mFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Reports an index into mDatas, not the Category object itself.
                    mListener.onSelected(mWheelView.getCurrentItem());
                }
                dismiss();
            }
        });
    }

    /**
     * The index refers to a position in the list passed at construction.
     */
    public void setCurrentItem(int currentItem){
        mWheelView.setCurrentItem(currentItem);
    }

    public void setPopTitle(String title){
        mPopTitle.setText(title);
    }

    class WheelViewAdapter implements WheelAdapter {
        @Override
        public int getItemsCount() {
            return mDatas.size();
        }

        @Override
        public Object getItem(int index) {
            return mDatas.get(index).categoryName;
        }

        @Override
        public int indexOf(Object o) {
            // Matches by category name and returns the first occurrence. Non-strings and unknown
            // names give -1.
            if(o instanceof String){
                for(int i=0;i<mDatas.size();i++){
                    if(o.equals(mDatas.get(i).categoryName)){
                        return i;
                    }
                }
            }
            return -1;
        }
    }

    private OnSelectedListener mListener;

    public void setOnSelectListener(OnSelectedListener listener) {
        this.mListener = listener;
    }

    public interface OnSelectedListener {
        void onSelected(int selectIndex);
    }

    @Override
    public void showAtScreenBottom(View v) {
        super.showAtScreenBottom(v);
        Activity activity = (Activity) context;
        // Adds the platform dim-behind flag to the activity window after the base call has already
        // lowered its alpha to 0.5.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
