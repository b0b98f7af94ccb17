/*
 * Builds the screen for creating or editing a group-buy activity: a header for the goods, name,
 * start, end and group times, a list of price options with per-SKU rows, and a footer for the
 * robot fill-in switch and its percentage. onCreate reads the id and status extras, then initView
 * builds the list and the header and footer bindings, initData loads the time choices and, for an
 * existing id, the saved group, and initEvent wires the switch. mGroup is the shared model every
 * handler writes into; picking goods through GoodsManageActivity replaces it and loads that goods'
 * SKUs into the first option. affirm validates the inputs and copies them, with each option's SKU
 * prices taken from itemChildMap, into mGroup, and showDoneDialog submits it, broadcasts a refresh
 * and closes.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.adapter.SpellItemChildAdapter;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.Goods;
import com.pritera.socialelectronicbusiness.data.model.GoodsSku2;
import com.pritera.socialelectronicbusiness.data.model.GroupGoods;
import com.pritera.socialelectronicbusiness.data.model.StatusCode;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ActivitySpellDealsBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemChildSpellDealsBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemFootSpellDealsBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemHeadSpellDealsBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemSpellDealsBinding;
import com.pritera.socialelectronicbusiness.rx.RxBus;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.StateFulActivity;
import com.pritera.socialelectronicbusiness.utils.MoneyUtils;
import com.pritera.socialelectronicbusiness.utils.SiBuImageLoader;
import com.pritera.socialelectronicbusiness.utils.Utils;
import com.pritera.socialelectronicbusiness.view.ItemSwitchLayout;
import com.pritera.socialelectronicbusiness.view.popwindow.SelectStatusCodePop;
import com.pritera.socialelectronicbusiness.view.popwindow.SelectTimePop;
import com.garvario.sr.RecyclerViewContract;
import com.garvario.sr.RecyclerViewDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 特惠拼团Activity
 */
public class SpellDealsActivity extends StateFulActivity implements RecyclerViewContract.IFAdapter<GroupGoods.GroupMembersListBean>, RecyclerViewContract.IFLoadData {

    private ActivitySpellDealsBinding mBinding;
    private ItemHeadSpellDealsBinding mHeadBinding;
    private ItemFootSpellDealsBinding mFootBinding;
    /**
     * Id of the group being edited, read from the "id" extra; -1 means a new group, which skips
     * the detail request and the header action.
     */
    private int mId;
    /**
     * The model all handlers read and write; upUI replaces null with an empty GroupGoods, and
     * onActivityResult swaps in a fresh one when goods are picked.
     */
    private GroupGoods mGroup;
    private RecyclerViewDelegate mRecyclerViewDelegate;
    private TextView mTextView;
    /**
     * Option list last passed to the delegate or read back from it; addSpellPrice copies its first
     * option's SKUs, so it must hold at least one option with a non-null groupGoodsList when that
     * runs.
     */
    private List<GroupGoods.GroupMembersListBean> mGroupMembersList;
    /**
     * Maps each option to the child adapter made for it in updateView; affirm reads the edited SKU
     * prices through these adapters, so every option in the delegate's list needs an entry.
     */
    @SuppressLint("UseSparseArrays")
    private Map<GroupGoods.GroupMembersListBean, SpellItemChildAdapter> itemChildMap = new HashMap<>();
    private boolean isInit = true;
    /**
     * Status from the "status" extra; with a valid id, any value other than 0 adds the open-group
     * list action in initView.
     */
    private int mStatus;
    /**
     * Time choices built by getGroupTimeList, each with the hour count as code and the count plus
     * "小时" as text; empty until that request succeeds.
     */
    private List<StatusCode> mStatusCodes = new ArrayList<>();

    @Override
    public String initTitle() {
        return "特惠拼团";
    }

    @Override
    public View initContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_spell_deals, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mId = getIntent().getIntExtra("id", -1);
        this.mStatus = getIntent().getIntExtra("status", -1);
        // initView must run first: it creates mHeadBinding, mFootBinding and the delegate that
        // initData's callbacks and initEvent's listener use, and its upUI call leaves mGroup
        // non-null for the switch listener.
        initView();
        initData();
        initEvent();
    }

    private void initData() {
        // Prefetches the time choices without showing them so the group-time pop can open at once;
        // groupTime retries with the pop shown if this leaves the list empty.
        getGroupTimeList(false);
        if (mId != -1) {
            mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().getGroupDetail(mId),
                    new OnNextOnErrorNoMatch<Response<GroupGoods>>() {

                        @Override
                        public void notMatch(Response<GroupGoods> groupResponse) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Response<GroupGoods> groupResponse) {
                            mGroup = groupResponse.result;
                            // The suffix makes the loaded value match the StatusCode text built in
                            // getGroupTimeList, so the time pop can preselect it and affirm can
                            // strip it again before saving.
                            mGroup.groupTime = mGroup.groupTime + "小时";
                            mFootBinding.setGroupGoods(mGroup);
                            mHeadBinding.setGroupGoods(mGroup);
                            SiBuImageLoader.displayImage(mHeadBinding.goodsIcon, mGroup.goodsImg);
                            mGroupMembersList = mGroup.groupMembersList;
                            // The group counts as having real SKUs only when the first option's
                            // first SKU has a name; affirm uses isHandSku to decide whether to
                            // send SKU names and ids.
                            if (mGroupMembersList != null && mGroupMembersList.size() > 0) {
                                if (mGroupMembersList.get(0).groupGoodsList != null && mGroupMembersList.get(0).groupGoodsList.size() > 0) {
                                    if (!TextUtils.isEmpty(mGroupMembersList.get(0).groupGoodsList.get(0).skuName)) {
                                        mGroup.isHandSku = true;
                                    }
                                }
                            }
                            // upUI runs after mGroup is set, so it takes the non-null branch: it
                            // shows the chosen goods, restores the robot switch from openRobot and
                            // rebinds the footer.
                            mRecyclerViewDelegate.render(mGroupMembersList);
                            upUI();
                        }
                    }));
        }
    }

    private void initView() {
        // The header action to the open-group list only appears when editing an existing group
        // whose status is not 0.
        if (mId != -1 && mStatus != 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mTextView = new TextView(this);
            mTextView.setLayoutParams(params);
            mTextView.setGravity(Gravity.CENTER_VERTICAL);
            mTextView.setText("开团列表");
            mTextView.setTextColor(Color.parseColor("#3290e1"));
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(this, 14));
            mBaseBinding.addView.addView(mTextView);
            mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(OpenGroupActivity.class);
                }
            });
        }
        mHeadBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_head_spell_deals, null, false);
        mFootBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_foot_spell_deals, null, false);
        // The activity serves as both adapter and loader for the delegate; the header and footer
        // are fixed views, and option rows come from createView and updateView.
        mRecyclerViewDelegate = RecyclerViewDelegate.with(this, this)
                .recyclerView(mBinding.recyclerView)
                .headerView(mHeadBinding.getRoot())
                .footerView(mFootBinding.getRoot())
                .build();
        mRecyclerViewDelegate.reLoadData();
        mHeadBinding.setPresenter(new Presenter());
        mFootBinding.setPresenter(new Presenter());
        // With no group loaded yet, upUI creates an empty mGroup and shows the add-goods entry;
        // the detail request calls it again once data arrives.
        upUI();
    }

    private void getGroupTimeList(final boolean isShow) {
        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().getGroupTimeList(), new OnNextOnErrorNoMatch<Response<ArrayList<Integer>>>() {

            @Override
            public void notMatch(Response<ArrayList<Integer>> timeListResponse) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Response<ArrayList<Integer>> timeListResponse) {
                List<Integer> timeList = timeListResponse.result;
                mStatusCodes.clear();
                // Each hour count becomes one choice, so a result of [24, 48] yields codes "24"
                // and "48" with texts "24小时" and "48小时"; clearing first keeps a repeat load from
                // doubling the list.
                for (int i = 0; i < timeList.size(); i++) {
                    mStatusCodes.add(new StatusCode("" + String.valueOf(timeList.get(i)), String.valueOf(timeList.get(i)) + "小时"));
                }
                // isShow is true only when the user tapped the group-time field before the list
                // had loaded, so the pop opens as soon as the choices arrive.
                if (isShow) {
                    showSelectPop("请选择成团时间", mHeadBinding.tvGroupTime, mStatusCodes, mHeadBinding.llGroupTime);
                }
            }
        }));
    }

    private void initEvent() {
        mFootBinding.ISLSpellSet.setOnCheckedChangeListener(new ItemSwitchLayout.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isCheck) {
                // Turning the switch on reveals the percentage controls and sets openRobot to 1;
                // affirm reads the percentage only when openRobot is 1.
                mFootBinding.spellScale.setVisibility(isCheck ? View.VISIBLE : View.GONE);
                mGroup.openRobot = isCheck ? 1 : 0;
            }
        });
    }

    private void upUI() {
        // A null group means nothing is loaded or chosen yet: an empty GroupGoods is created so
        // later handlers can write into it, and only the add-goods entry is shown.
        if (mGroup == null) {
            mGroup = new GroupGoods();
            mHeadBinding.lrtAddGoods.setVisibility(View.VISIBLE);
            mHeadBinding.lltSelectGoods.setVisibility(View.GONE);
            mFootBinding.spellScale.setVisibility(View.GONE);
        } else {
            mHeadBinding.lrtAddGoods.setVisibility(View.GONE);
            mHeadBinding.lltSelectGoods.setVisibility(View.VISIBLE);
            mFootBinding.ISLSpellSet.setChecked(mGroup.openRobot == 1 ? true : false);
            mFootBinding.spellScale.setVisibility(mGroup.openRobot == 1 ? View.VISIBLE : View.GONE);
        }
        mFootBinding.setGroupGoods(mGroup);
    }

    /**
     * Left empty because options reach the list through render and the notify calls rather than
     * through a load request.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void updateView(final GroupGoods.GroupMembersListBean data, ViewDataBinding binding, int position) {
        ItemSpellDealsBinding itemBinding = (ItemSpellDealsBinding) binding;
        itemBinding.setItemPresenter(new ItemPresenter(data, itemBinding));
        itemBinding.setGroupListBean(data);
        // Options without SKUs get one placeholder row priced at the goods price and named "—", so
        // every option shows and submits at least one price row.
        if (data.groupGoodsList == null || data.groupGoodsList.size() == 0) {
            data.groupGoodsList = new ArrayList<>();
            GoodsSku2 goodsSku = new GoodsSku2();
            goodsSku.price = mGroup.goodsPrice;
            goodsSku.skuName = "—";
            data.groupGoodsList.add(goodsSku);
        }
        // A new child adapter is made on each bind and stored under this option below, replacing
        // any earlier one, so affirm reads the adapter holding the option's current rows.
        SpellItemChildAdapter itemChildAdapter = new SpellItemChildAdapter(data.groupGoodsList) {
            @Override
            public ViewDataBinding createView(ViewGroup parent) {
                return DataBindingUtil.inflate(LayoutInflater.from(SpellDealsActivity.this), R.layout.item_child_spell_deals, parent, false);
            }

            @Override
            public void onBindView(ViewDataBinding binding, GoodsSku2 data, int position) {
                ItemChildSpellDealsBinding itemChildBinding = (ItemChildSpellDealsBinding) binding;
                // The line view is hidden on the first row only.
                itemChildBinding.line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                // groupPrice2 is the editable text of the group price, filled once from
                // groupPrice; a zero price becomes an empty string so the field starts blank and
                // affirm asks for a price instead of submitting 0.
                if (data.groupPrice2 == null) {
                    data.groupPrice2 = MoneyUtils.getMoney3(data.groupPrice);
                    data.groupPrice2 = data.groupPrice2.equals("0") ? "" : data.groupPrice2;
                }
                // Unnamed SKUs display as "—".
                if (TextUtils.isEmpty(data.skuName)) {
                    data.skuName = "—";
                }
                itemChildBinding.setGoodsSku2(data);
            }
        };
        itemBinding.childRecyclerView.setLayoutManager(new LinearLayoutManager(SpellDealsActivity.this));
        itemBinding.childRecyclerView.setAdapter(itemChildAdapter);
        itemChildMap.put(data, itemChildAdapter);
    }

    @Override
    public ViewDataBinding createView(ViewGroup parent, int type) {
        return DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_spell_deals, parent, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 12 is the one addGoods uses for goods selection; only the first returned
        // goods is used.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            @SuppressWarnings("unchecked")
            List<Goods> goodsList = (List<Goods>) data.getSerializableExtra("EXTRA_KEY_OBJECT");
            if (goodsList != null && goodsList.size() > 0) {
                Goods goods = goodsList.get(0);
                // Picking goods replaces the whole group, so earlier times and options are all
                // dropped; the robot setting carries over. The new group has one option of 10 people.
                GroupGoods previousGroup = mGroup;
                mGroup = new GroupGoods();
                mGroup.openRobot = previousGroup.openRobot;
                mGroup.goodsImg = goods.imageUrl;
                mGroup.goodsName = goods.goodsName;
                mGroup.goodsId = "" + goods.id;
                mGroup.goodsPrice = goods.price;
                mGroupMembersList = new ArrayList<>();
                GroupGoods.GroupMembersListBean groupMembersListBean = new GroupGoods.GroupMembersListBean();
                groupMembersListBean.groupMembers = "10";
                mGroupMembersList.add(groupMembersListBean);
                mGroup.groupMembersList = mGroupMembersList;
                // getGoodsSku fills the new first option's SKUs and updates the header once they
                // arrive.
                getGoodsSku(mGroup);
            }
        }
    }

    private void getGoodsSku(final GroupGoods groupGoods) {

        // Only groupGoods.goodsId is read from the argument; the response is written into mGroup's
        // first option.
        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().getGoodsSku(groupGoods.goodsId), new OnNextOnErrorNoMatch<Response<ArrayList<GoodsSku2>>>() {

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void notMatch(Response<ArrayList<GoodsSku2>> responseList) {
                Toast.makeText(SpellDealsActivity.this, responseList.errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(final Response<ArrayList<GoodsSku2>> responseList) {
                // Any returned SKU marks the group as having real SKUs; an empty result leaves an
                // empty list, which updateView then fills with the single "—" placeholder.
                if (responseList.result != null) {
                    if (responseList.result.size() > 0) {
                        mGroup.isHandSku = true;
                    }
                    GroupGoods.GroupMembersListBean groupMembersListBean = mGroup.groupMembersList.get(0);
                    groupMembersListBean.groupGoodsList = responseList.result;
                    for (int i = 0; i < groupMembersListBean.groupGoodsList.size(); i++) {
                        GoodsSku2 goodsSku2 = groupMembersListBean.groupGoodsList.get(i);
                        // SKU names come from attrValues so the rows and later copies in
                        // addSpellPrice show the attribute text.
                        goodsSku2.skuName = goodsSku2.attrValues;
                    }
                    mHeadBinding.lrtAddGoods.setVisibility(View.GONE);
                    mHeadBinding.lltSelectGoods.setVisibility(View.VISIBLE);
                    mHeadBinding.goodsName.setText(mGroup.goodsName);
                    SiBuImageLoader.displayImage(mHeadBinding.goodsIcon, mGroup.goodsImg);
                    // Rendering the new one-option list drops any options shown for previously
                    // chosen goods.
                    mRecyclerViewDelegate.render(mGroupMembersList);
                }
            }
        }));
    }

    private void showTimeDialog(View view, String title, final TextView textView) {
        final SelectTimePop selectTimePop = new SelectTimePop(this);
        selectTimePop.setPopTitle(title);
        selectTimePop.showAtScreenBottom(view);
        // The current field text preselects the picker's time.
        selectTimePop.setCurrentTime(textView.getText().toString().trim());
        selectTimePop.setOnSelectListener(new SelectTimePop.OnSelectListener() {
            @Override
            public void onSelected(String text) {
                // The picker's text loses its last three characters before it is shown and later
                // submitted as the start or end date.
                textView.setText(text.substring(0, text.length() - 3));
                selectTimePop.dismiss();
            }
        });
    }

    private void showDeleteDialog(final GroupGoods.GroupMembersListBean groupListBean) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_delete_hint);
        Button btnCancel = (Button) window.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) window.findViewById(R.id.btn_ok);
        ((TextView) window.findViewById(R.id.tv_details)).setText("确定删除此项吗?");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming removes the option from the list and its child adapter from
                // itemChildMap.
                deleteOption(groupListBean);
                alertDialog.dismiss();
            }
        });
    }

    private void showSelectPop(String popTitle, final TextView textView, final List<StatusCode> list, View v) {
        // Null or empty choices show nothing.
        if (list != null && list.size() > 0) {
            String beforContent = textView.getText().toString().trim();
            final SelectStatusCodePop dialogPop = new SelectStatusCodePop(this, list);
            dialogPop.setPopTitle(popTitle);
            int size = list.size();
            // Preselects the choice whose text equals the field's current text, which is why
            // loaded group times get the "小时" suffix; with no match the pop keeps its default
            // item.
            for (int i = 0; i < size; i++) {
                if (beforContent.equals(list.get(i).text)) {
                    dialogPop.setCurrentItem(i);
                    break;
                }
            }
            dialogPop.showAtScreenBottom(v);
            dialogPop.setOnSelectListener(new SelectStatusCodePop.OnSelectedListener() {
                @Override
                public void onSelected(int selectedPosition) {
                    // A negative position leaves the pop open and the field unchanged.
                    if (selectedPosition >= 0) {
                        textView.setText(list.get(selectedPosition).text);
                        dialogPop.dismiss();
                    }
                }
            });
        }
    }

    private void deleteOption(GroupGoods.GroupMembersListBean groupListBean) {
        // Removing the map entry keeps itemChildMap in step with the list.
        mRecyclerViewDelegate.notifyItemRangeRemoved(groupListBean);
        itemChildMap.remove(groupListBean);
    }

    private void showDoneDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_done_hint);
        Button btnCancel = (Button) window.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) window.findViewById(R.id.btn_ok);
        ((TextView) window.findViewById(R.id.tv_details)).setText("温馨提示:\n1.您的拼团活动的开始时间是您设定的开团时间,开团后不能再编辑和删除此拼团活动.\n2.想再检查设定参数请点'取消'!");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the mGroup assembled by affirm; in onNext the server message is shown,
                // "spellDealsRefresh" is posted on RxBus for listeners elsewhere, and the activity
                // finishes. onError does nothing, and notMatch only shows the message.
                mDisposables.add(RxUtils.rx(SpellDealsActivity.this, DataManager.getInstance().getHttpHelper().saveGroup(mGroup), new OnNextOnErrorNoMatch<Response<Object>>() {

                    @Override
                    public void notMatch(Response<Object> response) {
                        Toast.makeText(SpellDealsActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Response<Object> response) {
                        Toast.makeText(SpellDealsActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                        RxBus.getInstance().post("spellDealsRefresh");
                        finish();
                    }
                }));
                // The dialog closes as soon as the request starts, without waiting for its result.
                alertDialog.dismiss();
            }
        });
    }


    /**
     * Handles the buttons of one option row, holding that row's option and binding.
     */
    public class ItemPresenter {

        private GroupGoods.GroupMembersListBean groupListBean;
        private ItemSpellDealsBinding mItemBinding;

        public ItemPresenter(GroupGoods.GroupMembersListBean groupListBean, ItemSpellDealsBinding itemBinding) {
            this.groupListBean = groupListBean;
            mItemBinding = itemBinding;
        }

        /**
         * 减少购买组团人数
         */
        public void minusDiscount(View view) {
            // Only digit-only text is accepted; the count goes down by one but not below 1, so "3"
            // becomes "2" and "1" stays "1". Empty or other text shows an error toast.
            String num = mItemBinding.groupNum.getText().toString();
            Pattern pattern = Pattern.compile("([0-9]{1}\\d*)");
            Matcher matcher = pattern.matcher(num);
            if (matcher.matches()) {
                int peopleNum = Integer.parseInt(num);
                if (peopleNum > 1) {
                    mItemBinding.groupNum.setText("" + (peopleNum - 1));
                }
            } else {
                Toast.makeText(SpellDealsActivity.this, "你输入的拼团人数有误", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * 添加购买组团人数
         */
        public void addDiscount(View view) {
            // Same check as minusDiscount, with no upper limit: "10" becomes "11".
            String num = mItemBinding.groupNum.getText().toString();
            Pattern pattern = Pattern.compile("([0-9]{1}\\d*)");
            Matcher matcher = pattern.matcher(num);
            if (matcher.matches()) {
                int peopleNum = Integer.parseInt(num);
                mItemBinding.groupNum.setText("" + (peopleNum + 1));
            } else {
                Toast.makeText(SpellDealsActivity.this, "你输入的拼团人数有误", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * 删除拼团选项
         */
        public void deleteOption(View view) {
            // At least one option must remain, so deletion is offered only when the list holds two
            // or more.
            if (mRecyclerViewDelegate.getDataList() != null && mRecyclerViewDelegate.getDataList().size() > 1) {
                showDeleteDialog(groupListBean);
            } else {
                Toast.makeText(SpellDealsActivity.this, "拼团选项不能少于一个", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public class Presenter {

        /**
         * 添加商品部分
         * 点击`添加商品`进行商品选择
         */
        public void addGoods(View view) {
            // select_goods_type 3 and request code 12 tie this pick to the handler in
            // onActivityResult.
            Intent intent = new Intent(SpellDealsActivity.this, GoodsManageActivity.class);
            intent.putExtra("select_goods_type", 3);
            startActivityForResult(intent, 12);
        }

        /**
         * 添加商品部分
         * 点击`拼团价格`添加拼团价格
         */
        public void addSpellPrice(View view) {
            // A missing goods name means no goods are chosen yet; the list holds at most three
            // options.
            if (mGroup.goodsName == null) {
                Toast.makeText(SpellDealsActivity.this, "请选择拼团商品", Toast.LENGTH_SHORT).show();
            } else if (mRecyclerViewDelegate.getDataList() != null && mRecyclerViewDelegate.getDataList().size() == 3) {
                Toast.makeText(SpellDealsActivity.this, "拼团选项最多限制3个", Toast.LENGTH_SHORT).show();
            } else {
                GroupGoods.GroupMembersListBean groupMembersListBean = new GroupGoods.GroupMembersListBean();
                groupMembersListBean.groupMembers = "10";
                groupMembersListBean.groupGoodsList = new ArrayList<>();
                // A new option starts at 10 people and copies each SKU's name, price and id from
                // the first option, but not its group price, so its price fields start blank.
                List<GoodsSku2> goodsSku2s = mGroupMembersList.get(0).groupGoodsList;
                for (int i = 0; i < goodsSku2s.size(); i++) {
                    GoodsSku2 sku = new GoodsSku2();
                    GoodsSku2 goodsSku = mGroupMembersList.get(0).groupGoodsList.get(i);
                    sku.skuName = goodsSku.skuName;
                    sku.price = goodsSku.price;
                    sku.id = goodsSku.id;
                    groupMembersListBean.groupGoodsList.add(sku);
                }
                mRecyclerViewDelegate.notifyItemRangeInserted(groupMembersListBean);
            }
        }

        /**
         * 活动设置部分
         * 点击`-`减少凑团占比
         */
        public void minusDiscount(View view) {
            String scale = mFootBinding.scaleValue.getText().toString().trim();
            // The text ends in "%", which is cut off before parsing. The value moves in steps of
            // 10 and stays at 10 or above: "30%" becomes "20%", "10%" is left as is.
            scale = scale.substring(0, scale.length() - 1);
            Pattern pattern = Pattern.compile("([0-9]{1}\\d*)");
            Matcher matcher = pattern.matcher(scale);
            if (matcher.matches()) {
                int scaleValue = Integer.parseInt(scale);
                if (scaleValue > 10) {
                    mFootBinding.scaleValue.setText(scaleValue - 10 + "%");
                }
            } else {
                Toast.makeText(SpellDealsActivity.this, "凑团占比有误", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * 活动设置部分
         * 点击`+`增加凑团占比
         */
        public void addDiscount(View view) {
            String scale = mFootBinding.scaleValue.getText().toString().trim();
            // Same parsing as minusDiscount; the value rises by 10 only while below 100: "90%"
            // becomes "100%", "100%" stays.
            scale = scale.substring(0, scale.length() - 1);
            Pattern pattern = Pattern.compile("([0-9]{1}\\d*)");
            Matcher matcher = pattern.matcher(scale);
            if (matcher.matches()) {
                int scaleValue = Integer.parseInt(scale);
                if (scaleValue < 100) {
                    mFootBinding.scaleValue.setText(scaleValue + 10 + "%");
                }
            } else {
                Toast.makeText(SpellDealsActivity.this, "凑团占比有误", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * 点击`活动开始时间`选择活动开始时间
         */
        public void startTime(View view) {
            showTimeDialog(view, "请选择活动开始时间", mHeadBinding.tvStartTime);
        }

        /**
         * 点击`活动结束时间`选择活动结束时间
         */
        public void endTime(View view) {
            showTimeDialog(view, "请选择活动结束时间", mHeadBinding.tvEndTime);
        }

        /**
         * 选择成团时间
         */
        public void groupTime(View view) {
            // If the prefetch in initData has not filled the choices, they are requested again and
            // the pop opens when they arrive.
            if (mStatusCodes.size() == 0) {
                getGroupTimeList(true);
            } else {
                showSelectPop("请选择成团时间", mHeadBinding.tvGroupTime, mStatusCodes, view);
            }
        }
        /**
         * 校验输入并确认提交拼团活动
         */
        public void affirm(View view) {
            // Checks run in a fixed order and stop at the first failure with a toast: name, start,
            // end, group time, goods, options, robot percentage, then each SKU price.
            String spellName = mHeadBinding.spellName.getText().toString().trim();
            if (TextUtils.isEmpty(spellName)) {
                Toast.makeText(SpellDealsActivity.this, "请输入活动名称", Toast.LENGTH_SHORT).show();
                return;
            }
            String startDate = mHeadBinding.tvStartTime.getText().toString().trim();
            String endDate = mHeadBinding.tvEndTime.getText().toString().trim();
            String groupTime = mHeadBinding.tvGroupTime.getText().toString().trim();
            if (TextUtils.isEmpty(startDate)) {
                Toast.makeText(SpellDealsActivity.this, "请选择活动开始时间", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(endDate)) {
                Toast.makeText(SpellDealsActivity.this, "请选择活动结束时间", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(groupTime)) {
                Toast.makeText(SpellDealsActivity.this, "请选择成团时间", Toast.LENGTH_SHORT).show();
                return;
            }
            if (mGroup == null) {
                Toast.makeText(SpellDealsActivity.this, "请选择拼团商品", Toast.LENGTH_SHORT).show();
                return;
            }
            // The options are read back from the delegate, which reflects added and deleted rows,
            // rather than kept from earlier.
            mGroupMembersList = mRecyclerViewDelegate.getDataList();
            if (mGroupMembersList == null || mGroupMembersList.size() == 0) {
                Toast.makeText(SpellDealsActivity.this, "请添加拼团价格", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // The robot percentage is parsed from the footer text without its "%" only when
                // the switch is on; otherwise robotScale is cleared.
                if (mGroup.openRobot == 1) {
                    String scaleValue = mFootBinding.scaleValue.getText().toString().trim();
                    scaleValue = scaleValue.substring(0, scaleValue.length() - 1);
                    Pattern pattern = Pattern.compile("([0-9]{1}\\d*)");
                    Matcher matcher = pattern.matcher(scaleValue);
                    if (matcher.matches()) {
                        mGroup.robotScale = Integer.parseInt(scaleValue);
                    } else {
                        Toast.makeText(SpellDealsActivity.this, "凑团占比有误", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    mGroup.robotScale = null;
                }
                // The time text always ends in the two characters "小时", added in initData's onNext
                // or by the pop's item text, so dropping the last two leaves the number to submit:
                // "24小时" becomes "24".
                mGroup.groupTime = groupTime.substring(0, groupTime.length() - 2);
                mGroup.activityName = spellName;
                mGroup.startDate = startDate;
                mGroup.endDate = endDate;
                mGroup.groupMembersList = new ArrayList<>();
                Log.e("===", "==itemChildMap ==" + itemChildMap.size());
                for (int i = 0; i < mGroupMembersList.size(); i++) {
                    // Each option's SKU rows come from the child adapter stored for it in
                    // updateView, which holds the prices typed into the rows.
                    SpellItemChildAdapter itemChildAdapter = itemChildMap.get(mGroupMembersList.get(i));
                    GroupGoods.GroupMembersListBean groupMembersListBean = mGroupMembersList.get(i);
                    List<GoodsSku2> goodsList = new ArrayList<>();
                    for (int j = 0; j < itemChildAdapter.getDataList().size(); j++) {
                        GoodsSku2 goodsSku2 = itemChildAdapter.getDataList().get(j);
                        // Without real SKUs the placeholder name and any id are cleared; with
                        // them, the SKU id is sent as the text of its id.
                        if (!mGroup.isHandSku) {
                            goodsSku2.skuName = null;
                            goodsSku2.skuId = null;
                        } else {
                            goodsSku2.skuId = "" + goodsSku2.id;
                        }
                        // The typed price must be non-empty and parse as a double, or the whole
                        // submit stops; fields already written to mGroup stay, and the next affirm
                        // rebuilds them.
                        if (!TextUtils.isEmpty(goodsSku2.groupPrice2)) {
                            try {
                                goodsSku2.groupPrice = Double.parseDouble(goodsSku2.groupPrice2);
                            } catch (NumberFormatException e) {
                                Toast.makeText(SpellDealsActivity.this, "拼团价格有误", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else {
                            Toast.makeText(SpellDealsActivity.this, "请输入拼团价格", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        goodsList.add(goodsSku2);
                    }
                    groupMembersListBean.groupGoodsList = goodsList;
                    groupMembersListBean.groupMembers = mGroupMembersList.get(i).groupMembers;
                    mGroup.groupMembersList.add(groupMembersListBean);
                }
                // A final confirmation is asked before showDoneDialog's OK button sends the save.
                showDoneDialog();
            }
        }
    }
}
