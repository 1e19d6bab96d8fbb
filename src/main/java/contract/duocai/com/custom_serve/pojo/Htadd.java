/*
 * Gathers the fields of a record to be sent: the parties' names and tel values, owner and borrower
 * strings, an area size, a pay type, a start time and two id-only references for area and village.
 * The class has setters and no getters, so code can fill it but read it back only through
 * reflection, for example a serializer. Unset int fields go out as 0 and an unset areaNum as 0.0,
 * not as missing.
 */
package contract.duocai.com.custom_serve.pojo;

public class Htadd {
    /**
     * AreaBean and VillageBean each wrap a single id, so a reference is set by creating the nested
     * object, calling setId, then passing it to setArea or setVillage; left null, no area or
     * village is attached.
     */
    private AreaBean area;
    private double areaNum;
    private String borrower;
    private String buyerName;
    private String buyerTel;
    private String coborrower;
    private String coowner;
    private String houseNumber;
    private String payType;
    /**
     * payType and payTypeId, like village_use and village_use_id, are stored independently;
     * nothing here keeps a text value matching its id.
     */
    private int payTypeId;
    private String propertyOwner;
    private String sellerName;
    private String sellerTel;
    private int signingCustId;
    private int signingId;
    private String start_time;
    private VillageBean village;
    private String village_use;
    private int village_use_id;

    public void setArea(AreaBean area) {
        this.area = area;
    }

    public void setAreaNum(double areaNum) {
        this.areaNum = areaNum;
    }

    public void setBorrower(String borrower) {
        this.borrower = borrower;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setBuyerTel(String buyerTel) {
        this.buyerTel = buyerTel;
    }

    public void setCoborrower(String coborrower) {
        this.coborrower = coborrower;
    }

    public void setCoowner(String coowner) {
        this.coowner = coowner;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayTypeId(int payTypeId) {
        this.payTypeId = payTypeId;
    }

    public void setPropertyOwner(String propertyOwner) {
        this.propertyOwner = propertyOwner;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setSellerTel(String sellerTel) {
        this.sellerTel = sellerTel;
    }

    public void setSigningCustId(int signingCustId) {
        this.signingCustId = signingCustId;
    }

    public void setSigningId(int signingId) {
        this.signingId = signingId;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setVillage(VillageBean village) {
        this.village = village;
    }

    public void setVillage_use(String village_use) {
        this.village_use = village_use;
    }

    public void setVillage_use_id(int village_use_id) {
        this.village_use_id = village_use_id;
    }

    public static class Photo1Bean {
    }

    public static class Photo2Bean {
    }

    public static class Photo3Bean {
    }

    public static class Photo4Bean {
    }

    public static class AreaBean {
        private int id;

        public void setId(int id) {
            this.id = id;
        }
    }

    public static class VillageBean {
        private int id;

        public void setId(int id) {
            this.id = id;
        }
    }
}
