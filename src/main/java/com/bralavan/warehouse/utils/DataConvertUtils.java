/*
 * Converts server address and cart beans into the shapes that views and order submission use, and
 * keeps cart selection state in step between loads. Each address method maps every area item to
 * one Province, City, District or Street that carries only its id and name. The cart helpers walk
 * the store → spu group → item nesting to build flat item lists, and they turn chosen items into
 * order request beans. resetShopCartState gets a goodsId-keyed map from getGoodMapUse and uses it
 * to copy selection flags from an old cart list onto a newly loaded one. The methods share no
 * state, and the void methods change the caller's list in place.
 */
package com.bralavan.warehouse.utils;

import com.bralavan.warehouse.bean.AddressInfoBean;
import com.bralavan.warehouse.bean.PlaceOrder1RequestBean;
import com.bralavan.warehouse.bean.ShopCartListResponse;
import com.bralavan.warehouse.view.address.model.City;
import com.bralavan.warehouse.view.address.model.District;
import com.bralavan.warehouse.view.address.model.Province;
import com.bralavan.warehouse.view.address.model.Street;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述：便于视图显示
 */

public class DataConvertUtils {

    /**
     * 省份数据转换，视图只接受Province，就不用服务器数据了
     *
     * @param datas
     */
    public static ArrayList<Province> provinceConvert(ArrayList<AddressInfoBean.AddressInfoItem> datas) {
        // Builds one Province per area item, copying areaId into id and areaName into name in
        // input order; datas must not be null, and an empty list gives an empty result.
        ArrayList<Province> arrayList = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            Province province = new Province();
            AddressInfoBean.AddressInfoItem info = datas.get(i);
            province.id = info.areaId;
            province.name = info.areaName;
            arrayList.add(province);
        }
        return arrayList;
    }

    //保留两位小数
    public static String getTwoNumStr2(double money) {
        // The pattern forces at least one integer digit and exactly two decimals, so 3.456 becomes
        // "3.46" and 0.5 becomes "0.50"; rounding uses DecimalFormat's default half-even mode and
        // the separators follow the default locale.
        DecimalFormat df = new DecimalFormat("######0.00");
        return df.format(money);
    }

    /**
     * 市级数据转化
     */
    public static ArrayList<City> cityConvert(ArrayList<AddressInfoBean.AddressInfoItem> datas) {
        // Same mapping as provinceConvert but producing City objects, one per input item in the
        // same order.
        ArrayList<City> arrayList = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            AddressInfoBean.AddressInfoItem info = datas.get(i);
            City city = new City();
            city.id = info.areaId;
            city.name = info.areaName;
            arrayList.add(city);
        }
        return arrayList;
    }

    /**
     * 区级数据转化
     */
    public static ArrayList<District> districtConvert(ArrayList<AddressInfoBean.AddressInfoItem> datas) {
        // Same id and name mapping, producing District objects in input order.
        ArrayList<District> arrayList = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            AddressInfoBean.AddressInfoItem info = datas.get(i);
            District district = new District();
            district.id = info.areaId;
            district.name = info.areaName;
            arrayList.add(district);
        }
        return arrayList;
    }

    /**
     * 街道数据转化
     */
    public static ArrayList<Street> streetConvert(ArrayList<AddressInfoBean.AddressInfoItem> datas) {
        // Same id and name mapping, producing Street objects in input order.
        ArrayList<Street> arrayList = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            AddressInfoBean.AddressInfoItem info = datas.get(i);
            Street street = new Street();
            street.id = info.areaId;
            street.name = info.areaName;
            arrayList.add(street);
        }
        return arrayList;
    }

    /**
     * 购物车 商品列表实体类转换成 下单提交实体类专用
     */
    public static List<PlaceOrder1RequestBean> getPlaceOrderDataFromCart(List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> goodsList) {
        // Turns each item whose isGoodChoose flag is set into a request bean and skips unchosen
        // items, so three items with two chosen give two beans.
        ArrayList<PlaceOrder1RequestBean> tempList = new ArrayList<>();
        try {
            // Null or empty input returns the fresh empty list rather than null, so callers can
            // iterate without a check.
            if (goodsList == null || goodsList.size() == 0) {
                return tempList;
            }
            for (int i = 0; i < goodsList.size(); i++) {
                ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity goods = goodsList.get(i);
                if (goods.isGoodChoose) {
                    PlaceOrder1RequestBean model = new PlaceOrder1RequestBean();
                    model.buyNum = goods.buyNum;
                    // The request's goodsId field is filled from the item's cartId, not its
                    // goodsId, turned into a decimal string by concatenation.
                    model.goodsId = goods.cartId + "";
                    model.shareUserid = goods.shareUserid;
                    tempList.add(model);
                }
            }

        } catch (Exception e) {
            // Any exception is printed and swallowed, and the beans built before the failure are
            // still returned.
            e.printStackTrace();
        }
        return tempList;
    }

    /**
     * 清除没有提交的数据
     */
    public static void clearWholeSaleData(ArrayList<ShopCartListResponse.DatasEntity.CartStoreVoListEntity> mDataList) {
        // Gathers the stores that still have usable items into a new list in their original order;
        // stores whose cartItemVoListUse is empty are dropped.
        ArrayList<ShopCartListResponse.DatasEntity.CartStoreVoListEntity> cartStoreVoList = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            ShopCartListResponse.DatasEntity.CartStoreVoListEntity store = mDataList.get(i);
            if (!Lists.isEmpty(store.cartItemVoListUse)) {
                cartStoreVoList.add(store);
            }
        }
        // Clearing and refilling changes the passed list object itself; reassigning the parameter
        // would leave the caller's list untouched.
        mDataList.clear();
        mDataList.addAll(cartStoreVoList);
    }

    /**
     * 更新购物车状态。重置更新选中与不选中状态
     */
    public static void resetShopCartState(ArrayList<ShopCartListResponse.DatasEntity.CartStoreVoListEntity> mDataList, ArrayList<ShopCartListResponse.DatasEntity.CartStoreVoListEntity> mDataListOld) {

        // Indexes the previous cart's usable items by goodsId so each item in the new list can
        // find its old selection with one lookup.
        HashMap<Integer, ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> useMap = getGoodMapUse(mDataListOld);
        for (int i = 0; i < mDataList.size(); i++) {
            ShopCartListResponse.DatasEntity.CartStoreVoListEntity store = mDataList.get(i);
            ArrayList<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> cartItems = store.cartItemVoListUse;
            int storeChooseCount = 0;
            // Every store in mDataList must have a non-null cartItemVoListUse, or this loop
            // throws.
            for (int j = 0; j < cartItems.size(); j++) {
                ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity goods = cartItems.get(j);
                int goods_id = goods.goodsId;
                // Only items whose goodsId existed in the old cart take the old flag and count
                // toward storeChooseCount; other items keep whatever flag they already had and are
                // not counted.
                if (useMap.containsKey(goods_id)) {
                    boolean isGoodChoose = useMap.get(goods_id).isGoodChoose;
                    if (isGoodChoose) {
                        storeChooseCount++;
                    }
                    goods.isGoodChoose = isGoodChoose;
                }
            }
            // A store is marked chosen only when all of its items were counted as chosen: 3 items
            // with 2 chosen leaves it unchosen, and a store with no items counts 0 of 0 and is
            // marked chosen.
            if (storeChooseCount == cartItems.size()) {
                store.isStoreChoose = true;
            } else {
                store.isStoreChoose = false;
            }
        }

    }

    /**
     * 获取可用商品的map
     */
    public static HashMap<Integer, ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> getGoodMapUse(List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity> cartStoreVoList) {
        // Maps goodsId to item across all stores' cartItemVoListUse lists; when two items share a
        // goodsId, the one met later overwrites the earlier one.
        HashMap<Integer, ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> maps = new HashMap<>();
        List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> tempList = new ArrayList<>();
        // Null or empty input returns an empty map, so resetShopCartState finds no matches, leaves
        // item flags as they were and marks every store that has items as unchosen.
        if (cartStoreVoList == null || cartStoreVoList.size() == 0) {
            return maps;
        }
        for (int i = 0; i < cartStoreVoList.size(); i++) {
            ShopCartListResponse.DatasEntity.CartStoreVoListEntity store = cartStoreVoList.get(i);
            // Each store must have a non-null cartItemVoListUse, since addAll throws on null.
            tempList.addAll(store.cartItemVoListUse);
        }
        for (int i = 0; i < tempList.size(); i++) {
            ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity goods = tempList.get(i);
            maps.put(goods.goodsId, goods);
        }
        return maps;
    }

    /**
     * 获取普通购物车商品列表模拟购物车中的普通商品集合
     */
    public static List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> getGoodItemVolistModal1(List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity> cartStoreVoList) {
        // Flattens stores → spu groups → items and keeps only items whose goodsModal is 1, in
        // store, group and item order.
        List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> tempList = new ArrayList<>();
        try {
            if (cartStoreVoList == null || cartStoreVoList.size() == 0) {
                return tempList;
            }
            for (int i = 0; i < cartStoreVoList.size(); i++) {
                // One store's items are gathered here and added to the result only after the whole
                // store is walked, so if that store's traversal throws, none of its items reach
                // the result while earlier stores' items remain.
                List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> storeList = new ArrayList<>();

                ShopCartListResponse.DatasEntity.CartStoreVoListEntity cartStoreVoListEntity = cartStoreVoList.get(i);
                List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity> cartSpuVoListEntities = cartStoreVoListEntity.cartSpuVoList;
                // Stores with no spu groups and groups with no items are skipped instead of
                // failing.
                if (cartSpuVoListEntities == null || cartSpuVoListEntities.size() == 0) {
                    continue;
                }
                for (int j = 0; j < cartSpuVoListEntities.size(); j++) {
                    ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity cartSpuVoListEntity = cartSpuVoListEntities.get(j);
                    List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> cartItems = cartSpuVoListEntity.cartItemVoList;
                    if (cartItems == null || cartItems.size() == 0) {
                        continue;
                    }

                    for (ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity good : cartItems) {
                        if (good.goodsModal == 1) {
                            storeList.add(good);
                        }
                    }
                }
                tempList.addAll(storeList);
            }
        } catch (Exception e) {
            try {
                // Wraps the exception with a label so the printed stack trace is marked, and then
                // prints it; the method still returns what it collected.
                throw new Exception("企业批发模拟购物车", e);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return tempList;
    }


    /**
     * 获取该购物车商品列表
     */
    public static List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> getGoodList(List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity> cartStoreVoList) {
        // Does the same store → group → item flattening as getGoodItemVolistModal1, but with no
        // goodsModal filter and no exception handling, so any failure reaches the caller.
        List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> tempList = new ArrayList<>();
        if (cartStoreVoList == null || cartStoreVoList.size() == 0) {
            return tempList;
        }
        for (int i = 0; i < cartStoreVoList.size(); i++) {
            ShopCartListResponse.DatasEntity.CartStoreVoListEntity cartStoreVoListEntity = cartStoreVoList.get(i);
            List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity> cartSpuVoListEntities = cartStoreVoListEntity.cartSpuVoList;
            if (cartSpuVoListEntities == null || cartSpuVoListEntities.size() == 0) {
                continue;
            }
            for (int j = 0; j < cartSpuVoListEntities.size(); j++) {
                ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity cartSpuVoListEntity = cartSpuVoListEntities.get(j);
                List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> cartItems = cartSpuVoListEntity.cartItemVoList;
                if (cartItems == null || cartItems.size() == 0) {
                    continue;
                }
                // Each group's items are appended directly, so the result is in store, group and
                // item order.
                tempList.addAll(cartItems);
            }
        }
        return tempList;
    }


    /**
     * 获取该购物车商品列表
     */
    public static List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> getGoodItemVolist(List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity> cartStoreVoList) {
        // Returns every item like getGoodList does, but buffers items per store and catches
        // exceptions; on failure the result holds only the stores that were fully walked before
        // it.
        List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> tempList = new ArrayList<>();
        try {
            if (cartStoreVoList == null || cartStoreVoList.size() == 0) {
                return tempList;
            }
            for (int i = 0; i < cartStoreVoList.size(); i++) {
                List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> storeList = new ArrayList<>();
                ShopCartListResponse.DatasEntity.CartStoreVoListEntity cartStoreVoListEntity = cartStoreVoList.get(i);
                List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity> cartSpuVoListEntities = cartStoreVoListEntity.cartSpuVoList;
                if (cartSpuVoListEntities == null || cartSpuVoListEntities.size() == 0) {
                    continue;
                }
                for (int j = 0; j < cartSpuVoListEntities.size(); j++) {
                    ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity cartSpuVoListEntity = cartSpuVoListEntities.get(j);
                    List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> cartItems = cartSpuVoListEntity.cartItemVoList;
                    if (cartItems == null || cartItems.size() == 0) {
                        continue;
                    }

                    for (ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity good : cartItems) {
                        storeList.add(good);
                    }
                }
                tempList.addAll(storeList);
            }
        } catch (Exception e) {
            try {
                throw new Exception("企业批发模拟购物车", e);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return tempList;
    }

    /**
     * 图片路径数据，用逗号拼接成字符串
     *
     * @param urlList
     */
    public static String getPicJson(ArrayList<String> urlList) {
        try {
            // Joins the URLs with commas, so [a, b, c] gives "a,b,c"; when Lists.isEmpty reports
            // the list empty, an empty string is returned.
            if (Lists.isEmpty(urlList)) return "";
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < urlList.size(); i++) {
                String url = urlList.get(i);
                sb.append(url + ",");
            }
            // Every element added a trailing comma, so after a non-empty list the last character
            // is a comma and is removed here.
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
