/*
 * Response wrapper with a code, success flag, message and a body of order counts.
 */
package com.bralavan.warehouse.bean;

public class StatStoreOrdersNumBean {
    public Integer code;
    public BodyBean body;
    public Boolean success;
    public String msg;

    /**
     * Counts arrive as strings, and only storeOrdersNum has a parsing accessor.
     */
    public static class BodyBean {
        public String storeOrdersNum;
        public String chainOrdersNum;
        public String foodsOrdersNum;
        public String uni02OrdersNum;
        public boolean ensureNotice;
        public int ensureNoticeNum;
        public String refundNum;
        public String returnNum;
        /**
         * Parses storeOrdersNum, for example "12" gives 12. Null, "abc" or a value beyond int
         * range throws inside parseInt and falls to 0.
         */
        public int getStoreOrdersNum(){
            try {
                return Integer.parseInt(storeOrdersNum);
            }catch (Exception e){
                return 0;
            }

        }


    }
}
