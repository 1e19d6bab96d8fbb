/*
 * Holds a list of records, each with five stage entries. DataBean has five ints (all, count,
 * count2, count3, count4) and a list of ListBean records. Each record has a creation time, a house
 * number, a village, an id, a hasPhoto flag and five flow objects, each holding a light flag, a
 * name and a time. All accessors are getters, so values stay at Java defaults (null, 0, false)
 * unless set by reflection.
 */
package contract.duocai.com.custom_serve.pojo;

import java.util.List;

public class Weiquelist {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This and the four counters after it are stored as given; no code here computes any of
         * them from the list, so they can disagree with it.
         */
        private int all;
        private int count;
        private int count2;
        private int count3;
        private int count4;
        /**
         * Returned as held, without copying; null when never assigned.
         */
        private List<ListBean> list;

        public int getAll() {
            return all;
        }

        public int getCount() {
            return count;
        }

        public int getCount2() {
            return count2;
        }

        public int getCount3() {
            return count3;
        }

        public int getCount4() {
            return count4;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String createTime;
            /**
             * The five flow fields use five distinct nested classes with identical members. Code
             * that handles all five must call each getter and use each type separately. Their only
             * common supertype is Object, so they cannot go in one typed list or through one
             * helper without a shared interface.
             */
            private Flow1Bean flow1;
            private Flow2Bean flow2;
            private Flow3Bean flow3;
            private Flow4Bean flow4;
            private Flow5Bean flow5;
            /**
             * A primitive boolean defaults to false, so a record never assigned this flag reads
             * the same as one set to false; its getter uses the is prefix, as isHasPhoto.
             */
            private boolean hasPhoto;
            private String houseNumber;
            /**
             * An int id reads 0 when unset, so 0 cannot tell an unassigned record from one whose
             * id is really 0.
             */
            private int id;
            private String village;

            public String getCreateTime() {
                return createTime;
            }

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

            public boolean isHasPhoto() {
                return hasPhoto;
            }

            public String getHouseNumber() {
                return houseNumber;
            }

            public int getId() {
                return id;
            }

            public String getVillage() {
                return village;
            }

            public static class Flow1Bean {
                /**
                 * Primitive boolean; an unassigned flag reads false, the same as an explicit
                 * false.
                 */
                private boolean light;
                private String name;
                /**
                 * Kept as text; any parsing into a date or time is left to the caller, and the
                 * value is null when unassigned.
                 */
                private String time;

                public boolean isLight() {
                    return light;
                }

                public String getName() {
                    return name;
                }

                public String getTime() {
                    return time;
                }
            }

            /**
             * Same three members as Flow1Bean, but a separate type, so a Flow2Bean cannot be
             * assigned to a Flow1Bean variable.
             */
            public static class Flow2Bean {
                private boolean light;
                private String name;
                private String time;

                public boolean isLight() {
                    return light;
                }

                public String getName() {
                    return name;
                }

                public String getTime() {
                    return time;
                }
            }

            /**
             * Again the light, name and time trio, declared as its own class.
             */
            public static class Flow3Bean {
                private boolean light;
                private String name;
                private String time;

                public boolean isLight() {
                    return light;
                }

                public String getName() {
                    return name;
                }

                public String getTime() {
                    return time;
                }
            }

            public static class Flow4Bean {
                private boolean light;
                private String name;
                private String time;

                public boolean isLight() {
                    return light;
                }

                public String getName() {
                    return name;
                }

                public String getTime() {
                    return time;
                }
            }

            /**
             * Last of the five parallel stage types; each reads false, null and null until
             * assigned.
             */
            public static class Flow5Bean {
                private boolean light;
                private String name;
                private String time;

                public boolean isLight() {
                    return light;
                }

                public String getName() {
                    return name;
                }

                public String getTime() {
                    return time;
                }
            }
        }
    }
}
