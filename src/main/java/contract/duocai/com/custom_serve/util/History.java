/*
 * Serializable record whose id is an auto-increment primary key under the litesuits ORM
 * annotation, with a plain getter and setter for every other field. Most fields are strings.
 * areaId and xiaoquid are primitive ints that default to 0, while qianyueyikeid, qianyuerenid and
 * wuyeyongtuid are boxed Integers that stay null until set. Several fields come as a text-and-id
 * pair (area/areaId, xiaoqu/xiaoquid, pay/payid, wuyeyongtu/wuyeyongtuid), but each setter changes
 * only its own field, so updating one half leaves the other as it was.
 */
package contract.duocai.com.custom_serve.util;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class History implements Serializable {
    /**
     * Has a getter but no setter, so a new instance reads 0; AUTO_INCREMENT asks the database to
     * assign the key on insert.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    /**
     * Free-form string; nothing here parses or validates it.
     */
    private String time;
    private String area;
    /**
     * Primitive, so an unset value reads as 0 rather than null, and callers cannot tell "unset"
     * from an id of 0; the same holds for xiaoquid.
     */
    private int areaId;
    private String xiaoqu;
    private int xiaoquid;
    /**
     * lou1, lou2 and lou3 are separate strings with no combined getter, so any joined form is
     * built by the caller.
     */
    private String lou1;
    private String lou2;
    private String lou3;
    private String pay;
    /**
     * Unlike the int and Integer ids, this one is a String.
     */
    private String payid;
    private String gongjieren;
    private String chanquanrenxingming;
    private String luomingrenxingming;
    private String mianji;
    /**
     * Seller and buyer names and phone numbers are stored as given, with no format or length check
     * here.
     */
    private String sellerName;
    private String sellerTel;
    private String buyerName;
    private String buyerTel;
    /**
     * Stored as a string like time, with no date type or parsing involved.
     */
    private String qidongshijian;
    /**
     * Boxed, so null means not set, and unboxing it into an int while it is null throws
     * NullPointerException; qianyuerenid and wuyeyongtuid behave the same way.
     */
    private Integer qianyueyikeid;
    private Integer qianyuerenid;
    private String qianyuerenname;
    private String wuyeyongtu;
    private Integer wuyeyongtuid;
    private String gongyouren;
    /**
     * picture1 to picture4 are independent strings. Any slot may be null, and nothing here
     * requires earlier slots to be filled first.
     */
    private String picture1;
    private String picture2;
    private String picture3;
    private String picture4;

    public int getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getArea() {
        return area;
    }

    /**
     * Sets only the text; areaId is untouched, so set both when the choice changes.
     */
    public void setArea(String area) {
        this.area = area;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getXiaoqu() {
        return xiaoqu;
    }

    public void setXiaoqu(String xiaoqu) {
        this.xiaoqu = xiaoqu;
    }

    public int getXiaoquid() {
        return xiaoquid;
    }

    public void setXiaoquid(int xiaoquid) {
        this.xiaoquid = xiaoquid;
    }

    public String getLou1() {
        return lou1;
    }

    public void setLou1(String lou1) {
        this.lou1 = lou1;
    }

    public String getLou2() {
        return lou2;
    }

    public void setLou2(String lou2) {
        this.lou2 = lou2;
    }

    public String getLou3() {
        return lou3;
    }

    public void setLou3(String lou3) {
        this.lou3 = lou3;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getPayid() {
        return payid;
    }

    public void setPayid(String payid) {
        this.payid = payid;
    }

    public String getGongjieren() {
        return gongjieren;
    }

    public void setGongjieren(String gongjieren) {
        this.gongjieren = gongjieren;
    }

    public String getChanquanrenxingming() {
        return chanquanrenxingming;
    }

    public void setChanquanrenxingming(String chanquanrenxingming) {
        this.chanquanrenxingming = chanquanrenxingming;
    }

    public String getLuomingrenxingming() {
        return luomingrenxingming;
    }

    public void setLuomingrenxingming(String luomingrenxingming) {
        this.luomingrenxingming = luomingrenxingming;
    }

    public String getMianji() {
        return mianji;
    }

    public void setMianji(String mianji) {
        this.mianji = mianji;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getSellerTel() {
        return sellerTel;
    }

    public void setSellerTel(String sellerTel) {
        this.sellerTel = sellerTel;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerTel() {
        return buyerTel;
    }

    public void setBuyerTel(String buyerTel) {
        this.buyerTel = buyerTel;
    }

    public String getQidongshijian() {
        return qidongshijian;
    }

    public void setQidongshijian(String qidongshijian) {
        this.qidongshijian = qidongshijian;
    }

    public Integer getQianyueyikeid() {
        return qianyueyikeid;
    }

    /**
     * Accepts null, which is how this value goes back to unset.
     */
    public void setQianyueyikeid(Integer qianyueyikeid) {
        this.qianyueyikeid = qianyueyikeid;
    }

    public Integer getQianyuerenid() {
        return qianyuerenid;
    }

    public void setQianyuerenid(Integer qianyuerenid) {
        this.qianyuerenid = qianyuerenid;
    }

    public String getQianyuerenname() {
        return qianyuerenname;
    }

    public void setQianyuerenname(String qianyuerenname) {
        this.qianyuerenname = qianyuerenname;
    }

    public String getWuyeyongtu() {
        return wuyeyongtu;
    }

    public void setWuyeyongtu(String wuyeyongtu) {
        this.wuyeyongtu = wuyeyongtu;
    }

    public Integer getWuyeyongtuid() {
        return wuyeyongtuid;
    }

    public void setWuyeyongtuid(Integer wuyeyongtuid) {
        this.wuyeyongtuid = wuyeyongtuid;
    }

    public String getGongyouren() {
        return gongyouren;
    }

    public void setGongyouren(String gongyouren) {
        this.gongyouren = gongyouren;
    }

    public String getPicture1() {
        return picture1;
    }

    public void setPicture1(String picture1) {
        this.picture1 = picture1;
    }

    public String getPicture2() {
        return picture2;
    }

    public void setPicture2(String picture2) {
        this.picture2 = picture2;
    }

    public String getPicture3() {
        return picture3;
    }

    public void setPicture3(String picture3) {
        this.picture3 = picture3;
    }

    public String getPicture4() {
        return picture4;
    }

    public void setPicture4(String picture4) {
        this.picture4 = picture4;
    }
}
