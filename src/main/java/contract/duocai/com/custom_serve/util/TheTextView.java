/*
 * Holds twelve TextView references in static fields so code in different places can reach the same
 * views through paired static getters and setters. Nothing here creates views: each getter returns
 * null until its setter is called, and a setter simply replaces whatever reference was there. Each
 * field keeps its view until it is set again.
 */
package contract.duocai.com.custom_serve.util;

import android.widget.TextView;

public class TheTextView {
    /**
     * Class-wide, not per instance: every caller sees the view most recently passed to the
     * matching setter.
     */
    private static TextView weiqueshou;
    private static TextView queshoubanjie;
    private static TextView weishifu;
    private static TextView xianzanhuan;
    /**
     * The weiwan and yiwan groups each hold four views with matching suffixes; the two groups are
     * set and read independently.
     */
    private static TextView weiwanpinggu;
    private static TextView weiwanwangqian;
    private static TextView weiwandaikuan;
    private static TextView weiwanguohu;
    private static TextView yiwanpinggu;
    private static TextView yiwanwangqian;
    private static TextView yiwandaikuan;
    private static TextView yiwanguohu;

    /**
     * Returns null until setWeiqueshou has been called, so callers need a null check before
     * touching the view.
     */
    public static TextView getWeiqueshou() {
        return weiqueshou;
    }

    /**
     * No checks and no synchronisation; passing null clears the slot.
     */
    public static void setWeiqueshou(TextView weiqueshou) {
        TheTextView.weiqueshou = weiqueshou;
    }

    public static TextView getQueshoubanjie() {
        return queshoubanjie;
    }

    public static void setQueshoubanjie(TextView queshoubanjie) {
        TheTextView.queshoubanjie = queshoubanjie;
    }

    public static TextView getWeishifu() {
        return weishifu;
    }

    public static void setWeishifu(TextView weishifu) {
        TheTextView.weishifu = weishifu;
    }

    public static TextView getXianzanhuan() {
        return xianzanhuan;
    }

    public static void setXianzanhuan(TextView xianzanhuan) {
        TheTextView.xianzanhuan = xianzanhuan;
    }

    public static TextView getWeiwanpinggu() {
        return weiwanpinggu;
    }

    public static void setWeiwanpinggu(TextView weiwanpinggu) {
        TheTextView.weiwanpinggu = weiwanpinggu;
    }

    public static TextView getWeiwanwangqian() {
        return weiwanwangqian;
    }

    public static void setWeiwanwangqian(TextView weiwanwangqian) {
        TheTextView.weiwanwangqian = weiwanwangqian;
    }

    public static TextView getWeiwandaikuan() {
        return weiwandaikuan;
    }

    public static void setWeiwandaikuan(TextView weiwandaikuan) {
        TheTextView.weiwandaikuan = weiwandaikuan;
    }

    public static TextView getWeiwanguohu() {
        return weiwanguohu;
    }

    public static void setWeiwanguohu(TextView weiwanguohu) {
        TheTextView.weiwanguohu = weiwanguohu;
    }

    public static TextView getYiwanpinggu() {
        return yiwanpinggu;
    }

    public static void setYiwanpinggu(TextView yiwanpinggu) {
        TheTextView.yiwanpinggu = yiwanpinggu;
    }

    public static TextView getYiwanwangqian() {
        return yiwanwangqian;
    }

    public static void setYiwanwangqian(TextView yiwanwangqian) {
        TheTextView.yiwanwangqian = yiwanwangqian;
    }

    public static TextView getYiwandaikuan() {
        return yiwandaikuan;
    }

    public static void setYiwandaikuan(TextView yiwandaikuan) {
        TheTextView.yiwandaikuan = yiwandaikuan;
    }

    public static TextView getYiwanguohu() {
        return yiwanguohu;
    }

    /**
     * A view stored here stays reachable, together with the Context it was built with, until this
     * slot is overwritten.
     */
    public static void setYiwanguohu(TextView yiwanguohu) {
        TheTextView.yiwanguohu = yiwanguohu;
    }
}
