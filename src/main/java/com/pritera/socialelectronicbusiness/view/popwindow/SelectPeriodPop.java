/*
 * Shows a bottom pop with four wheels that pick a start and an end time of day, with hours 00 to
 * 23 and minutes in steps of five, and reports the four chosen strings to an OnSelectListener when
 * the finish view is tapped. findViewById binds the wheels, and initData builds the lists and
 * fills the wheels with them. setCurrentPeriod turns preset texts into positions on a worker
 * thread and hands them to mHandler, which moves the wheels. The wheels, mHours and mMinutes are
 * shared by all these paths, so each position is read back through the same list its adapter
 * shows.
 */
package com.pritera.socialelectronicbusiness.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.view.wheelLib.WheelAdapter;
import com.pritera.socialelectronicbusiness.view.wheelLib.WheelView;

import java.util.ArrayList;
import java.util.List;

// 08:00-12:00
public class SelectPeriodPop extends AppPopWindow {
    private WheelView mWvHour1;
    private WheelView mWvHour2;
    private WheelView mWvMinute1;
    private WheelView mWvMinute2;
    private OnSelectListener mListener;
    private List<String> mMinutes;
    private List<String> mHours;
    private TextView mTvPopTitle;

    public SelectPeriodPop(Context context) {
        super(context);
        // initData dereferences the wheel fields, so the layout must already be bound through
        // findViewById by the time the superclass constructor returns; otherwise setWVAdapter
        // fails on a null wheel.
        initData();
    }

    private void initData() {
        mHours = new ArrayList<>();
        mMinutes = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            // Pads one-digit values with a leading zero, so 7 becomes "07" and 15 stays "15".
            if (("" + i).length() < 2) {
                mHours.add("0" + i);
            } else {
                mHours.add("" + i);
            }
        }
        // Twelve steps of five give "00" through "55": i = 1 yields 5, padded to "05", and i = 11
        // yields "55".
        for (int i = 0; i < 12; i++) {
            if (("" + i * 5).length() < 2) {
                mMinutes.add("0" + i * 5);
            } else {
                mMinutes.add("" + i * 5);
            }
        }
        // Both hour wheels share mHours and both minute wheels share mMinutes, so a position from
        // either wheel of a pair maps through the same list.
        setWVAdapter(mWvHour1, mHours);
        setWVAdapter(mWvMinute1, mMinutes);
        setWVAdapter(mWvHour2, mHours);
        setWVAdapter(mWvMinute2, mMinutes);
        if (mListener != null){
        }
    }

    public void setWVAdapter(WheelView wheelView, List<String> datas) {
        WVAdapter adapter = new WVAdapter(datas);
        wheelView.setAdapter(adapter);
        wheelView.setTextSize(20);
        wheelView.setCyclic(false);
        wheelView.setTextColorCenter(ContextCompat.getColor(context,R.color.text_color_2e2e2e));
    }

    @Override
    public int setContentViewId() {
        return R.layout.view_select_period_pop;
    }

    @Override
    public void findViewById(View view) {
        mTvPopTitle = ((TextView) view.findViewById(R.id.tv_pop_title));
        mWvHour1 = ((WheelView) view.findViewById(R.id.hour1));
        mWvMinute1 = ((WheelView) view.findViewById(R.id.minute1));
        mWvHour2 = ((WheelView) view.findViewById(R.id.hour2));
        mWvMinute2 = ((WheelView) view.findViewById(R.id.minute2));
        view.findViewById(R.id.finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Positions are mapped back through the adapters' own lists, so values come out
                // zero-padded, such as "08" and "30"; the pop is dismissed even when no listener
                // is set.
                if (mListener != null){
                    String hour1 = mHours.get(mWvHour1.getCurrentItem());
                    String minute1 = mMinutes.get(mWvMinute1.getCurrentItem());
                    String hour2 = mHours.get(mWvHour2.getCurrentItem());
                    String minute2 = mMinutes.get(mWvMinute2.getCurrentItem());
                    mListener.onSelected(hour1,minute1,hour2,minute2);
                }
                dismiss();
            }
        });
    }


    class WVAdapter implements WheelAdapter<String> {
        List<String> mDatas;

        public WVAdapter(List<String> datas) {
            this.mDatas = datas;
        }

        @Override
        public int getItemsCount() {
            return mDatas.size();
        }

        @Override
        public String getItem(int index) {
            return mDatas.get(index);
        }

        /**
         * Returns the position of the exact text, or 0 when it is absent, which points the wheel
         * at the first entry.
         */
        @Override
        public int indexOf(String o) {

            for (int i = 0; i < mDatas.size(); i++) {
                if (o.equals(mDatas.get(i))) {
                    return i;
                }
            }
            return 0;
        }
    }

    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * created the pop, where the wheels may be touched; code 1 carries positions in the order
     * hour1, minute1, hour2, minute2.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1){
                int[] selectItems = (int[])msg.obj;
                for (int i = 0; i < selectItems.length; i++) {
                    Log.e("==","item = "+selectItems[i]);
                }
                mWvHour1.setCurrentItem(selectItems[0]);
                mWvMinute1.setCurrentItem(selectItems[1]);
                mWvHour2.setCurrentItem(selectItems[2]);
                mWvMinute2.setCurrentItem(selectItems[3]);
            }
        }
    };


    /**
     * The lookup runs on a new thread and the result goes through mHandler, so the wheels move
     * only after this call returns; inputs must be exact list texts such as "08" and "05".
     */
    public void setCurrentPeriod(final String hour1, final String minute1, final String hour2,final String minute2){
        new Thread(new Runnable() {
            @Override
            public void run() {
                    int[] selectItems = {getDefaultItem(mHours,hour1),
                            getDefaultItem(mMinutes,minute1),
                            getDefaultItem(mHours,hour2),
                            getDefaultItem(mMinutes,minute2)};
                    Message msg = Message.obtain();
                    msg.obj = selectItems;
                    msg.what = 1;
                    mHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Falls back to the middle of the list when nothing equals text: 12 ("12") for hours and 6
     * ("30") for minutes, so both "8" and "07" land there.
     */
    private int getDefaultItem(List<String> datas,String text){
        int selectItem = datas.size()/2;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).equals(text)){
                Log.e("==","i="+i);
                selectItem = i;
                break;
            }
        }
        return selectItem;
    }

    public void setPopTitle(String title){
        mTvPopTitle.setText(title);
    }

    public interface OnSelectListener {
        void onSelected(String hour1,String minute1,String hour2,String minute2);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.mListener = listener;
    }


    @Override
    public void showAtScreenBottom(View v) {
        super.showAtScreenBottom(v);
        // The cast needs context to be an Activity; that activity's window is dimmed after the pop
        // is shown.
        Activity activity = (Activity) context;
        activity.getWindow().addFlags(WindowManager.LayoutParams
                .FLAG_DIM_BEHIND);
    }

}
