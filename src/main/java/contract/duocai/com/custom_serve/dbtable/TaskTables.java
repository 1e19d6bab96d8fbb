/*
 * LiteOrm table entity storing one task per row, with the numbers ida and userid, several status
 * and text strings, a nullable fileId and a report text. sanji_xiaoxi counts every stored row as
 * one new task when it sums the unread badge, so each saved row raises that count by one.
 */
package contract.duocai.com.custom_serve.dbtable;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class TaskTables implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    /**
     * ida is a plain column apart from the auto-incremented id, so nothing here stops two rows
     * from sharing the same ida.
     */
    private int ida;
    private String bianhao;
    private String neirong;
    private String niandu;
    /**
     * nianyue can be written but has no getter in this class.
     */
    private String nianyue;
    private String type;
    private String querenzhuangtai;
    /**
     * As a primitive int, userid reads 0 when it was never set.
     */
    private int userid;
    private String username;
    private String wanchengzhuangtai;
    /**
     * Uses Integer rather than int so that a row can hold no file at all; getFileId can return
     * null, and callers that unbox it must check first.
     */
    private Integer fileId;
    private String report;

    public int getIda() {
        return ida;
    }

    public void setIda(int ida) {
        this.ida = ida;
    }

    public String getBianhao() {
        return bianhao;
    }

    public void setBianhao(String bianhao) {
        this.bianhao = bianhao;
    }

    public String getNeirong() {
        return neirong;
    }

    public void setNeirong(String neirong) {
        this.neirong = neirong;
    }

    public String getNiandu() {
        return niandu;
    }

    public void setNiandu(String niandu) {
        this.niandu = niandu;
    }

    public void setNianyue(String nianyue) {
        this.nianyue = nianyue;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getQuerenzhuangtai() {
        return querenzhuangtai;
    }

    public void setQuerenzhuangtai(String querenzhuangtai) {
        this.querenzhuangtai = querenzhuangtai;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getWanchengzhuangtai() {
        return wanchengzhuangtai;
    }

    public void setWanchengzhuangtai(String wanchengzhuangtai) {
        this.wanchengzhuangtai = wanchengzhuangtai;
    }

    public Integer getFileId() {
        return fileId;
    }

    public void setFileId(Integer fileId) {
        this.fileId = fileId;
    }

    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }
}
