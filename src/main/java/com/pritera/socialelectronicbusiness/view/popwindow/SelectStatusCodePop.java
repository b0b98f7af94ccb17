/*
 * Shows a bottom pop with one wheel listing the text of each StatusCode, and when the finish view
 * is tapped it reports the chosen position to an OnSelectedListener and closes. The constructor
 * stores the list, then sets up the adapter and the click handler, both of which need the views
 * bound by findViewById. The adapter reads mDatas on every call instead of keeping its own copy.
 */
package com.pritera.socialelectronicbusiness.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.model.StatusCode;
import com.pritera.socialelectronicbusiness.view.wheelLib.WheelAdapter;
import com.pritera.socialelectronicbusiness.view.wheelLib.WheelView;

import java.util.ArrayList;
import java.util.List;

public class SelectStatusCodePop extends AppPopWindow {

    private List<StatusCode> mDatas = new ArrayList<>();

    private TextView mFinish;
    private WheelView mWheelView;
    private TextView mPopTitle;

    private OnSelectedListener mListener;


    public SelectStatusCodePop(Context context, List<StatusCode> datas) {
        super(context);
        // The adapter is created only after this assignment and reads the field, so the wheel
        // shows the list passed in.
        this.mDatas = datas;
        initData();
        initEvent();
    }

    @Override
    public int setContentViewId() {
        return R.layout.pop_queition_toggle;
    }

    @Override
    public void findViewById(View view) {
        mFinish = view.findViewById(R.id.finish);
        mPopTitle = view.findViewById(R.id.tv_pop_title);
        mWheelView = view.findViewById(R.id.wheelView);
    }

    private void initData() {
        WheelAdapter adapter = new WheelViewAdapter();
        mWheelView.setAdapter(adapter);
        mWheelView.setTextSize(20);
        mWheelView.setCyclic(false);//设置是否可循环滚动
    }

    private void initEvent(){
        mFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    // Only the index is reported; the caller maps it back through its own list,
                    // the same one the wheel shows.
                    mListener.onSelected(mWheelView.getCurrentItem());
                }
                dismiss();
            }
        });
    }

    class WheelViewAdapter implements WheelAdapter {

        @Override
        public int getItemsCount() {
            return mDatas.size();
        }

        @Override
        public Object getItem(int index) {
            return mDatas.get(index).text;
        }

        @Override
        public int indexOf(Object o) {
            // Gives -1 when o is not a String or matches no entry's text.
            int index = -1;
            if (o instanceof String) {
                for (int i = 0; i < mDatas.size(); i++) {
                    if (o.equals(mDatas.get(i).text)) {
                        index = i;
                        break;
                    }
                }
            }
            return index;
        }
    }

    public void setCurrentItem(int currentItem){
        mWheelView.setCurrentItem(currentItem);
    }

    public int getCurrentItem(){
        return mWheelView.getCurrentItem();
    }

    public void setPopTitle(String title){
        mPopTitle.setText(title);
    }

    public interface OnSelectedListener{
        void onSelected(int position);
    }

    public void setOnSelectListener(SelectStatusCodePop.OnSelectedListener listener){
        mListener = listener;
    }

    @Override
    public void showAtScreenBottom(View v) {
        super.showAtScreenBottom(v);
        // Requires an Activity context; that activity's window is dimmed behind the shown pop.
        Activity activity = (Activity) context;
        activity.getWindow().addFlags(WindowManager.LayoutParams
                .FLAG_DIM_BEHIND);
    }
}
