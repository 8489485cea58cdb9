/*
 * Converts between uploaded-image records and plain name strings, and drops entries whose name is
 * the string "0". The first and last methods filter records, and the middle one builds records
 * from strings.
 */
package com.bralavan.warehouse.utils;

import android.text.TextUtils;

import com.bralavan.warehouse.bean.UpImageResponse;

import java.util.ArrayList;

public class PicDataUtils {
    /**
     * 处理服务器上传图片，排除 是 0 的数据
     *
     * @param list 需要处理的数据
     */
    public static ArrayList<UpImageResponse> getPicListData(ArrayList<UpImageResponse> list) {
        ArrayList<UpImageResponse> picNameList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            UpImageResponse upImageResponse = list.get(i);
            // "0".equals accepts a null name, so null and empty names are kept here, unlike in
            // getUploadStringList.
            if (!"0".equals(upImageResponse.name)) {
                picNameList.add(upImageResponse);
            }
        }

        return picNameList;
    }

    /**
     * 处理服务器上传图片 ，主要是将列表应用的字符串应用列表给前面的UI层使用
     */
    public static ArrayList<UpImageResponse> getPicListData2(ArrayList<String> list) {
        ArrayList<UpImageResponse> mNameList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            UpImageResponse upImageResponse = new UpImageResponse();
            // The chained assignment gives url and name the same string.
            upImageResponse.url = upImageResponse.name = list.get(i);
            mNameList.add(upImageResponse);
        }
        return mNameList;
    }

    /**
     * 获取要上传的匹配图片
     */
    public static ArrayList<String> getUploadStringList(ArrayList<UpImageResponse> list) {
        ArrayList<String> picNameList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            UpImageResponse upImageResponse = list.get(i);
            // Skips null, empty and "0" names, so the names a, "0" and "" give the list [a].
            if (!TextUtils.isEmpty(upImageResponse.name) && !upImageResponse.name.equals("0")) {
                picNameList.add(upImageResponse.name);
            }
        }
        return picNameList;
    }
}
