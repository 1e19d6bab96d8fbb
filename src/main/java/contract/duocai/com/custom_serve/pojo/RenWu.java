/*
 * Carries a result code and a data object with five lists: report1, report2, state, type and week.
 * Each list holds id/value entries, and type entries add a description. Any list may be null if it
 * was never set. SureBean is declared alongside them and is the only entry type with setters.
 */
package contract.duocai.com.custom_serve.pojo;

import java.util.List;

public class RenWu {
    private DataBean data;
    private int result;

    public DataBean getData() {
        return data;
    }

    public int getResult() {
        return result;
    }

    public static class DataBean {
        private List<Report1Bean> report1;
        private List<Report2Bean> report2;
        /**
         * state, type and week use entry types with boxed Integer ids, while report1 and report2
         * use int ids. The two groups differ when an id is missing.
         */
        private List<StateBean> state;
        private List<TypeBean> type;
        private List<WeekBean> week;

        public List<Report1Bean> getReport1() {
            return report1;
        }

        public List<Report2Bean> getReport2() {
            return report2;
        }

        public List<StateBean> getState() {
            return state;
        }

        public List<TypeBean> getType() {
            return type;
        }

        public List<WeekBean> getWeek() {
            return week;
        }

        public static class StateBean {
            /**
             * A missing id here is null, and unboxing it into an int throws NullPointerException,
             * so check before using it as a number.
             */
            private Integer id;
            private String value;

            public Integer getId() {
                return id;
            }

            public String getValue() {
                return value;
            }
        }

        public static class WeekBean {
            private Integer id;
            private String value;

            public Integer getId() {
                return id;
            }

            public String getValue() {
                return value;
            }
        }

        public static class TypeBean {
            private String description;
            private Integer id;
            private String value;

            public String getDescription() {
                return description;
            }

            public Integer getId() {
                return id;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * SureBean has setters, so callers can build and change it, for example setId(3) followed
         * by setValue with a label string.
         */
        public static class SureBean {
            private Integer id;
            private String value;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        public static class Report1Bean {
            /**
             * A missing id here reads as 0, so an entry with id 0 cannot be told apart from one
             * whose id was never set.
             */
            private int id;
            private String value;

            public int getId() {
                return id;
            }

            public String getValue() {
                return value;
            }
        }

        public static class Report2Bean {
            private int id;
            private String value;

            public int getId() {
                return id;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
