/*
 * Read-only holder for a result code, a message and a DataBean carrying a restOfTime string and a
 * list of ContentBean items. Each ContentBean pairs a question string with a list of OptionsBean,
 * and each OptionsBean holds up to eight strings in fields a through h. ContentBean is the one
 * type here with a setter, so its options list can be replaced after the object is built.
 */
package contract.duocai.com.custom_serve.pojo;

import java.util.List;

public class Wenjuanxiangxi {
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
        private List<ContentBean> content;
        private String restOfTime;

        public List<ContentBean> getContent() {
            return content;
        }

        public String getRestOfTime() {
            return restOfTime;
        }

        public static class ContentBean {
            private List<OptionsBean> options;
            private String question;

            public List<OptionsBean> getOptions() {
                return options;
            }

            /**
             * Stores the given list reference itself, so later reads through getOptions see
             * whatever was passed, including null.
             */
            public void setOptions(List<OptionsBean> options) {
                this.options = options;
            }

            public String getQuestion() {
                return question;
            }

            /**
             * Fields a to h are independent, so any one of them that was never set reads as null,
             * even between set ones; callers should skip nulls rather than stop at the first.
             */
            public static class OptionsBean {
                private String a;
                private String b;
                private String c;
                private String d;
                private String e;
                private String f;
                private String g;
                private String h;

                public String getA() {
                    return a;
                }

                public String getB() {
                    return b;
                }

                public String getC() {
                    return c;
                }

                public String getD() {
                    return d;
                }

                public String getE() {
                    return e;
                }

                public String getF() {
                    return f;
                }

                public String getG() {
                    return g;
                }

                public String getH() {
                    return h;
                }
            }
        }
    }
}
