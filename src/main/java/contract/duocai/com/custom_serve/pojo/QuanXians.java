/*
 * Carries a result code and a data object with two int auth fields, taskStateAuth and
 * taskSureAuth. Both read 0 when unset.
 */
package contract.duocai.com.custom_serve.pojo;

public class QuanXians {
    private DataBean data;
    private int result;

    public DataBean getData() {
        return data;
    }

    public int getResult() {
        return result;
    }

    public static class DataBean {
        private int taskStateAuth;
        private int taskSureAuth;

        public int getTaskStateAuth() {
            return taskStateAuth;
        }

        public int getTaskSureAuth() {
            return taskSureAuth;
        }
    }
}
