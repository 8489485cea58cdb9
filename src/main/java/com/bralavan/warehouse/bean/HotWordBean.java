/*
 * Two string lists, keywordList and historySearchList, both null until assigned.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.util.List;

public class HotWordBean implements Serializable {


    public List<String> keywordList;
    public List<String> historySearchList;
}
