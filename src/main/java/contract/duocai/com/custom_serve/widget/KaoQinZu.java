/*
 * Holds a nested response tree for attendance groups as plain Java beans, with no logic beyond
 * storing and returning each value. Every level is a static nested class with one private field
 * per key and a getter and setter for each, and the field names spell the keys of the sample JSON
 * in the comments exactly, so they line up one to one with that sample. A reader walks down from
 * the root: response, result, inner result, groups, then the list of group entries and, inside
 * each entry, the selected class with its setting and its check-in sections. Any level can be null
 * where its key was never set, so each step of that walk needs its own null check.
 */
package contract.duocai.com.custom_serve.widget;

import java.util.List;

/**
 * Root object with a single field that holds the whole response; a freshly constructed instance
 * holds null there until the setter runs.
 */
public class KaoQinZu {

    /**
     * Null until set, so callers must check it before calling getResult on it.
     */
    private DingtalkSmartworkAttendsGetsimplegroupsResponseBean dingtalk_smartwork_attends_getsimplegroups_response;

    /**
     * Returns the stored reference itself, so changes made through it are seen by every holder of
     * this root.
     */
    public DingtalkSmartworkAttendsGetsimplegroupsResponseBean getDingtalk_smartwork_attends_getsimplegroups_response() {
        return dingtalk_smartwork_attends_getsimplegroups_response;
    }

    public void setDingtalk_smartwork_attends_getsimplegroups_response(DingtalkSmartworkAttendsGetsimplegroupsResponseBean dingtalk_smartwork_attends_getsimplegroups_response) {
        this.dingtalk_smartwork_attends_getsimplegroups_response = dingtalk_smartwork_attends_getsimplegroups_response;
    }

    /**
     * Middle wrapper whose only content is the result object; it carries no status of its own,
     * because the status fields sit one level down in ResultBeanX.
     */
    public static class DingtalkSmartworkAttendsGetsimplegroupsResponseBean {

        /**
         * Named result but typed ResultBeanX, which holds another field named result of type
         * ResultBean, so code must call getResult twice to reach the group data.
         */
        private ResultBeanX result;

        public ResultBeanX getResult() {
            return result;
        }

        public void setResult(ResultBeanX result) {
            this.result = result;
        }

        /**
         * Carries the status of the call next to the payload: a numeric error code, a message
         * string, a success flag and the inner result that holds the groups. In the sample the
         * code is 0, the message is empty and success is true.
         */
        public static class ResultBeanX {
            /**
             * ding_open_errcode : 0
             * error_msg :
             * success : true
             */

            private int ding_open_errcode;
            /**
             * Stays null, not an empty string, when the key is never set, so a check for no
             * message must handle both null and empty.
             */
            private String error_msg;
            /**
             * Primitive boolean, so a missing value reads as false, exactly like an explicit
             * false.
             */
            private boolean success;
            /**
             * Inner payload; it can be null even when success is true, because nothing in this
             * class ties the two fields together.
             */
            private ResultBean result;

            /**
             * The int field defaults to 0, so this getter cannot tell a missing error code apart
             * from the sample's code 0.
             */
            public int getDing_open_errcode() {
                return ding_open_errcode;
            }

            public void setDing_open_errcode(int ding_open_errcode) {
                this.ding_open_errcode = ding_open_errcode;
            }

            public String getError_msg() {
                return error_msg;
            }

            public void setError_msg(String error_msg) {
                this.error_msg = error_msg;
            }

            public boolean isSuccess() {
                return success;
            }

            public void setSuccess(boolean success) {
                this.success = success;
            }

            public ResultBean getResult() {
                return result;
            }

            public void setResult(ResultBean result) {
                this.result = result;
            }

            /**
             * Holds the group wrapper and a has_more flag; the flag is only stored here, and any
             * paging based on it is left to the caller.
             */
            public static class ResultBean {
                /**
                 * has_more : false
                 */

                private boolean has_more;
                /**
                 * One more wrapper level: the actual list sits inside GroupsBean under
                 * at_group_for_top_vo.
                 */
                private GroupsBean groups;

                public boolean isHas_more() {
                    return has_more;
                }

                public void setHas_more(boolean has_more) {
                    this.has_more = has_more;
                }

                public GroupsBean getGroups() {
                    return groups;
                }

                public void setGroups(GroupsBean groups) {
                    this.groups = groups;
                }

                /**
                 * Exists only to wrap the group list under its own key, so the full path is
                 * getGroups().getAt_group_for_top_vo().
                 */
                public static class GroupsBean {

                    /**
                     * Null when never set and empty when set to an empty list, so code iterating
                     * it must handle both cases.
                     */
                    private List<AtGroupForTopVoBean> at_group_for_top_vo;

                    public List<AtGroupForTopVoBean> getAt_group_for_top_vo() {
                        return at_group_for_top_vo;
                    }

                    /**
                     * Stores the list that is passed in without copying it, so later changes to
                     * the caller's list show up here.
                     */
                    public void setAt_group_for_top_vo(List<AtGroupForTopVoBean> at_group_for_top_vo) {
                        this.at_group_for_top_vo = at_group_for_top_vo;
                    }

                    /**
                     * One attendance group: a numeric id, a name, a default flag, a type string, a
                     * member count, a default class id, the selected class with its times, and
                     * four string-list wrappers. In the sample, group 111350 has type FIXED, one
                     * member and default class 1202.
                     */
                    public static class AtGroupForTopVoBean {
                        /**
                         * group_id : 111350
                         * is_default : true
                         * group_name : 默认考勤组
                         * selected_class : {"at_class_vo":[{"class_id":1202,"class_name":"默认班次","setting":{"class_setting_id":1004,"rest_begin_time":{"check_time":"12:00"},"permit_late_minutes":0,"work_time_minutes":60,"rest_end_time":{"check_time":"13:00"},"absenteeism_late_minutes":0,"serious_late_minutes":0,"is_off_duty_free_check":"N"},"sections":{"at_section_vo":[{"times":{"at_time_vo":[{"check_time":"09:30","check_type":"OnDuty","across":0},{"check_time":"18:30","check_type":"OffDuty","across":0}]}}]}}]}
                         * type : FIXED
                         * member_count : 1
                         * default_class_id : 1202
                         * work_day_list : {"string":["1","2","3","4","5","6","7"]}
                         * classes_list : {"string":["早上营业"]}
                         * dept_name_list : {"string":["给排水组"]}
                         */

                        private int group_id;
                        private boolean is_default;
                        private String group_name;
                        /**
                         * Holds the classes for this group; in the sample, default_class_id 1202
                         * equals the class_id of the single entry, but nothing in this class
                         * checks that the two agree.
                         */
                        private SelectedClassBean selected_class;
                        /**
                         * Kept as free text, such as FIXED in the sample; no enum or check limits
                         * its values.
                         */
                        private String type;
                        /**
                         * Primitive int with a default of 0, so a missing count and a count of 0
                         * read the same.
                         */
                        private int member_count;
                        private int default_class_id;
                        /**
                         * Each of the four list fields holds a wrapper object whose only field,
                         * string, carries the values, which matches the {"string":[...]} shape in
                         * the sample.
                         */
                        private WorkDayListBean work_day_list;
                        private ClassesListBean classes_list;
                        /**
                         * The only one of the four wrappers with no value in the sample comment
                         * above; it is declared and accessed the same way as the other three.
                         */
                        private ManagerListBean manager_list;
                        private DeptNameListBean dept_name_list;

                        public int getGroup_id() {
                            return group_id;
                        }

                        public void setGroup_id(int group_id) {
                            this.group_id = group_id;
                        }

                        /**
                         * The field name is_default produces the doubled prefix in isIs_default
                         * and setIs_default, so callers have to use these exact names.
                         */
                        public boolean isIs_default() {
                            return is_default;
                        }

                        public void setIs_default(boolean is_default) {
                            this.is_default = is_default;
                        }

                        public String getGroup_name() {
                            return group_name;
                        }

                        public void setGroup_name(String group_name) {
                            this.group_name = group_name;
                        }

                        public SelectedClassBean getSelected_class() {
                            return selected_class;
                        }

                        public void setSelected_class(SelectedClassBean selected_class) {
                            this.selected_class = selected_class;
                        }

                        public String getType() {
                            return type;
                        }

                        public void setType(String type) {
                            this.type = type;
                        }

                        public int getMember_count() {
                            return member_count;
                        }

                        public void setMember_count(int member_count) {
                            this.member_count = member_count;
                        }

                        public int getDefault_class_id() {
                            return default_class_id;
                        }

                        public void setDefault_class_id(int default_class_id) {
                            this.default_class_id = default_class_id;
                        }

                        /**
                         * Returns the wrapper, not the list; the day values come from
                         * getWork_day_list().getString(), and that second call can also return
                         * null.
                         */
                        public WorkDayListBean getWork_day_list() {
                            return work_day_list;
                        }

                        public void setWork_day_list(WorkDayListBean work_day_list) {
                            this.work_day_list = work_day_list;
                        }

                        public ClassesListBean getClasses_list() {
                            return classes_list;
                        }

                        public void setClasses_list(ClassesListBean classes_list) {
                            this.classes_list = classes_list;
                        }

                        public ManagerListBean getManager_list() {
                            return manager_list;
                        }

                        public void setManager_list(ManagerListBean manager_list) {
                            this.manager_list = manager_list;
                        }

                        public DeptNameListBean getDept_name_list() {
                            return dept_name_list;
                        }

                        public void setDept_name_list(DeptNameListBean dept_name_list) {
                            this.dept_name_list = dept_name_list;
                        }

                        /**
                         * Wraps the list of classes chosen for the group; in the sample the list
                         * holds one class, 1202, with one setting and one section.
                         */
                        public static class SelectedClassBean {
                            /**
                             * at_class_vo : [{"class_id":1202,"class_name":"默认班次","setting":{"class_setting_id":1004,"rest_begin_time":{"check_time":"12:00"},"permit_late_minutes":0,"work_time_minutes":60,"rest_end_time":{"check_time":"13:00"},"absenteeism_late_minutes":0,"serious_late_minutes":0,"is_off_duty_free_check":"N"},"sections":{"at_section_vo":[{"times":{"at_time_vo":[{"check_time":"09:30","check_type":"OnDuty","across":0},{"check_time":"18:30","check_type":"OffDuty","across":0}]}}]}}]
                             */

                            private List<AtClassVoBean> at_class_vo;

                            /**
                             * Returns the live list; both an empty list and null mean there is no
                             * class to read.
                             */
                            public List<AtClassVoBean> getAt_class_vo() {
                                return at_class_vo;
                            }

                            public void setAt_class_vo(List<AtClassVoBean> at_class_vo) {
                                this.at_class_vo = at_class_vo;
                            }

                            /**
                             * One class: an id, a name, a setting with rest times and late limits,
                             * and sections with check-in times. The getters and setters are
                             * declared in a different order from the fields, which has no effect
                             * on behaviour.
                             */
                            public static class AtClassVoBean {
                                /**
                                 * class_id : 1202
                                 * class_name : 默认班次
                                 * setting : {"class_setting_id":1004,"rest_begin_time":{"check_time":"12:00"},"permit_late_minutes":0,"work_time_minutes":60,"rest_end_time":{"check_time":"13:00"},"absenteeism_late_minutes":0,"serious_late_minutes":0,"is_off_duty_free_check":"N"}
                                 * sections : {"at_section_vo":[{"times":{"at_time_vo":[{"check_time":"09:30","check_type":"OnDuty","across":0},{"check_time":"18:30","check_type":"OffDuty","across":0}]}}]}
                                 */

                                private int class_id;
                                private String class_name;
                                private SettingBean setting;
                                private SectionsBean sections;

                                public SettingBean getSetting() {
                                    return setting;
                                }

                                public void setSetting(SettingBean setting) {
                                    this.setting = setting;
                                }

                                public int getClass_id() {
                                    return class_id;
                                }

                                public void setClass_id(int class_id) {
                                    this.class_id = class_id;
                                }

                                public SectionsBean getSections() {
                                    return sections;
                                }

                                public void setSections(SectionsBean sections) {
                                    this.sections = sections;
                                }

                                public String getClass_name() {
                                    return class_name;
                                }

                                public void setClass_name(String class_name) {
                                    this.class_name = class_name;
                                }

                                /**
                                 * Rules of one class, all stored exactly as given: the rest start
                                 * and end each wrap a check_time string, the late limits and the
                                 * work time are int minutes, and the off-duty flag is a string. In
                                 * the sample the rest runs from 12:00 to 13:00, work_time_minutes
                                 * is 60 and every late limit is 0.
                                 */
                                public static class SettingBean {
                                    /**
                                     * class_setting_id : 1004
                                     * rest_begin_time : {"check_time":"12:00"}
                                     * permit_late_minutes : 0
                                     * work_time_minutes : 60
                                     * rest_end_time : {"check_time":"13:00"}
                                     * absenteeism_late_minutes : 0
                                     * serious_late_minutes : 0
                                     * is_off_duty_free_check : N
                                     */

                                    private int class_setting_id;
                                    /**
                                     * Has a bean of its own because the key holds an object with a
                                     * check_time field, not a bare string.
                                     */
                                    private RestBeginTimeBean rest_begin_time;
                                    /**
                                     * This int and the other minute limits default to 0, so a
                                     * missing limit reads the same as the sample's 0 minutes.
                                     */
                                    private int permit_late_minutes;
                                    private int work_time_minutes;
                                    private RestEndTimeBean rest_end_time;
                                    private int absenteeism_late_minutes;
                                    private int serious_late_minutes;
                                    /**
                                     * Text flag, N in the sample, not a boolean: compare it as a
                                     * string, and expect null when it is unset.
                                     */
                                    private String is_off_duty_free_check;

                                    public int getClass_setting_id() {
                                        return class_setting_id;
                                    }

                                    public void setClass_setting_id(int class_setting_id) {
                                        this.class_setting_id = class_setting_id;
                                    }

                                    public RestBeginTimeBean getRest_begin_time() {
                                        return rest_begin_time;
                                    }

                                    public void setRest_begin_time(RestBeginTimeBean rest_begin_time) {
                                        this.rest_begin_time = rest_begin_time;
                                    }

                                    public int getPermit_late_minutes() {
                                        return permit_late_minutes;
                                    }

                                    public void setPermit_late_minutes(int permit_late_minutes) {
                                        this.permit_late_minutes = permit_late_minutes;
                                    }

                                    public int getWork_time_minutes() {
                                        return work_time_minutes;
                                    }

                                    public void setWork_time_minutes(int work_time_minutes) {
                                        this.work_time_minutes = work_time_minutes;
                                    }

                                    public RestEndTimeBean getRest_end_time() {
                                        return rest_end_time;
                                    }

                                    public void setRest_end_time(RestEndTimeBean rest_end_time) {
                                        this.rest_end_time = rest_end_time;
                                    }

                                    public int getAbsenteeism_late_minutes() {
                                        return absenteeism_late_minutes;
                                    }

                                    public void setAbsenteeism_late_minutes(int absenteeism_late_minutes) {
                                        this.absenteeism_late_minutes = absenteeism_late_minutes;
                                    }

                                    public int getSerious_late_minutes() {
                                        return serious_late_minutes;
                                    }

                                    public void setSerious_late_minutes(int serious_late_minutes) {
                                        this.serious_late_minutes = serious_late_minutes;
                                    }

                                    public String getIs_off_duty_free_check() {
                                        return is_off_duty_free_check;
                                    }

                                    public void setIs_off_duty_free_check(String is_off_duty_free_check) {
                                        this.is_off_duty_free_check = is_off_duty_free_check;
                                    }

                                    /**
                                     * Has the same shape as RestEndTimeBean but is a separate
                                     * class, so a value of one type cannot be passed where the
                                     * other is expected.
                                     */
                                    public static class RestBeginTimeBean {
                                        /**
                                         * check_time : 12:00
                                         */

                                        private String check_time;

                                        /**
                                         * Returns the time as text, in HH:mm form as in the
                                         * sample; no parsing or range check happens here.
                                         */
                                        public String getCheck_time() {
                                            return check_time;
                                        }

                                        public void setCheck_time(String check_time) {
                                            this.check_time = check_time;
                                        }
                                    }

                                    /**
                                     * Mirrors RestBeginTimeBean field for field; its sample value
                                     * is 13:00.
                                     */
                                    public static class RestEndTimeBean {
                                        /**
                                         * check_time : 13:00
                                         */

                                        private String check_time;

                                        public String getCheck_time() {
                                            return check_time;
                                        }

                                        public void setCheck_time(String check_time) {
                                            this.check_time = check_time;
                                        }
                                    }
                                }

                                /**
                                 * Holds the class's sections; the at_section_vo list has one entry
                                 * in the sample, and each entry holds a times wrapper.
                                 */
                                public static class SectionsBean {
                                    /**
                                     * at_section_vo : [{"times":{"at_time_vo":[{"check_time":"09:30","check_type":"OnDuty","across":0},{"check_time":"18:30","check_type":"OffDuty","across":0}]}}]
                                     */

                                    private List<AtSectionVoBean> at_section_vo;

                                    public List<AtSectionVoBean> getAt_section_vo() {
                                        return at_section_vo;
                                    }

                                    public void setAt_section_vo(List<AtSectionVoBean> at_section_vo) {
                                        this.at_section_vo = at_section_vo;
                                    }

                                    /**
                                     * One section, reached through
                                     * getSections().getAt_section_vo().get(i).getTimes().getAt_time_vo();
                                     * any step on that path can return null.
                                     */
                                    public static class AtSectionVoBean {
                                        /**
                                         * times : {"at_time_vo":[{"check_time":"09:30","check_type":"OnDuty","across":0},{"check_time":"18:30","check_type":"OffDuty","across":0}]}
                                         */

                                        private TimesBean times;

                                        public TimesBean getTimes() {
                                            return times;
                                        }

                                        public void setTimes(TimesBean times) {
                                            this.times = times;
                                        }

                                        /**
                                         * Another wrapper with a single list field, matching the
                                         * at_time_vo key inside times.
                                         */
                                        public static class TimesBean {
                                            private List<AtTimeVoBean> at_time_vo;

                                            public List<AtTimeVoBean> getAt_time_vo() {
                                                return at_time_vo;
                                            }

                                            public void setAt_time_vo(List<AtTimeVoBean> at_time_vo) {
                                                this.at_time_vo = at_time_vo;
                                            }

                                            /**
                                             * One check-in point: a time string, a type string and
                                             * an int named across. The sample section has two
                                             * points, 09:30 OnDuty and 18:30 OffDuty, both with
                                             * across set to 0.
                                             */
                                            public static class AtTimeVoBean {
                                                /**
                                                 * check_time : 09:30
                                                 * check_type : OnDuty
                                                 * across : 0
                                                 */

                                                private String check_time;
                                                /**
                                                 * Stays as text, OnDuty or OffDuty in the sample;
                                                 * nothing here limits it to those values.
                                                 */
                                                private String check_type;
                                                /**
                                                 * Plain int stored exactly as given; it is 0 in both
                                                 * sample points.
                                                 */
                                                private int across;

                                                public String getCheck_time() {
                                                    return check_time;
                                                }

                                                public void setCheck_time(String check_time) {
                                                    this.check_time = check_time;
                                                }

                                                public String getCheck_type() {
                                                    return check_type;
                                                }

                                                public void setCheck_type(String check_type) {
                                                    this.check_type = check_type;
                                                }

                                                public int getAcross() {
                                                    return across;
                                                }

                                                public void setAcross(int across) {
                                                    this.across = across;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        /**
                         * Work days are kept as strings, "1" through "7" in the sample, not as
                         * ints, so convert them before comparing them as numbers.
                         */
                        public static class WorkDayListBean {
                            private List<String> string;

                            public List<String> getString() {
                                return string;
                            }

                            public void setString(List<String> string) {
                                this.string = string;
                            }
                        }

                        /**
                         * Class names of the group as plain strings; the sample has one entry.
                         */
                        public static class ClassesListBean {
                            private List<String> string;

                            public List<String> getString() {
                                return string;
                            }

                            public void setString(List<String> string) {
                                this.string = string;
                            }
                        }

                        /**
                         * Same single string-list shape as the other three wrappers.
                         */
                        public static class ManagerListBean {
                            private List<String> string;

                            public List<String> getString() {
                                return string;
                            }

                            public void setString(List<String> string) {
                                this.string = string;
                            }
                        }

                        /**
                         * Department names as plain strings; the sample has one entry.
                         */
                        public static class DeptNameListBean {
                            private List<String> string;

                            public List<String> getString() {
                                return string;
                            }

                            /**
                             * Stores the list reference exactly as it is passed.
                             */
                            public void setString(List<String> string) {
                                this.string = string;
                            }
                        }
                    }
                }
            }
        }
    }
}
