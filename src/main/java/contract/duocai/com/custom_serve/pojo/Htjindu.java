/*
 * Holds the state of five stages, flow1 to flow5, inside one DataBean. Flow1Bean records four
 * boolean flags plus admin and doer contacts; Flow2Bean to Flow5Bean instead carry a task with
 * name and extra, and Flow4Bean and Flow5Bean add a task2 with extra only. Each stage declares its
 * own nested person and task classes even where the fields match, so objects from one stage cannot
 * be passed where another stage's type is expected. Only getters exist, so all values arrive
 * through reflection.
 */
package contract.duocai.com.custom_serve.pojo;

public class Htjindu {
    /**
     * data is null when unset, so a path such as getData().getFlow1() needs a null check before
     * any stage getter is used.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each stage field is set independently and reads as null if never filled; nothing here
         * requires earlier stages to be present when later ones are.
         */
        private Flow1Bean flow1;
        private Flow2Bean flow2;
        private Flow3Bean flow3;
        private Flow4Bean flow4;
        private Flow5Bean flow5;

        public Flow1Bean getFlow1() {
            return flow1;
        }

        public Flow2Bean getFlow2() {
            return flow2;
        }

        public Flow3Bean getFlow3() {
            return flow3;
        }

        public Flow4Bean getFlow4() {
            return flow4;
        }

        public Flow5Bean getFlow5() {
            return flow5;
        }

        public static class Flow1Bean {
            /**
             * Primitive booleans default to false, so a missing value cannot be told apart from an
             * explicit false.
             */
            private boolean accepted;
            private AdminPersonBean adminPerson;
            private boolean appointed;
            /**
             * canEvaluation and evaluation_num are Integer, so null marks an absent value;
             * unboxing, e.g. int n = getEvaluation_num(), throws NullPointerException when it is
             * null.
             */
            private Integer canEvaluation;
            private DoPersonBean doPerson;
            private boolean ended;
            private Integer evaluation_num;
            private boolean paused;

            /**
             * Returns the raw flag; nothing here checks that it agrees with ended or paused, so a
             * stage can report ended and paused together.
             */
            public boolean isAccepted() {
                return accepted;
            }

            public AdminPersonBean getAdminPerson() {
                return adminPerson;
            }

            public boolean isAppointed() {
                return appointed;
            }

            public Integer getCanEvaluation() {
                return canEvaluation;
            }

            public DoPersonBean getDoPerson() {
                return doPerson;
            }

            public boolean isEnded() {
                return ended;
            }

            public Integer getEvaluation_num() {
                return evaluation_num;
            }

            public boolean isPaused() {
                return paused;
            }

            /**
             * This AdminPersonBean has no id, unlike the admin classes of flow2 to flow5, so code
             * that reads an admin id cannot treat all five stages alike.
             */
            public static class AdminPersonBean {
                private String depart;
                private String tel;
                private String userName;

                public String getDepart() {
                    return depart;
                }

                public String getTel() {
                    return tel;
                }

                public String getUserName() {
                    return userName;
                }
            }

            /**
             * Identical in fields to AdminPersonBean but a separate type, so an admin and a doer
             * value cannot be swapped without copying depart, tel and userName.
             */
            public static class DoPersonBean {
                private String depart;
                private String tel;
                private String userName;

                public String getDepart() {
                    return depart;
                }

                public String getTel() {
                    return tel;
                }

                public String getUserName() {
                    return userName;
                }
            }
        }

        /**
         * Has none of Flow1Bean's four boolean flags and adds a task; from here on a stage exposes
         * only the two Integer values, the two contacts and its task fields.
         */
        public static class Flow2Bean {
            private AdminPersonBean adminPerson;
            private Integer canEvaluation;
            private DoPersonBean doPerson;
            private Integer evaluation_num;
            private TaskBean task;

            public AdminPersonBean getAdminPerson() {
                return adminPerson;
            }

            public Integer getCanEvaluation() {
                return canEvaluation;
            }

            public DoPersonBean getDoPerson() {
                return doPerson;
            }

            public Integer getEvaluation_num() {
                return evaluation_num;
            }

            public TaskBean getTask() {
                return task;
            }

            public static class AdminPersonBean {
                private String depart;
                /**
                 * id is an int, so an admin record without an id reads as 0 rather than null;
                 * callers cannot tell a missing id from a real 0.
                 */
                private int id;
                private String tel;
                private String userName;

                public String getDepart() {
                    return depart;
                }

                public int getId() {
                    return id;
                }

                public String getTel() {
                    return tel;
                }

                public String getUserName() {
                    return userName;
                }
            }

            /**
             * Same fields as Flow1Bean's DoPersonBean but a different nested type, so shared
             * display code must accept each stage's class separately or copy the strings.
             */
            public static class DoPersonBean {
                private String depart;
                private String tel;
                private String userName;

                public String getDepart() {
                    return depart;
                }

                public String getTel() {
                    return tel;
                }

                public String getUserName() {
                    return userName;
                }
            }

            /**
             * Pairs a name with an extra string; either reads as null when unset, and the class
             * gives no way to change them after filling.
             */
            public static class TaskBean {
                private String extra;
                private String name;

                public String getExtra() {
                    return extra;
                }

                public String getName() {
                    return name;
                }
            }
        }

        /**
         * Field for field the same as Flow2Bean, yet a distinct type with its own nested classes,
         * so a change to one stage's shape must be repeated here to keep them matching.
         */
        public static class Flow3Bean {
            private AdminPersonBean adminPerson;
            private Integer canEvaluation;
            private DoPersonBean doPerson;
            private Integer evaluation_num;
            private TaskBean task;

            public AdminPersonBean getAdminPerson() {
                return adminPerson;
            }

            public Integer getCanEvaluation() {
                return canEvaluation;
            }

            public DoPersonBean getDoPerson() {
                return doPerson;
            }

            public Integer getEvaluation_num() {
                return evaluation_num;
            }

            public TaskBean getTask() {
                return task;
            }

            public static class AdminPersonBean {
                private String depart;
                /**
                 * As in flow2, an unset admin id reads as 0.
                 */
                private int id;
                private String tel;
                private String userName;

                public String getDepart() {
                    return depart;
                }

                public int getId() {
                    return id;
                }

                public String getTel() {
                    return tel;
                }

                public String getUserName() {
                    return userName;
                }
            }

            /**
             * Its three strings read as null when unset; no getter supplies a default.
             */
            public static class DoPersonBean {
                private String depart;
                private String tel;
                private String userName;

                public String getDepart() {
                    return depart;
                }

                public String getTel() {
                    return tel;
                }

                public String getUserName() {
                    return userName;
                }
            }

            /**
             * Distinct from Flow2Bean.TaskBean, so a task from flow2 cannot be stored in flow3
             * without copying name and extra.
             */
            public static class TaskBean {
                private String extra;
                private String name;

                public String getExtra() {
                    return extra;
                }

                public String getName() {
                    return name;
                }
            }
        }

        /**
         * Matches Flow3Bean's fields and adds task2, which holds only an extra string and no name.
         */
        public static class Flow4Bean {
            private AdminPersonBean adminPerson;
            private Integer canEvaluation;
            private DoPersonBean doPerson;
            private Integer evaluation_num;
            private TaskBean task;
            /**
             * task2 is a separate field from task, so a stage can carry either, both or neither;
             * each needs its own null check.
             */
            private Task2Bean task2;

            public AdminPersonBean getAdminPerson() {
                return adminPerson;
            }

            public Integer getCanEvaluation() {
                return canEvaluation;
            }

            public DoPersonBean getDoPerson() {
                return doPerson;
            }

            public Integer getEvaluation_num() {
                return evaluation_num;
            }

            public TaskBean getTask() {
                return task;
            }

            public Task2Bean getTask2() {
                return task2;
            }

            public static class AdminPersonBean {
                private String depart;
                /**
                 * An unset id here is 0 as well, so the same missing-versus-zero caveat applies in
                 * all four stages that have an admin id.
                 */
                private int id;
                private String tel;
                private String userName;

                public String getDepart() {
                    return depart;
                }

                public int getId() {
                    return id;
                }

                public String getTel() {
                    return tel;
                }

                public String getUserName() {
                    return userName;
                }
            }

            /**
             * Separate doer type for flow4; its strings are null until filled.
             */
            public static class DoPersonBean {
                private String depart;
                private String tel;
                private String userName;

                public String getDepart() {
                    return depart;
                }

                public String getTel() {
                    return tel;
                }

                public String getUserName() {
                    return userName;
                }
            }

            public static class TaskBean {
                private String extra;
                private String name;

                public String getExtra() {
                    return extra;
                }

                public String getName() {
                    return name;
                }
            }

            /**
             * Task2Bean lacks name, so code written for TaskBean cannot read a task2 without a
             * separate path.
             */
            public static class Task2Bean {
                private String extra;

                public String getExtra() {
                    return extra;
                }
            }
        }

        /**
         * Same fields as Flow4Bean, including task2, but declared again with its own nested types.
         */
        public static class Flow5Bean {
            private AdminPersonBean adminPerson;
            private Integer canEvaluation;
            private DoPersonBean doPerson;
            private Integer evaluation_num;
            private TaskBean task;
            /**
             * task2 here is Flow5Bean.Task2Bean, not Flow4Bean.Task2Bean; values cannot be shared
             * between the two stages without copying extra.
             */
            private Task2Bean task2;

            public AdminPersonBean getAdminPerson() {
                return adminPerson;
            }

            public Integer getCanEvaluation() {
                return canEvaluation;
            }

            public DoPersonBean getDoPerson() {
                return doPerson;
            }

            public Integer getEvaluation_num() {
                return evaluation_num;
            }

            public TaskBean getTask() {
                return task;
            }

            public Task2Bean getTask2() {
                return task2;
            }

            public static class AdminPersonBean {
                private String depart;
                /**
                 * Reads as 0 when unset, like the admin ids of flow2 to flow4.
                 */
                private int id;
                private String tel;
                private String userName;

                public String getDepart() {
                    return depart;
                }

                public int getId() {
                    return id;
                }

                public String getTel() {
                    return tel;
                }

                public String getUserName() {
                    return userName;
                }
            }

            public static class DoPersonBean {
                private String depart;
                private String tel;
                private String userName;

                public String getDepart() {
                    return depart;
                }

                public String getTel() {
                    return tel;
                }

                public String getUserName() {
                    return userName;
                }
            }

            /**
             * name and extra stay null if unset.
             */
            public static class TaskBean {
                private String extra;
                private String name;

                public String getExtra() {
                    return extra;
                }

                public String getName() {
                    return name;
                }
            }

            /**
             * Holds only extra, null if unset.
             */
            public static class Task2Bean {
                private String extra;

                public String getExtra() {
                    return extra;
                }
            }
        }
    }
}
