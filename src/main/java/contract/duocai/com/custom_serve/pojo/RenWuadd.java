/*
 * Mutable holder of seventeen values, ten Integer and seven String, exposed through matching
 * getter and setter pairs with no validation or derived state. RenWubianji has every one of these
 * fields under the same name and type except createBy.
 */
package contract.duocai.com.custom_serve.pojo;

public class RenWuadd {

    /**
     * snake_case names such as this one sit beside camelCase ones, and each accessor copies its
     * field's spelling after get or set.
     */
    private String execute_record;
    /**
     * Boxed Integer, like every numeric field here, so an unset value reads null, not 0, and
     * unboxing it before it is set throws NullPointerException.
     */
    private Integer report_one_id;
    private Integer report_two_id;
    private Integer createBy;
    private Integer id;
    private String num;
    private String taskConcept;
    private Integer taskConfirm;
    private String taskDescription;
    private String taskRecord;
    private Integer taskState;
    /**
     * Kept as a String, so its format is neither parsed nor checked here.
     */
    private String taskTime;
    private Integer taskTimeCycleId;
    private Integer taskType;
    private Integer userId;
    /**
     * The month is an Integer id while the year below is a String, so the two are set and compared
     * as different types.
     */
    private Integer taskTimeMonthId;
    private String taskTimeYear;

    public String getExecute_record() {
        return execute_record;
    }

    public void setExecute_record(String execute_record) {
        this.execute_record = execute_record;
    }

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

    public Integer getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Integer createBy) {
        this.createBy = createBy;
    }

    /**
     * RenWubianji's id uses the same Integer type, so the value copies across without conversion.
     */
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

    public String getTaskConcept() {
        return taskConcept;
    }

    public void setTaskConcept(String taskConcept) {
        this.taskConcept = taskConcept;
    }

    /**
     * Compare with equals, or unbox after a null check; == between two Integers compares
     * references outside the small cached range.
     */
    public Integer getTaskConfirm() {
        return taskConfirm;
    }

    public void setTaskConfirm(Integer taskConfirm) {
        this.taskConfirm = taskConfirm;
    }

    public String getTaskDescription() {
        return taskDescription;
    }

    public void setTaskDescription(String taskDescription) {
        this.taskDescription = taskDescription;
    }

    public String getTaskRecord() {
        return taskRecord;
    }

    public void setTaskRecord(String taskRecord) {
        this.taskRecord = taskRecord;
    }

    public Integer getTaskState() {
        return taskState;
    }

    public void setTaskState(Integer taskState) {
        // Accepts null, which clears the state.
        this.taskState = taskState;
    }

    public String getTaskTime() {
        return taskTime;
    }

    public void setTaskTime(String taskTime) {
        this.taskTime = taskTime;
    }

    public Integer getTaskTimeCycleId() {
        return taskTimeCycleId;
    }

    public void setTaskTimeCycleId(Integer taskTimeCycleId) {
        this.taskTimeCycleId = taskTimeCycleId;
    }

    public Integer getTaskType() {
        return taskType;
    }

    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getTaskTimeMonthId() {
        return taskTimeMonthId;
    }

    public void setTaskTimeMonthId(Integer taskTimeMonthId) {
        this.taskTimeMonthId = taskTimeMonthId;
    }

    /**
     * Returned exactly as stored, with no trimming or parsing.
     */
    public String getTaskTimeYear() {
        return taskTimeYear;
    }

    public void setTaskTimeYear(String taskTimeYear) {
        this.taskTimeYear = taskTimeYear;
    }
}
