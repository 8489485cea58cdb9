/*
 * Callback through which a search keyword is delivered to whatever performs the search.
 */
package com.bralavan.warehouse.ui.search;

public interface SearchListener {
    void onSearch(String keyword);
}
