/*
 * Holds a task listing: an outer object with a status int, a message, a DataBean of two ints and a
 * list of ListBean task rows. The outer class and DataBean have only getters and no constructor
 * that assigns fields. Their values therefore stay at Java defaults (null for objects, 0 for ints)
 * unless something sets them by reflection. ListBean alone has setters, so a row can be changed
 * after it is filled in.
 */
package contract.duocai.com.custom_serve.pojo;

import java.util.List;

public class TaskList {
    /**
     * Null until assigned, so a call such as getData().getCooperate() throws NullPointerException
     * unless the result is checked first.
     */
    private DataBean data;
    private List<ListBean> list;
    private String msg;
    private int result;

    public DataBean getData() {
        return data;
    }

    /**
     * Returns the held list itself, not a copy, so a caller's changes to it show in later calls;
     * null when never assigned.
     */
    public List<ListBean> getList() {
        return list;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * An int defaults to 0, so an unassigned result cannot be told apart from one deliberately set
     * to 0.
     */
    public int getResult() {
        return result;
    }

    /**
     * One task row. The Integer fields hold null rather than 0 when unset, so unboxing them into
     * an int without a null check throws NullPointerException.
     */
    public static class ListBean {
        private Integer fileId;
        private Integer id;
        private String num;
        private String report;
        private String taskConcept;
        private String taskConfirm;
        private String taskStateName;
        private String taskTime;
        private String taskTimeCycle;
        private String taskType;
        private Integer userId;
        private String userName;

        public Integer getFileId() {
            return fileId;
        }

        public void setFileId(Integer fileId) {
            this.fileId = fileId;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getReport() {
            return report;
        }

        public void setReport(String report) {
            this.report = report;
        }

        public String getTaskConcept() {
            return taskConcept;
        }

        public void setTaskConcept(String taskConcept) {
            this.taskConcept = taskConcept;
        }

        public String getTaskConfirm() {
            return taskConfirm;
        }

        public void setTaskConfirm(String taskConfirm) {
            this.taskConfirm = taskConfirm;
        }

        public String getTaskStateName() {
            return taskStateName;
        }

        public void setTaskStateName(String taskStateName) {
            this.taskStateName = taskStateName;
        }

        public String getTaskTime() {
            return taskTime;
        }

        public void setTaskTime(String taskTime) {
            this.taskTime = taskTime;
        }

        public void setTaskTimeCycle(String taskTimeCycle) {
            this.taskTimeCycle = taskTimeCycle;
        }

        public String getTaskType() {
            return taskType;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * Two ints kept beside the list; each reads 0 until assigned.
     */
    public static class DataBean {
        private int cooperate;
        private int policy;

        public int getCooperate() {
            return cooperate;
        }

        public int getPolicy() {
            return policy;
        }
    }
}
