/*
 * Shows the category tree loaded from the server as a selectable TreeView and acts on the
 * selection in one of two modes taken from the launching Intent. In mode 1 it turns the goods
 * passed in the Intent into WireGoods records tied to the single chosen category and sends them in
 * one batch request, then posts bus events and closes. In any other mode it hands up to three
 * chosen categories back to the caller as the activity result. initTitle reads the Intent extras
 * that submit later relies on, initContentView starts the asynchronous tree load and attaches the
 * tree view, and submit dispatches on the mode.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.BatchAddGoods;
import com.pritera.socialelectronicbusiness.data.model.Category;
import com.pritera.socialelectronicbusiness.data.model.Goods;
import com.pritera.socialelectronicbusiness.data.model.TreeNode;
import com.pritera.socialelectronicbusiness.data.model.WireGoods;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ActivityChoicegoodsclassBinding;
import com.pritera.socialelectronicbusiness.rx.Event;
import com.pritera.socialelectronicbusiness.rx.RxBus;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnError;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.StateFulActivity;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.socialelectronicbusiness.view.TreeView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChoiceGoodsClassActivity extends StateFulActivity {

    private TreeNode root;
    /**
     * Replaced by the server result in buildTree; it can become null if the response carries no
     * result.
     */
    List<Category> list = new ArrayList();
    private TreeView treeView;
    /**
     * Read from the Intent in initTitle and used only in mode 1; it stays null when the extra is
     * absent.
     */
    private List<Goods> mGoodsList;
    /**
     * Defaults to 0 when the extra is missing, which selects the return-categories path.
     */
    private int mType;		//1为把商品添加到所选分类，其他为选择分类并返回
    /**
     * Set by addWireGoods to the category of the one selected node before the records are built.
     */
    private Category mCategory;

    private ActivityChoicegoodsclassBinding mBinding;

    @Override
    public String initTitle() {
        mType = getIntent().getIntExtra("select_category", 0);
        // Unchecked cast of the Serializable extra to a goods list.
        mGoodsList = (List<Goods>) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        return mType == 1 ? "添加到商品分类" : "选择商品分类";
    }

    @Override
    public View initContentView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_choicegoodsclass, null, false);

        root = TreeNode.root();
        // buildTree only subscribes to the request; nodes are added to root later in onNext, which
        // then calls treeView.refreshTreeView, so treeView must already be assigned by the time
        // the response arrives.
        buildTree();
        treeView = new TreeView(root, this, new MyNodeViewFactory());
        View view = treeView.getView();
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBinding.rlViewgroup.addView(view);
        return mBinding.getRoot();
    }

    public void submit(View v) {
        if (mType == 1) {
            addWireGoods();
        } else {
            returnSelectedCategories();
        }
    }

    private void returnSelectedCategories() {
        StringBuilder sb = new StringBuilder("你选择了");
        List<TreeNode> selectedNodes = treeView.getSelectedNodes();
        final List<Category> Categorys = new ArrayList<>();
        // Zero selections also pass this check and return an empty list with RESULT_OK; for
        // example, 2 selected nodes return both categories, while 4 show a toast and keep the
        // screen open.
        if (selectedNodes.size() <= 3) {
            for (int k = 0; k < selectedNodes.size(); k++) {
                Categorys.add(selectedNodes.get(k).getCategory());
            }
            Intent mIntent = new Intent();
            // The cast is needed because putExtra takes a Serializable here, and ArrayList
            // satisfies it.
            mIntent.putExtra("EXTRA_KEY_OBJECT", (Serializable)Categorys);
            setResult(RESULT_OK, mIntent);
            finish();
        } else {
            ToastUtil.show("最多只能选择3个");
        }
    }

    private void addWireGoods() {
        List<TreeNode> selectedNodes = treeView.getSelectedNodes();

        // Exactly one node is required, so the loop below only ever assigns that one node's
        // category.
        if (selectedNodes.size() == 1) {
            for (int k = 0; k < selectedNodes.size(); k++) {
                mCategory = selectedNodes.get(k).getCategory();
            }

            List<WireGoods> wireGoodsList = new ArrayList<>();
            for (int i = 0; i < mGoodsList.size(); i++) {
                Goods goods = mGoodsList.get(i);
                WireGoods wireGoods = new WireGoods();
                if (goods.detail != null) {
                    // Builds a one-element JSON array of type image, inserting detailImage, but
                    // only when the goods has a non-null detail.
                    wireGoods.detail = "[{\"type\":\"image\",\"content\":\"" + goods.detailImage + "\"}]";
                }
                wireGoods.imageJson = "[{\"imgUrl\":\"" + goods.imageUrl + "\"}]";
                // Every record is sent with a fixed stock of 10.
                wireGoods.goodsStock = 10;
                wireGoods.goodsName = goods.goodsName;
                wireGoods.brandName = goods.brandName;
                wireGoods.price = goods.price;
                wireGoods.imageUrl = goods.imageUrl;
                wireGoods.libId = goods.libId;
                // parentId is set only on child categories in buildTree, so a top-level id 3 gives
                // categoryId1 = 3, while a child id 7 under parent 3 gives categoryId1 = 3 and
                // categoryId2 = 7.
                if (mCategory.parentId == null) {
                    wireGoods.categoryId1 = mCategory.id;
                } else {
                    wireGoods.categoryId1 = mCategory.parentId;
                    wireGoods.categoryId2 = mCategory.id;
                }
                wireGoodsList.add(wireGoods);
            }

            BatchAddGoods batchAddGoods = new BatchAddGoods();

            batchAddGoods.goodsList = wireGoodsList;
            // Uses the same parent/child mapping as each record so the batch header matches its
            // goods.
            if (mCategory.parentId == null) {
                batchAddGoods.selectCatId1 = mCategory.id;
            } else {
                batchAddGoods.selectCatId1 = mCategory.parentId;
                batchAddGoods.selectCatId2 = mCategory.id;
            }

            mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().batchAddFromlibForApp(batchAddGoods), new OnNextOnError<Response<Object>>() {
                @Override
                public void onNext(Response<Object> response) {
                    Toast.makeText(ChoiceGoodsClassActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();

                    // The string "finish" and the GoodsAddSuccess event go to any RxBus listeners
                    // before this screen closes itself.
                    RxBus.getInstance().post("finish");
                    RxBus.getInstance().post(new Event.GoodsAddSuccess());

                    finish();
                }

                @Override
                public void onError(Throwable e) {

                }
            }));
        } else if (selectedNodes.size() == 0) {
            ToastUtil.show("请选择1个分类");
        } else {
            ToastUtil.show("最多只能选择1个分类");
        }
    }


    private void buildTree() {
        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().getCategoryGoodsSize(), new OnNextOnErrorNoMatch<Response<ArrayList<Category>>>() {
            @Override
            public void notMatch(Response<ArrayList<Category>> categoryResponseList) {

            }

            @Override
            public void onNext(Response<ArrayList<Category>> categoryResponseList) {
                // The result is kept in the field so the loop can read each category's childs.
                list = categoryResponseList.result;
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        TreeNode treeNode = new TreeNode(list.get(i));

                        // Top-level nodes get level 3 when they have children and level 0
                        // otherwise, and their children get level 1.
                        if (list.get(i).childs != null && list.get(i).childs.size() != 0) {
                            treeNode.setLevel(3);
                        } else {
                            treeNode.setLevel(0);
                        }

                        if (list.get(i).childs != null) {
                            for (int j = 0; j < list.get(i).childs.size(); j++) {
                                Category category = list.get(i).childs.get(j);
                                // Records the parent on each child here, which addWireGoods
                                // depends on to fill categoryId1 and categoryId2.
                                category.parentId = list.get(i).id;
                                TreeNode childNode = new TreeNode(category);
                                childNode.setLevel(1);
                                treeNode.addChild(childNode);
                            }
                        }

                        root.addChild(treeNode);
                    }
                }
                // Runs even when the result is null, so the tree is redrawn from whatever root
                // already holds.
                treeView.refreshTreeView();
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }
}
