/*
 * Screen for editing one existing store promotion of three kinds, chosen by the promotionType of
 * the Marketing object passed in the launch intent: full-cut rules, per-goods discounts, or a
 * third kind that only adds blank option rows. getTitleText reads that object and type first, and
 * createView then builds the layout, adapters and scope picker before initData fetches the saved
 * promotion and fills the form. Each editable rule or discounted item is an inflated row in
 * llOptions with its own OptionItemHandler. goodsList, categories and scopeType are shared by the
 * pickers, the onActivityResult handlers and savePromotion. savePromotion reads the rows back in
 * order, checks them and posts the promotion to the API.
 */
package com.pritera.socialelectronicbusiness.ui.manage.huoDong;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pritera.common.util.ImageLoader2;
import com.pritera.common.util.Logger;
import com.pritera.common.net.Response;
import com.pritera.common.rx.RxBus;
import com.pritera.common.rx.subscribers.EmptyResponseSubscriber;
import com.pritera.common.rx.subscribers.ResponseSubscriber;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.ActivityGoodsMarketingBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemCategoryNameBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemGoodsImgBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemMarketingOption2Binding;
import com.pritera.socialelectronicbusiness.databinding.ItemMarketingOption3Binding;
import com.pritera.socialelectronicbusiness.databinding.ItemMarketingOptionBinding;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.Category;
import com.pritera.socialelectronicbusiness.data.model.DiscountPromotion;
import com.pritera.socialelectronicbusiness.data.model.FullCutPromotion;
import com.pritera.socialelectronicbusiness.data.model.Goods;
import com.pritera.socialelectronicbusiness.data.model.Marketing;
import com.pritera.socialelectronicbusiness.data.model.StatusCode;
import com.pritera.socialelectronicbusiness.data.model.SuperParent;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.utils.MoneyUtils;
import com.pritera.socialelectronicbusiness.ui.manage.ChoiceGoodsClassActivity;
import com.pritera.socialelectronicbusiness.ui.manage.GoodsManageActivity;
import com.pritera.socialelectronicbusiness.view.dialog.StatusPickerDialog;
import com.pritera.socialelectronicbusiness.view.dialog.TimePickerDialog2;
import com.garvario.databinding.BindingAdapter;
import com.garvario.sr.listener.OnLoadListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;


/**
 * The activity owns every row view and the lists behind them; the inner handler classes reach its
 * fields directly.
 */
public class GoodsMarketingActivity extends BaseActivity2 {

    private ActivityGoodsMarketingBinding viewBinding;

    /**
     * Holds three scope choices in picker order, so the picker position plus one gives scopeType.
     */
    private List<StatusCode> scopeOptions = new ArrayList<>();

    /**
     * For discounts (type 2), the list is kept in the same order as the rows in llOptions, because
     * save and delete match rows to goods by index.
     */
    private List<Goods> goodsList;
    private List<Category> categories;

    /**
     * Filled only in getTitleText; initView and initData read promotionType, which is assigned
     * nowhere else.
     */
    private Marketing marketing;
    /**
     * Left null when loading failed; savePromotion uses that null to refuse saving.
     */
    private FullCutPromotion fullCutPromotion;
    private DiscountPromotion discountPromotion;

    private BindingAdapter goodsAdapter, categoryAdapter;

    /**
     * Scope codes are 1 for chosen goods, 2 for chosen categories and 3 for all goods; it starts
     * at 1 until a loaded promotion or the picker changes it.
     */
    private int scopeType = 1;

    /**
     * Counts option rows added through addOptionView, to cap full-cut rules at five and hide the
     * add button.
     */
    private int optionCount = 0;
    private int promotionType ;

    @Override
    public String getTitleText() {

        String title = "";
        // Reads the promotion passed by the caller under this key; a missing extra would make the
        // next line fail, so the launching screen must supply it.
        marketing = (Marketing) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        promotionType = marketing.promotionType;
        // Types other than 1 to 3 leave the title empty.
        switch (promotionType) {
            case 1 :
                title = "满减优惠";
                break;
            case 2 :
                title = "商品折扣";
                break;
            case 3 :
                title = "满额送礼";
                break;
        }
        return title;
    }

    /**
     * Bound to the main layout through setClick in initData; each method backs one button or field
     * of the form.
     */
    public class ActivityClickHandler {

        public void onStartDateClick(View view) {
            showDatePicker(view, "请选择活动开始时间", viewBinding.tvStartTime);
        }

        public void onEndDateClick(View view) {
            showDatePicker(view, "请选择活动结束时间", viewBinding.tvEndTime);
        }

        public void onScopeClick(View view) {
            showScopePicker("请选择减满范围", viewBinding.tvScope, scopeOptions, view);
        }

        /**
         * Scope 1 opens the goods list (request 11) with -1 as select_goods_type, and scope 2
         * opens the category chooser (request 10); scope 3 opens nothing, since it covers all
         * goods.
         */
        public void onAddClick(View view) {
            if (scopeType == 1) {
                Intent intent = new Intent(GoodsMarketingActivity.this, GoodsManageActivity.class);
                intent.putExtra("select_goods_type", -1);
                startActivityForResult(intent, 11);
            } else if (scopeType == 2) {
                Intent intent = new Intent(GoodsMarketingActivity.this, ChoiceGoodsClassActivity.class);
                startActivityForResult(intent, 10);
            }
        }

        public void onAddOptionClick(View view) {
            addOptionView(null);
        }

        public void onSaveClick(View view) {
            savePromotion();
        }

        public void onPlaceholderClick(View view) {

        }
    }

    /**
     * Created once per option row; keeps that row's binding so delete and goods selection can find
     * the row's position among llOptions' children.
     */
    public class OptionItemHandler {

        private ViewDataBinding binding;

        /**
         * Set only for discount rows (type 2); the discount and limit buttons and watchers use it,
         * so calling them on other row types would hit a null.
         */
        private ItemMarketingOption3Binding discountBinding;

        private Goods goods;

        /**
         * Watchers are attached here, before addOptionView or onActivityResult set the row's text,
         * so that first setText already runs the parsing in bindWatcher.
         */
        public OptionItemHandler(ViewDataBinding binding) {
            this.binding = binding;
            if (promotionType == 2) {
                discountBinding = (ItemMarketingOption3Binding) this.binding;
                bindWatcher(discountBinding.discountValue, 1);
                bindWatcher(discountBinding.quotaNum, 2);
            }
        }

        public void onDeleteClick(View view) {
            showDeleteDialog(binding.getRoot());
        }

        /**
         * Passes the row's index in llOptions as select_goods_type, and onActivityResult (request
         * 12) uses the returned "position" to write the chosen goods name into the same row.
         */
        public void onSelectGoodsClick(View view) {

            int selectGoodsType = 0;
            int childCount = viewBinding.llOptions.getChildCount();
            for (int j = 0; j < childCount; j++) {
                View childAt = viewBinding.llOptions.getChildAt(j);
                if (childAt == binding.getRoot()) {
                     selectGoodsType = j;
                }
            }

            Intent intent = new Intent(GoodsMarketingActivity.this, GoodsManageActivity.class);
            intent.putExtra("select_goods_type", selectGoodsType);
            startActivityForResult(intent, 12);
        }

        /**
         * Steps the discount by 0.1, e.g. 8.5 becomes about 8.4; setting the text fires the
         * discountValue watcher, which re-parses it and recomputes discountPrice.
         */
        public void onDiscountMinusClick(View view) {

            goods = discountBinding.getGoods();
            goods.goodsDiscount -= 0.1;
            discountBinding.discountValue.setText(MoneyUtils.formatDiscount(goods.goodsDiscount));
        }

        public void onDiscountPlusClick(View view) {
            goods = discountBinding.getGoods();
            goods.goodsDiscount += 0.1;
            discountBinding.discountValue.setText(MoneyUtils.formatDiscount(goods.goodsDiscount));
        }

        /**
         * Steps the limit by one and shows it; the quotaNum watcher then stores the text back only
         * if it is a positive integer, so 0 or negative values stay as set here.
         */
        public void onLimitMinusClick(View view) {

            goods = discountBinding.getGoods();
            goods.limitNum -= 1;
            discountBinding.quotaNum.setText("" + goods.limitNum);
        }

        public void onLimitPlusClick(View view) {
            goods = discountBinding.getGoods();
            goods.limitNum += 1;
            discountBinding.quotaNum.setText("" + goods.limitNum);
        }


        /**
         * watchType 1 keeps the discount in sync with the goods, any other value the purchase limit.
         */
        public void bindWatcher(EditText editText, int watchType) {
            // Discount rows are the only caller, and each field gets one watcher at row creation;
            // parsing happens after each edit, so partial input such as "8." simply fails the
            // pattern and leaves the goods unchanged.
            editText.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Reads the goods bound to this row at edit time, so a later setGoods on the
                    // row is picked up.
                    goods = discountBinding.getGoods();

                    String text = s.toString().trim();
                    if (watchType == 1) {
                        // Accepts an optional minus sign, an integer with no leading zero (or a
                        // single 0), and at most one decimal digit: "8.5" and "0" match, "08" and
                        // "8.55" do not.
                        Pattern p = Pattern.compile("^(-)?(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){1})?$");
                        boolean flag = p.matcher(text).matches();
                        if (!flag) {
                            return;
                        }

                        goods.goodsDiscount = Double.parseDouble(text);
                        // The price scales by discount over ten, e.g. price 200 at 8.5 gives
                        // 170.0; it is then rounded by passing through the string that
                        // MoneyUtils.formatMoney returns.
                        goods.discountPrice = goods.price * goods.goodsDiscount / 10;
                        String b = MoneyUtils.formatMoney(goods.discountPrice);
                        goods.discountPrice = Double.parseDouble(b);
                        discountBinding.setGoods(goods);
                    } else {
                        // With matches() the whole text must be a positive integer with no leading
                        // zero, e.g. "3" or "20" but not "0" or "03".
                        Pattern p = Pattern.compile("([1-9]{1}\\d*)");
                        boolean flag = p.matcher(text).matches();
                        if (!flag) {
                            return;
                        }

                        goods.limitNum = Integer.parseInt(text);
                        discountBinding.setGoods(goods);
                    }


                }
            });
        }
    }

    @Override
    public View createView() {
        // Inflates without a parent, and the root returned below becomes the activity's content.
        viewBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_goods_marketing, null, false);

        // Order matters: initView creates the adapters that the load responses started in initData
        // hand data to.
        initView();
        initData();

        return viewBinding.getRoot();
    }

    /**
     * Fills the scope options, binds click handlers, then requests the saved promotion details for
     * type 1 or type 2; type 3 loads nothing.
     */
    private void initData() {
        scopeOptions.add(new StatusCode("0", "部分商品"));
        scopeOptions.add(new StatusCode("1", "商品分类"));
        scopeOptions.add(new StatusCode("2", "全部商品"));

        viewBinding.setClick(new ActivityClickHandler());
        // scopeType is 1 at this point, so the label starts on the first option until the response
        // overwrites it.
        viewBinding.tvScope.setText(scopeOptions.get(scopeType - 1).text);

        if (promotionType == 1) {
            // Full-cut details arrive asynchronously; the subscription is added to subscriptions
            // so it is handled alongside the activity's other requests.
            subscriptions.add(RequestHelper.request(this, ApiManager.getInstance().getApiService().getFullCutPromotion(marketing.promotionId), new ResponseSubscriber() {
                @Override
                public void onResponseFailed(Object o) {
                    handleFailedResponse((Response) o);
                }

                @Override
                public void onNext(Object o) {
                    handleResponse((Response) o);
                }

                public void handleResponse(Response<FullCutPromotion> response) {
                    fullCutPromotion = response.result;
                    // A null result is replaced by an empty promotion, so saving is still allowed
                    // and produces a fresh one.
                    if (fullCutPromotion == null) {
                        fullCutPromotion = new FullCutPromotion();
                        return;
                    }
                    // The stored scope uses the same 1 to 3 codes as scopeType, so
                    // refreshScopeView can show the matching selection area.
                    scopeType = fullCutPromotion.promotionScope;
                    viewBinding.etPromotionName.setText(fullCutPromotion.promotionName);
                    viewBinding.etPromotionName.setSelection(viewBinding.etPromotionName.getText().length());
                    viewBinding.tvStartTime.setText(fullCutPromotion.startDt);
                    viewBinding.tvEndTime.setText(fullCutPromotion.endDt);
                    if (!TextUtils.isEmpty(fullCutPromotion.promotionScopeText)) {
                        viewBinding.tvScope.setText(fullCutPromotion.promotionScopeText);
                    }

                    if (scopeType == 1) {
                        if (goodsList == null) {
                            goodsList = new ArrayList<>();
                        }
                        if (fullCutPromotion.fullCutResponsesList != null) {
                            for (int i = 0; i < fullCutPromotion.fullCutResponsesList.size(); i++) {
                                SuperParent cutFullBase = fullCutPromotion.fullCutResponsesList.get(i);

                                Goods goods = new Goods();
                                // Copying goodsId into id lets getGoodsIds build the saved id
                                // string from these entries the same way as from picker results.
                                goods.id = cutFullBase.goodsId;
                                goods.goodsImgUrl = cutFullBase.goodsImgUrl;
                                goods.goodsName = cutFullBase.goodsName;
                                goods.promotionId = cutFullBase.promotionId;
                                goods.goodsPrice = cutFullBase.goodsPrice;
                                goodsList.add(goods);
                            }
                        }

                        refreshScopeView();

                    } else if (scopeType == 2) {
                        if (categories == null) {
                            categories = new ArrayList<>();
                        }
                        for (int i = 0; fullCutPromotion.fullCutResponsesList != null && i < fullCutPromotion.fullCutResponsesList.size(); i++) {
                            SuperParent cutFullBase = fullCutPromotion.fullCutResponsesList.get(i);

                            Category category = new Category();
                            category.categoryName = cutFullBase.categoryName;
                            category.categoryId = cutFullBase.categoryId;
                            // categoryId is copied into id too, because getCategoryIds joins the
                            // id field.
                            category.id = cutFullBase.categoryId;
                            category.promotionId = cutFullBase.promotionId;
                            categories.add(category);
                        }
                        refreshScopeView();
                    }

                    // Each stored rule becomes a row through addOptionView, which counts it toward
                    // the five-row limit.
                    if (fullCutPromotion.promotionRuleList != null) {
                        int size = fullCutPromotion.promotionRuleList.size();
                        for (int i = 0; i < size; i++) {
                            addOptionView(fullCutPromotion.promotionRuleList.get(i));
                        }
                    }

                }

                public void handleFailedResponse(Response<FullCutPromotion> response) {
                    Toast.makeText(GoodsMarketingActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(GoodsMarketingActivity.this, "活动详情加载失败", Toast.LENGTH_SHORT).show();
                }

            }));
        } else if (promotionType == 2) {
            // Discount details use the empty-response subscriber, so only successful data and
            // thrown errors are handled here.
            subscriptions.add(RequestHelper.request(this, ApiManager.getInstance().getApiService().getDiscountDetail(marketing.promotionId), new EmptyResponseSubscriber() {
                @Override
                public void onNext(Object o) {
                    handleResponse((Response) o);
                }

                public void handleResponse(Response<DiscountPromotion> response) {
                    discountPromotion = response.result;
                    if (discountPromotion == null) {
                        discountPromotion = new DiscountPromotion();
                        return;
                    }

                    viewBinding.etPromotionName.setText(discountPromotion.promotionName);
                    viewBinding.etPromotionName.setSelection(viewBinding.etPromotionName.getText().length());
                    viewBinding.tvStartTime.setText(discountPromotion.startDt);
                    viewBinding.tvEndTime.setText(discountPromotion.endDt);

                    // goodsList becomes the response's own list, so later edits to the goods also
                    // change discountPromotion.goods.
                    goodsList = discountPromotion.goods;
                    goodsAdapter.setData(goodsList);
                    if (goodsList != null) {
                        int size = goodsList.size();
                        viewBinding.tvSelected.setText(size + "件商品");

                        // One discount row per goods, added in list order so row index i matches
                        // goodsList.get(i).
                        for (int i = 0; i < size; i++) {
                            addOptionView(goodsList.get(i));
                        }

                    }
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(GoodsMarketingActivity.this, "活动详情加载失败", Toast.LENGTH_SHORT).show();
                }
            }));
        }
    }


    /**
     * Type 2 hides the scope section, the rule title and the add button; types 1 and 3 show them.
     */
    private void initView() {

        switch (promotionType) {
            case 1 :
                viewBinding.layoutScope.setVisibility(View.VISIBLE);
                viewBinding.layoutRuleTitle.setVisibility(View.VISIBLE);
                viewBinding.btnAddOption.setVisibility(View.VISIBLE);
                break;
            case 2 :
                viewBinding.layoutScope.setVisibility(View.GONE);
                viewBinding.layoutRuleTitle.setVisibility(View.GONE);
                viewBinding.btnAddOption.setVisibility(View.GONE);
                break;
            case 3 :
                viewBinding.layoutScope.setVisibility(View.VISIBLE);
                viewBinding.layoutRuleTitle.setVisibility(View.VISIBLE);
                viewBinding.btnAddOption.setVisibility(View.VISIBLE);

                break;
        }

        // Runs before initAdapters, so refreshScopeView skips the adapters while they are still
        // null.
        refreshScopeView();

        initAdapters();

    }

    /**
     * Both adapters start with no data and are fed later by refreshScopeView, the load responses
     * and onActivityResult.
     */
    private void initAdapters() {

        goodsAdapter = BindingAdapter.create(null, new OnLoadListener<Goods>() {

            @Override
            public void onBind(Goods data, ViewDataBinding binding, int position) {
                ItemGoodsImgBinding adapterGoodsGridItemBinding = (ItemGoodsImgBinding) binding;
                // Only a null imageUrl leads to the fallback: goodsImgUrl is loaded if it is
                // non-null; any non-null imageUrl, even empty, is loaded directly.
                if (data.imageUrl == null && TextUtils.isEmpty(data.imageUrl)) {
                    if (data.goodsImgUrl != null || !TextUtils.isEmpty(data.goodsImgUrl)) {
                        ImageLoader2.load(adapterGoodsGridItemBinding.ivGoods, data.goodsImgUrl, R.mipmap.img_default_goods);
                    }
                } else {
                    ImageLoader2.load(adapterGoodsGridItemBinding.ivGoods, data.imageUrl, R.mipmap.img_default_goods);
                }
            }

            @Override
            public ViewDataBinding onCreateBinding(ViewGroup parent, int viewType) {
                ItemGoodsImgBinding binding = DataBindingUtil.inflate(LayoutInflater.from(GoodsMarketingActivity.this), R.layout.item_goods_img, parent, false);
                return binding;
            }
        }).attachTo(viewBinding.rvGoods).build();

        categoryAdapter = BindingAdapter.create(null, new OnLoadListener<Category>() {

            @Override
            public void onBind(Category data, ViewDataBinding binding, int position) {
                ItemCategoryNameBinding adapterCategoryBinding = (ItemCategoryNameBinding) binding;
                adapterCategoryBinding.tvCategoryName.setText(data.categoryName);
            }

            @Override
            public ViewDataBinding onCreateBinding(ViewGroup parent, int viewType) {
                ItemCategoryNameBinding binding = DataBindingUtil.inflate(LayoutInflater.from(GoodsMarketingActivity.this), R.layout.item_category_name, parent, false);
                return binding;
            }
        }).attachTo(viewBinding.rvCategory).build();
    }

    /**
     * The argument is a FullCutPromotion.PromotionRule for type 1, a Goods for type 2 and ignored
     * otherwise; null gives a blank row.
     */
    private void addOptionView(Object object) {
        optionCount++;
        // The count goes up before the check, so the sixth full-cut call is the one refused.
        if (optionCount > 5 && promotionType == 1) {
            Toast.makeText(this, "最多只能添加5条规格", Toast.LENGTH_SHORT).show();
            return;
        }

        ViewDataBinding binding;

        if (promotionType == 1) {
            ItemMarketingOptionBinding optionBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_marketing_option, null, false);
            OptionItemHandler handler = new OptionItemHandler(optionBinding);
            optionBinding.setHandler(handler);
            binding = optionBinding;

            // Prefills the amounts of a loaded rule through MoneyUtils.formatMoney.
            if (object != null) {
                FullCutPromotion.PromotionRule promotionRule = (FullCutPromotion.PromotionRule) object;
                optionBinding.totalMoney.setText(MoneyUtils.formatMoney(promotionRule.fullMoney));
                optionBinding.subtract.setText(MoneyUtils.formatMoney(promotionRule.cutMoney));
            }


        } else if (promotionType == 2) {
            ItemMarketingOption3Binding optionBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_marketing_option3, null, false);
            OptionItemHandler handler = new OptionItemHandler(optionBinding);
            optionBinding.setHandler(handler);
            binding = optionBinding;

            // The discount price is computed before binding, e.g. price 50 at 9.0 gives 45.0 after
            // rounding through formatMoney.
            if (object != null) {
                Goods goods = (Goods) object;
                goods.discountPrice = goods.price * goods.goodsDiscount / 10;
                goods.discountPrice = Double.parseDouble(MoneyUtils.formatMoney(goods.discountPrice));
                optionBinding.setGoods(goods);
                optionBinding.quotaNum.setText("" + goods.limitNum);
                // Plain string conversion, e.g. 8.5 gives "8.5", which matches the discount
                // pattern, so the watcher accepts it.
                optionBinding.discountValue.setText("" + goods.goodsDiscount);
            }

        } else {
            ItemMarketingOption2Binding optionBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_marketing_option2, null, false);
            OptionItemHandler handler = new OptionItemHandler(optionBinding);
            optionBinding.setHandler(handler);
            binding = optionBinding;
        }

        // Reaching five rows hides the add button; deleteOptionView shows it again below five.
        if (optionCount == 5) {
            viewBinding.btnAddOption.setVisibility(View.GONE);
        }

        viewBinding.llOptions.addView(binding.getRoot());
    }

    /**
     * Switches the selection area between the goods grid (scope 1) and the category list (scope
     * 2), and hides it for scope 3; the summary shows a count or is cleared when the list is
     * empty.
     */
    private void refreshScopeView() {
        if (scopeType == 1) {
            viewBinding.layoutSelect.setVisibility(View.VISIBLE);
            viewBinding.rvCategory.setVisibility(View.GONE);
            viewBinding.rvGoods.setVisibility(View.VISIBLE);
            viewBinding.tvSelectTitle.setText("选择商品");
            viewBinding.tvSelected.setHint("请选择商品");
            if (goodsList != null && goodsList.size() > 0) {
                viewBinding.tvSelected.setText(goodsList.size() + "件商品");
            } else {
                viewBinding.tvSelected.setText("");
            }

            // Adapters are null during the first call from initView.
            if (goodsAdapter != null) {
                goodsAdapter.setData(goodsList);
            }
        } else if (scopeType == 2) {
            viewBinding.layoutSelect.setVisibility(View.VISIBLE);
            viewBinding.rvGoods.setVisibility(View.GONE);
            viewBinding.rvCategory.setVisibility(View.VISIBLE);
            viewBinding.tvSelectTitle.setText("选择分类");
            viewBinding.tvSelected.setHint("请选择分类");
            if (categories != null && categories.size() > 0) {
                Logger.e("-------------", "mSeleteType=" + scopeType );
                viewBinding.tvSelected.setText(categories.size() + "个分类");
            } else {
                viewBinding.tvSelected.setText("");
            }

            if (categoryAdapter != null) {
                categoryAdapter.setData(categories);
            }
        } else if (scopeType == 3) {
            viewBinding.layoutSelect.setVisibility(View.GONE);
        }

    }

    /**
     * Seeds the picker with the field's current text and writes the chosen value back into the
     * same field.
     */
    private void showDatePicker(final View anchor, final String title, final TextView textView) {
        final TimePickerDialog2 datePickerDialog = new TimePickerDialog2(this);
        datePickerDialog.setTitleText(title);
        datePickerDialog.showAt(anchor);
        datePickerDialog.setSelectedTime(textView.getText().toString().trim());
        datePickerDialog.setOnTimeSelectListener(new TimePickerDialog2.OnTimeSelectListener() {

            @Override
            public void onTimeSelected(String date) {
                textView.setText(date);
                datePickerDialog.dismiss();
            }
        });
    }

    /**
     * Marks the option whose text equals the field's current text as selected, and does nothing
     * when there are no options.
     */
    private void showScopePicker(final String title, final TextView textView, final List<StatusCode> options, final View anchor) {

        if (options == null || options.size() <= 0) {
            return;
        }

            String money = textView.getText().toString().trim();
            final StatusPickerDialog selectMerchantDialog = new StatusPickerDialog(this, options);
            selectMerchantDialog.setTitleText(title);
            int size = options.size();
            for (int i = 0; i < size; i++) {
                String item = options.get(i).text;
                if (money.equals(item)) {
                    selectMerchantDialog.setCurrentItem(i);
                    break;
                }
            }
            selectMerchantDialog.showAt(anchor);
            selectMerchantDialog.setOnItemSelectListener(new StatusPickerDialog.OnItemSelectListener() {

                @Override
                public void onItemSelected(int position) {
                    if (position >= 0) {
                        textView.setText(options.get(position).text);
                        selectMerchantDialog.dismiss();
                        // Picker position 0 to 2 becomes scopeType 1 to 3 in onScopeSelected.
                        onScopeSelected(selectMerchantDialog.getCurrentItem());
                    }
                }
            });
    }

    private void onScopeSelected(int position) {
        scopeType = position +1;
        refreshScopeView();
    }

    // 11: goods picked for the promotion, 12: goods picked for one option row, 10: categories picked
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each result is applied only when the picked screen returned RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {

            // The returned list replaces the previous goods selection.
            goodsList = (List<Goods>) data.getSerializableExtra("EXTRA_KEY_OBJECT");

            goodsAdapter.setData(goodsList);
            if (goodsList != null && goodsList.size() > 0) {
                viewBinding.tvSelected.setText(goodsList.size() + "件商品");

            } else {
                viewBinding.tvSelected.setText("");
            }

            // For discounts the rows are rebuilt from scratch in list order, keeping row index and
            // list index aligned for save and delete.
            if (promotionType == 2 && goodsList != null) {
                viewBinding.llOptions.removeAllViews();

                for (int i = 0; i < goodsList.size(); i++) {
                    ItemMarketingOption3Binding optionBinding = DataBindingUtil.inflate(LayoutInflater.from(GoodsMarketingActivity.this), R.layout.item_marketing_option3, null, false);
                    OptionItemHandler handler = new OptionItemHandler(optionBinding);
                    optionBinding.setHandler(handler);
                    optionBinding.setGoods(goodsList.get(i));
                    optionBinding.discountValue.setText(MoneyUtils.formatDiscount(goodsList.get(i).goodsDiscount));
                    optionBinding.quotaNum.setText(goodsList.get(i).limitNum + "");
                    viewBinding.llOptions.addView(optionBinding.getRoot());
                }
            }
        }

        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            goodsList = (List<Goods>) data.getSerializableExtra("EXTRA_KEY_OBJECT");
            // "position" is the row index that onSelectGoodsClick sent, and the goods name of the
            // first returned item is written into that row.
            int selectGoodsType = data.getIntExtra("position", 0);
            int childCount = viewBinding.llOptions.getChildCount();

            for (int j = 0; j < childCount; j++) {
                View childAt = viewBinding.llOptions.getChildAt(j);
                if (j == selectGoodsType) {
                    TextView tv_selectGoods = (TextView) childAt.findViewById(R.id.tv_selectGoods);
                    tv_selectGoods.setText(goodsList.get(0).goodsName);
                }
            }

        }


        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {

            // The returned categories replace the previous selection and update the summary count.
            categories = (List<Category>) data.getSerializableExtra("EXTRA_KEY_OBJECT");
            categoryAdapter.setData(categories);
            if (categories != null && categories.size() > 0) {
                viewBinding.tvSelected.setText(categories.size() + "个分类");
            } else {
                viewBinding.tvSelected.setText("");
            }
        }

    }

    /**
     * The dialog is shown first and its window content replaced, so the buttons are looked up from
     * dialog_delete_hint.
     */
    private void showDeleteDialog(final View targetView) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_delete_hint);
        Button  cancelBtn = (Button) window.findViewById(R.id.btn_cancel);
        Button okBtn = (Button) window.findViewById(R.id.btn_ok);
        TextView deleteHintMessage = (TextView)window.findViewById(R.id.tv_details);
        deleteHintMessage.setText("确定删除此项吗?");
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteOptionView(targetView);
                dialog.dismiss();
            }
        });
    }

    private void deleteOptionView(View item) {

        // For discounts the goods at the row's index is removed too, so the list and rows stay
        // aligned.
        if (promotionType == 2 && goodsList != null) {
            int childCount = viewBinding.llOptions.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewBinding.llOptions.getChildAt(i);
                if (childAt == item) {
                    goodsList.remove(i);
                    goodsAdapter.setData(goodsList);
                    break;
                }
            }

        }

        viewBinding.llOptions.removeView(item);
        // Decrements for every removed row, which lets the add button come back for the other
        // types.
        optionCount--;

        if (optionCount < 5 && promotionType != 2) {
            viewBinding.btnAddOption.setVisibility(View.VISIBLE);
        }

        if (promotionType == 2 && goodsList != null && goodsList.size() > 0) {
            viewBinding.tvSelected.setText(goodsList.size() + "件商品");
        } else if (promotionType == 2) {
            viewBinding.tvSelected.setText("");
        }


    }

    /**
     * Copies the form into the loaded promotion, checks it and stops at the first problem with a
     * toast; only a fully valid form is sent.
     */
    private void savePromotion() {

        if (promotionType == 1) {
            // Null means the details request failed, since a successful response with no data
            // leaves an empty object.
            if (fullCutPromotion == null) {
                Toast.makeText(this, "活动详情加载失败", Toast.LENGTH_SHORT).show();
                return;
            }

            fullCutPromotion.promotionName = viewBinding.etPromotionName.getText().toString().trim();
            fullCutPromotion.startDt = viewBinding.tvStartTime.getText().toString().trim();
            fullCutPromotion.endDt = viewBinding.tvEndTime.getText().toString().trim();

            if (TextUtils.isEmpty(fullCutPromotion.promotionName)) {
                Toast.makeText(this, "请输入活动名称", Toast.LENGTH_SHORT).show();
                return;
            } else if (TextUtils.isEmpty(fullCutPromotion.startDt)) {
                Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
                return;
            } else if (TextUtils.isEmpty(fullCutPromotion.endDt)) {
                Toast.makeText(this, "请选择结束时间", Toast.LENGTH_SHORT).show();
                return;
            }

            // Each scope sends only its own ids, clearing the other string; scope 3 sends neither.
            if (scopeType == 1) {
                fullCutPromotion.goodsIds = getGoodsIds();
                if (TextUtils.isEmpty(fullCutPromotion.goodsIds)) {
                    Toast.makeText(this, "请选择活动商品", Toast.LENGTH_SHORT).show();
                    return;
                }

                fullCutPromotion.categoryIds = "";
                fullCutPromotion.promotionScope = 1;
            } else if (scopeType == 2) {
                fullCutPromotion.promotionScope = 2;
                fullCutPromotion.categoryIds = getCategoryIds();
                if (TextUtils.isEmpty(fullCutPromotion.categoryIds)) {
                    Toast.makeText(this, "请选择活动商品分类", Toast.LENGTH_SHORT).show();
                    return;
                }
                fullCutPromotion.goodsIds = "";
            } else {
                fullCutPromotion.promotionScope = 3;
                fullCutPromotion.goodsIds = "";
                fullCutPromotion.categoryIds = "";
            }

            // The loaded scope entries are dropped, and the rules are rebuilt from the rows as
            // they are now.
            fullCutPromotion.fullCutResponsesList = null;
            fullCutPromotion.promotionRuleList = new ArrayList<>();

            int childCount = viewBinding.llOptions.getChildCount();
            for ( int i = 0; i < childCount; i++) {
                View childAt = viewBinding.llOptions.getChildAt(i);
                EditText totalMoney = (EditText) childAt.findViewById(R.id.totalMoney);
                EditText subtract = (EditText) childAt.findViewById(R.id.subtract);

                FullCutPromotion.PromotionRule promotionRule = new FullCutPromotion.PromotionRule();

                String money = totalMoney.getText().toString().trim();
                // Same as the discount pattern but with up to two decimal places, so "100.50"
                // passes and "100.505" fails.
                Pattern p = Pattern.compile("^(-)?(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){1,2})?$");
                boolean flag = p.matcher(money).matches();
                if (flag) {
                    promotionRule.fullMoney = Double.parseDouble(money);
                } else {
                    Toast.makeText(this, "你输入的总金额有误", Toast.LENGTH_SHORT).show();
                    return;
                }

                String subtractStr = subtract.getText().toString().trim();
                flag = p.matcher(subtractStr).matches();
                if (flag) {
                    promotionRule.cutMoney = Double.parseDouble(subtractStr);
                } else {
                    Toast.makeText(this, "你输入的满减金额有误", Toast.LENGTH_SHORT).show();
                    return;
                }

                fullCutPromotion.promotionRuleList.add(promotionRule);
            }

            // On success the screen shows the server message, posts "marketing" on RxBus so
            // listeners can refresh, and closes.
            subscriptions.add(RequestHelper.request(this, ApiManager.getInstance().getApiService().saveFullCutPro(fullCutPromotion), new EmptyResponseSubscriber() {
                @Override
                public void onNext(Object o) {
                    handleResponse((Response) o);
                }

                public void handleResponse(Response<Object> response) {
                    Toast.makeText(GoodsMarketingActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                    RxBus.getInstance().post("marketing");
                    finish();
                }

                @Override
                public void onError(Throwable t) {
                    Toast.makeText(GoodsMarketingActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            }));
        } else if (promotionType == 2) {
            // The null check comes before the empty-goods check so a failed load is reported as
            // such.
            if (discountPromotion == null) {
                Toast.makeText(this, "活动详情加载失败", Toast.LENGTH_SHORT).show();
                return;
            }
            if (goodsList == null || goodsList.size() <= 0) {
                Toast.makeText(this, "请选择折扣商品", Toast.LENGTH_SHORT).show();
                return;
            }

            discountPromotion.promotionName = viewBinding.etPromotionName.getText().toString().trim();
            discountPromotion.startDt = viewBinding.tvStartTime.getText().toString().trim();
            discountPromotion.endDt = viewBinding.tvEndTime.getText().toString().trim();

            if (TextUtils.isEmpty(discountPromotion.promotionName)) {
                Toast.makeText(this, "请输入活动名称", Toast.LENGTH_SHORT).show();
                return;
            } else if (TextUtils.isEmpty(discountPromotion.startDt)) {
                Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
                return;
            } else if (TextUtils.isEmpty(discountPromotion.endDt)) {
                Toast.makeText(this, "请选择结束时间", Toast.LENGTH_SHORT).show();
                return;
            }

            discountPromotion.goods = goodsList;

            // Starts at 10 and ends as the lowest discount among the goods, e.g. 8.5 and 7.0 give
            // 7.0.
            double discount = 10;

            for (int i = 0; i < goodsList.size(); i++) {
                Goods goods = goodsList.get(i);

                // Goods from the picker carry only id, so it is moved into goodsId and id is
                // cleared.
                if (goods.goodsId == null) {
                    goods.goodsId = goods.id;
                    goods.id = null;
                }

                // Compares the value already held on the goods, which the row's watcher keeps in
                // step with the field.
                if (discount > goods.goodsDiscount) {
                    discount = goods.goodsDiscount;
                }

                // Assumes row i shows goodsList.get(i), which the load, picker result and delete
                // paths keep true.
                View childAt = viewBinding.llOptions.getChildAt(i);
                EditText goodsDiscount = (EditText) childAt.findViewById(R.id.discountValue);
                EditText limitNum = (EditText) childAt.findViewById(R.id.quotaNum);

                String discountStr = goodsDiscount.getText().toString().trim();
                Pattern p = Pattern.compile("^(-)?(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){1})?$");
                boolean flag = p.matcher(discountStr).matches();
                if (flag) {
                    goods.goodsDiscount = Double.parseDouble(discountStr);
                    goods.discountPrice = goods.price * goods.goodsDiscount / 10;
                    String b = MoneyUtils.formatMoney(goods.discountPrice);
                    goods.discountPrice = Double.parseDouble(b);
                } else {
                    Toast.makeText(this, "你输入的折扣有误", Toast.LENGTH_SHORT).show();
                    return;
                }

                String limitNumStr = limitNum.getText().toString().trim();
                // A positive integer as in the watcher; "100" passes the pattern but is refused by
                // the 1 to 99 range below.
                Pattern p2 = Pattern.compile("([1-9]{1}\\d*)");
                flag = p2.matcher(limitNumStr).matches();
                if (flag) {
                    goods.limitNum = Integer.parseInt(limitNumStr);
                    if (goods.limitNum <= 0 || goods.limitNum > 99) {
                        Toast.makeText(this, "打折商品限购在1-99件", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Toast.makeText(this, "你输入的限购数量有误", Toast.LENGTH_SHORT).show();
                    return;
                }


                // Runs after parsing, so the range applies to the typed value; e.g. 1.0 or 10 is
                // refused.
                if (goods.goodsDiscount < 1.1 || goods.goodsDiscount > 9.9) {
                    Toast.makeText(this, "打折商品限制在1.1-9.9折", Toast.LENGTH_SHORT).show();
                    return;
                }


            }

            // Double to string keeps one decimal, e.g. a lowest discount of 7.0 gives "7.0折起".
            discountPromotion.promotionRule = discount + "折起";

            subscriptions.add(RequestHelper.request(this, ApiManager.getInstance().getApiService().saveDiscount(discountPromotion), new EmptyResponseSubscriber() {
                @Override
                public void onNext(Object o) {
                    handleResponse((Response) o);
                }

                public void handleResponse(Response<Object> response) {
                    Toast.makeText(GoodsMarketingActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                    RxBus.getInstance().post("marketing");
                    finish();
                }

                @Override
                public void onError(Throwable t) {
                    Toast.makeText(GoodsMarketingActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            }));
        }


    }

    /**
     * Joins the goods ids with commas, e.g. ids 3 and 7 give "3,7,", then "3,7" once the trailing
     * comma is cut; null or empty lists give "".
     */
    public String getGoodsIds() {
        if (goodsList ==null) {
            return "";
        }
        String ids = "";

        for (int i = 0; i < goodsList.size(); i++) {
            ids += goodsList.get(i).id + ",";
        }

        if (ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

    /**
     * Same joining as getGoodsIds over category ids; an empty list returns "" before the trim.
     */
    public String getCategoryIds() {
        if (categories == null) {
            return "";
        }
        String ids = "";

        for (int i = 0; i < categories.size(); i++) {
            ids += categories.get(i).id + ",";
        }

        if (TextUtils.isEmpty(ids)) return ids;
        ids = ids.substring(0, ids.length() - 1);
        return ids;
    }

}
