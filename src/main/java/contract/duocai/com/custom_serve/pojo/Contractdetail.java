/*
 * Gson model of a contract detail response: one data object with string fields about parties,
 * house, payment and timing, plus nested beans for area, village, signing person and submit
 * person, and a list of evaluation remarks. Values arrive by reflection during deserialization and
 * are read through getters. Any field, including the nested beans and the list, stays null when
 * its key is absent.
 */
package contract.duocai.com.custom_serve.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Contractdetail {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AreaBean area;
        private String areaNum;
        private String borrower;
        private String borrowerTitle;
        private String buyerName;
        private String buyerTel;
        private String coborrower;
        private String coowner;
        /**
         * Kept as raw strings; no date parsing or validation takes place in this model, and the
         * same holds for start_time.
         */
        private String createTime;
        /**
         * Null rather than empty when the key is missing, so callers that iterate over it must
         * check first.
         */
        private List<EvaluationRemarksBean> evaluationRemarks;
        private String houseNumber;
        private String payType;
        private String propertyOwner;
        private String sellerName;
        private String sellerTel;
        private SigningPersonBean signingPerson;
        /**
         * Without SerializedName, Gson matches this field to a key spelled exactly start_time, so
         * renaming the field breaks the mapping.
         */
        private String start_time;
        private SubmitPersonBean submitPerson;
        private VillageBean village;
        private String villageUse;

        public AreaBean getArea() {
            return area;
        }

        public String getAreaNum() {
            return areaNum;
        }

        public String getBorrower() {
            return borrower;
        }

        public String getBorrowerTitle() {
            return borrowerTitle;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public String getBuyerTel() {
            return buyerTel;
        }

        public String getCoborrower() {
            return coborrower;
        }

        public String getCoowner() {
            return coowner;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<EvaluationRemarksBean> getEvaluationRemarks() {
            return evaluationRemarks;
        }

        public String getHouseNumber() {
            return houseNumber;
        }

        public String getPayType() {
            return payType;
        }

        public String getPropertyOwner() {
            return propertyOwner;
        }

        public String getSellerName() {
            return sellerName;
        }

        public String getSellerTel() {
            return sellerTel;
        }

        public SigningPersonBean getSigningPerson() {
            return signingPerson;
        }

        public String getStart_time() {
            return start_time;
        }

        public SubmitPersonBean getSubmitPerson() {
            return submitPerson;
        }

        public VillageBean getVillage() {
            return village;
        }

        public String getVillageUse() {
            return villageUse;
        }

        public static class EvaluationRemarksBean {
            private String content;
            /**
             * SerializedName maps the JSON key createTime to this field, so the Java name can
             * change freely but the annotation value cannot.
             */
            @SerializedName("createTime")
            private String createTimeX;
            private String createUserName;
            /**
             * Maps the JSON key id to idX; as a primitive int it reads 0 when the key is missing.
             */
            @SerializedName("id")
            private int idX;
            private String progress;

            public String getContent() {
                return content;
            }

            public String getCreateTimeX() {
                return createTimeX;
            }

            public String getCreateUserName() {
                return createUserName;
            }

            public int getIdX() {
                return idX;
            }

            /**
             * The only setter in the whole model, so idX is the one value that can change after
             * parsing.
             */
            public void setIdX(int idX) {
                this.idX = idX;
            }

            public String getProgress() {
                return progress;
            }
        }

        /**
         * AreaBean and VillageBean each hold a single name, but stay separate types bound to the
         * area and village keys.
         */
        public static class AreaBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class VillageBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * SigningPersonBean and SubmitPersonBean have the same three fields; which one a value
         * lands in depends only on whether it arrived under signingPerson or submitPerson.
         */
        public static class SigningPersonBean {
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
         * Kept apart from SigningPersonBean, so a change to one type's fields leaves the other's
         * mapping untouched.
         */
        public static class SubmitPersonBean {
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
}
