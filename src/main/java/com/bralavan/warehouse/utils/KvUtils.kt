/*
 * Declares an empty singleton object with no members.
 */
package com.bralavan.warehouse.utils

object KvUtils {
}
