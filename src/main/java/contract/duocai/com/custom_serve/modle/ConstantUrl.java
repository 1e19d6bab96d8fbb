package contract.duocai.com.custom_serve.modle;

/**
 * 网络接口
 */

public class ConstantUrl {

    // 用于切换开发环境 3种 开发 测试 变变变
    public static final String BIANBIANBIAN = "203.0.113.1:9090";
    /**
     * Host and port with no scheme or path, the same shape as KAIFA, so it fits wherever KAIFA is
     * joined in the expressions below.
     */
    public static final String CESHIS = "203.0.113.2:9090";
    public static final String KAIFA = "203.0.113.1:9090";


    //登陆
    public static final String URL_LOGIN =
            "http://" + ConstantUrl.KAIFA + "/contract_maven/outside/user/login";
    /**
     * Holds the same text as URL_GENGXINWEIZHIXINXI further down, so both names reach the same
     * updateLocationAdress path.
     */
    public static final String URL_UP_lOCATION =
            "http://"+ ConstantUrl.KAIFA+ "/contract_maven/outside/user/updateLocationAdress";
    // 获取合同详情json
    public static final String URL_CONTRACTDETAIL =
            "http://"+ ConstantUrl.KAIFA+ "/contract_maven/out/contract";

    //获取整体合同进度
    public static final String URL_HETONGJINDU=
            "http://"+ ConstantUrl.KAIFA+ "/contract_maven/out/contract";

    //获取合同财务列表
    public static final String URL_HTCAIWU=
            "http://"+ ConstantUrl.KAIFA+ "/contract_maven/out/contract";


    //上传安贷贷款表和兴业贷款表的照片
    public static final String UTL_HETONGZHAOPIANXIUGAI =
            "http://"+ ConstantUrl.KAIFA+ "/contract_maven/out/contract/uploadPhoto";


    //修改合同细节信息 地址X4
    public static final String URL_HETONGXIANGQINGZHAOPIAN =
            "http://"+ ConstantUrl.KAIFA+ "/contract_maven/out/contract";

    //获取跟进记录
    public static final String URL_HETONGXIANGQINGGENJIN =
            "http://"+ ConstantUrl.KAIFA+ "/contract_maven/out/contract/";

    //跟进记录修改
    public static final String URL_HETONGXIUGAI =
            "http://"+ ConstantUrl.KAIFA+ "/contract_maven/out/contract/";

    //合同修改信息X3
    public static final String URL_HETONGXIUGAIXIN =
            "http://"+ ConstantUrl.KAIFA+ "/contract_maven/out/contract/";

    //合同新增
    public static final String URL_HTADD =
            "http://"+ConstantUrl.KAIFA+"/contract_maven/out/contract/add";

    //获取小区资源
    public static final String URL_GETXIAOQU =
            "http://" + ConstantUrl.KAIFA + "/contract_maven/area/village";
    /**
     * Shares the /contract_maven/area prefix with URL_GETXIAOQU; no other constant here starts its
     * path with that prefix.
     */
    public static final String URL_GETAREA =
            "http://" + ConstantUrl.KAIFA + "/contract_maven/area/GetAllArea";

    //跟进记录添加时获取的签约人列表
    public static final String URL_HUOQUQIANYUEREN =
            "http://"+ConstantUrl.KAIFA+"/contract_maven/out/contract/getSubordinate";

    //合同添加时获取的 货币类型
    public static final String URL_HUOQUFUKUANFANGSHI =
            "http://"+ConstantUrl.KAIFA+"/contract_maven/out/contract/getPayType";

    //合同添加时 获取交房时间 摊余租金折算年数
    public static final String URL_HUOQUHETONGHUANJIESHIJIANZHOU =
            "http://"+ConstantUrl.KAIFA+"/contract_maven/out/contract/getAllotTimes";

    //合同修改时 获取物业用途
    public static final String URL_HUOQUWUYEYONGTU =
            "http://"+ConstantUrl.KAIFA+"/contract_maven/out/contract/getVillageUse";





    //个人中心获取位置
    public static final String URL_GET_LOCATION = "http://" +
            ConstantUrl.KAIFA +
            "/contract_maven/outside/user/getLocationAdress";

    //个人中心用户从后台首次获取位置信息
    public static final String URL_SHEZHIWEIZHIBIAOSHI =
            "http://" + ConstantUrl.KAIFA + "/contract_maven/outside/user/setLocation";

    //个人中心用户选择更新标识后更新位置信息
    public static final String URL_GENGXINWEIZHIXINXI =
            "http://" + ConstantUrl.KAIFA + "/contract_maven/outside/user/updateLocationAdress";


//发现任务模块
    public static final String URL_HUOQUTOUSUJIANYI = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/outside/user/getComParams";

    /**
     * Hangs directly off outside/user, not under the complaint segment that the complaint list,
     * detail, add and updateCom paths use.
     */
    public static final String URL_HUOQUTOUSUDUIXIANG = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/outside/user/getPerson";

    /**
     * Holds the same text as URL_TOUSUXIANGQINGS further down; both resolve to
     * complaint/getDetail.
     */
    public static final String URL_HUOQUTOUXUXIANGQING = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/outside/user/complaint/getDetail";

    /**
     * Sits under inside/user, while every other complaint path in this group sits under
     * outside/user.
     */
    public static final String URL_SHANGCHUANTOUSUZHAOPIAN = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/inside/user/complaint/uploadPhoto";

    /**
     * Identical text to URL_TOUSULIEBIAOS, so either constant reaches complaint/getList.
     */
    public static final String URL_HUOQUTOUSULIEBIAO = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/outside/user/complaint/getList";

    /**
     * Identical text to URL_XINZENGTOUSUS; both point to complaint/add.
     */
    public static final String URL_XINZENGTOUSU = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/outside/user/complaint/add";

    /**
     * The addTask, getTaskDetail, delTask, updateTask and getTaskList paths each hang directly off
     * outside/user, with no task segment of their own.
     */
    public static final String URL_XINZENGRENWU = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/outside/user/addTask";

    public static final String URL_RENWUXIANGQING = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/outside/user/getTaskDetail";

    public static final String URL_SHANCHURENWU = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/outside/user/delTask";

    public static final String URL_RENWUXIUGAI = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/outside/user/updateTask";

    public static final String URL_HUOQURENWULIEBIAO = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/outside/user/getTaskList";

    /**
     * Reads from inside/user, unlike the other task paths in this group, which all use
     * outside/user.
     */
    public static final String URL_HUOQURENWUZHUANGTAI = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/inside/user/getTaskParam";

    public static final String URL_HUOQURENWURENYUAN = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/outside/user/getSearchTaskPers";

    public static final String URL_HUOQURENWUXINZENG = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/outside/user/getNewTaskAtuh";

    /**
     * Shares the complaint segment with the list, detail and add paths, and is the one complaint
     * path ending in updateCom.
     */
    public static final String URL_XIUGAITOUSUS = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/outside/user/complaint/updateCom";

    public static final String URL_TOUSULIEBIAOS = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/outside/user/complaint/getList";

    /**
     * Part of the task set under outside/user, beside getTaskList and getTaskDetail.
     */
    public static final String URL_HUOQURENWUYUEFEN = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/outside/user/getTaskMonth";

    public static final String URL_TOUSUXIANGQINGS = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/outside/user/complaint/getDetail";

    public static final String URL_XINZENGTOUSUS = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/outside/user/complaint/add";

    /**
     * Uses inside/user, as do URL_SHANGCHUANTOUSUZHAOPIAN and URL_HUOQURENWUZHUANGTAI; these three
     * are the only inside/user paths in the class.
     */
    public static final String URL_JISUANQI = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/inside/user/getCounter";

//个人中心模块

    public static final String URL_GERENZHONGXIN = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/outside/user/center";

    /**
     * One of three paths under outside/user/about, with URL_SHIYONGSHUOMING ending in usage and
     * URL_MIANZESHENGMING ending in announce.
     */
    public static final String URL_GUANYUWOMEN = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/outside/user/about/us";

    /**
     * The one search path under finishDo; the other finishDo constants end in list, area,
     * area/unflod and inside.
     */
    public static final String URL_QUEZHIBANJIESOUSUO = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/finishDo/search";

    /**
     * Part of the allSubmitFinish group, which has list, area, area/unfold and inside paths but no
     * connect path.
     */
    public static final String URL_SUOYOUTIJIAOZHIBANJIELIEBIAOSOUSUO = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/allSubmitFinish/list";

    /**
     * Shares the out/homePage prefix with URL_SHOUYESOUSUO, which ends in search instead of
     * getNum.
     */
    public static final String URL_PAGERMAIN = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/homePage/getNum";

    public static final String URL_SHIYONGSHUOMING = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/outside/user/about/usage";

    /**
     * Area path of allSubmitFinish; URL_SUOYOUTIJIAOZHIBANJIEDIYUZHANKAI extends it by one more
     * segment, unfold.
     */
    public static final String URL_SUOYOUTIJIAOZHIBANJIEDIYU = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/allSubmitFinish/area";

    /**
     * Same text as URL_GET_LOCATION near the top, so both constants reach getLocationAdress.
     */
    public static final String URL_HUOQUYONGHUWEIZHIXINXI = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/outside/user/getLocationAdress";

    /**
     * The head, password, tel and data paths each sit directly under outside/user, with no shared
     * sub-segment.
     */
    public static final String URL_SHANGCHUANTOUXIANG = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/outside/user/head";

    public static final String URL_XIUGAIMIMA = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/outside/user/password";

    /**
     * Belongs to the notPay group, which has list, area, area/unfold, inside and a moneyType path;
     * no other group has moneyType.
     */
    public static final String URL_WANGYUEBANJIEWEISHIFUDIYUZHANKAI = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/notPay/area/unfold";

    /**
     * Shares the out/message prefix with the detail and search constants that follow.
     */
    public static final String URL_HUOQUXIANXI_LIST = "http://" + ConstantUrl.KAIFA + "/contract_maven/out/message/list";//获取消息列表

    /**
     * Ends in a slash, so whatever a caller appends becomes the last path segment under
     * out/message.
     */
    public static final String URL_XIAOXIXIANGQING = "http://" + ConstantUrl.KAIFA + "/contract_maven/out/message/";//获取消息详情

    public static final String URL_XIUGAISHOUJIHAO = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/outside/user/tel";

    /**
     * The notLoan group has inside, list, connect, area and area/unflod paths; connect appears
     * only in the notLoan, notTrans and notNet groups.
     */
    public static final String URL_WEIWANDAIKUANNEIBU = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/notLoan/inside";

    public static final String URL_WEIWANDAIKUANLIET = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/notLoan/list";

    public static final String URL_QUESHOUBANJIEDIYUZHANKAI = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/finishDo/area/unflod";

    /**
     * Ends in a slash, unlike the list and detail paths under question, so text a caller appends
     * forms the next segment.
     */
    public static final String URL_DIAOCHAWENJUANTIJIAO = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/outside/user/question/";

    public static final String URL_SUOYOUTIJIAOZHIBANJIEDIYUZHANKAI = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/allSubmitFinish/area/unfold";

    public static final String URL_WEIWANDAIKUANYUBAN = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/notLoan/connect";

    /**
     * Extends the hadTrans area path held by URL_YIWANGUOHU_DIYU by one more segment.
     */
    public static final String URL_YIWANGUOHUDIYUZHANKAI = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/hadTrans/area/unflod";

    public static final String URL_YIWANGUOHU_DIYU = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/hadTrans/area";

    /**
     * The hadAssess group has inside, area, area/unflod and list paths, with no connect path.
     */
    public static final String URL_YIWANPINGGU_NEIBU = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/hadAssess/inside";

    public static final String URL_SUOYOUTIJIAOZHIBANJIENEIBU = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/allSubmitFinish/inside";

    public static final String URL_MIANZESHENGMING = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/outside/user/about/announce";

    /**
     * Search path under out/message, next to the list path and the slash-ended detail prefix.
     */
    public static final String URL_XIAOXI_SOUSUO = "http://" + ConstantUrl.KAIFA + "/contract_maven/out/message/search";//获取搜索后的数据

    /**
     * The notTrans group has inside, connect, area, area/unflod and list paths.
     */
    public static final String URL_WEIWANGUOHUNEIBU = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/notTrans/inside";

    public static final String URL_DIAOCHAWENJUAN = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/outside/user/question/list";

    public static final String URL_QUEBANDIYU = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/finishDo/area";

    /**
     * The hadNet group has list, area, area/unflod and inside paths.
     */
    public static final String URL_YIWANGWANGQIAN_LIEBIAO = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/hadNet/list";

    /**
     * The hadLoan group has area/unflod, list, area and inside paths.
     */
    public static final String URL_YIWANDAIKUANDIYUZHANKAI = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/hadLoan/area/unflod";

    public static final String URL_WEIWANDAIKUANDIYUZHANKAI = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/notLoan/area/unflod";

    public static final String URL_YIWANPINGGU_DIYU = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/hadAssess/area";

    public static final String URL_YIWANPINGGUDIYUZHANKAI = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/hadAssess/area/unflod";

    /**
     * Sits under outside/user, the same prefix as the login path at the top of the class.
     */
    public static final String URL_TUICHUDENGLU = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/outside/user/logout";

    /**
     * The notAssess group has area/unflod, list, inside and area paths.
     */
    public static final String URL_WEIWANPINGGUDIYUZHANKAI = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/notAssess/area/unflod";

    public static final String URL_YIWANGUOHU_LIEBIAO = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/hadTrans/list";

    public static final String URL_SHOUYESOUSUO = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/homePage/search";

    /**
     * Sits under out/contract/about, apart from the three outside/user/about paths.
     */
    public static final String URL_PINGJIASHUOMING = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/about/evaluation";

    public static final String URL_WANGYUEBANJIEWEISHIFUDIYU = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/notPay/area";

    public static final String URL_WEIWANGUOHUYULIAN = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/notTrans/connect";

    public static final String URL_WANGYUEBANJIEWEISHIFULIEBIAO = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/notPay/list";

    public static final String URL_YIWANWANGQIANDIYUZHANKAI = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/hadNet/area/unflod";

    public static final String URL_YIWANWANGQIAN_DIYU = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/hadNet/area";

    public static final String URL_DIAOCHAWENJUANXIANGXI = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/outside/user/question/detail";

    public static final String URL_WEIWANDAIKUANDIYU = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/notLoan/area";

    public static final String URL_WEIPINGLIST = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/notAssess/list";

    public static final String URL_WEIPINGNEI = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/notAssess/inside";

    /**
     * The only moneyType path in the class, and it belongs to notPay.
     */
    public static final String URL_WANGYUEBANJIEWEISHIFUKUANLEI = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/notPay/moneyType";

    public static final String URL_QUEBANNEIBU = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/finishDo/inside";

    /**
     * The paused segment has only this list path, with no area or inside path beside it.
     */
    public static final String URL_ZANHUANLIST = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/paused/list";

    public static final String URL_WEIWANGQIANLIST = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/notNet/list";

    public static final String URL_WEIWANGDI = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/notNet/area";

    public static final String URL_WEIWANWANGQIANDIYUZHANKAI = "http://" + ConstantUrl.KAIFA + "/contract_maven/out/contract/notNet/area/unflod";//未进行网签的地域展开

    public static final String URL_YIWANPINGGU_LIEBIAO = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/hadAssess/list";

    public static final String URL_WEIWANGUOHUDIYUZHANKAI = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/notTrans/area/unflod";

    public static final String URL_WEIWANGUODIYU = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/notTrans/area";

    public static final String URL_YIWANDAIKUAN_LIEBIAO = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/hadLoan/list";

    public static final String URL_WEIWANGNEI = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/notNet/inside";

    public static final String URL_YIWANDAIKUAN_DIYU = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/hadLoan/area";

    public static final String URL_YIWANDAIKUAN_NEIBU = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/hadLoan/inside";

    /**
     * The notAccept group has area, inside and list paths, but no expanded area path.
     */
    public static final String URL_NOAPPECTAREA = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/notAccept/area";

    public static final String URL_QUEBANLIST = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/finishDo/list";

    public static final String URL_WEIWANGYU = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/notNet/connect";

    public static final String URL_GERENZILIAO = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/outside/user/data";

    public static final String URL_YIWANWANGQIAN_NEIBU = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/hadNet/inside";

    public static final String URL_WEIWANGUOHULIST = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/notTrans/list";

    public static final String URL_WEISHIFUNEIBU = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/notPay/inside";

    public static final String URL_YIWANGUOHU_NEIBU = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/hadTrans/inside";

    /**
     * The userComment path hangs directly off outside/user, like the profile paths above.
     */
    public static final String URL_CHAXUNBEIZHU = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/outside/user/userComment";

    public static final String URL_NOINSIDE = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/notAccept/Inside";

    public static final String URL_NOACCEPTLIST = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/notAccept/list";

    public static final String URL_WEIPINGDI = "http://"
            + ConstantUrl.KAIFA + "/contract_maven/out/contract/notAssess/area";

    //版本更新用
    public static final String URL_HUOQUZUIXINBANBEN =
            "http://" + ConstantUrl.KAIFA + "/contract_maven/outside/user/getVersion";//获取APP版本新

}
