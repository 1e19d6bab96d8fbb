/*
 * Serializable record of a nullable Integer id with address, name and tel strings. It has getters
 * only, so fields can only be set by reflection or deserialization.
 */
package contract.duocai.com.custom_serve.pojo;

import java.io.Serializable;

public class QuanBuWeiZhi implements Serializable {
    private Integer id;
    private String address;
    private String name;
    private String tel;

    public Integer getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }
}
