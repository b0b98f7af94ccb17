/*
 * Shows a bottom pop of five wheels for year, month, day, hour and minute and, on finish, reports
 * the choice as a yyyy-MM-dd HH:mm:00 string. Every list entry ends in a one-character unit
 * suffix, which getDefaultItem and the finish handler strip before comparing or joining. The day
 * list depends on the chosen year and month, so changeDays rebuilds it on a worker thread whenever
 * either wheel reports a selection, and mHandler installs it. setCurrentTime also resolves a
 * preset on a worker thread and posts the positions to mHandler; because the first day list may
 * arrive after the preset, the preset day waits in mPendingDay.
 */
package com.pritera.socialelectronicbusiness.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.view.wheelLib.OnItemSelectedListener;
import com.pritera.socialelectronicbusiness.view.wheelLib.WheelAdapter;
import com.pritera.socialelectronicbusiness.view.wheelLib.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SelectTimePop extends AppPopWindow {
    private WheelView mWvYear;
    private WheelView mWvMonth;
    private WheelView mWvDay;
    private WheelView mWvHour;
    private WheelView mWvMinute;
    private OnSelectListener mListener;
    private List<String> mYears;
    private List<String> mMonths;
    private List<String> mDays;
    private List<String> mMinutes;
    private List<String> mHours;
    private TextView mFinish;
    private TextView mTvPopTitle;
    /**
     * Day text from setCurrentTime waiting for the first day list; it is read and cleared only
     * inside mHandler, on one thread.
     */
    private String mPendingDay;

    public SelectTimePop(Context context) {
        super(context);
        // initData dereferences the wheel fields, so findViewById must already have run by the
        // time the superclass constructor returns.
        initData();
    }

    private void initData() {
        mYears = new ArrayList<>();
        mMonths = new ArrayList<>();
        mDays = new ArrayList<>();
        mHours = new ArrayList<>();
        mMinutes = new ArrayList<>();

        // Five years, from the current year to four years later, each with the suffix; no earlier
        // year can be picked.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        String dateCurrent = dateFormat.format(new Date());
        for (int i = 0; i < 5; i++) {
            mYears.add(Integer.parseInt(dateCurrent) + i + "年");
        }

        // Months 01 to 12 sit at positions 0 to 11, which changeDays passes straight to
        // Calendar.MONTH.
        for (int i = 1; i <= 12; i++) {
            if (i < 10) {
                mMonths.add("0" + i + "月");
            }else{
                mMonths.add(i + "月");
            }
        }

        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                mHours.add("0" + i + "时");
            } else {
                mHours.add(i + "时");
            }
        }

        // Every minute from 00 to 59 is listed, so any well-formed preset minute has an exact
        // match.
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                mMinutes.add("0" + i + "分");
            } else {
                mMinutes.add(i + "分");
            }
        }

        setWVAdapter(mWvYear, mYears);
        setWVAdapter(mWvMonth, mMonths);
        // mDays is still empty, so the day wheel has no entries until the message from
        // changeDays(true) arrives.
        setWVAdapter(mWvDay, mDays);
        setWVAdapter(mWvHour, mHours);
        setWVAdapter(mWvMinute, mMinutes);
        if (mListener != null){
        }
        // The first fill uses code 2 so mHandler can apply a waiting preset day; later refills
        // from the two listeners use code 1 and keep the current day position.
        changeDays(true);
        mWvMonth.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                changeDays(false);
            }
        });

        mWvYear.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                changeDays(false);
            }
        });
    }

    /**
     * Builds the day list for the selected year and month on a worker thread, then posts it to
     * mHandler, which installs it as mDays: 2 on the first fill, 1 after a change.
     */
    private void changeDays(final boolean isInit){
        new Thread(new Runnable() {
            @Override
            public void run() {
                Calendar cld = Calendar.getInstance();
                String yearText = mYears.get(mWvYear.getCurrentItem());
                // Drops the one-character suffix before parsing the year.
                cld.set(Calendar.YEAR, Integer.parseInt(yearText.substring(0, yearText.length() - 1)));
                // Wheel positions are read from this worker thread; month position 0 to 11 is
                // already the zero-based Calendar month.
                cld.set(Calendar.MONTH, mWvMonth.getCurrentItem());

                // Setting the day to 1 before the calendar recomputes stops the month rolling over
                // when today's day lies past the end of the chosen month, such as the 31st with a
                // 30-day month.
                cld.set(Calendar.DAY_OF_MONTH, 1);
                SimpleDateFormat format = new SimpleDateFormat("dd");
                Date date = cld.getTime();
                String minDay = format.format(date);

                // The first of the next month minus one day is the chosen month's last day: month
                // position 1 in a non-leap year gives 28, so the list runs 01日 to 28日.
                cld.add(Calendar.MONTH, 1);
                cld.add(Calendar.DAY_OF_MONTH, -1);//获取当前月最后一天
                date = cld.getTime();
                String maxDay = format.format(date);

                final List<String> days = new ArrayList<>();
                for (int i = Integer.parseInt(minDay); i <= Integer.parseInt(maxDay); i++) {
                    String text;
                    if (i < 10) {
                        text = "0" + i + "日";
                    } else {
                        text = i + "日";
                    }
                    days.add(text);
                }

                if (isInit){
                    mHandler.obtainMessage(2, days).sendToTarget();
                }else{
                    mHandler.obtainMessage(1, days).sendToTarget();
                }
            }
        }).start();
    }

    /**
     * Message codes: 0 applies indexes from setCurrentTime in the order year, month, day, hour,
     * minute; the day is resolved from its text once the day list exists. 1 reinstalls the day
     * adapter after a year or month change. Any other code
     * installs it on the first fill.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0){
                int[] selectItems = (int[])msg.obj;
                for (int i = 0; i < selectItems.length; i++) {
                    Log.e("==","item = "+selectItems[i]);
                }
                mWvYear.setCurrentItem(selectItems[0]);
                mWvMonth.setCurrentItem(selectItems[1]);
                // The day travels as text in the Bundle, not as a position, because its position
                // depends on a day list that may not exist yet; while mDays is empty, the later
                // code 2 message resolves mPendingDay.
                mPendingDay = msg.getData().getString("day");
                if (!mDays.isEmpty()){
                    mWvDay.setCurrentItem(getDefaultItem(mDays, mPendingDay));
                    mPendingDay = null;
                }
                mWvHour.setCurrentItem(selectItems[3]);
                mWvMinute.setCurrentItem(selectItems[4]);
            }else if (msg.what == 1){
                // Keeps the old position rather than the old text, so position 14 (15日) stays 15日
                // in the new month's list.
                int item = mWvDay.getCurrentItem();
                mDays = (List<String>) msg.obj;
                setWVAdapter(mWvDay, mDays);
                mWvDay.setCurrentItem(item);
            }else{
                mDays = (List<String>) msg.obj;
                setWVAdapter(mWvDay, mDays);
                if (mPendingDay != null){
                    mWvDay.setCurrentItem(getDefaultItem(mDays, mPendingDay));
                    mPendingDay = null;
                }
            }
        }
    };

    public void setWVAdapter(WheelView wheelView, List<String> datas) {
        WVAdapter adapter = new WVAdapter(datas);
        wheelView.setAdapter(adapter);
        wheelView.setTextSize(20);
        wheelView.setCyclic(false);
        wheelView.setTextColorCenter(ContextCompat.getColor(context,R.color.text_color_2e2e2e));
    }

    @Override
    public int setContentViewId() {
        return R.layout.view_select_time_pop;
    }

    @Override
    public void findViewById(View view) {
        mTvPopTitle = ((TextView) view.findViewById(R.id.tv_pop_title));
        mFinish = (TextView) view.findViewById(R.id.finish);
        mWvYear = (WheelView) view.findViewById(R.id.year);
        mWvMonth = (WheelView) view.findViewById(R.id.month);
        mWvDay = (WheelView) view.findViewById(R.id.day);
        mWvHour = (WheelView) view.findViewById(R.id.hour);
        mWvMinute = (WheelView) view.findViewById(R.id.minute);
        mFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    // Each value drops its suffix before joining, so 05月 becomes 05, and the
                    // seconds are always 00; this handler does not dismiss the pop.
                    String year = mYears.get(mWvYear.getCurrentItem());
                    year = year.substring(0,year.length()-1);
                    String month = mMonths.get(mWvMonth.getCurrentItem());
                    month = month.substring(0,month.length()-1);
                    String day = mDays.get(mWvDay.getCurrentItem());
                    day = day.substring(0,day.length()-1);
                    String hour = mHours.get(mWvHour.getCurrentItem());
                    hour = hour.substring(0,hour.length()-1);
                    String minute = mMinutes.get(mWvMinute.getCurrentItem());
                    minute = minute.substring(0,minute.length()-1);

                    mListener.onSelected(year+"-"+month+"-"+day+" "+hour+":"+minute+":00");
                }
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

    public void setCurrentTime(final String text){
        new Thread(new Runnable() {
            @Override
            public void run() {
                String year;
                String month;
                String day;
                String hour;
                String minute;
                // Expects text shaped like yyyy-MM-dd HH:mm; only the first two colon parts are
                // read, so seconds are ignored, and an empty or null text uses the current time
                // instead.
                if (!TextUtils.isEmpty(text)){
                    year = text.split(" ")[0].split("-")[0];
                    month = text.split(" ")[0].split("-")[1];
                    day = text.split(" ")[0].split("-")[2];
                    hour = text.split(" ")[1].split(":")[0];
                    minute = text.split(" ")[1].split(":")[1];
                }else{
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String dateCurrent = dateFormat.format(new Date());
                    year = dateCurrent.split(" ")[0].split("-")[0];
                    month = dateCurrent.split(" ")[0].split("-")[1];
                    day = dateCurrent.split(" ")[0].split("-")[2];
                    hour = dateCurrent.split(" ")[1].split(":")[0];
                    minute = dateCurrent.split(" ")[1].split(":")[1];
                }
                // The day slot holds -1 and is never applied; the day is sent in the Bundle
                // instead.
                int[] selectItems = {getDefaultItem(mYears,year),
                        getDefaultItem(mMonths,month),
                        -1,
                        getDefaultItem(mHours,hour),
                        getDefaultItem(mMinutes,minute)};
                Message msg = Message.obtain();
                msg.obj = selectItems;
                msg.what = 0;
                Bundle data = new Bundle();
                data.putString("day", day);
                msg.setData(data);
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    private int getDefaultItem(List<String> datas, String text){
        // Compares each entry without its suffix, so "03" matches 03月; the loop does not break, so
        // the last match wins. With no match it falls back to the middle: position 2 for years, 6
        // (07月) for months, 12 for hours, 30 for minutes.
        int selectItem = datas.size()/2;
        for (int i = 0; i < datas.size(); i++) {
            String item = datas.get(i);
            if (item.substring(0,item.length()-1).equals(text)){
                selectItem = i;
            }
        }
        return selectItem;
    }

    public void setPopTitle(String title){
        mTvPopTitle.setText(title);
    }

    public interface OnSelectListener {
        void onSelected(String dateTime);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.mListener = listener;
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
