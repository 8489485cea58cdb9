/*
 * Holds the current flash-sale schedule and the list of schedules; neither type is Serializable.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

public class SeckillBean {


    public SeckillScheduleBean seckillSchedule;
    public List<SeckillScheduleListBean> seckillScheduleList;

    public static class SeckillScheduleBean {

        public int scheduleId;
        public String scheduleName;
        public String startTime;
        public String endTime;
        public String countDownTime;
        public int scheduleState;
        public String scheduleStateText;
    }

    /**
     * Same fields as SeckillScheduleBean plus selected, which stays false until set and has no
     * counterpart in the single schedule.
     */
    public static class SeckillScheduleListBean {

        public int scheduleId;
        public String scheduleName;
        public String startTime;
        public String endTime;
        public String countDownTime;
        public int scheduleState;
        public String scheduleStateText;
        public boolean selected;
    }
}
