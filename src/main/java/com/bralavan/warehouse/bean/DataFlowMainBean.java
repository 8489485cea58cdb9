/*
 * Holds a response envelope of code, msg and success around a body of BigDecimal amounts, a user
 * id and three user-level records. Every member is a public field with no logic, so callers read
 * them directly and must expect null for any value not filled. Each nested class is Serializable,
 * so the whole tree can travel through Java serialization together.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class DataFlowMainBean implements Serializable {

    public BodyBean body;
    public String msg;
    public Integer code;
    public Boolean success;
    public static class BodyBean implements Serializable {
        public BigDecimal NextGroupV;
        public BigDecimal NextMinGroupV;
        public BigDecimal SumV;
        public BigDecimal Notreturnamt;
        public BigDecimal Notreturnloandamt;
        public BigDecimal Returnamt;
        public BigDecimal Returnloandamt;
        public BigDecimal Grop_Fanli;
        public PrevUserLevelBean PrevUserLevel;
        public CurrentUserLevelBean CurrentUserLevel;
        public NextUserLevelBean NextUserLevel;
        public BigDecimal Shop_Fanli;
        public BigDecimal OtherV;
        public BigDecimal Income_Total;
        public Integer UserId;
        public BigDecimal CheckV;
        public BigDecimal ShopV;
        public BigDecimal GroupV;
        public BigDecimal DanBaoAmt_In;
        public BigDecimal DanBaoAmt;
        public BigDecimal DanBaoAmt_Not;
        public BigDecimal Loandamt;
        public BigDecimal Productamt;

        public static class PrevUserLevelBean implements Serializable {
            public Integer Level;
            public String LevelName;
            public BigDecimal GroupV;
        }

        public static class CurrentUserLevelBean implements Serializable {
            public Integer Level;
            public String LevelName;
            /**
             * Unlike GroupV in PrevUserLevelBean and NextUserLevelBean, this one is a Double, so
             * comparing levels means converting one side first, for example with
             * BigDecimal.valueOf(GroupV).
             */
            public Double GroupV;
            public String Description;
        }

        public static class NextUserLevelBean implements Serializable {
            public Integer Level;
            public String LevelName;
            public BigDecimal GroupV;
        }
    }
}
