/*
 * Mutable holder of thirty-six values exposed through matching getter and setter pairs, with no
 * validation or derived state. It holds every RenWuadd field except createBy, under the same names
 * and types. It adds department and user names, String names beside several ids, the Integer
 * values modifyAuth, taskStateAuth, taskSureAuth, finish_affirm_user and task_affirm_user, and
 * eight record fields. The nested types of those eight fields are empty classes, so an instance
 * keeps only whether each one is present.
 */
package contract.duocai.com.custom_serve.pojo;

public class RenWubianji {

    /**
     * These five sit apart from the block below, which is ordered by name, and each matches
     * RenWuadd's field of the same name in type.
     */
    private Integer report_one_id;
    private Integer report_two_id;
    private String execute_record;
    private Integer taskTimeMonthId;
    private String taskTimeYear;

    /**
     * Nothing keeps a name in step with its id, here or for userId/userName,
     * taskConfirm/taskConfirmName, taskState/taskStateName, taskType/taskTypeName and
     * taskTimeCycleId/taskTimeCycle.
     */
    private Integer deptId;
    private String deptName;
    private Integer finish_affirm_user;
    private Integer id;
    /**
     * Integer, so an unset value reads null; the same holds for taskStateAuth, taskSureAuth,
     * finish_affirm_user and task_affirm_user.
     */
    private Integer modifyAuth;
    private String num;
    private String taskConcept;
    /**
     * Typed as an empty nested class, so an instance holds no values, and only whether the field
     * is null carries information.
     */
    private TaskConceptOperationRecordnBean taskConceptOperationRecordn;
    private Integer taskConfirm;
    private String taskConfirmName;
    private TaskConfirmOperationRecordnBean taskConfirmOperationRecordn;
    private String taskDescription;
    private TaskDescriptionOperationRecordnBean taskDescriptionOperationRecordn;
    private String taskRecord;
    private TaskRecordOperationRecordnBean taskRecordOperationRecordn;
    private Integer taskState;
    private Integer taskStateAuth;
    private String taskStateName;
    private TaskStateOperationRecordnBean taskStateOperationRecordn;
    private Integer taskSureAuth;
    private String taskTime;
    /**
     * String form held beside the Integer taskTimeCycleId; setting one leaves the other unchanged.
     */
    private String taskTimeCycle;
    private Integer taskTimeCycleId;
    private TaskTimeOperationRecordnBean taskTimeOperationRecordn;
    private Integer taskType;
    private String taskTypeName;
    private TaskTypeOperationRecordnBean taskTypeOperationRecordn;
    private Integer task_affirm_user;
    private Integer userId;
    private String userName;
    /**
     * Last of eight such fields, one each for concept, confirm, description, record, state, time,
     * type and user.
     */
    private UserOperationRecordnBean userOperationRecordn;



    public Integer getReport_one_id() {
        return report_one_id;
    }

    public void setReport_one_id(Integer report_one_id) {
        this.report_one_id = report_one_id;
    }

    public Integer getReport_two_id() {
        return report_two_id;
    }

    public void setReport_two_id(Integer report_two_id) {
        this.report_two_id = report_two_id;
    }

    public String getExecute_record() {
        return execute_record;
    }

    public void setExecute_record(String execute_record) {
        this.execute_record = execute_record;
    }

    public Integer getTaskTimeMonthId() {
        return taskTimeMonthId;
    }

    public void setTaskTimeMonthId(Integer taskTimeMonthId) {
        this.taskTimeMonthId = taskTimeMonthId;
    }

    /**
     * The year stays a String while the month is an Integer id, as in RenWuadd.
     */
    public String getTaskTimeYear() { return taskTimeYear; }

    public void setTaskTimeYear(String taskTimeYear) {
        this.taskTimeYear = taskTimeYear;
    }

    public Integer getDeptId() {
        return deptId;
    }

    public void setDeptId(Integer deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public Integer getFinish_affirm_user() {
        return finish_affirm_user;
    }

    public void setFinish_affirm_user(Integer finish_affirm_user) {
        this.finish_affirm_user = finish_affirm_user;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Returns null when unset, so a check like getModifyAuth() == 1 throws NullPointerException
     * while unboxing.
     */
    public Integer getModifyAuth() {
        return modifyAuth;
    }

    public void setModifyAuth(Integer modifyAuth) {
        this.modifyAuth = modifyAuth;
    }

    /**
     * A String, not a number type, so any characters stored pass through unchanged.
     */
    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTaskConcept() {
        return taskConcept;
    }

    public void setTaskConcept(String taskConcept) {
        this.taskConcept = taskConcept;
    }

    public TaskConceptOperationRecordnBean getTaskConceptOperationRecordn() {
        return taskConceptOperationRecordn;
    }

    /**
     * Stores the given reference without copying; null is accepted and clears the field.
     */
    public void setTaskConceptOperationRecordn(TaskConceptOperationRecordnBean taskConceptOperationRecordn) {
        this.taskConceptOperationRecordn = taskConceptOperationRecordn;
    }

    public Integer getTaskConfirm() {
        return taskConfirm;
    }

    public void setTaskConfirm(Integer taskConfirm) {
        this.taskConfirm = taskConfirm;
    }

    /**
     * Returns the stored name only; it is not derived from taskConfirm.
     */
    public String getTaskConfirmName() {
        return taskConfirmName;
    }

    public void setTaskConfirmName(String taskConfirmName) {
        this.taskConfirmName = taskConfirmName;
    }

    public TaskConfirmOperationRecordnBean getTaskConfirmOperationRecordn() {
        return taskConfirmOperationRecordn;
    }

    public void setTaskConfirmOperationRecordn(TaskConfirmOperationRecordnBean taskConfirmOperationRecordn) {
        this.taskConfirmOperationRecordn = taskConfirmOperationRecordn;
    }

    public String getTaskDescription() {
        return taskDescription;
    }

    public void setTaskDescription(String taskDescription) {
        this.taskDescription = taskDescription;
    }

    public TaskDescriptionOperationRecordnBean getTaskDescriptionOperationRecordn() {
        return taskDescriptionOperationRecordn;
    }

    public void setTaskDescriptionOperationRecordn(TaskDescriptionOperationRecordnBean taskDescriptionOperationRecordn) {
        this.taskDescriptionOperationRecordn = taskDescriptionOperationRecordn;
    }

    public String getTaskRecord() {
        return taskRecord;
    }

    public void setTaskRecord(String taskRecord) {
        this.taskRecord = taskRecord;
    }

    public TaskRecordOperationRecordnBean getTaskRecordOperationRecordn() {
        return taskRecordOperationRecordn;
    }

    public void setTaskRecordOperationRecordn(TaskRecordOperationRecordnBean taskRecordOperationRecordn) {
        this.taskRecordOperationRecordn = taskRecordOperationRecordn;
    }

    /**
     * May be null; compare with equals rather than ==, since == between Integers compares
     * references outside the cached small range.
     */
    public Integer getTaskState() {
        return taskState;
    }

    public void setTaskState(Integer taskState) {
        this.taskState = taskState;
    }

    public Integer getTaskStateAuth() {
        return taskStateAuth;
    }

    public void setTaskStateAuth(Integer taskStateAuth) {
        this.taskStateAuth = taskStateAuth;
    }

    /**
     * Not computed from taskState, so a caller that changes the state must also set this name if
     * both are read later.
     */
    public String getTaskStateName() {
        return taskStateName;
    }

    public void setTaskStateName(String taskStateName) {
        this.taskStateName = taskStateName;
    }

    public TaskStateOperationRecordnBean getTaskStateOperationRecordn() {
        return taskStateOperationRecordn;
    }

    public void setTaskStateOperationRecordn(TaskStateOperationRecordnBean taskStateOperationRecordn) {
        this.taskStateOperationRecordn = taskStateOperationRecordn;
    }

    public Integer getTaskSureAuth() {
        return taskSureAuth;
    }

    public void setTaskSureAuth(Integer taskSureAuth) {
        this.taskSureAuth = taskSureAuth;
    }

    /**
     * Kept as a String; no parsing or format check happens on get or set.
     */
    public String getTaskTime() {
        return taskTime;
    }

    public void setTaskTime(String taskTime) {
        this.taskTime = taskTime;
    }

    /**
     * Independent of taskTimeCycleId, so reading this after setting only the id gives its old
     * value.
     */
    public String getTaskTimeCycle() {
        return taskTimeCycle;
    }

    public void setTaskTimeCycle(String taskTimeCycle) {
        this.taskTimeCycle = taskTimeCycle;
    }

    public Integer getTaskTimeCycleId() {
        return taskTimeCycleId;
    }

    public void setTaskTimeCycleId(Integer taskTimeCycleId) {
        this.taskTimeCycleId = taskTimeCycleId;
    }

    public TaskTimeOperationRecordnBean getTaskTimeOperationRecordn() {
        return taskTimeOperationRecordn;
    }

    public void setTaskTimeOperationRecordn(TaskTimeOperationRecordnBean taskTimeOperationRecordn) {
        this.taskTimeOperationRecordn = taskTimeOperationRecordn;
    }

    public Integer getTaskType() {
        return taskType;
    }

    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
    }

    public String getTaskTypeName() {
        return taskTypeName;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }

    public TaskTypeOperationRecordnBean getTaskTypeOperationRecordn() {
        return taskTypeOperationRecordn;
    }

    public void setTaskTypeOperationRecordn(TaskTypeOperationRecordnBean taskTypeOperationRecordn) {
        this.taskTypeOperationRecordn = taskTypeOperationRecordn;
    }

    /**
     * The accessor keeps the field's snake_case spelling after get, unlike the camelCase accessors
     * around it.
     */
    public Integer getTask_affirm_user() {
        return task_affirm_user;
    }

    public void setTask_affirm_user(Integer task_affirm_user) {
        this.task_affirm_user = task_affirm_user;
    }

    public Integer getUserId() {
        return userId;
    }

    /**
     * Changing userId leaves userName as it was, so set both when the user changes.
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public UserOperationRecordnBean getUserOperationRecordn() {
        return userOperationRecordn;
    }

    public void setUserOperationRecordn(UserOperationRecordnBean userOperationRecordn) {
        this.userOperationRecordn = userOperationRecordn;
    }

    /**
     * Empty, with no fields or methods, so every instance holds the same nothing; the seven nested
     * types below are equally empty.
     */
    public static class TaskConceptOperationRecordnBean {
    }

    public static class TaskConfirmOperationRecordnBean {
    }

    public static class TaskDescriptionOperationRecordnBean {
    }

    public static class TaskRecordOperationRecordnBean {
    }

    public static class TaskStateOperationRecordnBean {
    }

    public static class TaskTimeOperationRecordnBean {
    }

    public static class TaskTypeOperationRecordnBean {
    }

    public static class UserOperationRecordnBean {
    }
}
