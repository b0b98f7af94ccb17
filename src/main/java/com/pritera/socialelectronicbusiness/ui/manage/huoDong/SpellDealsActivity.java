/*
 * Runs a screen that creates a new group-buying deal, or loads and edits an existing one when the
 * intent carries an id. onCreate reads the extras, then initView builds the list with its header
 * and footer, then initData loads the group-time options and, when editing, the deal detail.
 * Picking a goods item returns through onActivityResult to loadSkus, which fills the first price
 * row. Each row bound in onBindItem gets its own SKU adapter, stored in childAdapters.
 * saveActivity reads those adapters back into groupGoods, then showSaveDialog sends it and reports
 * the result over RxBus.
 */
package com.pritera.socialelectronicbusiness.ui.manage.huoDong;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pritera.common.util.ImageLoader2;
import com.pritera.common.net.Response;
import com.pritera.common.rx.RxBus;
import com.pritera.common.rx.subscribers.ResponseSubscriber;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.adapter.SkuListAdapter;
import com.pritera.socialelectronicbusiness.databinding.ChildSpellDealsBinding;
import com.pritera.socialelectronicbusiness.databinding.FootSpellDealsBinding;
import com.pritera.socialelectronicbusiness.databinding.HeadSpellDealsBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemSpellDealsBinding;
import com.pritera.socialelectronicbusiness.databinding.SpellDealsBinding;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.Goods;
import com.pritera.socialelectronicbusiness.data.model.GoodsSku2;
import com.pritera.socialelectronicbusiness.data.model.GroupBooking;
import com.pritera.socialelectronicbusiness.data.model.GroupGoods;
import com.pritera.socialelectronicbusiness.data.model.StatusCode;
import com.pritera.socialelectronicbusiness.rx.AppEvents;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.utils.DimenUtil;
import com.pritera.socialelectronicbusiness.utils.MoneyUtils;
import com.pritera.socialelectronicbusiness.ui.manage.GoodsManageActivity;
import com.pritera.socialelectronicbusiness.ui.manage.OpenGroupActivity;
import com.pritera.socialelectronicbusiness.view.dialog.StatusPickerDialog;
import com.pritera.socialelectronicbusiness.view.dialog.TimePickerDialog2;
import com.pritera.store.college.ui.view.AlertDialogWrapper;
import com.garvario.databinding.AdapterManager;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpellDealsActivity extends BaseActivity2 implements OnLoadListener<GroupGoods.GroupMembersListBean>, OnEmptyListener {

    /**
     * Title-bar link to the list of opened groups. It is created only when editing an existing
     * deal whose status is not 0.
     */
    private TextView openGroupListView;

    private AdapterManager groupAdapterManager;

    /**
     * Read from the "status" extra, or -1 if that extra is absent. It is only compared with 0, to
     * decide whether the title-bar link is added.
     */
    private int groupStatus;

    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    private AlertDialogWrapper doneDialog;

    private SpellDealsBinding activityBinding;

    private HeadSpellDealsBinding headBinding;

    private FootSpellDealsBinding footBinding;

    /**
     * Rows of price tiers, one per group size. saveActivity replaces this list with the adapter's
     * current items before reading it.
     */
    private List<GroupGoods.GroupMembersListBean> groupMembers;

    /**
     * The deal being edited and later sent to the server. updateHeaderVisibility puts an empty
     * instance here when it is null, so the handlers can read its fields.
     */
    private GroupGoods groupGoods;

    /**
     * -1 means a new deal is being created, so no detail request is made.
     */
    private int groupId;

    /**
     * Keyed by row object, so that on save each row's SKU list is read from the adapter that
     * displayed and edited it. removeMember drops the entry together with the row.
     */
    @SuppressLint("UseSparseArrays")
    private Map<GroupGoods.GroupMembersListBean, SkuListAdapter> childAdapters = new HashMap<>();

    /**
     * onBindItem runs again each time a row view is rebound. This set makes sure the text watchers
     * go onto each binding only once and don't pile up.
     */
    private final Set<ItemSpellDealsBinding> watchedBindings = new HashSet<>();

    private boolean enabled = true;

    /**
     * Value/text pairs built by loadGroupTimes. The list stays empty until that request succeeds.
     */
    private List<StatusCode> groupTimeOptions = new ArrayList<>();

    /**
     * initView reads activityBinding.recyclerView, so this binding has to exist before initView
     * runs.
     */
    @Override public View createContentView() {
        activityBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_spell_deals, null, false);
        return activityBinding.getRoot();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras must be read before initView, because the title-bar link depends on both
        // values. initView in turn must come before initData, whose callbacks write to the header,
        // footer and adapter.
        groupId = getIntent().getIntExtra("id", -1);
        groupStatus = getIntent().getIntExtra("status", -1);
        initView();
        initData();
        afterInit();
    }

    @Override public String getTitleText() {
        return "特惠拼团";
    }

    /**
     * Group-time options are always loaded, without opening the picker. The deal detail is
     * requested only when an id was passed.
     */
    private void initData() {
        loadGroupTimes(false);
        if (groupId == -1) {
            return;
        }

        subscriptions.add(RequestHelper.requestWithContext(this, ApiManager.getInstance().getApiService().getGroupDetail(groupId), new ResponseSubscriber<Response<GroupGoods>>() {
            @Override public void onNext(Response<GroupGoods> response) {
                groupGoods = response.result;
                // Appends the hours suffix so the stored value matches the picker's option text,
                // for example 24 becomes "24小时". showStatusPicker can then preselect it, and
                // saveActivity strips the suffix again.
                groupGoods.groupTime = groupGoods.groupTime + "小时";
                footBinding.setGoods(groupGoods);
                headBinding.setGoods(groupGoods);
                ImageLoader2.load(headBinding.ivGoodsImage, groupGoods.goodsImg);
                groupMembers = groupGoods.groupMembersList;
                // A deal counts as having SKUs only if its first row's first SKU has a non-empty
                // name. A single unnamed placeholder SKU leaves isHandSku false.
                if (groupMembers != null && groupMembers.size() > 0
                        && groupMembers.get(0).groupGoodsList != null
                        && groupMembers.get(0).groupGoodsList.size() > 0
                        && !TextUtils.isEmpty(groupMembers.get(0).groupGoodsList.get(0).skuName)) {
                    groupGoods.isHandSku = true;
                }
                groupAdapterManager.setItems(groupMembers);
                // groupGoods is non-null here, so this switches the header from the add-goods
                // layout to the goods-info layout.
                updateHeaderVisibility();
            }

            @Override public void onFailure(Response<GroupGoods> response) {
                Toast.makeText(SpellDealsActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                // A failed or erroring detail load closes the screen, since there is nothing valid
                // to edit.
                finish();
            }

            @Override public void onError(Throwable throwable) {
                Toast.makeText(SpellDealsActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                finish();
            }
        }));
    }

    private void initView() {
        if (groupId != -1) { // 开团列表
            // The open-groups link needs an existing deal and a status other than 0. It opens
            // OpenGroupActivity with a GroupBooking that carries only the id.
            if (groupStatus != 0) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                openGroupListView = new TextView(this);
                openGroupListView.setLayoutParams(layoutParams);
                openGroupListView.setGravity(Gravity.CENTER_VERTICAL);
                openGroupListView.setText("开团列表");
                openGroupListView.setTextColor(Color.parseColor("#048CFF"));
                openGroupListView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.dpToPx(this, 14f));
                titleBarBinding.layoutRight.addView(openGroupListView);
                openGroupListView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        Intent intent = new Intent(SpellDealsActivity.this, OpenGroupActivity.class);
                        GroupBooking booking = new GroupBooking();
                        booking.id = groupId;
                        intent.putExtra("data", booking);
                        startActivity(intent);
                    }
                });
            }
        }
        // 创建头部和尾部View的Binding
        headBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_head_spell_deals, null, false);
        footBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_foot_spell_deals, null, false);

        // The header and footer views go into the list adapter, so they scroll with the price
        // rows.
        groupAdapterManager = AdapterManager.create(this, this).setRecyclerView(activityBinding.recyclerView).setHeaderView(headBinding.getRoot()).setFooterView(footBinding.getRoot()).build();
        groupAdapterManager.init();

        // 设置Header的点击事件
        headBinding.setHandler(new HeaderActionHandler());

        // 设置Footer的点击事件
        footBinding.setHandler(new HeaderActionHandler());

        // initData has not run yet, so groupGoods is still null. This creates an empty one and
        // shows the add-goods layout.
        updateHeaderVisibility();
    }

    /**
     * showPicker is true only when the user tapped the group-time field before the options had
     * loaded. Each hour value becomes a pair, for example 48 becomes ("48", "48小时"). Failures are
     * silent and leave the options empty, so the next tap tries again.
     */
    private void loadGroupTimes(final boolean showPicker) {
        subscriptions.add(RequestHelper.request(ApiManager.getInstance().getApiService().getGroupTimeList(), new ResponseSubscriber<Response<ArrayList<Integer>>>() {

            @Override public void onNext(Response<ArrayList<Integer>> response) {
                List<Integer> times = response.result;
                groupTimeOptions.clear();
                for (int i = 0; i < times.size(); i++) {
                    groupTimeOptions.add(new StatusCode(times.get(i) + "", times.get(i) + "小时"));
                }
                if (showPicker) {
                    // The anchor is the group-time layout, because the tapped view is not passed
                    // into this request.
                    showStatusPicker("请选择成团时间", headBinding.tvGroupTime, groupTimeOptions, headBinding.layoutGroupTime);
                }
            }

            @Override public void onFailure(Response<ArrayList<Integer>> response) {

            }

            @Override public void onError(Throwable throwable) {

            }
        }));
    }

    /**
     * Besides switching layouts, this guarantees groupGoods is non-null, which addSku and
     * onBindItem rely on when reading goodsName and goodsPrice.
     */
    private void updateHeaderVisibility() {
        if (groupGoods == null) {
            groupGoods = new GroupGoods();
            headBinding.layoutAddGoods.setVisibility(View.VISIBLE);
            headBinding.layoutGoodsInfo.setVisibility(View.GONE);
        } else {
            headBinding.layoutAddGoods.setVisibility(View.GONE);
            headBinding.layoutGoodsInfo.setVisibility(View.VISIBLE);
        }

        footBinding.setGoods(groupGoods);
    }

    @Override public void onBindItem(GroupGoods.GroupMembersListBean item, ViewDataBinding binding, int position) {
        ItemSpellDealsBinding itemBinding = (ItemSpellDealsBinding) binding;
        itemBinding.setHandler(new MemberItemHandler(item, itemBinding));
        // The switch and the robot layouts are set from openGoodsRobot, where 1 means on, before
        // the new row's listener is attached.
        itemBinding.switchRobot.setChecked(item.openGoodsRobot == 1);
        itemBinding.layoutRobotMembers.setVisibility(item.openGoodsRobot == 1 ? View.VISIBLE : View.GONE);
        itemBinding.robotDivider.setVisibility(item.openGoodsRobot == 1 ? View.VISIBLE : View.GONE);
        itemBinding.switchRobot.setOnCheckedChangeListener(isChecked -> applyRobotState(itemBinding, item, isChecked));
        // bindRobotMembers is the editable copy of robotMembers. It is filled once from
        // robotMembers, and saveActivity copies it back after validating it.
        if (item.bindRobotMembers == null) {
            item.bindRobotMembers = item.robotMembers;
        }
        itemBinding.setMember(item);
        // A row with no SKUs gets one placeholder SKU, priced at the goods price and named with a
        // dash. A goods item without SKUs therefore still shows one price line.
        if (item.groupGoodsList == null || item.groupGoodsList.size() == 0) {
            item.groupGoodsList = new ArrayList<>();
            GoodsSku2 goodsSku2 = new GoodsSku2();
            goodsSku2.price = groupGoods.goodsPrice;
            goodsSku2.skuName = "—";
            item.groupGoodsList.add(goodsSku2);
        }
        SkuListAdapter skuAdapter = new SkuListAdapter(item.groupGoodsList) {
            @Override public ViewDataBinding createItemBinding(ViewGroup parent) {
                return DataBindingUtil.inflate(LayoutInflater.from(SpellDealsActivity.this), R.layout.item_child_spell_deals, parent, false);
            }

            // groupPrice2 is the editable text form of groupPrice. It is formatted once from
            // groupPrice, and a formatted "0" is shown as empty so a price has to be entered.
            // saveActivity parses it back.
            @Override public void bindItem(ViewDataBinding binding, final GoodsSku2 item, int position) {
                ChildSpellDealsBinding childSpellDealsBinding = (ChildSpellDealsBinding)binding;
                childSpellDealsBinding.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                if (item.groupPrice2 == null) {
                    item.groupPrice2 = MoneyUtils.format(item.groupPrice);
                    item.groupPrice2 = item.groupPrice2.equals("0") ? "" : item.groupPrice2;
                }
                if (TextUtils.isEmpty(item.skuName)) {
                    item.skuName = "—";
                }
                // update ui
                childSpellDealsBinding.setSku(item);
            }
        };
        itemBinding.rvSkus.setLayoutManager(new LinearLayoutManager(this));
        itemBinding.rvSkus.setAdapter(skuAdapter);
        // The mapping is replaced on every bind, so the latest adapter for a row is the one read
        // on save.
        childAdapters.put(item, skuAdapter);
        // add returns false for a binding already in the set, so recycled bindings keep their
        // existing watchers.
        if (watchedBindings.add(itemBinding)) {
            addTextWatchers(itemBinding);
        }
    }

    /**
     * Keeps the robot layouts and the row's openGoodsRobot flag in step with the switch. Turning
     * it off also clears the robot-count field.
     */
    private static void applyRobotState(ItemSpellDealsBinding binding, GroupGoods.GroupMembersListBean item, boolean checked) {
        binding.layoutRobotMembers.setVisibility(checked ? View.VISIBLE : View.GONE);
        binding.robotDivider.setVisibility(checked ? View.VISIBLE : View.GONE);
        item.openGoodsRobot = checked ? 1 : 0;
        // 关闭开团机器人时，清空输入框，打开后用户可以手动输入
        if (!checked) {
            binding.etRobotMembers.setText("");
        }
    }

    /**
     * The rows are filled all at once through setItems, so this load hook is never used to page
     * data.
     */
    @Override public void loadData() {
        // do nothing
    }

    @Override public ViewDataBinding onCreateItemBinding(ViewGroup parent, int type) {
        return DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_spell_deals, parent, false);
    }

    /**
     * Click targets bound from the header and footer layouts. They change the shared activity
     * state directly.
     */
    public class HeaderActionHandler {
        /**
         * Request code 12 is the one onActivityResult waits for to receive the chosen goods.
         */
        public void openGoodsPicker(View view) {
            Intent intent = new Intent(SpellDealsActivity.this, GoodsManageActivity.class);
            intent.putExtra("select_goods_type", 3);
            startActivityForResult(intent, 12);
        }

        /**
         * A row can be added only after a goods item is chosen, and only while fewer than 3 rows
         * exist. The new row defaults to 10 members and copies the name, price and id of the first
         * row's SKUs, but not their group prices, so those must be entered again.
         */
        public void addSku(View view) {
            if (groupGoods.goodsName == null) {
                Toast.makeText(SpellDealsActivity.this, "请选择拼团商品", Toast.LENGTH_SHORT).show();
                return;
            }

            if (groupAdapterManager.getItems() != null
                    && groupAdapterManager.getItems().size() == 3) {
                Toast.makeText(SpellDealsActivity.this, "拼团选项最多限制3个", Toast.LENGTH_SHORT).show();
                return;
            }

            GroupGoods.GroupMembersListBean newMember = new GroupGoods.GroupMembersListBean();
            newMember.groupMembers = "10";
            newMember.groupGoodsList = new ArrayList<>();
            List<GoodsSku2> skus = groupMembers.get(0).groupGoodsList;
            for (int i = 0; i < skus.size(); i++) {
                GoodsSku2 goodsSku2 = new GoodsSku2();
                GoodsSku2 sku = groupMembers.get(0).groupGoodsList.get(i);
                goodsSku2.skuName = sku.skuName;
                goodsSku2.price = sku.price;
                goodsSku2.id = sku.id;
                newMember.groupGoodsList.add(goodsSku2);
            }
            groupAdapterManager.addItem(newMember);
        }

        public void pickStartTime(View view) {
            showTimePicker(view, "请选择活动开始时间", headBinding.tvStartTime);
        }

        public void pickEndTime(View view) {
            showTimePicker(view, "请选择活动结束时间", headBinding.tvEndTime);
        }

        /**
         * When the options have not loaded yet, they are requested and the picker opens once they
         * arrive.
         */
        public void pickGroupTime(View view) {
            if (groupTimeOptions.size() == 0) {
                loadGroupTimes(true);
            } else {
                showStatusPicker("请选择成团时间", headBinding.tvGroupTime, groupTimeOptions, view);
            }
        }

        public void saveActivity(View view) {
            // The header fields and the goods choice are all checked before any field of
            // groupGoods is overwritten. Each failing check shows a toast and returns.
            String groupName = headBinding.etActivityName.getText().toString().trim();
            if (TextUtils.isEmpty(groupName)) {
                Toast.makeText(SpellDealsActivity.this, "请输入活动名称", Toast.LENGTH_SHORT).show();
                return;
            }

            String startTime = headBinding.tvStartTime.getText().toString().trim();
            String endTime = headBinding.tvEndTime.getText().toString().trim();
            String groupTime = headBinding.tvGroupTime.getText().toString().trim();
            if (TextUtils.isEmpty(startTime)) {
                Toast.makeText(SpellDealsActivity.this, "请选择活动开始时间", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(endTime)) {
                Toast.makeText(SpellDealsActivity.this, "请选择活动结束时间", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(groupTime)) {
                Toast.makeText(SpellDealsActivity.this, "请选择成团时间", Toast.LENGTH_SHORT).show();
                return;
            }
            if (groupGoods == null) {
                Toast.makeText(SpellDealsActivity.this, "请选择拼团商品", Toast.LENGTH_SHORT).show();
                return;
            }

            groupMembers = groupAdapterManager.getItems();
            if (groupMembers == null || groupMembers.size() == 0) {
                Toast.makeText(SpellDealsActivity.this, "请添加拼团价格", Toast.LENGTH_SHORT).show();
                return;
            }

            // Strips the two-character hours suffix the picker added, for example "48小时" becomes
            // "48".
            groupGoods.groupTime = groupTime.substring(0, groupTime.length() - 2);
            groupGoods.activityName = groupName;
            groupGoods.startDate = startTime;
            groupGoods.endDate = endTime;
            groupGoods.groupMembersList = new ArrayList<>();
            for (int i = 0; i < groupMembers.size(); i++) {
                // Rows are read in adapter order. Each row's SKU list is rebuilt from its child
                // adapter, which holds the edited prices, or from the row's own list if it was
                // never bound.
                SkuListAdapter skuAdapter = childAdapters.get(groupMembers.get(i));
                GroupGoods.GroupMembersListBean member = groupMembers.get(i);
                List<GoodsSku2> skuList = skuAdapter != null ? skuAdapter.getDataList() : member.groupGoodsList;
                member.groupGoodsList = new ArrayList<>();
                for (int j = 0; j < skuList.size(); j++) {
                    final GoodsSku2 sku = skuList.get(j);
                    // Without SKUs, the placeholder name and any SKU id are cleared before
                    // sending. With SKUs, skuId is the numeric id as a string.
                    if (!groupGoods.isHandSku) {
                        sku.skuName = null;
                        sku.skuId = null;
                    } else {
                        sku.skuId = sku.id + "";
                    }
                    // An empty group price stops the save with a toast. A price that won't parse
                    // as a double stops it with a different toast.
                    if (TextUtils.isEmpty(sku.groupPrice2)) {
                        Toast.makeText(SpellDealsActivity.this, "请输入拼团价格", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    try {
                        sku.groupPrice = Double.parseDouble(sku.groupPrice2);
                    } catch (NumberFormatException e) {
                        Toast.makeText(SpellDealsActivity.this, "输入的拼团价格有误", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    member.groupGoodsList.add(sku);
                }

                GroupGoods.GroupMembersListBean groupMembersListBean = groupMembers.get(i);
                member.groupMembers = groupMembersListBean.groupMembers;
                groupGoods.groupMembersList.add(member);
                // 机器人
                if (member.openGoodsRobot == 1) {
                    if (TextUtils.isEmpty(member.bindRobotMembers)) {
                        Toast.makeText(SpellDealsActivity.this, "请输入凑团人数", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Pattern pattern = Pattern.compile("([0-9]{1}\\d*)");
                    Matcher matcher = pattern.matcher(member.bindRobotMembers);
                    if (!matcher.matches()) {
                        Toast.makeText(SpellDealsActivity.this, "输入的凑团人数有误", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    member.robotMembers = member.bindRobotMembers;
                } else {
                    member.robotMembers = null;
                }
            }
            // The confirmation dialog is reached only after every row and every SKU has passed the
            // checks.
            showSaveDialog();
        }
    }

    /**
     * A new handler is created on each bind, holding the row and its binding, so the buttons act
     * on the row currently shown.
     */
    public class MemberItemHandler {

        private GroupGoods.GroupMembersListBean member;

        private ItemSpellDealsBinding itemBinding;

        public MemberItemHandler(GroupGoods.GroupMembersListBean member, ItemSpellDealsBinding itemBinding) {
            this.member = member;
            this.itemBinding = itemBinding;
        }

        /**
         * Lowers the member count by one but not below 2, so "5" becomes "4" and "2" stays. Text
         * that is not all digits, including empty text, only shows a toast.
         */
        public void decreaseCount(View view) {
            String members = itemBinding.etGroupMembers.getText().toString();
            Pattern pattern = Pattern.compile("([0-9]{1}\\d*)");
            Matcher matcher = pattern.matcher(members);
            if (matcher.matches()) {
                int count = Integer.parseInt(members);
                if (count <= 2) {
                    return;
                }
                itemBinding.etGroupMembers.setText(((count - 1) + ""));
            } else {
                Toast.makeText(SpellDealsActivity.this, "你输入的拼团人数有误", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Raises the member count by one but not above 100, so "99" becomes "100" and "100" stays.
         * The pattern check works the same way as in decreaseCount.
         */
        public void increaseCount(View view) {
            String members = itemBinding.etGroupMembers.getText().toString();
            Pattern pattern = Pattern.compile("([0-9]{1}\\d*)");
            Matcher matcher = pattern.matcher(members);
            if (matcher.matches()) {
                int count = Integer.parseInt(members);
                if (count >= 100) {
                    return;
                }
                itemBinding.etGroupMembers.setText(((count + 1) + ""));
            } else {
                Toast.makeText(SpellDealsActivity.this, "你输入的拼团人数有误", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * At least one row must stay. Deleting a row asks for confirmation first.
         */
        public void deleteMember(View view) {
            if (groupAdapterManager.getItems() == null
                    || groupAdapterManager.getItems().size() <= 1) {
                Toast.makeText(SpellDealsActivity.this, "拼团选项不能少于一个", Toast.LENGTH_SHORT).show();
                return;
            }
            showDeleteDialog(member);
        }

    }

    private void showTimePicker(View view, String title, final TextView target) {
        final TimePickerDialog2 timePickerDialog = new TimePickerDialog2(this);
        timePickerDialog.setTitleText(title);
        timePickerDialog.showAt(view);
        // The picker starts at the date already shown. The chosen string loses its last three
        // characters before it is displayed.
        String currDate = target.getText().toString().trim();
        timePickerDialog.setCurrentDate(currDate);
        timePickerDialog.setOnDateSelectedListener(dateTime -> {
            String date = dateTime.substring(0, dateTime.length() - 3);
            target.setText(date);
            timePickerDialog.dismiss();
        });
    }

    private void showDeleteDialog(final GroupGoods.GroupMembersListBean item) {
        final AlertDialog dialog =
                new AlertDialog.Builder(this)
                        .create();
        // The dialog is shown before its window content is replaced, so the custom layout takes
        // the place of the dialog's default content.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_delete_hint);
        Button btn_cancel = window.findViewById(R.id.btn_cancel);
        Button btn_ok = window.findViewById(R.id.btn_ok);
        TextView tv_details = window.findViewById(R.id.tv_details);
        tv_details.setText("确定删除此项吗?");
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeMember(item);
                dialog.dismiss();
            }
        });
    }

    /**
     * Does nothing for a null or empty option list. The current text is matched against the option
     * texts to preselect an item, and a negative position is ignored while the dialog stays open.
     */
    private void showStatusPicker(String title, final TextView target, final List<StatusCode> options, View dependency) {
        if (options == null || options.size() <= 0) return;
        String current = target.getText().toString().trim();
        final StatusPickerDialog statusPickerDialog = new StatusPickerDialog(this, options);
        statusPickerDialog.setTitleText(title);
        for (int i = 0, size = options.size(); i < size; i++) {
            if (current.equals(options.get(i).text)) {
                statusPickerDialog.setCurrentItem(i);
                break;
            }
        }
        statusPickerDialog.showAt(dependency);
        statusPickerDialog.setOnItemSelectedListener(new StatusPickerDialog.OnItemSelectedListener() {
            @Override public void onItemSelected(int position) {
                if (position >= 0) {
                    target.setText(options.get(position).text);
                    statusPickerDialog.dismiss();
                }
            }
        });
    }

    /**
     * Drops the row's child adapter too, so the map only holds adapters for rows still in the
     * list.
     */
    private void removeMember(GroupGoods.GroupMembersListBean item) {
        groupAdapterManager.removeItem(item);
        childAdapters.remove(item);
    }

    /**
     * Confirm sends groupGoods and dismisses the dialog right away, while the request is still
     * running. On success the server message is toasted, a "spellDealsRefresh" string is posted on
     * RxBus, and the completion dialog opens. Errors are ignored.
     */
    private void showSaveDialog() {
        final AlertDialog dialog =
                new AlertDialog.Builder(this)
                        .create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_done_hint);
        Button btn_cancel = window.findViewById(R.id.btn_cancel);
        Button btn_ok = window.findViewById(R.id.btn_ok);
        TextView tv_details = window.findViewById(R.id.tv_details);
        tv_details.setText("温馨提示:\n1.您的拼团活动的开始时间是您设定的开团时间,开团后不能再编辑和删除此拼团活动.\n2.想再检查设定参数请点'取消'!");
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subscriptions.add(RequestHelper.requestWithContext(SpellDealsActivity.this, ApiManager.getInstance().getApiService().saveGroup(groupGoods), new ResponseSubscriber<Response<Object>>() {
                    @Override public void onNext(Response<Object> response) {
                        Toast.makeText(SpellDealsActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                        // 通知刷新拼团数据
                        RxBus.getDefault().post("spellDealsRefresh");
                        showDialog();
                    }

                    @Override public void onFailure(Response<Object> response) {
                        Toast.makeText(SpellDealsActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                    }

                    @Override public void onError(Throwable throwable) {

                    }
                }));
                dialog.dismiss();
            }
        });

    }

    /**
     * Both buttons close the screen. Only "查看拼团" also posts GroupActivityCreatedEvent before
     * finishing.
     */
    private void showDialog() {
        doneDialog = new AlertDialogWrapper.AlertDialogBuilder(this)
                .setMessage("您店铺的拼团活动已创建完成")
                .setPositiveButton("查看拼团", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doneDialog.dismiss();
                        RxBus.getDefault().post(new AppEvents.GroupActivityCreatedEvent());
                        finish();
                    }
                })
                .setNegativeButton("返回", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doneDialog.dismiss();
                        finish();
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true).create();
        doneDialog.setOnKeyListener((dialog, keyCode, event) -> onDialogKey(dialog, keyCode, event));
        doneDialog.show();
    }

    /**
     * Back dismisses the dialog and closes the screen. It returns false, so the key is not marked
     * as consumed.
     */
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            finish();
        }
        return false;
    }

    /**
     * The member watcher turns values above 100 into "100". That setText fires the watcher again
     * with "100", which passes. Anything that is not all digits, including an empty field, only
     * shows a toast.
     */
    private void addTextWatchers(ItemSpellDealsBinding binding) {
        binding.etGroupMembers.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String members = s.toString();
                Pattern pattern = Pattern.compile("([0-9]{1}\\d*)");
                Matcher matcher = pattern.matcher(members);
                if (matcher.matches()) {
                    int count = Integer.parseInt(members);
                    if (count > 100) {
                        binding.etGroupMembers.setText("100");
                        Toast.makeText(SpellDealsActivity.this, "拼团人数最多100人", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SpellDealsActivity.this, "拼团人数输入有误", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The robot count is capped at members minus one. For example, with members "10", a robot
        // entry of "12" becomes "9". The cap applies only while the members field holds digits.
        binding.etRobotMembers.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String robot = s.toString();
                Pattern pattern = Pattern.compile("([0-9]{1}\\d*)");
                Matcher matcher = pattern.matcher(robot);
                if (matcher.matches()) {
                    int count = Integer.parseInt(robot);
                    String members = binding.etGroupMembers.getText().toString().trim();
                    if (pattern.matcher(members).matches() && count > (Integer.parseInt(members) - 1)) {
                        binding.etRobotMembers.setText(((Integer.parseInt(members) - 1) + ""));
                        Toast.makeText(SpellDealsActivity.this, "凑团人数不能大于等于拼团人数", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SpellDealsActivity.this, "凑团人数输入有误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void afterInit() {

    }

    /**
     * Request code 12 comes from openGoodsPicker. Only the first selected goods is used, and it
     * replaces groupGoods with a new deal holding one 10-member row. The list is shown once
     * loadSkus returns.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            List<Goods> goods = (List<Goods>) data.getSerializableExtra("EXTRA_KEY_OBJECT");
            if (goods != null && goods.size() > 0) {
                Goods goods1 = goods.get(0);
                groupGoods = new GroupGoods();
                groupGoods.goodsImg = goods1.imageUrl;
                groupGoods.goodsName = goods1.goodsName;
                groupGoods.goodsId = goods1.id + "";
                groupGoods.goodsPrice = goods1.price;
                groupMembers = new ArrayList<>();
                GroupGoods.GroupMembersListBean member = new GroupGoods.GroupMembersListBean();
                member.groupMembers = "10";
                groupMembers.add(member);
                groupGoods.groupMembersList = groupMembers;
                loadSkus(groupGoods);
            }
        }
    }

    /**
     * A null result stops here without any UI change. A non-empty result switches the deal to SKU
     * mode, and each SKU's display name is taken from attrValues. An empty list leaves the row
     * empty, so onBindItem adds the dash placeholder priced at goodsPrice.
     */
    private void loadSkus(final GroupGoods goods) {
        subscriptions.add(RequestHelper.request(ApiManager.getInstance().getApiService().getGoodsSku(goods.goodsId), new ResponseSubscriber<Response<ArrayList<GoodsSku2>>>() {

            @Override public void onNext(Response<ArrayList<GoodsSku2>> response) {
                if (response.result == null) {
                    return;
                } else {
                    if (response.result.size() > 0) {
                        groupGoods.isHandSku = true;
                    }
                }

                GroupGoods.GroupMembersListBean member = groupGoods.groupMembersList.get(0);
                member.groupGoodsList = response.result;
                for (int i = 0; i < member.groupGoodsList.size(); i++) {
                    GoodsSku2 s = member.groupGoodsList.get(i);
                    s.skuName = s.attrValues;
                }

                // update ui
                headBinding.layoutAddGoods.setVisibility(View.GONE);
                headBinding.layoutGoodsInfo.setVisibility(View.VISIBLE);
                headBinding.tvGoodsName.setText(groupGoods.goodsName);
                ImageLoader2.load(headBinding.ivGoodsImage, groupGoods.goodsImg);
                // groupMembers is the same list stored in groupGoods.groupMembersList, so edits
                // made in the adapter show up in the deal.
                groupAdapterManager.setItems(groupMembers);
            }

            @Override public void onFailure(Response<ArrayList<GoodsSku2>> response) {
                Toast.makeText(SpellDealsActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override public void onError(Throwable throwable) {

            }
        }));
    }
}
