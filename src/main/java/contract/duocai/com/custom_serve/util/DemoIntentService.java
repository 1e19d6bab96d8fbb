/*
 * Receives push messages from the GeTui SDK and turns each one into local database rows and
 * app-wide broadcasts. onReceiveMessageData reads the payload as a JSON array, and the "object"
 * field of the first element picks the branch. "self" stores survey rows. "stop" logs out of the
 * Hyphenate chat client and the server, resets saved login flags and returns to loginmain.
 * "message" stores announcements, system messages or fetched task details, filtered by the static
 * pager_main.information and pager_main.cooperation flags, and the location branches forward
 * positions to listeners. Network work goes through NoHttp queues whose callbacks insert results
 * and broadcast again, while onReceiveClientId copies the push client id into static fields of
 * three activities.
 */
package contract.duocai.com.custom_serve.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import contract.duocai.com.custom_serve.activity.GuidePageActivity;
import contract.duocai.com.custom_serve.activity.WelcomeAvtivity;
import contract.duocai.com.custom_serve.activity.loginmain;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.database.DBGenJin;
import contract.duocai.com.custom_serve.database.DBToolGenJin;
import contract.duocai.com.custom_serve.database.DBToolNewMessage;
import contract.duocai.com.custom_serve.database.DBToolTasks;
import contract.duocai.com.custom_serve.database.DBToolWenJuan;
import contract.duocai.com.custom_serve.database.DBToolXiTongXiaoxi;
import contract.duocai.com.custom_serve.database.DBToolZhaoPian;
import contract.duocai.com.custom_serve.dbtable.HtZhaoPian;
import contract.duocai.com.custom_serve.dbtable.NewMessageTable;
import contract.duocai.com.custom_serve.dbtable.TaskTables;
import contract.duocai.com.custom_serve.dbtable.WenJuanTable;
import contract.duocai.com.custom_serve.dbtable.XiTongXiaoXiTable;
import contract.duocai.com.custom_serve.pojo.QuanBuWeiZhi;
import contract.duocai.com.custom_serve.pojo.RenWuXiangQing;
import contract.duocai.com.custom_serve.pojo.newpo.NewMessageBean;
import contract.duocai.com.custom_serve.pojo.newpo.TousuBean;
import contract.duocai.com.custom_serve.pojo.newpo.XianZanHuanBeanaa;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class DemoIntentService extends GTIntentService {
    /**
     * One Gson instance parses every payload in this service, including inside the asynchronous
     * task-detail callback in getshuju.
     */
    private Gson gson=new Gson();
    /**
     * Holds the text of the most recent payload; it is an instance field, so when a message
     * arrives with a null payload the text left over from the previous call on this instance is
     * processed again.
     */
    String data;
    private static int cnt;
    /**
     * Static queue shared by every instance; shezhibiaoshi posts on it with what 2 and getshuju
     * with what 1, while tuichudenglu uses pager_main.queue instead.
     */
    static RequestQueue queue = NoHttp.newRequestQueue();
    /**
     * Preferences file "ding" and its editor, assigned only inside the "stop" branch where istrue
     * is reset to false.
     */
    SharedPreferences weizhisp;
    SharedPreferences.Editor weizhieditor;

    /**
     * Empty no-argument constructor, which lets the platform create the service by class.
     */
    public DemoIntentService() {
    }

    /**
     * Service process id callback from the SDK; the value is not kept.
     */
    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    /**
     * Static map of positions keyed by QuanBuWeiZhi id, shared by all instances and filled by
     * "setlocation" messages; a later entry with the same id replaces the earlier one and nothing
     * here removes entries, so the map grows across messages.
     */
    public static HashMap<Integer, QuanBuWeiZhi>hashMap=new HashMap<>();

    /**
     * Entry point for pass-through messages; each branch stores data first and then sends a
     * broadcast, so receivers reading the databases after the broadcast see the new rows.
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // The payload bytes are turned into a String with the platform default charset.
        byte[] payload = msg.getPayload();
        if (payload != null) {
            data = new String(payload);
        }
        Log.e("这是消息", data);
        try {
            // The payload must be a JSON array; a plain object, empty text or an empty array makes
            // this line or ja.get(0) throw JSONException, which the catch at the end swallows, so
            // the message is dropped without any broadcast.
            JSONArray ja = new JSONArray(data);
            // Only the first array element is inspected to choose the branch; it is turned back
            // into text and parsed as its own JSONObject.
            JSONObject messageObject = new JSONObject(String.valueOf(ja.get(0)));
            // getString throws JSONException when "object" is absent, so a message without a type
            // is skipped like malformed JSON.
            String objectType = messageObject.getString("object");
            switch (objectType){
                case "self": {
                    // A "shoudaodata" broadcast carries the title and neirong extras; it is sent
                    // before the payload is parsed for storage.
                    Intent its = new Intent();
                    its.setAction("shoudaodata");
                    its.putExtra("title", "星河一客助手发来一条消息");
                    its.putExtra("neirong", "收到了一条新的问卷");
                    sendBroadcast(its);
                    // substring(1, length - 1) strips the outer brackets so Gson sees one object;
                    // for the text [{"object":"self",...}] it parses {"object":"self",...}, which
                    // assumes the array text starts with '[' and ends with ']' with nothing around
                    // them.
                    TousuBean tousuBean = gson.fromJson(data.substring(1, data.length() - 1), TousuBean.class);
                    // One WenJuanTable row is inserted for every entry in the outer sub list,
                    // taking its column, the nested sub column and the nested level1_id.
                    for (int i = 0; i < tousuBean.getSub().size(); i++) {
                        WenJuanTable wenJuanTable = new WenJuanTable();
                        wenJuanTable.setColumnId(tousuBean.getSub().get(i).getColumn());
                        wenJuanTable.setSubColumnId(tousuBean.getSub().get(i).getSub().getColumn());
                        wenJuanTable.setLevel1id(tousuBean.getSub().get(i).getSub().getLevel1_id());
                        DBToolWenJuan.getInstance().insertHistory(wenJuanTable);
                    }
                    // The "wenjuan" broadcast is sent once, after every row of the loop has been
                    // handed to insertHistory.
                    Intent intent3 = new Intent();
                    intent3.setAction("wenjuan");
                    sendBroadcast(intent3);
                    break;
                }
                case "stop": {
                    // The chat client logout is asynchronous and every callback is empty, so the
                    // steps below run at once without waiting for it or reacting to its errors.
                    EMClient.getInstance().logout(true, new EMCallBack() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onProgress(int progress, String status) {

                        }

                        @Override
                        public void onError(int code, String message) {

                        }

                    });
                    // Both server calls read pager_main.token at this moment and are only queued;
                    // the local cleanup below runs before either response arrives and does not
                    // depend on them.
                    shezhibiaoshi(pager_main.token,false);
                    tuichudenglu(pager_main.token);
                    //清空数据
                    DBToolGonggao.getInstance().clearHistory();
                    DBToolZhidu.getInstance().clearHistory();
                    //保存信息
                    SharedPreferences sp = context.getSharedPreferences("login", Context.MODE_PRIVATE);   //存入数据
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("isAutoLogin",false);
                    editor.commit();
                    // Resets istrue in the "ding" preferences in the same synchronous way, and
                    // keeps the file and editor in the instance fields.
                    weizhisp = context.getSharedPreferences("ding", Context.MODE_PRIVATE);
                    weizhieditor = weizhisp.edit();
                    weizhieditor.putBoolean("istrue", false);
                    weizhieditor.commit();
                    Intent loginIntent = new Intent(context, loginmain.class);
                    //在服务里 需要给意图对象源码添加flag任务标记
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The login screen is started first, and then Myappalition's finishAllActivity
                    // is called.
                    startActivity(loginIntent);
                    Myappalition.getInstance().finishAllActivity();
                    break;
                }
                case "message": {
                    // The whole message is first parsed as NewMessageBean; its sub column decides
                    // the path: 1 stores an announcement and broadcasts
                    // "contract.duocai.com.newmessage", 2 stores one and broadcasts
                    // "contract.duocai.com.newmessages", and any other value reparses the same
                    // text as XianZanHuanBeanaa.
                    NewMessageBean newMessageBean = gson.fromJson(data.substring(1, data.length() - 1), NewMessageBean.class);
                    if(newMessageBean.getSub().getColumn()==1){
                        Intent its = new Intent();
                        its.setAction("shoudaodata");
                        its.putExtra("title", "星河一客助手发来一条消息");
                        its.putExtra("neirong", "收到了一条新的公告");
                        sendBroadcast(its);
                        // The row keeps the message id and its column and starts as unread, so the
                        // column 1 and column 2 paths differ only in the column stored and the
                        // refresh action sent.
                        NewMessageTable newMessageTable=new NewMessageTable();
                        newMessageTable.setMessageId(newMessageBean.getSub().getId());
                        newMessageTable.setMessageColumn(newMessageBean.getSub().getColumn());
                        newMessageTable.setRead(false);
                        DBToolNewMessage.getInstance().insertHistory(newMessageTable);
                        Intent intent3 = new Intent();
                        intent3.setAction("contract.duocai.com.newmessage");
                        sendBroadcast(intent3);
                    }else if (newMessageBean.getSub().getColumn()==2){
                        Intent its = new Intent();
                        its.setAction("shoudaodata");
                        its.putExtra("title", "星河一客助手发来一条消息");
                        its.putExtra("neirong", "收到了一条新的公告");
                        sendBroadcast(its);
                        NewMessageTable newMessageTable=new NewMessageTable();
                        newMessageTable.setMessageId(newMessageBean.getSub().getId());
                        newMessageTable.setMessageColumn(newMessageBean.getSub().getColumn());
                        newMessageTable.setRead(false);
                        DBToolNewMessage.getInstance().insertHistory(newMessageTable);
                        Intent intent3 = new Intent();
                        intent3.setAction("contract.duocai.com.newmessages");
                        sendBroadcast(intent3);
                    }else {
                        // prefix is the content up to and including the first ':'; for
                        // "任务ab:detail" it is "任务ab:", and with no ':' indexOf returns -1, so
                        // substring(0, 0) gives "" and every prefix test below is false.
                        String prefix ="";
                        XianZanHuanBeanaa xianZanHuanBeanaa = gson.fromJson(data.substring(1, data.length() - 1), XianZanHuanBeanaa.class);
                        String content = xianZanHuanBeanaa.getSub().getContent();
                        prefix=content.substring(0,content.indexOf(":")+1);
                        // A prefix mentioning "任务" but not "删除" leads only to a task-detail fetch;
                        // no notification broadcast is sent on this path.
                        if (prefix.contains("任务")&&!prefix.contains("删除")){
                                // The query is asynchronous, so the duplicate check and the fetch
                                // happen in the listener after this method may already have
                                // returned.
                                DBToolTasks.getInstance().queryAllHistory(new DBToolTasks.QueryListener() {
                                    @Override
                                    public void onQueryComplete(java.util.ArrayList<TaskTables> histories) {
                                        int alreadyStored = 0;
                                        // A null or empty history list counts as nothing stored,
                                        // so the task is fetched.
                                        if (histories == null || histories.size() <= 0) {
                                            alreadyStored = 0;
                                        } else {
                                            for (int i = 0; i < histories.size(); i++) {
                                                // Stops at the first stored task whose ida matches
                                                // the pushed sub id; a match means the task already
                                                // exists locally and no request is made.
                                                if (histories.get(i).getIda() == xianZanHuanBeanaa.getSub().getId()) {
                                                    alreadyStored = 1;
                                                    break;
                                                }
                                            }
                                        }
                                        if (alreadyStored==0){
                                            // Passes the sub id as the task id and the sub secId
                                            // as getshuju's userId argument.
                                            getshuju(pager_main.token, xianZanHuanBeanaa.getSub().getId(), xianZanHuanBeanaa.getSub().getSecId());
                                        }
                                    }
                                });
                        }else {

                            // The two static flags filter what is shown and stored: both true
                            // accepts every prefix, information alone skips prefixes with "合作公告",
                            // cooperation alone skips prefixes with "相关公告", and neither skips
                            // both; with information true, cooperation false and prefix "合作公告:"
                            // nothing is broadcast or stored.
                            if (pager_main.information&&pager_main.cooperation){
                                Intent its = new Intent();
                                its.setAction("shoudaodata");
                                its.putExtra("title", "星河经纪助手发来一条消息");
                                String content1 = xianZanHuanBeanaa.getSub().getContent();
                                // Only this both-flags branch rewrites the notification text:
                                // commas become spaces for a deleted task, then "年" becomes "-"
                                // and "月" is removed, so "删除任务,2018年5月" gives "删除任务 2018-5".
                                if (content1.contains("删除任务")) {
                                    String noCommas = content1.replaceAll(",", " ");
                                    // When "年" appears but "月" does not, no neirong extra is added
                                    // and the broadcast carries only the title.
                                    if (noCommas.contains("年")) {
                                        String nian = noCommas.replace("年", "-");
                                        if (nian.contains("月")) {
                                            String yue = nian.replace("月", "");
                                            its.putExtra("neirong", yue);
                                        }
                                    }else {
                                        its.putExtra("neirong", noCommas);
                                    }
                                } else if (content1.contains("任务")) {
                                    // A content with "任务" is rewritten the same way, without the
                                    // comma step; without "年" the raw content is used.
                                    if (content1.contains("年")) {
                                        String nian = content1.replace("年", "-");
                                        if (nian.contains("月")) {
                                            String yue = nian.replace("月", "");
                                            its.putExtra("neirong", yue);
                                        }
                                    }else {
                                        its.putExtra("neirong", xianZanHuanBeanaa.getSub().getContent());
                                    }
                                }else
                                {
                                    its.putExtra("neirong", xianZanHuanBeanaa.getSub().getContent());
                                }
                                sendBroadcast(its);
                                // Storage takes the first prefix that matches, in this order:
                                // "合作公告", "相关公告", "问卷", then system message; announcement rows
                                // take their id from the earlier NewMessageBean parse of the same
                                // text.
                                if(prefix.contains("合作公告")) {
                                    NewMessageTable newMessageTable=new NewMessageTable();
                                    newMessageTable.setMessageId(newMessageBean.getSub().getId());
                                    // The column is fixed here by the prefix, 1 for "合作公告" and 2
                                    // for "相关公告", instead of the column in the payload, which is
                                    // neither 1 nor 2 on this path.
                                    newMessageTable.setMessageColumn(1);
                                    newMessageTable.setRead(false);
                                    DBToolNewMessage.getInstance().insertHistory(newMessageTable);
                                    Intent intent2 = new Intent();
                                    intent2.setAction("contract.duocai.com.newmessage");
                                    sendBroadcast(intent2);
                                }else if(prefix.contains("相关公告")){
                                    NewMessageTable newMessageTable=new NewMessageTable();
                                    newMessageTable.setMessageId(newMessageBean.getSub().getId());
                                    newMessageTable.setMessageColumn(2);
                                    newMessageTable.setRead(false);
                                    DBToolNewMessage.getInstance().insertHistory(newMessageTable);
                                    Intent intent2 = new Intent();
                                    intent2.setAction("contract.duocai.com.newmessages");
                                    sendBroadcast(intent2);
                                }else if(prefix.contains("问卷")){
                                    // A survey row from a message uses the sub id as both column
                                    // id and level1 id with sub column 1, unlike the "self"
                                    // branch, which takes all three from the payload.
                                    WenJuanTable wenJuanTable=new WenJuanTable();
                                    wenJuanTable.setColumnId(xianZanHuanBeanaa.getSub().getId());
                                    wenJuanTable.setSubColumnId(1);
                                    wenJuanTable.setLevel1id(xianZanHuanBeanaa.getSub().getId());
                                    DBToolWenJuan.getInstance().insertHistory(wenJuanTable);
                                    Intent intent2 = new Intent();
                                    intent2.setAction("wenjuan");
                                    sendBroadcast(intent2);
                                }else {
                                    // Any other prefix becomes a system message marked "未读"; only
                                    // this branch keeps the pushed secId, while the three branches
                                    // below store 0.
                                    XiTongXiaoXiTable xiTongXiaoXiTable = new XiTongXiaoXiTable();
                                    xiTongXiaoXiTable.setXianshi("未读");
                                    xiTongXiaoXiTable.setIda(xianZanHuanBeanaa.getSub().getId());
                                    xiTongXiaoXiTable.setSecId(xianZanHuanBeanaa.getSub().getSecId());
                                    String time=xianZanHuanBeanaa.getSub().getTime();
                                    xiTongXiaoXiTable.setTime(time);
                                    String content2 = xianZanHuanBeanaa.getSub().getContent();
                                    // The stored text uses replaceAll on both markers without
                                    // checking for them first, so "删除任务,2018年5月" is saved as "删除任务
                                    // 2018-5" even when the notification text was left as is.
                                    if (content2.contains("删除任务")) {
                                        String noCommas = content2.replaceAll(",", " ");
                                        String nian = noCommas.replaceAll("年", "-");
                                        String yue = nian.replaceAll("月", "");
                                        xiTongXiaoXiTable.setContent(yue);
                                    }else if (content2.contains("任务")) {
                                        String nian = content2.replaceAll("年", "-");
                                        String yue = nian.replaceAll("月", "");
                                        xiTongXiaoXiTable.setContent(yue);
                                    }else {
                                        xiTongXiaoXiTable.setContent(xianZanHuanBeanaa.getSub().getContent());
                                    }
                                    DBToolXiTongXiaoxi.getInstance().insertHistory(xiTongXiaoXiTable);
                                    // A content with "跟进" also adds a DBGenJin row with the sub id
                                    // and secId, alongside the system message.
                                    if (xianZanHuanBeanaa.getSub().getContent().contains("跟进")) {
                                        DBGenJin dbGenJin = new DBGenJin();
                                        dbGenJin.setIds(xianZanHuanBeanaa.getSub().getId());
                                        dbGenJin.setSecid(xianZanHuanBeanaa.getSub().getSecId());
                                        DBToolGenJin.getInstance().insertHistory(dbGenJin);
                                    }
                                    // A prefix containing "照" also adds an HtZhaoPian row holding
                                    // the full content text.
                                    if(prefix.contains("照")) {
                                        HtZhaoPian htZhaoPian=new HtZhaoPian();
                                        htZhaoPian.setIds(xianZanHuanBeanaa.getSub().getId());
                                        htZhaoPian.setMiaoshu(xianZanHuanBeanaa.getSub().getContent());
                                        DBToolZhaoPian.getInstance().insertHistory(htZhaoPian);
                                    }
                                    // One "contract.duocai.com.newmessagess" broadcast follows all
                                    // inserts of a system message.
                                    Intent intent2 = new Intent();
                                    intent2.setAction("contract.duocai.com.newmessagess");
                                    sendBroadcast(intent2);
                                }
                            }else if(pager_main.information&&!pager_main.cooperation){
                                // With information on and cooperation off, a prefix containing
                                // "合作公告" is dropped whole: no notification and no row.
                                if (!prefix.contains("合作公告")){
                                    Intent its = new Intent();
                                    its.setAction("shoudaodata");
                                    its.putExtra("title", "星河经纪助手发来一条消息");
                                    // In this branch and the two below, the notification shows the
                                    // raw content with no date rewriting.
                                    its.putExtra("neirong", xianZanHuanBeanaa.getSub().getContent());
                                    sendBroadcast(its);
                                    if(prefix.contains("合作公告")) {
                                        NewMessageTable newMessageTable=new NewMessageTable();
                                        newMessageTable.setMessageId(newMessageBean.getSub().getId());
                                        newMessageTable.setMessageColumn(1);
                                        newMessageTable.setRead(false);
                                        DBToolNewMessage.getInstance().insertHistory(newMessageTable);
                                        Intent intent3 = new Intent();
                                        intent3.setAction("contract.duocai.com.newmessage");
                                        sendBroadcast(intent3);
                                    }else if(prefix.contains("相关公告")){
                                        NewMessageTable newMessageTable=new NewMessageTable();
                                        newMessageTable.setMessageId(newMessageBean.getSub().getId());
                                        newMessageTable.setMessageColumn(2);
                                        newMessageTable.setRead(false);
                                        DBToolNewMessage.getInstance().insertHistory(newMessageTable);
                                        Intent intent3 = new Intent();
                                        intent3.setAction("contract.duocai.com.newmessages");
                                        sendBroadcast(intent3);
                                    }else if(prefix.contains("问卷")){
                                        // Same survey row layout as in the both-flags branch: the
                                        // sub id for column and level1, sub column 1.
                                        WenJuanTable wenJuanTable=new WenJuanTable();
                                        wenJuanTable.setColumnId(xianZanHuanBeanaa.getSub().getId());
                                        wenJuanTable.setSubColumnId(1);
                                        wenJuanTable.setLevel1id(xianZanHuanBeanaa.getSub().getId());
                                        DBToolWenJuan.getInstance().insertHistory(wenJuanTable);
                                        Intent intent3 = new Intent();
                                        Log.e("2222222","222222222222222");
                                        intent3.setAction("wenjuan");
                                        sendBroadcast(intent3);
                                    }else {
                                        XiTongXiaoXiTable xiTongXiaoXiTable = new XiTongXiaoXiTable();
                                        xiTongXiaoXiTable.setXianshi("未读");
                                        xiTongXiaoXiTable.setIda(xianZanHuanBeanaa.getSub().getId());
                                        // secId is stored as 0 here, but the DBGenJin row below
                                        // still receives the pushed secId.
                                        xiTongXiaoXiTable.setSecId(0);
                                        String time=xianZanHuanBeanaa.getSub().getTime();
                                        xiTongXiaoXiTable.setTime(time);
                                        xiTongXiaoXiTable.setContent(xianZanHuanBeanaa.getSub().getContent());
                                        DBToolXiTongXiaoxi.getInstance().insertHistory(xiTongXiaoXiTable);
                                        if (xianZanHuanBeanaa.getSub().getContent().contains("跟进")) {
                                            DBGenJin dbGenJin = new DBGenJin();
                                            dbGenJin.setIds(xianZanHuanBeanaa.getSub().getId());
                                            dbGenJin.setSecid(xianZanHuanBeanaa.getSub().getSecId());
                                            DBToolGenJin.getInstance().insertHistory(dbGenJin);
                                        }
                                        if(prefix.contains("照")) {
                                            HtZhaoPian htZhaoPian=new HtZhaoPian();
                                            htZhaoPian.setIds(xianZanHuanBeanaa.getSub().getId());
                                            htZhaoPian.setMiaoshu(xianZanHuanBeanaa.getSub().getContent());
                                            DBToolZhaoPian.getInstance().insertHistory(htZhaoPian);
                                        }
                                        Intent intent3 = new Intent();
                                        intent3.setAction("contract.duocai.com.newmessagess");
                                        sendBroadcast(intent3);
                                    }
                                }
                            }else if (pager_main.cooperation&&!pager_main.information){
                                // With only cooperation on, a prefix containing "相关公告" is dropped
                                // whole.
                                if (!prefix.contains("相关公告")){
                                    Intent its = new Intent();
                                    its.setAction("shoudaodata");
                                    its.putExtra("title", "星河经纪助手发来一条消息");
                                    its.putExtra("neirong", xianZanHuanBeanaa.getSub().getContent());
                                    sendBroadcast(its);
                                    if(prefix.contains("合作公告")) {
                                        NewMessageTable newMessageTable=new NewMessageTable();
                                        newMessageTable.setMessageId(newMessageBean.getSub().getId());
                                        newMessageTable.setMessageColumn(1);
                                        newMessageTable.setRead(false);
                                        DBToolNewMessage.getInstance().insertHistory(newMessageTable);
                                        Intent intent3 = new Intent();
                                        intent3.setAction("contract.duocai.com.newmessage");
                                        sendBroadcast(intent3);
                                    }else if(prefix.contains("相关公告")){
                                        NewMessageTable newMessageTable=new NewMessageTable();
                                        newMessageTable.setMessageId(newMessageBean.getSub().getId());
                                        newMessageTable.setMessageColumn(2);
                                        newMessageTable.setRead(false);
                                        DBToolNewMessage.getInstance().insertHistory(newMessageTable);
                                        Intent intent3 = new Intent();
                                        intent3.setAction("contract.duocai.com.newmessages");
                                        sendBroadcast(intent3);
                                    }else if(prefix.contains("问卷")){
                                        WenJuanTable wenJuanTable=new WenJuanTable();
                                        wenJuanTable.setColumnId(xianZanHuanBeanaa.getSub().getId());
                                        wenJuanTable.setSubColumnId(1);
                                        wenJuanTable.setLevel1id(xianZanHuanBeanaa.getSub().getId());
                                        DBToolWenJuan.getInstance().insertHistory(wenJuanTable);
                                        Intent intent3 = new Intent();
                                        Log.e("2222222","222222222222222");
                                        intent3.setAction("wenjuan");
                                        sendBroadcast(intent3);
                                    }else {
                                        // Stored like the information-only branch: raw content,
                                        // secId 0, plus DBGenJin and HtZhaoPian rows when their
                                        // markers appear.
                                        XiTongXiaoXiTable xiTongXiaoXiTable = new XiTongXiaoXiTable();
                                        xiTongXiaoXiTable.setXianshi("未读");
                                        xiTongXiaoXiTable.setIda(xianZanHuanBeanaa.getSub().getId());
                                        xiTongXiaoXiTable.setSecId(0);
                                        String time=xianZanHuanBeanaa.getSub().getTime();
                                        xiTongXiaoXiTable.setTime(time);
                                        xiTongXiaoXiTable.setContent(xianZanHuanBeanaa.getSub().getContent());
                                        DBToolXiTongXiaoxi.getInstance().insertHistory(xiTongXiaoXiTable);
                                        if (xianZanHuanBeanaa.getSub().getContent().contains("跟进")) {
                                            DBGenJin dbGenJin = new DBGenJin();
                                            dbGenJin.setIds(xianZanHuanBeanaa.getSub().getId());
                                            dbGenJin.setSecid(xianZanHuanBeanaa.getSub().getSecId());
                                            DBToolGenJin.getInstance().insertHistory(dbGenJin);
                                        }
                                        if(prefix.contains("照")) {
                                            HtZhaoPian htZhaoPian=new HtZhaoPian();
                                            htZhaoPian.setIds(xianZanHuanBeanaa.getSub().getId());
                                            htZhaoPian.setMiaoshu(xianZanHuanBeanaa.getSub().getContent());
                                            DBToolZhaoPian.getInstance().insertHistory(htZhaoPian);
                                        }
                                        Intent intent3 = new Intent();
                                        intent3.setAction("contract.duocai.com.newmessagess");
                                        sendBroadcast(intent3);
                                    }
                                }
                            }else {
                                // With both flags off, any prefix containing either "合作公告" or
                                // "相关公告" is dropped, so only survey and system messages reach
                                // storage here.
                                if (!prefix.contains("合作公告")&&!prefix.contains("相关公告")){
                                    Intent its = new Intent();
                                    its.setAction("shoudaodata");
                                    its.putExtra("title", "星河经纪助手发来一条消息");
                                    its.putExtra("neirong", xianZanHuanBeanaa.getSub().getContent());
                                    sendBroadcast(its);
                                    if(prefix.contains("合作公告")) {
                                        NewMessageTable newMessageTable=new NewMessageTable();
                                        newMessageTable.setMessageId(newMessageBean.getSub().getId());
                                        newMessageTable.setMessageColumn(1);
                                        newMessageTable.setRead(false);
                                        DBToolNewMessage.getInstance().insertHistory(newMessageTable);
                                        Intent intent3 = new Intent();
                                        intent3.setAction("contract.duocai.com.newmessage");
                                        sendBroadcast(intent3);
                                    }else if(prefix.contains("相关公告")){
                                        NewMessageTable newMessageTable=new NewMessageTable();
                                        newMessageTable.setMessageId(newMessageBean.getSub().getId());
                                        newMessageTable.setMessageColumn(2);
                                        newMessageTable.setRead(false);
                                        DBToolNewMessage.getInstance().insertHistory(newMessageTable);
                                        Intent intent3 = new Intent();
                                        intent3.setAction("contract.duocai.com.newmessages");
                                        sendBroadcast(intent3);
                                    }else if(prefix.contains("问卷")){
                                        WenJuanTable wenJuanTable=new WenJuanTable();
                                        wenJuanTable.setColumnId(xianZanHuanBeanaa.getSub().getId());
                                        // In this branch the survey row uses the sub id for the
                                        // sub column as well, not the constant 1 used in the other
                                        // branches.
                                        wenJuanTable.setSubColumnId(xianZanHuanBeanaa.getSub().getId());
                                        wenJuanTable.setLevel1id(xianZanHuanBeanaa.getSub().getId());
                                        DBToolWenJuan.getInstance().insertHistory(wenJuanTable);
                                        Intent intent3 = new Intent();
                                        Log.e("2222222","222222222222222");
                                        intent3.setAction("wenjuan");
                                        sendBroadcast(intent3);
                                    }else {
                                        // The system message is stored with the raw content and
                                        // secId 0, as in the two single-flag branches.
                                        XiTongXiaoXiTable xiTongXiaoXiTable = new XiTongXiaoXiTable();
                                        xiTongXiaoXiTable.setXianshi("未读");
                                        xiTongXiaoXiTable.setIda(xianZanHuanBeanaa.getSub().getId());
                                        xiTongXiaoXiTable.setSecId(0);
                                        String time=xianZanHuanBeanaa.getSub().getTime();
                                        xiTongXiaoXiTable.setTime(time);
                                        xiTongXiaoXiTable.setContent(xianZanHuanBeanaa.getSub().getContent());
                                        DBToolXiTongXiaoxi.getInstance().insertHistory(xiTongXiaoXiTable);
                                        if (xianZanHuanBeanaa.getSub().getContent().contains("跟进")) {
                                            DBGenJin dbGenJin = new DBGenJin();
                                            dbGenJin.setIds(xianZanHuanBeanaa.getSub().getId());
                                            dbGenJin.setSecid(xianZanHuanBeanaa.getSub().getSecId());
                                            DBToolGenJin.getInstance().insertHistory(dbGenJin);
                                        }
                                        if(prefix.contains("照")) {
                                            HtZhaoPian htZhaoPian=new HtZhaoPian();
                                            htZhaoPian.setIds(xianZanHuanBeanaa.getSub().getId());
                                            htZhaoPian.setMiaoshu(xianZanHuanBeanaa.getSub().getContent());
                                            DBToolZhaoPian.getInstance().insertHistory(htZhaoPian);
                                        }
                                        Intent intent3 = new Intent();
                                        intent3.setAction("contract.duocai.com.newmessagess");
                                        sendBroadcast(intent3);
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
                case "setlocation": {
                    // Unlike the other branches, every element of the array is read here, each as
                    // one QuanBuWeiZhi merged into the static map by id.
                    for (int i = 0; i <ja.length() ; i++) {
                        QuanBuWeiZhi json = gson.fromJson(String.valueOf(ja.get(i)), QuanBuWeiZhi.class);
                        hashMap.put(json.getId(),json);
                    }
                    Intent intent=new Intent();
                    intent.setAction("quanbuweizhi");
                    // The whole accumulated map, not only this message's entries, is sent under
                    // "xianshiweizhi"; HashMap is Serializable, so it fits in the intent.
                    intent.putExtra("xianshiweizhi",hashMap);
                    sendBroadcast(intent);
                    break;
                }
                case "updatelocation": {
                    Intent it=new Intent();
                    it.setAction("gengxinweizhis");
                    // The sendClientId value is forwarded as a String extra "ids" on the
                    // "gengxinweizhis" broadcast; getString throws JSONException when it is
                    // missing.
                    it.putExtra("ids",""+messageObject.getString("sendClientId"));
                    sendBroadcast(it);
                    break;
                }
                // Unknown object types are ignored without a broadcast.
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Each new client id overwrites the static Clientid field of loginmain, WelcomeAvtivity and
     * GuidePageActivity, so those screens read the latest value.
     */
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
        loginmain.Clientid=clientid;
        WelcomeAvtivity.Clientid=clientid;
        GuidePageActivity.Clientid=clientid;
    }

    /**
     * Online and offline changes of the client id are received but not acted on.
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    /**
     * Command results from the SDK are only logged.
     */
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.e("GTCmdMessage",cmdMessage.toString());
    }
    /**
     * Posts token and flag to the setLocation endpoint on the static queue with what 2; every
     * callback is empty, so the result, including a failure, has no effect here.
     */
    private void shezhibiaoshi(String token,boolean flag){
        Request<String> stringReq= NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/outside/user/setLocation", RequestMethod.POST);
        stringReq.add("token",token);
        stringReq.add("flag",flag);
        queue.add(2, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
            }
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (response.getHeaders().getResponseCode()==200) {
                }
            }
            @Override
            public void onFailed(int what, Response<String> response) {
            }
            @Override
            public void onFinish(int what) {
            }
        });
    }
    /**
     * Posts the token to the logout endpoint on pager_main.queue with what 14; the body and status
     * code are read but nothing follows from either.
     */
    public void tuichudenglu(String token){
                Request<String> stringReq= NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/outside/user/logout", RequestMethod.POST);
                stringReq.add("token",token);
                pager_main.queue.add(14, stringReq, new OnResponseListener<String>() {
                    @Override
                    public void onStart(int what) {
                    }
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        String s = response.get();
                        int responseCode = response.getHeaders().getResponseCode();
                        if (responseCode==200) {

                        }
                    }
                    @Override
                    public void onFailed(int what, Response<String> response) {
                    }
                    @Override
                    public void onFinish(int what) {
                    }
                });
    }
    /**
     * Requests task details with no explicit method, so the NoHttp default applies; intValue on
     * the boxed id and userId means both arguments must be non-null.
     */
    public void getshuju(String token,Integer id,Integer userId) {
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/outside/user/getTaskDetail");
        stringReq.add("token",token);
        stringReq.add("userId",userId.intValue());
        stringReq.add("id",id.intValue());
        // The response is handled in the callback on the static queue, so the row is inserted
        // after this method has returned.
        queue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
            }
            @Override
            public void onSucceed(int what, Response<String> response) {
                String s = response.get();
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode==200) {
                    // Only a status code of 200 together with a parsed result of 1 leads to a
                    // stored task; any other outcome is dropped without retry.
                    RenWuXiangQing renWuXiangQing = gson.fromJson(s, RenWuXiangQing.class);
                    if (renWuXiangQing.getResult()==1){
                        String num = renWuXiangQing.getData().getNum();
                        renWuXiangQing.getData().getTaskTimeCycle();
                        renWuXiangQing.getData().getDeptId();
                        String deptName = renWuXiangQing.getData().getDeptName();
                        String taskTimeYear = renWuXiangQing.getData().getTaskTimeYear();
                        String taskTimeMonth = renWuXiangQing.getData().getTaskTimeMonth();
                        // These id and userId locals come from the response body and hide the
                        // method arguments of the same names.
                        int id = renWuXiangQing.getData().getId();
                        renWuXiangQing.getData().getModifyAuth();
                        String taskConcept = renWuXiangQing.getData().getTaskConcept();
                        renWuXiangQing.getData().getTaskConceptOperationRecordn();
                        int taskConfirm = renWuXiangQing.getData().getTaskConfirm();
                        renWuXiangQing.getData().getTaskConfirmName();
                        renWuXiangQing.getData().getTaskConfirmOperationRecordn();
                        renWuXiangQing.getData().getTaskDescription();
                        renWuXiangQing.getData().getTaskRecord();
                        renWuXiangQing.getData().getTaskState();
                        renWuXiangQing.getData().getTaskStateAuth();
                        String taskStateName = renWuXiangQing.getData().getTaskStateName();
                        renWuXiangQing.getData().getTaskStateOperationRecordn();
                        renWuXiangQing.getData().getTaskSureAuth();
                        renWuXiangQing.getData().getTaskTime();
                        renWuXiangQing.getData().getTaskTimeCycleId();
                        renWuXiangQing.getData().getTaskTimeOperationRecordn();
                        renWuXiangQing.getData().getTaskType();
                        String taskTypeName = renWuXiangQing.getData().getTaskTypeName();
                        int userId = renWuXiangQing.getData().getUserId();
                        renWuXiangQing.getData().getUserOperationRecordn();
                        renWuXiangQing.getData().getTaskTypeOperationRecordn();
                        renWuXiangQing.getData().getTaskDescriptionOperationRecordn();
                        renWuXiangQing.getData().getTaskRecordOperationRecordn();
                        String userName = renWuXiangQing.getData().getUserName();
                        List<RenWuXiangQing.DataBean.FilesBean> files = renWuXiangQing.getData().getFiles();
                        String report = renWuXiangQing.getData().getReport();
                         // fileId becomes 1 only when the response lists at least one file;
                         // otherwise it stays null and setFileId below is skipped, so the row
                         // keeps its default.
                         Integer fileId=null;
                        if (files!=null) {
                            if (files.size() > 0) {
                                fileId=1;
                            }
                        }
                        TaskTables taskTables=new TaskTables();
                        taskTables.setIda(id);
                        taskTables.setBianhao(num);
                        taskTables.setNeirong(taskConcept);
                        // niandu joins year and month with '-', for example "2018" and "5" give
                        // "2018-5"; a null part appears as the text "null" in the joined string.
                        taskTables.setNiandu(""+taskTimeYear+"-"+taskTimeMonth+"");
                        taskTables.setNianyue(taskTimeYear);
                        taskTables.setType(taskTypeName);
                        // The confirm status int is stored as text, so 2 becomes "2".
                        taskTables.setQuerenzhuangtai(""+taskConfirm+"");
                        taskTables.setUserid(userId);
                        // username combines the department and user names as "dept-user".
                        taskTables.setUsername(deptName+"-"+userName+"");
                        taskTables.setWanchengzhuangtai(taskStateName);
                        if (fileId!=null){
                            taskTables.setFileId(fileId);
                        }
                        if (report!=null){
                            taskTables.setReport(report);
                        }
                        // The task row is inserted before "contract.duocai.com.renwu" is
                        // broadcast, so listeners can read it from the task store.
                        DBToolTasks.getInstance().insertHistory(taskTables);
                        Intent intent = new Intent();
                        intent.setAction("contract.duocai.com.renwu");
                        sendBroadcast(intent);
                    }
                }
            }
            @Override
            public void onFailed(int what, Response<String> response) {
            }
            @Override
            public void onFinish(int what) {
            }
        });
    }
}
