package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of cloud stores or their goods, carried in BaseUpdateDataBean.Data.
 */
public class CloudStoreList<T> implements Serializable {
    private List<T> list;
    private boolean hasNext;

    public List<T> getList() {
        return list;
    }

    public boolean getHasNext() {
        return hasNext;
    }
}
