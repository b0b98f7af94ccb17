/*
 * Builds and submits a new coupon from a form: a container of one to five amount rows,
 * picker-driven text fields for validity type, per-person limit, scope and time range, and child
 * screens that return a channel, goods or categories. Option pickers write the chosen label into
 * the tapped TextView and show or hide the sections that depend on it, while onActivityResult
 * stores the returned channel type and id arrays in fields. On submit, the click handler reads
 * those labels and fields back and maps each label to a request code by comparing it with the name
 * arrays. It stops with a toast at the first missing value and otherwise posts the request; a
 * successful response sets RESULT_OK and closes the screen.
 */
package com.pritera.socialelectronicbusiness.ui.manage.huoDong;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pritera.common.image.ImageLoader;
import com.pritera.common.net.Response;
import com.pritera.common.rx.subscribers.EmptyResponseSubscriber;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.ActivityNewCouponBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemCategoryNameBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemGoodsImgBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemNewCouponBinding;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.Category;
import com.pritera.socialelectronicbusiness.data.model.CouponAddRequest;
import com.pritera.socialelectronicbusiness.data.model.Goods;
import com.pritera.socialelectronicbusiness.data.model.StatusCode;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.socialelectronicbusiness.ui.manage.ChoiceGoodsClassActivity;
import com.pritera.socialelectronicbusiness.ui.manage.GoodsManageActivity;
import com.pritera.socialelectronicbusiness.view.dialog.StatusPickerDialog;
import com.pritera.socialelectronicbusiness.view.dialog.TimePickerDialog2;
import com.garvario.databinding.BindingAdapter;
import com.garvario.sr.listener.OnLoadListener;

import java.util.ArrayList;
import java.util.List;

public class NewCouponActivity extends BaseActivity2 {
    public final int fixedDateType = 1;
    private ActivityNewCouponBinding couponBinding;
    /**
     * Each name array is used twice: as picker options, with the index as code, and as the
     * reference that onSubmitClick and updateSectionVisibility compare displayed text against.
     * Editing an entry therefore changes both what the picker shows and which label counts as a
     * match.
     */
    public final String[] validTypeNames = new String[]{"\u56fa\u5b9a\u65e5\u671f", "\u6307\u5b9a\u65f6\u95f4"};
    /**
     * onSubmitClick sends only the first character of the chosen label, so every entry here must
     * begin with a single digit.
     */
    public final String[] limitNames = new String[]{"1\u5f20", "2\u5f20", "3\u5f20", "4\u5f20", "5\u5f20"};
    public final String[] scopeNames = new String[]{"\u5168\u90e8\u5546\u54c1", "\u90e8\u5206\u5546\u54c1", "\u5546\u54c1\u5206\u7c7b"};
    public final String[] timeRangeNames = new String[]{"\u5168\u90e8\u65f6\u6bb5", "\u90e8\u5206\u65f6\u6bb5"};

    private BindingAdapter goodsAdapter;
    private BindingAdapter categoryAdapter;
    /**
     * Stays 0 until the channel screen returns a result; onSubmitClick treats 0 as no channel
     * chosen.
     */
    public int channelType;// delivery channel
    /**
     * Null until a goods or category selection with at least one item comes back; scope validation
     * treats null as nothing selected.
     */
    private String[] selectedGoodIds;
    private String[] selectedCategoryIds;

    public static Intent createIntent(Context context) {
        return new Intent(context, NewCouponActivity.class);
    }

    /**
     * Stores the channel type and name under the keys "type" and "channelName".
     */
    public static Intent createIntentWithTypeAndChannel(Context context, int type, String channelName) {
        Intent intent = new Intent(context, NewCouponActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("channelName", channelName);
        return intent;
    }

    @Override
    public String getTitleText() {
        return "\u65b0\u5efa\u4f18\u60e0\u5238";
    }

    @Override
    public View createContentView() {
        // Inflated with no parent because the base class takes the returned root as content.
        // initView runs before the handler is set, and addCouponItem needs couponBinding to be
        // assigned already.
        couponBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_new_coupon, null, false);
        initView();
        couponBinding.setHandler(new CouponClickHandler());
        return couponBinding.getRoot();
    }

    private void initView() {
        // Starts the container with exactly one amount row, which is the minimum that
        // removeCouponItem keeps.
        addCouponItem();
        setupAdapters();
    }

    private void setupAdapters() {
        // Both adapters start with no data; onActivityResult fills them later through setData with
        // the lists returned by the selection screens.
        goodsAdapter = BindingAdapter.create(null, new OnLoadListener<Goods>() {
            @Override
            public void onBind(Goods goods, ViewDataBinding binding, int position) {
                ItemGoodsImgBinding goodsBinding = (ItemGoodsImgBinding) binding;

                // fall back to the goods image when there is no cover image
                if (TextUtils.isEmpty(goods.imageUrl)) {
                    if (TextUtils.isEmpty(goods.goodsImgUrl)) {
                        goodsBinding.image.setImageResource(R.mipmap.img_default_goods);
                    } else {
                        ImageLoader.loadImage(goodsBinding.image, goods.goodsImgUrl, R.mipmap.img_default_goods);
                    }
                } else {
                    ImageLoader.loadImage(goodsBinding.image, goods.imageUrl, R.mipmap.img_default_goods);
                }
            }

            @Override
            public ViewDataBinding onCreateBinding(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(LayoutInflater.from(NewCouponActivity.this), R.layout.item_goods_img, parent, false);
            }
        }).attachTo(couponBinding.goodsRecycler).build();

        categoryAdapter = BindingAdapter.create(null, new OnLoadListener<Category>() {
            @Override
            public void onBind(Category category, ViewDataBinding binding, int position) {
                ItemCategoryNameBinding categoryBinding = (ItemCategoryNameBinding) binding;
                categoryBinding.categoryName.setText(category.categoryName);
            }

            @Override
            public ViewDataBinding onCreateBinding(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(LayoutInflater.from(NewCouponActivity.this), R.layout.item_category_name, parent, false);
            }
        }).attachTo(couponBinding.categoryRecycler).build();
    }

    /**
     * Set as the layout's handler, so each method receives the tapped view. The picker methods
     * cast that view to TextView and write the chosen label into it, so they must be bound to
     * TextViews.
     */
    public class CouponClickHandler {
        public void onAddItemClick(View v) {
            addCouponItem();
        }

        public void onValidityClick(View v) {
            // The shared options list is cleared and refilled on every tap; each entry carries its
            // index as a string code and the label as text.
            options.clear();
            for (int i = 0; i < validTypeNames.length; i++) {
                options.add(new StatusCode(String.valueOf(i), validTypeNames[i]));
            }
            showOptionPicker("\u6709\u6548\u671f", (TextView) v, options, v);
        }

        public void onStartTimeClick(View v) {
            showDatePicker("\u5f00\u59cb\u65f6\u95f4", v, (TextView) v);
        }

        public void onEndTimeClick(View v) {
            showDatePicker("\u7ed3\u675f\u65f6\u95f4", v, (TextView) v);
        }

        public void onLimitClick(View v) {
            options.clear();
            for (int i = 0; i < limitNames.length; i++) {
                options.add(new StatusCode(String.valueOf(i), limitNames[i]));
            }
            showOptionPicker("\u6bcf\u4eba\u9650\u9886", (TextView) v, options, v);
        }

        public void onScopeClick(View v) {
            options.clear();
            for (int i = 0; i < scopeNames.length; i++) {
                options.add(new StatusCode(String.valueOf(i), scopeNames[i]));
            }
            showOptionPicker("\u9002\u7528\u5546\u54c1", (TextView) v, options, v);
        }

        public void onGoodsClick(View v) {
            Intent intent = new Intent(NewCouponActivity.this, GoodsManageActivity.class);
            // Request code 11 is routed to the goods branch of onActivityResult.
            intent.putExtra("select_goods_type", -1);
            startActivityForResult(intent, 11);
        }

        public void onCategoryClick(View v) {
            Intent intent = new Intent(NewCouponActivity.this, ChoiceGoodsClassActivity.class);
            // Request code 10 is routed to the category branch of onActivityResult.
            startActivityForResult(intent, 10);
        }

        public void onTimeRangeClick(View v) {
            options.clear();
            for (int i = 0; i < timeRangeNames.length; i++) {
                options.add(new StatusCode(String.valueOf(i), timeRangeNames[i]));
            }
            showOptionPicker("\u53ef\u7528\u65f6\u95f4\u6bb5", (TextView) v, options, v);
        }

        public void onChannelClick(View v) {
            Intent intent = CouponChannelActivity.createIntent(NewCouponActivity.this);
            // Request code 1 is routed to the channel branch, which sets channelType.
            startActivityForResult(intent, 1);
        }

        /**
         * Validates in a fixed order (validity, stock, limit, scope, time range, channel, amount
         * rows) and returns at the first failure after a toast, so the request is sent only if
         * every check passes.
         */
        public void onSubmitClick(View v) {
            String validTypeName = couponBinding.validTypeText.getText().toString();
            String startDt = couponBinding.startDate.getText().toString();
            String endDt = couponBinding.endDate.getText().toString();
            String startAbleDay = couponBinding.startAbleDayEdit.getText().toString().trim();
            String ableDay = couponBinding.ableDayEdit.getText().toString().trim();
            String stock = couponBinding.stockEdit.getText().toString().trim();
            String limitNum = couponBinding.limitText.getText().toString();
            String scopeName = couponBinding.scopeText.getText().toString();
            String timeRangeName = couponBinding.timeRangeText.getText().toString();
            String timeRemark = couponBinding.timeRemarkEdit.getText().toString().trim();
            couponBinding.channelText.getText().toString();

            CouponAddRequest request = new CouponAddRequest();

            // The first validity label maps to 1 and needs both dates; the second maps to 2 and
            // needs both day counts. Text that matches neither, such as an empty field, leaves
            // validType unset and skips the date checks.
            if (validTypeName.equals(validTypeNames[0])) {
                request.validType = 1;
                if (TextUtils.isEmpty(startDt) || TextUtils.isEmpty(endDt)) {
                    ToastUtil.showToast("\u8bf7\u9009\u62e9\u5f00\u59cb\u81f3\u7ed3\u675f\u65f6\u95f4\uff01");
                    return;
                }
                request.startDt = startDt;
                request.endDt = endDt;
            } else if (validTypeName.equals(validTypeNames[1])) {
                request.validType = 2;

                if (TextUtils.isEmpty(startAbleDay)) {
                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u9886\u5238\u4e4b\u540e\u51e0\u5929\u751f\u6548");
                    return;
                }
                if (TextUtils.isEmpty(ableDay)) {
                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u6709\u6548\u5929\u6570");
                    return;
                }

                request.startAbleDay = startAbleDay;
                request.ableDay = ableDay;
            }
            // Rejects an empty stock or a value below 1; for example "0" is refused and "3" is
            // accepted.
            if (TextUtils.isEmpty(stock) || Integer.parseInt(stock) < 1) {
                ToastUtil.showToast("\u5e93\u5b58\u91cf\u4e0d\u80fd\u5c11\u4e8e1");
                return;
            }
            request.stock = stock;

            if (TextUtils.isEmpty(limitNum)) {
                ToastUtil.showToast("\u8bf7\u9009\u62e9\u6bcf\u4eba\u9650\u9886\u4f18\u60e0\u5238\u6570\u91cf\uff01");
                return;
            }
            // Keeps the leading digit of the label; for example the fourth limit entry yields "4".
            request.limitNum = limitNum.substring(0, 1);

            // Scope labels map to 1, 2 or 3 in array order. Scope 2 requires goods ids and scope 3
            // requires category ids from onActivityResult. A label matching none of them leaves
            // scope unset.
            if (scopeName.equals(scopeNames[0])) {
                request.scope = 1;
            } else if (scopeName.equals(scopeNames[1])) {
                request.scope = 2;
                if (selectedGoodIds == null) {
                    ToastUtil.showToast("\u8bf7\u9009\u62e9\u5546\u54c1\uff01");
                    return;
                } else
                    request.goodIds = selectedGoodIds;
            } else if (scopeName.equals(scopeNames[2])) {
                request.scope = 3;
                if (selectedCategoryIds == null) {
                    ToastUtil.showToast("\u8bf7\u9009\u62e9\u5206\u7c7b\uff01");
                    return;
                } else
                    request.categoryIds = selectedCategoryIds;
            }

            // Time-range labels map to 1 or 2, and 2 also requires the free-text remark.
            if (timeRangeName.equals(timeRangeNames[0])) {
                request.ableTime = 1;
            } else if (timeRangeName.equals(timeRangeNames[1])) {
                request.ableTime = 2;
                if (TextUtils.isEmpty(timeRemark)) {
                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u65f6\u95f4\u6bb5\uff01");
                    return;
                } else
                    request.timeRemark = timeRemark;
            }

            if (channelType == 0) {
                ToastUtil.showToast("\u8bf7\u9009\u62e9\u6295\u653e\u6e20\u9053\uff01");
                return;
            }

            request.type = channelType;

            // The three arrays are sized to the current row count, so index i refers to the same
            // row in each.
            String[] cutMoneys = new String[couponBinding.itemContainer.getChildCount()];
            String[] fullMoneys = new String[couponBinding.itemContainer.getChildCount()];
            String[] names = new String[couponBinding.itemContainer.getChildCount()];

            for (int i = 0; i < couponBinding.itemContainer.getChildCount(); i++) {
                View child = couponBinding.itemContainer.getChildAt(i);
                // Row values are found by view id inside each child, so these ids must exist in
                // the row layout.
                String cutStr = ((EditText) child.findViewById(R.id.itemNc_et1)).getText().toString().trim();
                String fullStr = ((EditText) child.findViewById(R.id.itemNc_et2)).getText().toString().trim();
                String nameStr = ((TextView) child.findViewById(R.id.itemNc_tv_name)).getText().toString().trim();
                // Any row missing either amount aborts the whole submit. The name text may be
                // empty and is sent as is.
                if (TextUtils.isEmpty(cutStr) || TextUtils.isEmpty(fullStr)) {
                    ToastUtil.showToast("\u8bf7\u8f93\u5165\u4f18\u60e0\u5238\u4fe1\u606f\uff01");
                    return;
                }
                cutMoneys[i] = cutStr;
                fullMoneys[i] = fullStr;
                names[i] = nameStr;
            }

            request.cutMoneys = cutMoneys;
            request.fullMoneys = fullMoneys;
            request.names = names;

            submitCoupon(request);
        }
    }

    private void addCouponItem() {
        // More than four children means five rows already exist; for example, with 5 rows, 5 > 4
        // refuses the add.
        if (couponBinding.itemContainer.getChildCount() > 4) {
            ToastUtil.showToast("\u6700\u591a\u53ea\u80fd\u6dfb\u52a05\u4e2a");
            return;
        }
        final ItemNewCouponBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_new_coupon, null, false);
        // Each field gets its own watcher, but both watchers point at the same row binding, so
        // editing either field refreshes that row's description.
        itemBinding.cutEdit.addTextChangedListener(new CouponDescWatcher(itemBinding));
        itemBinding.fullEdit.addTextChangedListener(new CouponDescWatcher(itemBinding));
        // The lambda captures this row's binding, so delete removes its own row whatever its
        // current position.
        itemBinding.deleteButton.setOnClickListener(v -> removeCouponItem(itemBinding, v));
        couponBinding.itemContainer.addView(itemBinding.getRoot());
    }

    private void removeCouponItem(ItemNewCouponBinding itemBinding, View v) {
        // Keeps at least one row, so a single remaining row cannot be deleted.
        if (couponBinding.itemContainer.getChildCount() == 1) {
            ToastUtil.showToast("\u6700\u5c11\u9700\u8981\u6dfb\u52a0\u4e00\u4e2a\u4f18\u60e0\u5238\uff01");
            return;
        }
        couponBinding.itemContainer.removeView(itemBinding.getRoot());
    }

    /**
     * Shared by every option picker; each click method rebuilds it before the picker opens, and
     * the picker's listener reads from it by index.
     */
    private List<StatusCode> options = new ArrayList<>();// picker options

    private void showDatePicker(String title, View view, TextView dateView) {
        final TimePickerDialog2 dateDialog = new TimePickerDialog2(this);
        dateDialog.setTitle(title);
        dateDialog.show(view);
        // The current field text is passed as the initial selection after the dialog is shown.
        dateDialog.setSelectedValue(dateView.getText().toString().trim());
        dateDialog.setOnTimeSelectedListener(new TimePickerDialog2.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(String selected) {
                // Drops the last three characters of the picked value; for example a 19-character
                // value keeps its first 16.
                selected = selected.substring(0, selected.length() - 3);
                dateView.setText(selected);
                dateDialog.dismiss();
            }
        });
    }

    private void showOptionPicker(String title, TextView tv, List<StatusCode> contents, View view) {
        // An empty or null option list opens no dialog.
        if (contents == null || contents.size() <= 0) return;
        String currentText = tv.getText().toString().trim();
        final StatusPickerDialog statusDialog = new StatusPickerDialog(this, contents);
        statusDialog.setTitle(title);
        // Preselects the first option whose text equals the field's current label; if none
        // matches, no current item is set.
        for (int i = 0, size = contents.size(); i < size; i++) {
            if (currentText.equals(contents.get(i).text)) {
                statusDialog.setCurrentItem(i);
                break;
            }
        }
        statusDialog.show(view);
        statusDialog.setOnStatusSelectedListener(new StatusPickerDialog.OnStatusSelectedListener() {
            @Override
            public void onStatusSelected(int index) {
                // Negative indexes are ignored, leaving the dialog open and the field unchanged.
                if (index >= 0) {
                    tv.setText(contents.get(index).text);
                    statusDialog.dismiss();
                    // Passes the chosen label on so the sections that depend on it can be shown or
                    // hidden.
                    updateSectionVisibility(contents.get(index).text);
                }
            }
        });
    }

    /**
     * One label is checked against the validity, time-range and scope arrays in turn, and the
     * group it matches switches its sections. A label that matches none of them, such as a limit
     * label, changes nothing.
     */
    private void updateSectionVisibility(String selected) {
        if (validTypeNames[0].equals(selected)) {// fixed date
            couponBinding.fixedDateLayout.setVisibility(View.VISIBLE);
            couponBinding.rangeDateLayout.setVisibility(View.GONE);
        } else if (validTypeNames[1].equals(selected)) {
            couponBinding.rangeDateLayout.setVisibility(View.VISIBLE);
            couponBinding.fixedDateLayout.setVisibility(View.GONE);
        }

        if (timeRangeNames[0].equals(selected)) {// all time periods
            couponBinding.timeRangeLayout.setVisibility(View.GONE);
        } else if (timeRangeNames[1].equals(selected)) {
            couponBinding.timeRangeLayout.setVisibility(View.VISIBLE);
        }

        if (scopeNames[0].equals(selected)) {// all goods
            couponBinding.goodsLayout.setVisibility(View.GONE);
            couponBinding.categoryLayout.setVisibility(View.GONE);
        } else if (scopeNames[1].equals(selected)) {
            // selected goods
            couponBinding.goodsLayout.setVisibility(View.VISIBLE);
            couponBinding.categoryLayout.setVisibility(View.GONE);

        } else if (scopeNames[2].equals(selected)) {
            // goods categories
            couponBinding.categoryLayout.setVisibility(View.VISIBLE);
            couponBinding.goodsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // A missing "type" extra yields 0, which onSubmitClick still treats as no channel
            // chosen.
            String channelName = data.getStringExtra("channelName");
            channelType = data.getIntExtra("type", 0);
            couponBinding.channelText.setText(channelName);
        }

        if (requestCode == 11 && resultCode == RESULT_OK) {
            // The returned list replaces the adapter's data even when it is null or empty. Ids are
            // rebuilt only for a non-empty list, and each id becomes its string form through
            // concatenation.
            final List<Goods> selectedGoods = (List<Goods>) data.getSerializableExtra("EXTRA_KEY_OBJECT");
            goodsAdapter.setData(selectedGoods);
            if (selectedGoods != null && selectedGoods.size() > 0) {
                couponBinding.goodsCountText.setText(selectedGoods.size() + "\u4ef6\u5546\u54c1");

                selectedGoodIds = new String[selectedGoods.size()];
                for (int i = 0; i < selectedGoods.size(); i++) {
                    selectedGoodIds[i] = "" + selectedGoods.get(i).id;
                }

            } else {
                couponBinding.goodsCountText.setText("");
            }
        }

        if (requestCode == 10 && resultCode == RESULT_OK) {
            // Same handling as goods: the adapter shows the returned categories, and a non-empty
            // list rebuilds selectedCategoryIds.
            final List<Category> selectedCategories = (List<Category>) data.getSerializableExtra("EXTRA_KEY_OBJECT");
            categoryAdapter.setData(selectedCategories);
            if (selectedCategories != null && selectedCategories.size() > 0) {
                couponBinding.categoryCountText.setText(selectedCategories.size() + "\u4e2a\u5206\u7c7b");

                selectedCategoryIds = new String[selectedCategories.size()];
                for (int i = 0; i < selectedCategories.size(); i++) {
                    selectedCategoryIds[i] = "" + selectedCategories.get(i).id;
                }

            } else {
                couponBinding.categoryCountText.setText("");
            }
        }
    }

    public void submitCoupon(CouponAddRequest request) {
        // The subscription is added to compositeSubscription from the base class. The service call
        // is built from request.getRequestBody().
        compositeSubscription.add(RequestHelper.request(ApiManager.getInstance().getService()
                        .reqCouponAdd(request.getRequestBody()),
                new EmptyResponseSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response) o);
                    }

                    public void handleResponse(Response<Object> response) {
                        // The server message is shown whether or not the call succeeded. Only
                        // success sets RESULT_OK and closes the screen, so a failure leaves the
                        // form filled for another try.
                        ToastUtil.showToast("" + response.errorMsg);
                        if (response.success) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport or parsing error shows a generic toast and keeps the form
                        // open.
                        ToastUtil.showToast("\u63d0\u4ea4\u5931\u8d25");
                    }
                }));
    }

    /**
     * Rebuilds one row's description text whenever either of that row's amount fields changes.
     */
    class CouponDescWatcher implements TextWatcher {

        ItemNewCouponBinding itemBinding;

        public CouponDescWatcher(ItemNewCouponBinding binding) {
            itemBinding = binding;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String cutStr = itemBinding.cutEdit.getText().toString().trim();
            String fullStr = itemBinding.fullEdit.getText().toString().trim();
            // The description is built only when both fields are non-empty. Only the threshold is
            // parsed; the discount is inserted exactly as typed. For example, threshold "100" with
            // discount "10" uses the first template with both numbers, while threshold "0" uses
            // the second template with only the discount.
            if (!TextUtils.isEmpty(cutStr) && !TextUtils.isEmpty(fullStr)) {
                String desc = "";
                double fullCount;
                try {
                    fullCount = Double.parseDouble(fullStr);
                } catch (NumberFormatException e) {
                    itemBinding.descText.setText("");
                    return;
                }
                if (fullCount > 0) {
                    desc = "\u6ee1" + fullStr + "\u51cf" + cutStr + "\u5143\u73b0\u91d1\u5238";
                } else {
                    desc = "\u65e0\u95e8\u69db" + cutStr + "\u5143\u73b0\u91d1\u5238";
                }
                itemBinding.descText.setText(desc);
            } else {
                itemBinding.descText.setText("");
            }
        }
    }

}
