/*
 * Holds id, area, name, tel and number, all set once by the only constructor and with no setters.
 * id has no getter, so only the four strings can be read back.
 */
package contract.duocai.com.custom_serve.pojo;

public class yike {
    private int id;
    private String area;
    private String name;
    private String tel;
    private String number;

    public yike(int id, String area, String name, String tel, String number) {
        this.id = id;
        this.area = area;
        this.name = name;
        this.tel = tel;
        this.number = number;
    }

    public String getArea() {
        return area;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getNumber() {
        return number;
    }
}
