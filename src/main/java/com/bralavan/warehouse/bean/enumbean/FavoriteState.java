package com.bralavan.warehouse.bean.enumbean;

/**
 * 作用描述：收藏状态
 */
public enum  FavoriteState {
    /**
     * Declaration order fixes ordinal(), so reordering changes any stored ordinal values.
     */
    commodity,//商品
    store,//店铺
    florist,//村花
    article//文章
}
