/*
 * Holds a data object with four independent lists, each with its own entry shape: single values,
 * string triples, and two kinds of description/value pairs. No field links the lists, so their
 * lengths and orders need not match.
 */
package contract.duocai.com.custom_serve.pojo;

import java.util.List;

public class Jisuanqicanshu {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<Sub1Bean> sub1;
        private List<Sub2Bean> sub2;
        private List<Sub3Bean> sub3;
        private List<Sub4Bean> sub4;

        public List<Sub1Bean> getSub1() {
            return sub1;
        }

        public List<Sub2Bean> getSub2() {
            return sub2;
        }

        public List<Sub3Bean> getSub3() {
            return sub3;
        }

        public List<Sub4Bean> getSub4() {
            return sub4;
        }

        /**
         * Sub2Bean is the only entry type with three strings. They are returned as stored, with no
         * parsing or trimming.
         */
        public static class Sub2Bean {
            private String str1;
            private String str2;
            private String str3;

            public String getStr1() {
                return str1;
            }

            public String getStr2() {
                return str2;
            }

            public String getStr3() {
                return str3;
            }
        }

        public static class Sub1Bean {
            private String value;

            public String getValue() {
                return value;
            }
        }

        /**
         * Sub3Bean and Sub4Bean have the same two fields but are separate types, so an entry of
         * one cannot go into a list of the other.
         */
        public static class Sub3Bean {
            private String description;
            private String value;

            public String getDescription() {
                return description;
            }

            public String getValue() {
                return value;
            }
        }

        public static class Sub4Bean {
            private String description;
            private String value;

            public String getDescription() {
                return description;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
