/*
 * Callbacks a goods view implements to learn when an upload finishes, to receive categories or a
 * category id, and to get the result of an image update.
 */
package com.pritera.socialelectronicbusiness.presenter.viewinface;

import com.pritera.socialelectronicbusiness.data.model.Category;

import java.util.List;

public interface GoodsView {
    void addUpload();
    void editUpload();
    void getGoodsCategory(List<Category> goodsCategoryList);
    void getGoodsCategoryId(Integer categoryId);
    void updateImage(String imageUrl,Boolean success);
}
