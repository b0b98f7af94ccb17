/*
 * Event types with no behaviour of their own. The empty classes signal by their type alone. The
 * others each wrap one public payload field, set in the constructor and read directly by whoever
 * handles the event.
 */
package com.pritera.socialelectronicbusiness.rx;

import com.pritera.socialelectronicbusiness.data.model.Category;
import com.pritera.socialelectronicbusiness.data.model.Goods;
import com.pritera.socialelectronicbusiness.data.model.GoodsImage;
import com.pritera.socialelectronicbusiness.data.model.TextImage;

import java.util.List;

public interface Event {
    class ReceiveNotification { }
    class ChangePhone { }
    class EditCategory {}
    class GoodsAddSuccess {}
    class EditPersonalShopData {}
    class EditCompanyShopData {}
    class EditShopInfo {}
    /**
     * The payload is the edited Goods, stored by reference as passed in.
     */
    class GoodsEditSuccess {
        public  Goods goods;
        public GoodsEditSuccess( Goods goods){
            this.goods=goods;
        }
    }
    class GoodsImageList {
        public  List<GoodsImage> goodsImgs;
        public GoodsImageList( List<GoodsImage> goodsImgs){
            this.goodsImgs=goodsImgs;
        }
    }
    class GoodsDetailsList {
        public  List<TextImage> goodsDetail;
        public GoodsDetailsList( List<TextImage> goodsDetail){
            this.goodsDetail=goodsDetail;
        }
    }
    class GoodsCategoryList {
        public List<Category> goodsCategory;
        public GoodsCategoryList(List<Category> goodsCategoryList){
            this.goodsCategory=goodsCategoryList;
        }
    }
}
