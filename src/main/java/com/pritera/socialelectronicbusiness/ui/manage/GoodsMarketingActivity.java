/*
 * Edits one marketing promotion passed in as the "EXTRA_KEY_OBJECT" extra, whose promotionType
 * picks full-cut (1), discount (2) or gift (3) handling. initTitle reads that object and sets
 * mType, and initView and initData depend on it. So the title hook must run before
 * initContentView. initData loads the saved promotion over HTTP and turns its rules or goods into
 * option rows in the addDiscountsWay container, through addNextOptions. The scope picker
 * (mSeleteType) drives updateUI and decides which picker activity selectGoods launches. Results
 * come back in onActivityResult. savePromotion reads the rows back by child index, validates them
 * with regexes, posts the promotion, then broadcasts "marketing" on RxBus and finishes.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.Category;
import com.pritera.socialelectronicbusiness.data.model.DiscountPromotion;
import com.pritera.socialelectronicbusiness.data.model.FullCutPromotion;
import com.pritera.socialelectronicbusiness.data.model.Goods;
import com.pritera.socialelectronicbusiness.data.model.Marketing;
import com.pritera.socialelectronicbusiness.data.model.StatusCode;
import com.pritera.socialelectronicbusiness.data.model.SuperParent;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ActivityGoodsMarketingBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemCategoryNameBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemGoodsImgBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemMarketingOption2Binding;
import com.pritera.socialelectronicbusiness.databinding.ItemMarketingOption3Binding;
import com.pritera.socialelectronicbusiness.databinding.ItemMarketingOptionBinding;
import com.pritera.socialelectronicbusiness.rx.RxBus;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnError;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.StateFulActivity;
import com.pritera.socialelectronicbusiness.utils.MoneyUtils;
import com.pritera.socialelectronicbusiness.utils.SiBuImageLoader;
import com.pritera.socialelectronicbusiness.view.popwindow.SelectStatusCodePop;
import com.pritera.socialelectronicbusiness.view.popwindow.SelectTimePop;
import com.garvario.sr.RecyclerViewContract;
import com.garvario.sr.RecyclerViewDelegate;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/************************************
 * 商品活动
 ************************************/
public class GoodsMarketingActivity extends StateFulActivity {

    private ActivityGoodsMarketingBinding mBinding;
    /**
     * Scope choices shown by the scope pop; list position i corresponds to mSeleteType i + 1 (see
     * changeState).
     */
    private List<StatusCode> mStatusCodes = new ArrayList<>();
    /**
     * Horizontal goods thumbnails in recyclerView1; built in initRecyclerView, which runs after
     * the first updateUI, so callers null-check it.
     */
    private RecyclerViewDelegate mRecyclerViewDelegate1;
    /**
     * Horizontal category names in recyclerView2, shown only when the scope is 2.
     */
    private RecyclerViewDelegate mRecyclerViewDelegate2;
    /**
     * Selected goods; in discount mode each entry has a row at the same child index in
     * addDiscountsWay, and deleteOption and savePromotion rely on that alignment.
     */
    private List<Goods> mGoodsList;
    private List<Category> mCategoryList;
    private Marketing mMarketing;
    /**
     * Full-cut detail from the server, or a blank instance after a failed or empty load;
     * savePromotion fills it from the form and sends it.
     */
    private FullCutPromotion mFullCutPromotion;
    /**
     * Discount detail from the server, or a blank instance after a failed or empty load; its goods
     * list is replaced with mGoodsList on save.
     */
    private DiscountPromotion mPromotion;
    /**
     * Promotion type taken from the Marketing extra: 1 full-cut, 2 discount, 3 gift, matching the
     * titles chosen in initTitle.
     */
    private int mType;
    /**
     * Scope: 1 selected goods, 2 categories, 3 all goods; the default 1 matches the first entry of
     * mStatusCodes, and savePromotion writes the same value as promotionScope.
     */
    private int mSeleteType = 1;
    /**
     * Number of option rows added through addNextOptions, lowered by deleteOption; it drives the
     * five-row limit for full-cut and the visibility of the add-row button.
     */
    private int itemNum = 0;


    @Override
    public String initTitle() {
        // Any type other than 1, 2 or 3 leaves the title empty.
        String title = "";
        // Also stores mMarketing and mType here, ahead of content creation, because initView and
        // initData branch on mType.
        mMarketing = (Marketing) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        mType = mMarketing.promotionType;
        switch (mType) {
            case 1:
                title = "满减优惠";
                break;
            case 2:
                title = "商品折扣";
                break;
            case 3:
                title = "满额送礼";
                break;
        }
        return title;
    }

    @Override
    public View initContentView() {
        // Inflated with no parent; the root is handed back to the base activity. initView runs
        // before initData so that the recycler delegates exist when the discount load renders
        // goods.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_goods_marketing, null, false);
        initView();
        initData();
        return mBinding.getRoot();
    }

    private void initData() {
        // Codes "0"–"2" are display entries only; scope values are derived from list position, not
        // from these codes.
        mStatusCodes.add(new StatusCode("0", "部分商品"));
        mStatusCodes.add(new StatusCode("1", "商品分类"));
        mStatusCodes.add(new StatusCode("2", "全部商品"));
        mBinding.setPresenter(new Persenter());
        // With the default mSeleteType of 1 this shows entry 0 (partial goods) until a loaded
        // promotion overrides the text.
        mBinding.goodsRange.setText(mStatusCodes.get(mSeleteType - 1).text);
        // Only full-cut and discount promotions are fetched; gift mode (3) starts with empty
        // fields and savePromotion has no branch for it.
        if (mType == 1) {
            mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().getFullCutPromotion(mMarketing.promotionId), new OnNextOnErrorNoMatch<Response<FullCutPromotion>>() {
                @Override
                public void onNext(Response<FullCutPromotion> result) {
                    // A response whose result is null falls through to the else branch and gets a
                    // blank promotion without a promotionId.
                    mFullCutPromotion = result.result;
                    if (mFullCutPromotion != null) {
                        // The server's scope replaces the default, using the same 1/2/3 coding
                        // that savePromotion writes back.
                        mSeleteType = mFullCutPromotion.promotionScope;
                        mBinding.etProTitle.setText(mFullCutPromotion.promotionName);
                        // Moves the cursor to the end of the restored title so editing continues
                        // after the existing text.
                        mBinding.etProTitle.setSelection(mBinding.etProTitle.getText().length());
                        mBinding.tvStartTime.setText(mFullCutPromotion.startDt);
                        mBinding.tvEndTime.setText(mFullCutPromotion.endDt);
                        // The server's scope text is used only when non-empty; otherwise the
                        // default label set earlier stays.
                        if (!TextUtils.isEmpty(mFullCutPromotion.promotionScopeText))
                            mBinding.goodsRange.setText(mFullCutPromotion.promotionScopeText);

                        // Each response entry becomes a Goods whose id is the goodsId, because
                        // getSelectGoodsIds joins Goods.id when saving.
                        if (mSeleteType == 1) { //商品
                            if (mGoodsList == null)
                                mGoodsList = new ArrayList<>();
                            if (mFullCutPromotion.fullCutResponsesList != null) {
                                for (int i = 0; i < mFullCutPromotion.fullCutResponsesList.size(); i++) {
                                    SuperParent superParent = mFullCutPromotion.fullCutResponsesList.get(i);
                                    Goods goods = new Goods();
                                    goods.id = superParent.goodsId;
                                    goods.goodsImgUrl = superParent.goodsImgUrl;
                                    goods.goodsName = superParent.goodsName;
                                    goods.promotionId = superParent.promotionId;
                                    goods.goodsPrice = superParent.goodsPrice;
                                    mGoodsList.add(goods);
                                }
                            }
                            // Renders the rebuilt goods list; the delegate exists by now since
                            // initView ran before initData.
                            updateUI();
                        } else if (mSeleteType == 2) { //分类
                            if (mCategoryList == null)
                                mCategoryList = new ArrayList<>();
                            // The null check sits in the loop condition, so a missing response
                            // list just leaves an empty category list.
                            for (int i = 0; mFullCutPromotion.fullCutResponsesList != null && i < mFullCutPromotion.fullCutResponsesList.size(); i++) {
                                SuperParent superParent = mFullCutPromotion.fullCutResponsesList.get(i);
                                Category category = new Category();
                                category.categoryName = superParent.categoryName;
                                category.categoryId = superParent.categoryId;
                                // id is set as well as categoryId because getSelectCategoryIds
                                // joins Category.id.
                                category.id = superParent.categoryId;
                                category.promotionId = superParent.promotionId;
                                mCategoryList.add(category);
                            }
                            updateUI();
                        }
                        //添加规则数据
                        if (mFullCutPromotion.promotionRuleList != null) {
                            // Each stored rule becomes an option row with its amounts prefilled;
                            // addNextOptions rejects rows past the fifth.
                            int size = mFullCutPromotion.promotionRuleList.size();
                            for (int i = 0; i < size; i++)
                                addNextOptions(mFullCutPromotion.promotionRuleList.get(i));
                        }
                    } else
                        mFullCutPromotion = new FullCutPromotion();
                }

                @Override
                public void notMatch(Response<FullCutPromotion> result) {
                    // A non-matching response or an error both leave an empty promotion carrying
                    // the passed-in promotionId, so a later save is sent with that id.
                    mFullCutPromotion = new FullCutPromotion();
                    mFullCutPromotion.promotionId = mMarketing.promotionId;
                }

                @Override
                public void onError(Throwable throwable) {
                    mFullCutPromotion = new FullCutPromotion();
                    mFullCutPromotion.promotionId = mMarketing.promotionId;
                }
            }));
        } else if (mType == 2) {
            // Uses OnNextOnError, so unlike the full-cut load there is no separate non-matching
            // callback.
            mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().getDiscountDetail(mMarketing.promotionId), new OnNextOnError<Response<DiscountPromotion>>() {
                @Override
                public void onNext(Response<DiscountPromotion> result) {
                    mPromotion = result.result;
                    if (mPromotion != null) {
                        mBinding.etProTitle.setText(mPromotion.promotionName);
                        mBinding.etProTitle.setSelection(mBinding.etProTitle.getText().length());
                        mBinding.tvStartTime.setText(mPromotion.startDt);
                        mBinding.tvEndTime.setText(mPromotion.endDt);
                        // mGoodsList becomes the promotion's own goods list, so edits made through
                        // the rows change the goods objects inside mPromotion too.
                        mGoodsList = mPromotion.goods;
                        mRecyclerViewDelegate1.render(mGoodsList);
                        if (mGoodsList != null) {
                            int size = mGoodsList.size();
                            // The count text is set directly here; in discount mode the scope
                            // selector is hidden and mSeleteType stays 1.
                            mBinding.tvSelectNum.setText(size + "件商品");
                            // One discount row per goods, in list order, keeping row index equal
                            // to goods index.
                            for (int i = 0; i < size; i++)
                                addNextOptions(mGoodsList.get(i));
                        }
                    } else
                        mPromotion = new DiscountPromotion();
                }

                @Override
                public void onError(Throwable throwable) {
                    mPromotion = new DiscountPromotion();
                    // A discount promotion keeps its key in id, not promotionId as the full-cut
                    // type does.
                    mPromotion.id = mMarketing.promotionId;
                }
            }));
        }

    }

    private void initView() {
        // Discount mode hides the scope selector, its divider and the add-row button because its
        // rows come from the selected goods; other types show them.
        switch (mType) {
            case 1:    // 满减优惠
                mBinding.lltSelectType.setVisibility(View.VISIBLE);
                mBinding.line1.setVisibility(View.VISIBLE);
                mBinding.rltAddOption.setVisibility(View.VISIBLE);
                break;
            case 2:    // 商品折扣
                mBinding.lltSelectType.setVisibility(View.GONE);
                mBinding.line1.setVisibility(View.GONE);
                mBinding.rltAddOption.setVisibility(View.GONE);
                break;
            case 3:   // 满额送礼
                mBinding.lltSelectType.setVisibility(View.VISIBLE);
                mBinding.line1.setVisibility(View.VISIBLE);
                mBinding.rltAddOption.setVisibility(View.VISIBLE);
                break;
        }
        // Runs before initRecyclerView, so at this point updateUI only sets labels and skips
        // rendering.
        updateUI();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Goods thumbnails; the adapter inflates item_goods_img and loads one image per goods.
        mRecyclerViewDelegate1 = RecyclerViewDelegate.with(null, new RecyclerViewContract.IFAdapter<Goods>() {
            @Override
            public void updateView(Goods item, ViewDataBinding binding, int position) {
                ItemGoodsImgBinding itemBinding = (ItemGoodsImgBinding) binding;
                // imageUrl is preferred; goodsImgUrl, which is what loaded full-cut goods carry,
                // is the fallback, and the placeholder shows while loading.
                if (!TextUtils.isEmpty(item.imageUrl))
                    SiBuImageLoader.displayBitmap(itemBinding.image, item.imageUrl, R.mipmap.img_default_goods);
                else if (!TextUtils.isEmpty(item.goodsImgUrl))
                    SiBuImageLoader.displayBitmap(itemBinding.image, item.goodsImgUrl, R.mipmap.img_default_goods);
            }

            @Override
            public ViewDataBinding createView(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(LayoutInflater.from(GoodsMarketingActivity.this),
                        R.layout.item_goods_img, parent, false);
            }
        }).recyclerViewHorizontal(mBinding.recyclerView1).build();

        // Category names, one text item per Category, shown when the scope is categories.
        mRecyclerViewDelegate2 = RecyclerViewDelegate.with(null, new RecyclerViewContract.IFAdapter<Category>() {
            @Override
            public void updateView(Category item, ViewDataBinding binding, int position) {
                ItemCategoryNameBinding itemBinding = (ItemCategoryNameBinding) binding;
                itemBinding.categoryName.setText(item.categoryName);
            }

            @Override
            public ViewDataBinding createView(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(LayoutInflater.from(GoodsMarketingActivity.this),
                        R.layout.item_category_name, parent, false);
            }
        }).recyclerViewHorizontal(mBinding.recyclerView2).build();

    }

    private void addNextOptions(Object object) {
        // Counts this row before the limit check, so the check rejects the sixth row with the
        // toast.
        itemNum++;
        ViewDataBinding binding = null;
        //满减
        if (itemNum > 5 && mType == 1) {
            Toast.makeText(this, "最多只能添加5条规格", Toast.LENGTH_SHORT).show();
            return;
        }
        // The object is a PromotionRule for full-cut, a Goods for discount, or null for a blank
        // row; gift rows ignore it.
        if (mType == 1) {
            ItemMarketingOptionBinding optionBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_marketing_option, null, false);
            // The presenter is attached before the fields are filled, so any text watchers it adds
            // already see the values set below.
            optionBinding.setItemPresenter(new ItemPresenter(optionBinding));
            if (object != null) {
                FullCutPromotion.PromotionRule rule = (FullCutPromotion.PromotionRule) object;
                optionBinding.totalMoney.setText(MoneyUtils.getMoney(rule.fullMoney));
                optionBinding.subtract.setText(MoneyUtils.getMoney(rule.cutMoney));
            }
            binding = optionBinding;
        } else if (mType == 2) {
            //折扣
            ItemMarketingOption3Binding option3Binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_marketing_option3, null, false);
            option3Binding.setItemPresenter(new ItemPresenter(option3Binding));
            if (object != null) {
                Goods goods = (Goods) object;
                // Discounts are in tenths: a goodsDiscount of 8.5 on a price of 100 gives 100 *
                // 8.5 / 10 = 85.0.
                goods.discountPrice = goods.price * goods.goodsDiscount / 10.0;
                String money = MoneyUtils.getMoney(goods.discountPrice);
                // The price is passed through MoneyUtils.getMoney and parsed back, so the stored
                // value has the same form as the displayed money.
                goods.discountPrice = Double.parseDouble(money);
                option3Binding.setGoods(goods);
                // Setting these texts fires the row's watchers, which re-parse the values into the
                // bound goods.
                option3Binding.quotaNum.setText(goods.limitNum + "");
                option3Binding.discountValue.setText(goods.goodsDiscount + "");
            }
            binding = option3Binding;
        } else {
            //赠送商品
            ItemMarketingOption2Binding option2Binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_marketing_option2, null, false);
            option2Binding.setItemPresenter(new ItemPresenter(option2Binding));
            binding = option2Binding;
        }
        // At exactly five rows the add button is hidden; deleteOption shows it again once the
        // count drops below five.
        if (itemNum == 5)
            mBinding.rltAddOption.setVisibility(View.GONE);
        // Rows are appended in order; their child index is what savePromotion, deleteOption and
        // ItemPresenter.selectGoods use.
        mBinding.addDiscountsWay.addView(binding.getRoot());
    }

    private void updateUI() {
        // Scopes 1 and 2 show the selection area with the matching list and count label; an empty
        // or null list clears the text so the hint appears.
        if (mSeleteType == 1) {
            mBinding.lltSelect.setVisibility(View.VISIBLE);
            mBinding.recyclerView2.setVisibility(View.GONE);
            mBinding.recyclerView1.setVisibility(View.VISIBLE);
            mBinding.tvSelectTitle.setText("选择商品");
            mBinding.tvSelectNum.setHint("请选择商品");
            if (mGoodsList != null && mGoodsList.size() > 0)
                mBinding.tvSelectNum.setText(mGoodsList.size() + "件商品");
            else
                mBinding.tvSelectNum.setText("");
            // Null-checked because the first call, from initView, happens before the delegates are
            // built.
            if (mRecyclerViewDelegate1 != null)
                mRecyclerViewDelegate1.render(mGoodsList);

        } else if (mSeleteType == 2) {
            mBinding.lltSelect.setVisibility(View.VISIBLE);
            mBinding.recyclerView1.setVisibility(View.GONE);
            mBinding.recyclerView2.setVisibility(View.VISIBLE);
            mBinding.tvSelectTitle.setText("选择分类");
            mBinding.tvSelectNum.setHint("请选择分类");
            if (mCategoryList != null && mCategoryList.size() > 0) {
                Log.e("-------------", "mSeleteType=" + mSeleteType);
                mBinding.tvSelectNum.setText(mCategoryList.size() + "个分类");
            } else
                mBinding.tvSelectNum.setText("");
            if (mRecyclerViewDelegate2 != null)
                mRecyclerViewDelegate2.render(mCategoryList);
        } else if (mSeleteType == 3) {
            // Scope "all" only hides the selection area; the goods and category lists are kept,
            // not cleared.
            mBinding.lltSelect.setVisibility(View.GONE);
        }
    }


    /**
     * Click handlers bound through the activity layout's presenter variable; each forwards to an
     * activity method.
     */
    public class Persenter {

        public Persenter() {
        }

        public void startTime(View view) {
            showTimeDialog(view,"请选择活动开始时间",mBinding.tvStartTime);
        }

        public void endTime(View view) {
            showTimeDialog(view, "请选择活动结束时间", mBinding.tvEndTime);
        }

        public void goodsCategory(View view) {
            // The chosen entry's position becomes the new scope through changeState.
            showSelectPop("请选择减满范围", mBinding.goodsRange, mStatusCodes, view);
        }

        public void selectGoods(View view) {
            // Request code 11 opens the goods picker with select_goods_type -1 (whole selection),
            // and 10 opens the category picker; scope 3 opens nothing.
            if (mSeleteType == 1) {  //选择商品
                Intent intent = new Intent(GoodsMarketingActivity.this, GoodsManageActivity.class);
                intent.putExtra("select_goods_type", -1);
                startActivityForResult(intent, 11);
            } else if (mSeleteType == 2) { //选择分类
                Intent intent = new Intent(GoodsMarketingActivity.this, ChoiceGoodsClassActivity.class);
                startActivityForResult(intent, 10);
            }
        }

        public void addGoods(View view) {

        }

        public void nextOption(View view) {
            // Adds a blank row, subject to the five-row limit for full-cut.
            addNextOptions(null);
        }

        public void done(View view) {
            savePromotion();
        }
    }

    /**
     * Per-row handler bound into each option layout; it keeps the row's binding so delete and
     * goods selection can find the row in the container.
     */
    public class ItemPresenter {

        private ViewDataBinding mItemBinding;
        /**
         * Set only in discount mode; the discount and quantity handlers below use it and are meant
         * for option3 rows.
         */
        private ItemMarketingOption3Binding mOption3Binding;
        /**
         * Working reference refreshed from the binding at the start of each handler, so it always
         * follows whatever goods the row is bound to.
         */
        private Goods goods;

        public ItemPresenter(ViewDataBinding itemBinding) {
            mItemBinding = itemBinding;
            // Watchers are attached only for discount rows, on the discount field (type 1) and the
            // quantity field (type 2).
            if (mType == 2) {
                mOption3Binding = (ItemMarketingOption3Binding) mItemBinding;
                etListener(mOption3Binding.discountValue, 1);
                etListener(mOption3Binding.quotaNum, 2);
            }

        }

        public void deleteItem(View view) {
            showDeleteDialog(mItemBinding.getRoot());
        }

        public void selectGoods(View view) {
            // Finds this row's index among the container's children; it stays 0 if the row is not
            // found.
            int position = 0;
            int count = mBinding.addDiscountsWay.getChildCount();
            for (int i = 0; i < count; i++) {
                View itemView = mBinding.addDiscountsWay.getChildAt(i);
                if (itemView == mItemBinding.getRoot())
                    position = i;
            }
            Intent intent = new Intent(GoodsMarketingActivity.this, GoodsManageActivity.class);
            // The row index travels as select_goods_type; the result, request code 12, reads it
            // back from the "position" extra.
            intent.putExtra("select_goods_type", position);
            startActivityForResult(intent, 12);
        }

        public void minusDiscount(View view) {
            goods = mOption3Binding.getGoods();
            // Steps the discount by 0.1 of a tenth (e.g. 8.5 to about 8.4). The displayed text is
            // re-parsed by the watcher only if it matches the one-decimal pattern.
            goods.goodsDiscount -= 0.1;
            mOption3Binding.discountValue.setText(MoneyUtils.getMoney2(goods.goodsDiscount));
        }

        public void addDiscount(View view) {
            goods = mOption3Binding.getGoods();
            goods.goodsDiscount += 0.1;
            mOption3Binding.discountValue.setText(MoneyUtils.getMoney2(goods.goodsDiscount));
        }

        public void minusNum(View view) {
            goods = mOption3Binding.getGoods();
            // No bound is applied here; the 1–99 limit is checked only in savePromotion.
            goods.limitNum--;
            mOption3Binding.quotaNum.setText(goods.limitNum + "");
        }

        public void addNum(View view) {
            goods = mOption3Binding.getGoods();
            goods.limitNum++;
            mOption3Binding.quotaNum.setText(goods.limitNum + "");
        }

        /**
         * et监听器
         *
         * @param mEditText
         * @param type      1-  折扣商品  2- 限购数量
         */
        public void etListener(final EditText mEditText, final int type) {
            // Only afterTextChanged acts; it reads the row's current goods on each edit and
            // updates it only when the text is valid.
            mEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    goods = mOption3Binding.getGoods();
                    String content = s.toString().trim();
                    if (type == 1) {
                        // Accepts an optional minus sign, then 0 or an integer without a leading
                        // zero, then at most one decimal: "8.5", "10" and "0" match; "08", "8.55"
                        // and "" do not, and leave the goods unchanged.
                        String regex = "^(-)?(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){1})?$"; //保留一位小数
                        Pattern pattern = Pattern.compile(regex);
                        Matcher matcher = pattern.matcher(content);
                        if (matcher.matches()) {
                            goods.goodsDiscount = Double.parseDouble(content);
                            // Recomputes the discounted price the same way addNextOptions does,
                            // e.g. a price of 50 at 9.0 gives 45.0.
                            goods.discountPrice = goods.price * goods.goodsDiscount / 10.0;
                            String money = MoneyUtils.getMoney(goods.discountPrice);
                            goods.discountPrice = Double.parseDouble(money);
                            // Re-setting the goods on the binding lets views bound to it pick up
                            // the new price.
                            mOption3Binding.setGoods(goods);
                        }
                    } else {
                        // Positive integers without a leading zero only: "12" matches, while "0",
                        // "012" and "" are ignored.
                        String regex = "([1-9]{1}\\d*)";
                        Pattern pattern = Pattern.compile(regex);
                        Matcher matcher = pattern.matcher(content);
                        if (matcher.matches()) {
                            goods.limitNum = Integer.parseInt(content);
                            mOption3Binding.setGoods(goods);
                        }
                    }
                }
            });
        }
    }

    /**
     * 显示选择时间dialog
     */
    private void showTimeDialog(View anchor, String title, final TextView textView) {
        // The picker opens at the bottom, preset to the field's current text; a pick writes the
        // time string straight into the given TextView.
        final SelectTimePop pop = new SelectTimePop(this);
        pop.setPopTitle(title);
        pop.showAtScreenBottom(anchor);
        pop.setCurrentTime(textView.getText().toString().trim());
        pop.setOnSelectListener(new SelectTimePop.OnSelectListener() {

            @Override
            public void onSelected(String time) {
                textView.setText(time);
                pop.dismiss();
            }
        });

    }

    private void showSelectPop(String title, final TextView textView, final List<StatusCode> list, View anchor) {
        // An empty or null list shows nothing.
        if (list == null || list.size() <= 0)
            return;
        // The current label is matched against the option texts to preselect that entry; with no
        // match the pop's default selection stays.
        String beforContent = textView.getText().toString().trim();
        final SelectStatusCodePop dialogPop = new SelectStatusCodePop(this, list);
        dialogPop.setPopTitle(title);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (beforContent.equals(list.get(i).text)) {
                dialogPop.setCurrentItem(i);
                break;
            }
        }
        dialogPop.showAtScreenBottom(anchor);
        dialogPop.setOnSelectListener(new SelectStatusCodePop.OnSelectedListener() {

            @Override
            public void onSelected(int index) {
                // The label comes from the callback index, while the scope is taken from the pop's
                // current item.
                if (index >= 0) {
                    textView.setText(list.get(index).text);
                    dialogPop.dismiss();
                    changeState(dialogPop.getCurrentItem());
                }
            }
        });
    }

    private void changeState(int index) {
        // Maps the list position to the scope: 0 to 1 (goods), 1 to 2 (categories), 2 to 3 (all).
        mSeleteType = index + 1;
        updateUI();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11 && resultCode == RESULT_OK) {  //选择商品
            // The picker's list replaces the previous selection entirely rather than merging with
            // it.
            mGoodsList = (List<Goods>) data.getSerializableExtra("EXTRA_KEY_OBJECT");
            mRecyclerViewDelegate1.render(mGoodsList);
            if (mGoodsList != null && mGoodsList.size() > 0)
                mBinding.tvSelectNum.setText(mGoodsList.size() + "件商品");
            else
                mBinding.tvSelectNum.setText("");
            //折扣
            if (mType == 2 && mGoodsList != null) {
                // Discount rows are rebuilt from scratch so that row i matches goods i again after
                // a new selection.
                mBinding.addDiscountsWay.removeAllViews();
                for (int i = 0; i < mGoodsList.size(); i++) {
                    ItemMarketingOption3Binding option3Binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_marketing_option3, null, false);
                    option3Binding.setItemPresenter(new ItemPresenter(option3Binding));
                    option3Binding.setGoods(mGoodsList.get(i));
                    // The discount text is set after setGoods, so the watcher re-parses it into
                    // the same goods.
                    option3Binding.discountValue.setText(MoneyUtils.getMoney2(mGoodsList.get(i).goodsDiscount));
                    option3Binding.quotaNum.setText(mGoodsList.get(i).limitNum + "");
                    mBinding.addDiscountsWay.addView(option3Binding.getRoot());
                }
            }
        } else if (requestCode == 12 && resultCode == RESULT_OK) {   //折扣单个商品选择
            // Only the first returned goods is used; its name goes into the tv_selectGoods label
            // of the row at the returned position.
            List<Goods> goodsList = (List<Goods>) data.getSerializableExtra("EXTRA_KEY_OBJECT");
            int position = data.getIntExtra("position", 0);
            int count = mBinding.addDiscountsWay.getChildCount();
            for (int i = 0; i < count; i++) {
                if (i == position) {
                    View itemView = mBinding.addDiscountsWay.getChildAt(i);
                    TextView tvSelectGoods = (TextView) itemView.findViewById(R.id.tv_selectGoods);
                    tvSelectGoods.setText(goodsList.get(0).goodsName);
                    break;
                }
            }
        } else if (requestCode == 10 && resultCode == RESULT_OK) {  //选择分类
            // The category selection replaces the list and its count label, and is rendered in
            // recyclerView2.
            mCategoryList = (List<Category>) data.getSerializableExtra("EXTRA_KEY_OBJECT");
            mRecyclerViewDelegate2.render(mCategoryList);
            if (mCategoryList != null && mCategoryList.size() > 0)
                mBinding.tvSelectNum.setText(mCategoryList.size() + "个分类");
            else
                mBinding.tvSelectNum.setText("");
        }
    }

    private void showDeleteDialog(final View itemView) {
        // The dialog is shown before its window content is swapped for dialog_delete_hint, which
        // supplies the buttons and text used below.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_delete_hint);
        Button btn_cancel = (Button) window.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) window.findViewById(R.id.btn_ok);
        TextView tv_details = (TextView) window.findViewById(R.id.tv_details);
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
                // Deletion happens only on confirm; cancel just closes the dialog.
                deleteOption(itemView);
                dialog.dismiss();
            }
        });

    }

    private void deleteOption(View itemView) {
        // The goods index is found before removeView, because it is the row's child position,
        // which is lost once the row is detached.
        if (mType == 2 && mGoodsList != null) {  //打折
            int count = mBinding.addDiscountsWay.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = mBinding.addDiscountsWay.getChildAt(i);
                if (view == itemView) {
                    mGoodsList.remove(i);
                    mRecyclerViewDelegate1.render(mGoodsList);
                    break;
                }
            }
        }
        mBinding.addDiscountsWay.removeView(itemView);
        // Discount rows never bring back the add button, which stays hidden in that mode.
        itemNum--;
        if (itemNum < 5 && mType != 2)
            mBinding.rltAddOption.setVisibility(View.VISIBLE);
        // For scope 1 only the count text is refreshed; other scopes go through updateUI.
        if (mSeleteType != 1)
            updateUI();
        else if (mGoodsList != null && mGoodsList.size() > 0)
            mBinding.tvSelectNum.setText(mGoodsList.size() + "件商品");
        else
            mBinding.tvSelectNum.setText("");
    }

    private void savePromotion() {
        //满减
        if (mType == 1) {
            mFullCutPromotion.promotionName = mBinding.etProTitle.getText().toString().trim();
            mFullCutPromotion.startDt = mBinding.tvStartTime.getText().toString().trim();
            mFullCutPromotion.endDt = mBinding.tvEndTime.getText().toString().trim();
            if (TextUtils.isEmpty(mFullCutPromotion.promotionName)) {
                Toast.makeText(this, "请输入活动名称", Toast.LENGTH_SHORT).show();
                return;
            } else if (TextUtils.isEmpty(mFullCutPromotion.startDt)) {
                Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
                return;
            } else if (TextUtils.isEmpty(mFullCutPromotion.endDt)) {
                Toast.makeText(this, "请选择结束时间", Toast.LENGTH_SHORT).show();
                return;
            }
            if (mSeleteType == 1) {  //商品
                // Scope 1 sends a comma-joined goods id list and clears the category ids, so only
                // one kind of id goes out.
                mFullCutPromotion.goodsIds = getSelectGoodsIds();
                if (TextUtils.isEmpty(mFullCutPromotion.goodsIds)) {
                    Toast.makeText(this, "请选择活动商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                mFullCutPromotion.categoryIds = "";
                mFullCutPromotion.promotionScope = 1;
            } else if (mSeleteType == 2) {  //分类
                // Scope 2 sends category ids and clears goods ids; scope 3 clears both.
                mFullCutPromotion.promotionScope = 2;
                mFullCutPromotion.categoryIds = getSelectCategoryIds();
                if (TextUtils.isEmpty(mFullCutPromotion.categoryIds)) {
                    Toast.makeText(this, "请选择活动商品分类", Toast.LENGTH_SHORT).show();
                    return;
                }
                mFullCutPromotion.goodsIds = "";
                Log.e("===", "mFullCutPromotion.categoryIds=" + mFullCutPromotion.categoryIds);
            } else {  //全部
                mFullCutPromotion.promotionScope = 3;
                mFullCutPromotion.goodsIds = "";
                mFullCutPromotion.categoryIds = "";
            }
            // The loaded response list is dropped and the rule list rebuilt from the rows
            // currently on screen.
            mFullCutPromotion.fullCutResponsesList = null;
            mFullCutPromotion.promotionRuleList = new ArrayList<>();
            int count = mBinding.addDiscountsWay.getChildCount();
            for (int i = 0; i < count; i++) {
                View optionView = mBinding.addDiscountsWay.getChildAt(i);
                // Each child is expected to be an item_marketing_option row holding totalMoney and
                // subtract fields.
                EditText etTotalMoney = (EditText) optionView.findViewById(R.id.totalMoney);
                EditText etSubtract = (EditText) optionView.findViewById(R.id.subtract);
                FullCutPromotion.PromotionRule promotionRule = new FullCutPromotion.PromotionRule();
                String content = etTotalMoney.getText().toString().trim();
                // Up to two decimals: "100", "99.9" and "0.50" match; "1.234" or an empty field
                // stops the save with a toast.
                String regex = "^(-)?(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){1,2})?$"; //保留二位小数
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(content);
                if (matcher.matches()) {
                    promotionRule.fullMoney = Double.parseDouble(content);
                } else {
                    Toast.makeText(this, "你输入的总金额有误", Toast.LENGTH_SHORT).show();
                    return;
                }
                content = etSubtract.getText().toString().trim();
                if (pattern.matcher(content).matches()) {
                    promotionRule.cutMoney = Double.parseDouble(content);
                } else {
                    Toast.makeText(this, "你输入的满减金额有误", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Rules keep on-screen order.
                mFullCutPromotion.promotionRuleList.add(promotionRule);
            }
            // On success the server's errorMsg text is shown as the toast, "marketing" is posted
            // on RxBus and the screen closes; on error nothing happens and the form stays.
            mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().saveFullCutPro(mFullCutPromotion), new OnNextOnError<Response<Object>>() {
                @Override
                public void onNext(Response<Object> result) {
                    Toast.makeText(GoodsMarketingActivity.this, result.errorMsg, Toast.LENGTH_SHORT).show();
                    RxBus.getInstance().post("marketing");
                    finish();
                }

                @Override
                public void onError(Throwable throwable) {

                }
            }));
        } else if (mType == 2) { //折扣
            // Discount mode requires at least one selected goods before any field is checked.
            if (mGoodsList == null || mGoodsList.size() <= 0) {
                Toast.makeText(this, "请选择折扣商品", Toast.LENGTH_SHORT).show();
                return;
            }
            mPromotion.promotionName = mBinding.etProTitle.getText().toString().trim();
            mPromotion.startDt = mBinding.tvStartTime.getText().toString().trim();
            mPromotion.endDt = mBinding.tvEndTime.getText().toString().trim();
            if (TextUtils.isEmpty(mPromotion.promotionName)) {
                Toast.makeText(this, "请输入活动名称", Toast.LENGTH_SHORT).show();
                return;
            } else if (TextUtils.isEmpty(mPromotion.startDt)) {
                Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
                return;
            } else if (TextUtils.isEmpty(mPromotion.endDt)) {
                Toast.makeText(this, "请选择结束时间", Toast.LENGTH_SHORT).show();
                return;
            }
            mPromotion.goods = mGoodsList;
            double itemDiscount = 10;
            for (int i = 0; i < mGoodsList.size(); i++) {
                Goods goods = mGoodsList.get(i);
                // Goods from the picker carry only id; it is moved into goodsId and id is cleared.
                // Goods that already have goodsId, for example on a repeated save, are left as
                // they are.
                if (goods.goodsId == null) {
                    goods.goodsId = goods.id;
                    goods.id = null;
                }
                // Starting from 10, the lowest discount wins: goods at 8.5 and 7.0 give 7.0. It
                // uses the value held before this goods' row text is parsed below.
                if (itemDiscount > goods.goodsDiscount)  //取最小折扣
                    itemDiscount = goods.goodsDiscount;
                // Row i is assumed to belong to goods i, which the rebuild in onActivityResult and
                // the removal in deleteOption keep aligned.
                View itemView = mBinding.addDiscountsWay.getChildAt(i);
                EditText discountEt = (EditText) itemView.findViewById(R.id.discountValue);
                EditText numberEt = (EditText) itemView.findViewById(R.id.quotaNum);
                String content = discountEt.getText().toString().trim();
                String regex = "^(-)?(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){1})?$"; //保留一位小数
                Pattern pattern = Pattern.compile(regex);
                // Same one-decimal pattern as the row watcher; the text is re-parsed here so the
                // saved value matches what is shown.
                if (pattern.matcher(content).matches()) {
                    goods.goodsDiscount = Double.parseDouble(content);
                    goods.discountPrice = goods.price * goods.goodsDiscount / 10.0;
                    String money = MoneyUtils.getMoney(goods.discountPrice);
                    goods.discountPrice = Double.parseDouble(money);
                } else {
                    Toast.makeText(this, "你输入的折扣有误", Toast.LENGTH_SHORT).show();
                    return;
                }
                content = numberEt.getText().toString().trim();
                String regex2 = "([1-9]{1}\\d*)";
                Pattern pattern2 = Pattern.compile(regex2);
                if (pattern2.matcher(content).matches()) {
                    goods.limitNum = Integer.parseInt(content);
                    // The pattern already rules out zero and negatives, so in effect this caps the
                    // quantity at 99.
                    if (goods.limitNum <= 0 || goods.limitNum > 99) {
                        Toast.makeText(this, "打折商品限购在1-99件", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The discount range is checked only once the quantity text is valid: 1.0 and
                    // 9.95 are rejected, while 1.1 and 9.9 pass.
                    if ((goods.goodsDiscount < 1.1) || (goods.goodsDiscount > 9.9)) {
                        Toast.makeText(this, "打折商品限制在1.1-9.9折", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Toast.makeText(this, "你输入的限购数量有误", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // The lowest discount is concatenated as a double, e.g. 7.0 gives "7.0折起".
            mPromotion.promotionRule = itemDiscount + "折起";
            mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().saveDiscount(mPromotion), new OnNextOnError<Response<Object>>() {
                @Override
                public void onNext(Response<Object> result) {
                    Toast.makeText(GoodsMarketingActivity.this, result.errorMsg, Toast.LENGTH_SHORT).show();
                    RxBus.getInstance().post("marketing");
                    finish();
                }

                @Override
                public void onError(Throwable throwable) {

                }
            }));

        }
    }

    /**
     * Joins the selected goods ids with commas and trims the trailing one: ids 3 and 5 give "3,5",
     * and an empty or null list gives "".
     */
    public String getSelectGoodsIds() {
        String goodsIds = "";
        if (mGoodsList != null) {
            for (int i = 0; i < mGoodsList.size(); i++) {
                goodsIds += mGoodsList.get(i).id + ",";
            }
            if (goodsIds.length() > 0)
                goodsIds = goodsIds.substring(0, goodsIds.length() - 1);
        }
        return goodsIds;
    }

    /**
     * Same join for categories, using Category.id, which initData sets from categoryId for loaded
     * categories.
     */
    public String getSelectCategoryIds() {
        String categoryIds = "";
        if (mCategoryList != null) {
            for (int i = 0; i < mCategoryList.size(); i++) {
                categoryIds += mCategoryList.get(i).id + ",";
            }
            if (!TextUtils.isEmpty(categoryIds))
                categoryIds = categoryIds.substring(0, categoryIds.length() - 1);
        }
        return categoryIds;
    }

}
