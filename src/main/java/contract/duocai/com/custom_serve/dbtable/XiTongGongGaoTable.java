/*
 * Declares an empty Serializable class with no fields or methods, so its instances carry no data.
 */
package contract.duocai.com.custom_serve.dbtable;

import java.io.Serializable;

public class XiTongGongGaoTable implements Serializable {
}
