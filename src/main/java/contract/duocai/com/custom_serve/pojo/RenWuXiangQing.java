/*
 * Carries a result code, a message and one detailed record in data. The record has scalar fields
 * for ids, department, user, report ids, task text, confirm and state codes with their names, time
 * parts, auth flags and attached files. Many text fields sit beside a small name/time object, the
 * fields ending in OperationRecordn. Six name/time classes share one shape but are separate types.
 * Several fields reuse TaskConceptOperationRecordnBean or Execute_recordOperationRecordn instead
 * of having their own type.
 */
package contract.duocai.com.custom_serve.pojo;

import java.util.List;

public class RenWuXiangQing {
    private DataBean data;
    /**
     * msg and result sit beside data. result is a primitive int, so it reads 0 when unset.
     */
    private String msg;
    private int result;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getResult() {
        return result;
    }

    public static class DataBean {
        private int deptId;
        private String deptName;
        /**
         * execute_record holds the text, and execute_recordOperationRecordn holds a separate
         * name/time pair. The two are independent and either may be null.
         */
        private String execute_record;
        private Execute_recordOperationRecordn execute_recordOperationRecordn;
        /**
         * files may be null or empty. Each FilesBean has a file string and a nullable Integer id.
         */
        private List<FilesBean> files;
        private int id;
        /**
         * modifyAuth, taskStateAuth and taskSureAuth are plain ints passed through unchanged. They
         * read 0 when unset.
         */
        private int modifyAuth;
        private String num;
        private String report;
        /**
         * report_one_id and report_two_id are boxed, so a missing report id is null, unlike the
         * int ids around them. Unboxing either without a null check throws NullPointerException.
         */
        private Integer report_one_id;
        private Integer report_two_id;
        private String taskConcept;
        private TaskConceptOperationRecordnBean taskConceptOperationRecordn;
        /**
         * taskConfirm is a numeric code with its label in taskConfirmName. Nothing here keeps the
         * code and the label consistent.
         */
        private int taskConfirm;
        private String taskConfirmName;
        private TaskConfirmOperationRecordnBean taskConfirmOperationRecordn;
        private String taskDescription;
        /**
         * taskDescriptionOperationRecordn, taskRecordOperationRecordn and userOperationRecordn are
         * declared with TaskConceptOperationRecordnBean. Changing that class changes all four
         * fields that use it at once.
         */
        private TaskConceptOperationRecordnBean taskDescriptionOperationRecordn;
        private String taskRecord;
        private TaskConceptOperationRecordnBean taskRecordOperationRecordn;
        /**
         * taskState pairs with taskStateName the same way taskConfirm pairs with its name. Both
         * are kept as stored, with no lookup between them.
         */
        private int taskState;
        private int taskStateAuth;
        private String taskStateName;
        private TaskStateOperationRecordnBean taskStateOperationRecordn;
        private int taskSureAuth;
        /**
         * The task time is kept as a whole string plus cycle, month and year parts. Cycle and
         * month also carry int ids, while year has none. None of the parts is derived from
         * taskTime here, so they can disagree.
         */
        private String taskTime;
        private String taskTimeCycle;
        private int taskTimeCycleId;
        private String taskTimeMonth;
        private int taskTimeMonthId;
        private TaskTimeOperationRecordnBean taskTimeOperationRecordn;
        private String taskTimeYear;
        /**
         * taskType is an int code, and its name and description are separate strings beside it.
         */
        private int taskType;
        private String taskTypeDescription;
        private String taskTypeName;
        private TaskTypeOperationRecordnBean taskTypeOperationRecordn;
        /**
         * taskUserOperationRecordn reuses Execute_recordOperationRecordn, the only name/time class
         * without the Bean suffix.
         */
        private Execute_recordOperationRecordn taskUserOperationRecordn;
        private int userId;
        private String userName;
        private TaskConceptOperationRecordnBean userOperationRecordn;

        public int getDeptId() {
            return deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getExecute_record() {
            return execute_record;
        }

        public Execute_recordOperationRecordn getExecute_recordOperationRecordn() {
            return execute_recordOperationRecordn;
        }

        public List<FilesBean> getFiles() {
            return files;
        }

        public int getId() {
            return id;
        }

        public int getModifyAuth() {
            return modifyAuth;
        }

        public String getNum() {
            return num;
        }

        public String getReport() {
            return report;
        }

        public Integer getReport_one_id() {
            return report_one_id;
        }

        public Integer getReport_two_id() {
            return report_two_id;
        }

        public String getTaskConcept() {
            return taskConcept;
        }

        public TaskConceptOperationRecordnBean getTaskConceptOperationRecordn() {
            return taskConceptOperationRecordn;
        }

        public int getTaskConfirm() {
            return taskConfirm;
        }

        public String getTaskConfirmName() {
            return taskConfirmName;
        }

        public TaskConfirmOperationRecordnBean getTaskConfirmOperationRecordn() {
            return taskConfirmOperationRecordn;
        }

        public String getTaskDescription() {
            return taskDescription;
        }

        public TaskConceptOperationRecordnBean getTaskDescriptionOperationRecordn() {
            return taskDescriptionOperationRecordn;
        }

        public String getTaskRecord() {
            return taskRecord;
        }

        public TaskConceptOperationRecordnBean getTaskRecordOperationRecordn() {
            return taskRecordOperationRecordn;
        }

        public int getTaskState() {
            return taskState;
        }

        public int getTaskStateAuth() {
            return taskStateAuth;
        }

        public String getTaskStateName() {
            return taskStateName;
        }

        public TaskStateOperationRecordnBean getTaskStateOperationRecordn() {
            return taskStateOperationRecordn;
        }

        public int getTaskSureAuth() {
            return taskSureAuth;
        }

        public String getTaskTime() {
            return taskTime;
        }

        public String getTaskTimeCycle() {
            return taskTimeCycle;
        }

        public int getTaskTimeCycleId() {
            return taskTimeCycleId;
        }

        public String getTaskTimeMonth() {
            return taskTimeMonth;
        }

        public int getTaskTimeMonthId() {
            return taskTimeMonthId;
        }

        public TaskTimeOperationRecordnBean getTaskTimeOperationRecordn() {
            return taskTimeOperationRecordn;
        }

        public String getTaskTimeYear() {
            return taskTimeYear;
        }

        public int getTaskType() {
            return taskType;
        }

        public String getTaskTypeDescription() {
            return taskTypeDescription;
        }

        public String getTaskTypeName() {
            return taskTypeName;
        }

        public TaskTypeOperationRecordnBean getTaskTypeOperationRecordn() {
            return taskTypeOperationRecordn;
        }

        public Execute_recordOperationRecordn getTaskUserOperationRecordn() {
            return taskUserOperationRecordn;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public TaskConceptOperationRecordnBean getUserOperationRecordn() {
            return userOperationRecordn;
        }

        /**
         * Each file entry keeps its file as a plain string. Its boxed id may be null even when
         * file is set.
         */
        public static class FilesBean {
            private String file;
            private Integer id;

            public String getFile() {
                return file;
            }

            public Integer getId() {
                return id;
            }
        }

        /**
         * Each name/time class stores two strings with no parsing. time stays text, so sorting by
         * it compares characters, not instants.
         */
        public static class TaskConceptOperationRecordnBean {
            private String name;
            private String time;

            public String getName() {
                return name;
            }

            public String getTime() {
                return time;
            }
        }

        /**
         * Has the same fields as TaskConceptOperationRecordnBean but is a distinct type, so a
         * value of one cannot be assigned where the other is declared.
         */
        public static class TaskConfirmOperationRecordnBean {
            private String name;
            private String time;

            public String getName() {
                return name;
            }

            public String getTime() {
                return time;
            }
        }

        public static class TaskStateOperationRecordnBean {
            private String name;
            private String time;

            public String getName() {
                return name;
            }

            public String getTime() {
                return time;
            }
        }

        /**
         * Execute_recordOperationRecordn is the declared type of both
         * execute_recordOperationRecordn and taskUserOperationRecordn.
         */
        public static class Execute_recordOperationRecordn {
            private String name;
            private String time;

            public String getName() {
                return name;
            }

            public String getTime() {
                return time;
            }
        }

        public static class TaskTimeOperationRecordnBean {
            private String name;
            private String time;

            public String getName() {
                return name;
            }

            public String getTime() {
                return time;
            }
        }

        public static class TaskTypeOperationRecordnBean {
            private String name;
            private String time;

            public String getName() {
                return name;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
