/*
 * Edits a list of business-time segments and returns them joined by ";" to the caller. The
 * segments are passed in through the "busiTimeShow2App" extra of createIntent. Each segment is one
 * inflated row in timeContainer, and that container is the only store of the list. Clicking a
 * row's time reopens the picker to edit that row. The add button opens the picker to append a row.
 * The title bar's save button serialises the rows into a result intent and finishes. Deleting a
 * row needs confirmation and is refused for the last remaining row.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pritera.common.ui.BaseActivity2;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.TitleRightBtnBinding;
import com.pritera.socialelectronicbusiness.databinding.YingYeTimeBinding;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.socialelectronicbusiness.view.dialog.TimePickerDialog;
import com.pritera.store.college.ui.view.AlertDialogWrapper;

/**
 * 营业时间编辑
 */

public class YingYeTimeActivity extends BaseActivity2 {

    private YingYeTimeBinding binding;
    /**
     * The raw incoming string, for example "09:00-12:00;14:00-18:00". It is read once in initView.
     */
    private String busiTimeText;
    /**
     * Kept as a field so the dialog's own button listeners can dismiss it.
     */
    private AlertDialogWrapper dialog;
    private TitleRightBtnBinding titleBinding;

    public static Intent createIntent(Context context, String busiTimeShow2App) {
        Intent intent = new Intent(context, YingYeTimeActivity.class);
        intent.putExtra("busiTimeShow2App", busiTimeShow2App);
        return intent;
    }

    @Override
    public String createTitle() {
        titleBinding = (TitleRightBtnBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.title_right_btn, null, false);
        titleBinding.btnSetting.setText("保存");
        titleBinding.btnSetting.setTextColor(getResources().getColor(R.color.bg_btn_blue));
        setCustomTitle(titleBinding);
        // The save button lives in the custom title bar, so its listener is attached here rather
        // than in initView.
        titleBinding.btnSetting.setOnClickListener(view-> onSaveTimes(view));
        return "营业时间";
    }

    private void onSaveTimes(View view) {
        // The container's children are the segments. Nothing else holds the list.
        final int count = binding.timeContainer.getChildCount();
        if(count <= 0){
            ToastUtil.show("请至少添加一个营业时间段！");
            return;
        }
        final StringBuilder sb = new StringBuilder();
        // The rows are joined in display order with no trailing separator. Rows with texts
        // "08:00-11:00", "13:00-17:00" and "19:00-21:00" give
        // "08:00-11:00;13:00-17:00;19:00-21:00".
        for(int i = 0;i<count;i++){
            final TextView tv = (TextView) binding.timeContainer.getChildAt(i).findViewById(R.id.item_yyt_Tv_time);
            if(i==count-1){
                sb.append(tv.getText().toString());
            }else {
                sb.append(tv.getText().toString() + ";");
            }
        }

        // The result intent is built by DistributionActivity.createResultIntent, so the caller
        // receives it in whatever form that helper uses.
        setResult(Activity.RESULT_OK, DistributionActivity.createResultIntent(this,sb.toString()));
        finish();
    }

    /**
     * 创建内容View
     */
    @Override
    public View createContentView() {
        binding = (YingYeTimeBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_yingye_time, null, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {

        binding.addTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three-segment cap applies only to the add button. The initial load adds
                // every segment found in the extra.
                if (binding.timeContainer.getChildCount() >= 3) {
                    ToastUtil.show("最多配置3个营业时间段！");
                    return;
                }
                // Tag "2" tells showTimePicker and its listener to start from 00:00-00:00 and to
                // append a new row rather than edit one.
                v.setTag("2");
                showTimePicker(v, "请选择配送时间段");
            }
        });
        busiTimeText = getIntent().getStringExtra("busiTimeShow2App");
        if(TextUtils.isEmpty(busiTimeText)){
            return;
        }
        // An input with no ";" yields one segment. Blank pieces between separators still become
        // rows with empty text.
        final String[] timeArr = busiTimeText.split(";");
        for(int i = 0; i < timeArr.length ;i++){
         addTimeItem(timeArr[i]);
        }
    }

    private void addTimeItem(String s){
        View item = LayoutInflater.from(this).inflate(R.layout.item_yingye_time, binding.timeContainer,false);
        TextView timeNo = (TextView) item.findViewById(R.id.item_yyt_Tv_No);
        TextView time = (TextView) item.findViewById(R.id.item_yyt_Tv_time);
        final Button deleteButton = (Button) item.findViewById(R.id.item_yyt_btn_delete);
        timeNo.setText("营业时间段");
        time.setText(s);
        time.setOnClickListener(v -> onTimeItemClick(v));
        // The lambda captures this row's own view, so the confirmation removes exactly the row
        // whose delete button was pressed.
        deleteButton.setOnClickListener(v -> onDeleteClick(deleteButton, item, v));

        binding.timeContainer.addView(item);
    }

    private void onTimeItemClick(View v) {
        // Tag "1" makes the picker start from this row's current text and write the new range back
        // into this same TextView.
        v.setTag("1");
        showTimePicker(v, "请选择配送时间段");
    }

    private void onDeleteClick(Button deleteButton, View item, View v) {
        // Refusing the last delete keeps at least one row, which onSaveTimes also requires.
        if(binding.timeContainer.getChildCount()==1){
            ToastUtil.show("最后一条营业时间不能删除！");
            return;
        }
        showDeleteConfirm("确认删除"+deleteButton.getText().toString(),item);
    }

    private void showDeleteConfirm(String s, View item) {
        dialog = new AlertDialogWrapper.AlertDialogBuilder(this)
                .setTitle(s)
                .setPositiveButton("确认",new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        binding.timeContainer.removeView(item);
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(true).setCanceledOnTouchOutside(true).create();
        dialog.setOnKeyListener((dialog, keyCode, event) -> onDialogKey(dialog, keyCode, event));
        dialog.show();
    }

    /**
     * Returning false leaves the back key unconsumed after dismissing, so the dialog's default
     * handling still runs.
     */
    private static boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            dialog.dismiss();
        }
        return false;
    }

    private void showTimePicker(final View target, String title) {
        TimePickerDialog timePicker = new TimePickerDialog(this);
        timePicker.setTargetView(target);
        timePicker.setTitle(title);
        // This is the starting range for new rows (tag "2") and for any unknown tag.
        String from = "00:00-00:00";
        String tag = target.getTag().toString();
        switch (tag){
            case "1":
                // The trimmed row text must have the form H:M-H:M for the parsing below.
                from = ((TextView) target).getText().toString().trim();
                break;
            case "2":

                break;
            default:
                break;
        }
        if(!from.isEmpty()){
            // The text is split into four parts. For "09:30-18:00": the part before the first ":"
            // is "09". The second ":" piece is "30-18", and the part before its "-" is "30". After
            // "-" comes "18:00", which gives "18" and "00".
            timePicker.setTimeRange(from.split(":")[0],from.split(":")[1].split("-")[0],from.split("-")[1].split(":")[0],from.split("-")[1].split(":")[1]);
        }

        timePicker.setTimeRangeListener(new TimePickerDialog.TimeRangeListener() {
            @Override
            public void onTimeRangeSelected(String h1, String m1, String h2, String m2) {
                final String newTime = h1 + ":" + m1 + "-" + h2 + ":" + m2;
                // The tag is read again when the range is chosen, so a row view (tag "1") is
                // updated in place and the add button (tag "2") appends a row.
                if("1".equals(target.getTag().toString())){
                    ((TextView)target).setText(newTime);
                }else {
                    addTimeItem(newTime);
                }
            }
        });
    }
}
