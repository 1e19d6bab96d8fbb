/*
 * Computes loan repayment figures for two schedule types and packs them, formatted to two
 * decimals, into a Loan. The entry method switches on the enum and delegates. The
 * equal-installment method returns one monthly payment, while the equal-principal method returns a
 * list of per-month payment strings. Every figure is also printed to standard output.
 */
package contract.duocai.com.custom_serve.util;

import contract.duocai.com.custom_serve.modle.Loan;

import java.util.ArrayList;

public class MyLoan {
    public enum 贷款类型{
        等额本息,等额本金
    }

    /**
     * 贷款类计算器
     * @param 类型  等额本息或等额本金
     * @param 贷款本金 单位：元
     * @param 月利率
     * @param 还款月数
     */
    public static Loan 公积金贷款(贷款类型 类型,double 贷款本金,double 月利率,int 还款月数){
        System.out.println("\n贷款类型:"+类型
                +"\t贷款本金："+贷款本金
                +"\t月利率："+月利率
                +"\t还款月数："+还款月数);
        Loan loan = null;
        switch (类型){
            case 等额本息:
                loan = 等额本息还款法(贷款本金,月利率, 还款月数);
                break;
            case 等额本金:
                loan = 等额本金还款法(贷款本金,月利率, 还款月数);
                break;
            default:

        }
        return loan;

    }

    /**
     *
     * 计算每月月供额（等额本息）
     * 设 X=（1+月利率）^还款月数，式中^表示乘方
     * 则 每月月供额=贷款本金×月利率×X÷（X-1）
     *
     * 总利息=还款月数×每月月供额-贷款本金
     */
    public static Loan 等额本息还款法(double 贷款本金,double 月利率,int 还款月数){
        System.out.println("公积金等额本息还款");
        // Example: 120000 at a rate of 0.005 for 12 months gives x ≈ 1.06168 and a payment of
        // about 10327.97, so total interest ≈ 3935.6. A zero rate makes x equal 1 and the division
        // 0/0, which yields NaN.
        double x = Math.pow(1+月利率,还款月数);
        Math.pow(1+月利率,2);

        double 每月月供额 = (贷款本金*月利率*x)/(x-1);
        double 总利息 = (还款月数 * 每月月供额)-贷款本金;
        double 还款总额 = 贷款本金 + 总利息;

        System.out.println("贷款总额:"+String.format("%.2f",贷款本金));
        System.out.println("还款总额:"+String.format("%.2f",还款总额));
        System.out.println("总利息:"+String.format("%.2f",总利息));
        System.out.println("还款月数:"+String.format("%.2f",(double) 还款月数));
        System.out.println("每月月供额:"+String.format("%.2f",每月月供额));

        return  new Loan(String.format("%.2f",贷款本金)+"",String.format("%.2f",还款总额)+"",String.format("%.2f",总利息)+"",String.format("%.2f",(double) 还款月数)+"",String.format("%.2f",每月月供额)+"");
    }


    /**
     *
     * 等额本金还款：
     * 总利息=(贷款本金/还款月数+贷款本金×月利率+贷款本金/还款月数*（1+月利率))/2*还款月数-贷款本金
     * 还款总额=总利息+贷款本金
     * 每月应还=每月应还本金+剩余本金×月利率
     */
    public static Loan 等额本金还款法(double 贷款本金,double  月利率,int 还款月数){
        System.out.println("公积金等额本金还款");

        // Averages the first and last payments and multiplies by the month count: 12000 at 0.01
        // over 12 months gives (1120+1010)/2×12−12000 = 780 interest, matching 0.01 ×
        // (12000+11000+…+1000).
        double 总利息 = ((贷款本金/还款月数+贷款本金*月利率+贷款本金/还款月数*(1+月利率))/2*还款月数-贷款本金);
        double 还款总额 = 总利息 + 贷款本金;
        double 每月应还本金 = 贷款本金/还款月数;
        double 剩余本金;
        double 已归还本金累计额;
        double 每月应还利息;
        ArrayList<String> 每月月供列表=new ArrayList<>();
        // Month j+1 pays the fixed principal plus interest on the principal left before it; in the
        // example above month 1 is 1120.00 and month 12 is 1010.00.
        for (int j=0;j<还款月数;j++){
             已归还本金累计额 = j * 每月应还本金;
             剩余本金 = 贷款本金 - 已归还本金累计额;
             每月应还利息 = 剩余本金 * 月利率;
            每月月供列表.add("第"+(j+1)+"个月应还:"+String.format("%.2f",每月应还利息+每月应还本金)+"元");
        }

        // The month count is formatted like the money values, so 12 becomes "12.00".
        return new Loan(String.format("%.2f",贷款本金)+"",String.format("%.2f",还款总额)+"",String.format("%.2f",总利息)+"",String.format("%.2f",(double) 还款月数)+"",每月月供列表);
    }

}
