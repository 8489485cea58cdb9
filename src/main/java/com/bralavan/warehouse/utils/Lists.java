package com.bralavan.warehouse.utils;

import java.util.Collection;

public class Lists {
    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }
}
