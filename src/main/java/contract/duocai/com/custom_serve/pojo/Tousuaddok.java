/*
 * Holds a status int, a message and a DataBean with one Integer id; the id stays null rather than
 * 0 when unset, so it must be checked before unboxing.
 */
package contract.duocai.com.custom_serve.pojo;

public class Tousuaddok {
    private DataBean data;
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
        private Integer id;

        public Integer getId() {
            return id;
        }
    }
}
