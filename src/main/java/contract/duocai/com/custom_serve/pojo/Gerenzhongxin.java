/*
 * Carries a reply made of an int result, a msg string and a DataBean of profile strings plus two
 * nested contact records, each holding tel and userName. Every field is private with a getter and
 * no setter or constructor, so values can only arrive by reflection, and any field left unset
 * reads as null, or 0 for result.
 */
package contract.duocai.com.custom_serve.pojo;

public class Gerenzhongxin {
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
        private String background;
        /**
         * cityPerson and powerPerson are separate types with identical fields, so one cannot be
         * assigned to the other without copying tel and userName across.
         */
        private CityPersonBean cityPerson;
        private String depart;
        private String head;
        private String name;
        private PowerPersonBean powerPerson;
        private String tel;

        public String getBackground() {
            return background;
        }

        public CityPersonBean getCityPerson() {
            return cityPerson;
        }

        public String getDepart() {
            return depart;
        }

        public String getHead() {
            return head;
        }

        public String getName() {
            return name;
        }

        public PowerPersonBean getPowerPerson() {
            return powerPerson;
        }

        public String getTel() {
            return tel;
        }

        public static class CityPersonBean {
            private String tel;
            private String userName;

            public String getTel() {
                return tel;
            }

            public String getUserName() {
                return userName;
            }
        }

        public static class PowerPersonBean {
            private String tel;
            private String userName;

            public String getTel() {
                return tel;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
