/*
 * Carries a set of result figures as Strings fixed by a constructor; one constructor fills 每月月供额
 * and the other fills 每月月供列表, so whichever field a constructor skips stays null.
 */
package contract.duocai.com.custom_serve.modle;

import java.util.ArrayList;

/**
 * 贷款计算结果
 */

public class Loan {
    public String 贷款总额;
    public String 还款总额;
    public String 总利息;
    public String 还款月数;
    public String 每月月供额;

    public ArrayList<String> 每月月供列表;

    public Loan(String 贷款总额, String 还款总额, String 总利息, String 还款月数, String 每月月供额) {
        this.贷款总额 = 贷款总额;
        this.还款总额 = 还款总额;
        this.总利息 = 总利息;
        this.还款月数 = 还款月数;
        this.每月月供额 = 每月月供额;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through this
     * object.
     */
    public Loan(String 贷款总额, String 还款总额, String 总利息, String 还款月数, ArrayList<String> 每月月供列表) {
        this.贷款总额 = 贷款总额;
        this.还款总额 = 还款总额;
        this.总利息 = 总利息;
        this.还款月数 = 还款月数;
        this.每月月供列表 = 每月月供列表;
    }
}
