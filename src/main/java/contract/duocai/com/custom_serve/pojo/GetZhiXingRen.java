/*
 * Adds no members; its fields and accessors are exactly those inherited from Huoquqianyueren.
 */
package contract.duocai.com.custom_serve.pojo;

public class GetZhiXingRen extends Huoquqianyueren {
}
