/*
 * Screen for Bluetooth printer settings, holding one compound button, rBtn1, that toggles whether
 * order receipts also print a shop copy. The button starts from DataWareHouse.isPrintCopy() and
 * writes each change straight back through DataWareHouse.setPrintCopy, which OrderPrintDataMaker
 * reads on every print.
 */
package com.pritera.socialelectronicbusiness.ui.printer;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.ContentPrinterSettingBinding;
import com.pritera.socialelectronicbusiness.ui.BaseActivity;
import com.pritera.socialelectronicbusiness.utils.DataWareHouse;

public class PrinterSettingActivity extends BaseActivity{

  private ContentPrinterSettingBinding mBinding;

  public static Intent newIntent(Context context){
    return new Intent(context,PrinterSettingActivity.class);
  }

  @Override public String initTitle() {
    return "蓝牙打印机设置";
  }
  @Override public View initContentView() {
    mBinding=DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_printer_setting,null,false);
    return mBinding.getRoot();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
  }

  private void initView(){
    //设置状态
    mBinding.rBtn1.setChecked(DataWareHouse.isPrintCopy());

    mBinding.rBtn1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Log.e("8","选中状态="+isChecked);
        DataWareHouse.setPrintCopy(isChecked);
      }
    });

  }
}
