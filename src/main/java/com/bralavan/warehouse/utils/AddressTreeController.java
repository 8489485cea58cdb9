/*
 * Turns a flat list of AddressBean items into a tree linked by parent ids. Items with pid 0 are
 * roots, and each item's children are the items whose pid equals its id. getTree walks the roots
 * depth-first through getChild, sorts each child list by ascending id, and returns the root list
 * with the children set on it. For example, ids 1 and 4 with pid 0 and ids 2 and 3 with pid 1 give
 * roots [1, 4], where 1 holds [2, 3] and 4 holds an empty list.
 */
package com.bralavan.warehouse.utils;

import com.bralavan.warehouse.bean.updatebean.AddressBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AddressTreeController {
    private ArrayList<AddressBean> rootList;

    private ArrayList<AddressBean> bodyList;

    private String TAG = "AddressTreeController";

    public AddressTreeController(ArrayList<AddressBean> rootList, ArrayList<AddressBean> bodyList) {
        this.rootList = rootList;
        this.bodyList = bodyList;
    }

    /**
     * 树形结构控制
     *
     * @param listData 所有地址列表
     */
    public AddressTreeController(ArrayList<AddressBean> listData) {
        this.bodyList = listData;
        ArrayList<AddressBean> rootList = new ArrayList<>();
        for (int i = 0; i < bodyList.size(); i++) {
            if (bodyList.get(i).getPid() == 0) {
                rootList.add(bodyList.get(i));
            }
            // The roots are sorted once, on the last pass. For an empty list the loop never runs
            // and rootList stays null; getTree never reaches it in that case because it returns
            // early for an empty bodyList.
            if (i == bodyList.size() - 1) {
                Collections.sort(rootList, (AddressBean root1, AddressBean root2) -> root1.getId() - root2.getId());
                this.rootList = rootList;
            }
        }
    }

    /**
     * @return 返回树形结构的地址列表
     */
    public ArrayList<AddressBean> getTree() {
        if (this.bodyList == null || this.bodyList.isEmpty()) {
            DkLogUtils.d(TAG, "getTree: null");
            return new ArrayList<>();
        }
        Map<Integer, Integer> treeMap = new HashMap<>();
        // A fresh map on each call records the ids already placed, so calling getTree again
        // rebuilds every child list.
        rootList.forEach(e -> getChild(e, treeMap));
        return rootList;
    }

    public void getChild(AddressBean treeRoot, Map<Integer, Integer> treeMap) {
        ArrayList<AddressBean> treeList = new ArrayList<>();
        bodyList.stream()
                .filter(e -> !treeMap.containsKey(e.getId()))
                .filter(e -> e.getPid().equals(treeRoot.getId()))
                .forEach(body -> {
                    // The id is recorded before recursing, so deeper searches skip it and no item
                    // is attached twice within one getTree call.
                    treeMap.put(body.getId(), body.getPid());
                    getChild(body, treeMap);
                    treeList.add(body);
                });
        Collections.sort(treeList, (AddressBean appList, AddressBean appList2) -> appList.getId() - appList2.getId());
        treeRoot.setChild(treeList);
    }

}
