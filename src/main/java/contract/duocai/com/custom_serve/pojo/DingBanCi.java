/*
 * Nested mutable holders: a top level with errcode, request_id and result, where result carries
 * has_more and a list of schedule entries. No member validates or derives anything, and each
 * getter returns the value last stored by its setter or the Java default.
 */
package contract.duocai.com.custom_serve.pojo;

import java.util.List;

public class DingBanCi {

    /**
     * Defaults to 0 when never set, so an unset code reads the same as 0.
     */
    private int errcode;
    /**
     * Null until set, and schedules is reached only through it, so check it first.
     */
    private ResultBean result;
    private String request_id;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public static class ResultBean {

        /**
         * Defaults to false when never set.
         */
        private boolean has_more;
        /**
         * Null, not empty, when never set, so iterate only after a null check.
         */
        private List<SchedulesBean> schedules;

        /**
         * Named isHas_more rather than getHas_more because JavaBeans boolean properties use the is
         * prefix.
         */
        public boolean isHas_more() {
            return has_more;
        }

        public void setHas_more(boolean has_more) {
            this.has_more = has_more;
        }

        public List<SchedulesBean> getSchedules() {
            return schedules;
        }

        public void setSchedules(List<SchedulesBean> schedules) {
            this.schedules = schedules;
        }

        /**
         * One object per element of schedules; the ids are ints except plan_id, and the three
         * strings stay null unless set.
         */
        public static class SchedulesBean {

            private String check_type;
            private int class_id;
            private int class_setting_id;
            private int group_id;
            private String plan_check_time;
            /**
             * Held as a long, so values beyond the int range fit here but not in the int ids
             * beside it.
             */
            private long plan_id;
            private String userid;

            public String getCheck_type() {
                return check_type;
            }

            public void setCheck_type(String check_type) {
                this.check_type = check_type;
            }

            public int getClass_id() {
                return class_id;
            }

            public void setClass_id(int class_id) {
                this.class_id = class_id;
            }

            public int getClass_setting_id() {
                return class_setting_id;
            }

            public void setClass_setting_id(int class_setting_id) {
                this.class_setting_id = class_setting_id;
            }

            public int getGroup_id() {
                return group_id;
            }

            public void setGroup_id(int group_id) {
                this.group_id = group_id;
            }

            public String getPlan_check_time() {
                return plan_check_time;
            }

            public void setPlan_check_time(String plan_check_time) {
                this.plan_check_time = plan_check_time;
            }

            public long getPlan_id() {
                return plan_id;
            }

            public void setPlan_id(long plan_id) {
                this.plan_id = plan_id;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }
        }
    }
}
