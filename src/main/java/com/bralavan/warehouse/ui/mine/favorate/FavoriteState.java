package com.bralavan.warehouse.ui.mine.favorate;

/**
 * Kinds of favorite; the favorites screen passes only commodity to its fragment.
 */
public enum FavoriteState {
    commodity, //商品
    store, //店铺
    florist, //花艺
    article  //文章

}
