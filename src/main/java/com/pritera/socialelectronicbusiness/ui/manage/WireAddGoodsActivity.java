/*
 * Hosts WireAddGoodsFragment, where goods are ticked from a library, and hands the ticked goods on
 * to ChoiceGoodsClassActivity. onCreate sets up the status bar and binding, then initView installs
 * the fragment and the Presenter that the layout calls. initEvent opens the search screen on a tap
 * of the search field and listens on RxBus for a string that closes this screen.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Toast;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.model.Goods;
import com.pritera.socialelectronicbusiness.databinding.ActivityWireAddGoodsBinding;
import com.pritera.socialelectronicbusiness.rx.RxBus;
import com.pritera.socialelectronicbusiness.ui.NetActivity;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.List;

public class WireAddGoodsActivity extends NetActivity {

    private ActivityWireAddGoodsBinding mBinding;
    private WireAddGoodsFragment mWireAddGoodsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);        // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this); // 设置沉浸式 状态栏模式（状态栏字体和icon颜色）
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_wire_add_goods);

        initView();
        initEvent();
    }

    private void initView() {
        mBinding.setPresenter(new Presenter());
        mWireAddGoodsFragment = new WireAddGoodsFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace leaves exactly one fragment in flt_layout. The commit runs asynchronously, so
        // the fragment's views exist only after the transaction has executed.
        fragmentTransaction.replace(R.id.flt_layout, mWireAddGoodsFragment);
        fragmentTransaction.commit();
    }

    private void initEvent() {
        mBinding.etSearchContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchGoodsActivity.class);
            }
        });
        // Every String posted on RxBus reaches this consumer. Only the exact string "finish"
        // closes the screen, and other strings are ignored.
        mDisposables.add(RxBus.getInstance().register(String.class, new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {

                if ("finish".equals(s)) {
                    finish();
                }
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    public class Presenter {

        public void back(View view) {
            finish();
        }

        public void cancel(View view) {

        }

        public void addGoods(View view) {
            // The selection is read from the fragment at click time, so the fragment's view and
            // swipe delegate must already have been created.
            List<Goods> selectGoodsList = mWireAddGoodsFragment.getSelectGoodsList();
            if (selectGoodsList.size() == 0) {
                Toast.makeText(WireAddGoodsActivity.this, "请选择添加商品", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(WireAddGoodsActivity.this, ChoiceGoodsClassActivity.class);
                intent.putExtra("select_category", 1);
                // The cast holds because getSelectGoodsList returns an ArrayList. select_category
                // is passed as 1 with no other choice here.
                intent.putExtra("EXTRA_KEY_OBJECT", (Serializable) selectGoodsList);
                startActivity(intent);
            }
        }
    }
}
