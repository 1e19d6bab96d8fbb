/*
 * Loads area-level counts of contracts not yet loaned and shows them above an expandable list of
 * areas whose child rows are fetched on demand. onCreateView binds the views and calls getshuju
 * with pager_main.token. On HTTP 200, getshuju fills the count labels, wires each count row to
 * open a detail activity, writes the total into the activity's zongjis label, and builds the
 * adapter over the area list and the listitem map. Tapping a collapsed group calls zhankai, which
 * fetches that area's children, stores them in listitem under the group position, and expands the
 * group. Both requests go through the static weiwandaimain.queue, which must exist before this
 * fragment loads.
 */
package contract.duocai.com.custom_serve.fragment.newf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.Mianqianwanbi;
import contract.duocai.com.custom_serve.activity.hetongmain;
import contract.duocai.com.custom_serve.activity.hetongmaing;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.activity.weiwandaimain;
import contract.duocai.com.custom_serve.adapter.newadap.WeiWanDaiKuanNeiBuAdaptera;
import contract.duocai.com.custom_serve.pojo.WeiWanDaiKuanDiYuZhanKai;
import contract.duocai.com.custom_serve.pojo.WeiWanDaiKuanDiYua;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class weiwandaikuandiyu extends Fragment{
    /**
     * zongjis belongs to the host activity; the other labels come from this fragment's layout.
     */
    TextView you1,you2,zongjis,you3,you4,xinzongjit;
    RelativeLayout xinzongjir,guanlianr,mianqianyiyuer,mianqianwanbir,hepidaoweir;
    ExpandableListView lv1;
    /**
     * dialog covers the area load and dialog2 covers each group expansion. Each onStart replaces
     * the previous reference.
     */
    ProgressDialog dialog,dialog2;
    WeiWanDaiKuanNeiBuAdaptera adapter;
    /**
     * zhankai fills this map keyed by group position and then only calls notifyDataSetChanged on
     * the existing adapter. The same map was handed to that adapter's constructor.
     */
    public Map<Integer,List<WeiWanDaiKuanDiYuZhanKai.DataBean.ListBean>> listitem=new HashMap<>();
    int i=0;
    Gson gson=new Gson();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.main_weiwandaikuan_neibu,null);
        you1=(TextView) v.findViewById(R.id.you1);
        you2=(TextView) v.findViewById(R.id.you2);
        zongjis=(TextView)getActivity().findViewById(R.id.zongjis);
        you3=(TextView)v.findViewById(R.id.you3);
        you4=(TextView)v.findViewById(R.id.you4);
        xinzongjit=(TextView)v.findViewById(R.id.xinzongjit);
        xinzongjir=(RelativeLayout) v.findViewById(R.id.xinzongjir);
        guanlianr=(RelativeLayout)v.findViewById(R.id.guanlianr);
        mianqianyiyuer=(RelativeLayout)v.findViewById(R.id.mianqianyiyuer);
        mianqianwanbir=(RelativeLayout)v.findViewById(R.id.mianqianwanbir);
        hepidaoweir=(RelativeLayout)v.findViewById(R.id.hepidaoweir);
        lv1=(ExpandableListView) v.findViewById(R.id.lol);
        // A null indicator removes the default expand arrow from the groups.
        lv1.setGroupIndicator(null);
        // The request is sent every time the view is created, so returning to this fragment
        // reloads the data.
        getshuju(pager_main.token);
        return v;
    }

    public void getshuju(String token){
        String url="http://203.0.113.10:9090/contract_maven/out/contract/notLoan/area";
        Request<String> stringReq = NoHttp.createStringRequest(url);
        stringReq.add("token",token);
        // what=1 tags this request in the shared queue; zhankai uses 2.
        weiwandaimain.queue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // The callback can arrive after the fragment is detached. In that case no dialog
                // is created, and dialog keeps its previous value, if any.
                if(getActivity()!=null){
                    dialog=new ProgressDialog(getActivity());
                    dialog.setTitle("请稍候");
                    dialog.setMessage("正在加载");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String s=response.get();
                // Only status 200 is parsed; any other code goes to the else branch and shows a
                // toast. An empty body makes fromJson return null, and the chained getData() call
                // then throws.
                if(response.getHeaders().getResponseCode()==200){
                    final WeiWanDaiKuanDiYua json=gson.fromJson(s,WeiWanDaiKuanDiYua.class);
                    int guanlian=json.getData().getAll().get关联();
                    final int mianqianyiyue=json.getData().getAll().get面签已约();
                    final int mianqianwanbi=json.getData().getAll().get面签完毕();
                    final int hepidaowei=json.getData().getAll().get合批到位();
                    final int zongji=json.getData().getAll().get总计();
                    // Each int is concatenated with "" because setText(int) would treat the number
                    // as a string resource id.
                    xinzongjit.setText(zongji+"");
                    you1.setText(guanlian+"");
                    you2.setText(mianqianyiyue+"");
                    you3.setText(mianqianwanbi+"");
                    you4.setText(hepidaowei+"");
                    // The row listeners are attached only after a successful load, so the rows do
                    // nothing before data arrives. All five send the same btn, button and level
                    // extras and differ only in the target activity and the type extra.
                    guanlianr.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This row opens hetongmaing, not hetongmain, and its type extra
                            // differs from the name of the count it displays.
                            Intent it=new Intent(getActivity(), hetongmaing.class);
                            it.putExtra("btn","地域");
                            it.putExtra("button",getResources().getString(R.string.weiwandaikuan));
                            it.putExtra("type","未关联");
                            it.putExtra("level","0");
                            startActivity(it);
                        }
                    });
                    mianqianyiyuer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent it=new Intent(getActivity(), hetongmain.class);
                            it.putExtra("btn","地域");
                            it.putExtra("button",getResources().getString(R.string.weiwandaikuan));
                            it.putExtra("type","面签已约");
                            it.putExtra("level","0");
                            startActivity(it);
                        }
                    });
                    hepidaoweir.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent it=new Intent(getActivity(), hetongmain.class);
                            it.putExtra("btn","地域");
                            it.putExtra("button",getResources().getString(R.string.weiwandaikuan));
                            it.putExtra("type","合批到位");
                            it.putExtra("level","0");

                            startActivity(it);
                        }
                    });
                    mianqianwanbir.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The signing-finished row is the only one routed to Mianqianwanbi.
                            Intent it=new Intent(getActivity(), Mianqianwanbi.class);
                            it.putExtra("btn","地域");
                            it.putExtra("button",getResources().getString(R.string.weiwandaikuan));
                            it.putExtra("type","面签完毕");
                            it.putExtra("level","0");
                            startActivity(it);
                        }
                    });
                    xinzongjir.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent it=new Intent(getActivity(), hetongmain.class);
                            it.putExtra("btn","地域");
                            it.putExtra("button",getResources().getString(R.string.weiwandaikuan));
                            it.putExtra("type","总计");
                            it.putExtra("level","0");
                            startActivity(it);
                        }
                    });
                    // The count appears in parentheses in the activity header, so a count of 12
                    // shows as "(12)".
                    i=json.getData().getCount();
                    zongjis.setVisibility(View.VISIBLE);
                    zongjis.setText("("+json.getData().getCount()+")");
                    final List<WeiWanDaiKuanDiYua.DataBean.ListBean> list=json.getData().getList();
                    // With a null or empty list no adapter is created. Then there are no groups to
                    // click, so zhankai cannot be reached from the list.
                    if(list!=null&&list.size()>0){
                        adapter =new WeiWanDaiKuanNeiBuAdaptera(getActivity(),list,listitem);
                        lv1.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }

                    // Returning true consumes the click, so the list's built-in toggle never runs.
                    // Collapsing happens at once without a request, while expanding waits for
                    // zhankai's response, and every re-expand fetches the children again.
                    lv1.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                            if(lv1.isGroupExpanded(groupPosition)){
                                lv1.collapseGroup(groupPosition);
                            }else {
                                if(list!=null&&list.size()>0){
                                    // The group position serves both as the index into list and as
                                    // the key into listitem. For example, tapping group 2 requests
                                    // the children for list.get(2).getId() and stores them under
                                    // key 2.
                                    zhankai(pager_main.token,list.get(groupPosition).getId(),groupPosition);
                                }
                            }
                            return true;
                        }
                    });


                }else {
                    if(getActivity()!=null){
                        // The error toast is posted through runOnUiThread. The dialog is dismissed
                        // here as well as in onFinish, and dismissing twice is harmless because of
                        // the null check and the dialog's own state.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(dialog!=null){
                                    dialog.dismiss();
                                }
                                Toast.makeText(getActivity(),"网络繁忙",Toast.LENGTH_SHORT).show();
                            }
                        });

                    }

                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // onFailed only shows a toast; onFinish handles closing the dialog.
                if(getActivity()!=null){
                    Toast.makeText(getActivity(),"网络繁忙",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(int what) {
                // onFinish follows both success and failure, so the progress dialog closes on
                // either path.
                if(dialog!=null){
                    dialog.dismiss();
                }

            }
        });

    }
    public void zhankai(String token, int id, final Integer position){
        String url="http://203.0.113.10:9090/contract_maven/out/contract/notLoan/area/unflod";
        // GET is stated explicitly, and the area id is sent next to the token as a request
        // parameter.
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.GET);
        request.add("token",token);
        request.add("id",id);

        weiwandaimain.queue.add(2, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if(getActivity()!=null){
                    // A dialog is opened per expansion. Tapping a second group before the first
                    // response arrives reassigns dialog2.
                    dialog2=new ProgressDialog(getActivity());
                    dialog2.setTitle("请稍候");
                    dialog2.setMessage("正在加载");
                    dialog2.setCanceledOnTouchOutside(false);
                    dialog2.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String s=response.get();
                if(response.getHeaders().getResponseCode()==200){
                    Gson gson=new Gson();
                    WeiWanDaiKuanDiYuZhanKai jsons=gson.fromJson(s,WeiWanDaiKuanDiYuZhanKai.class);
                    List<WeiWanDaiKuanDiYuZhanKai.DataBean.ListBean> list=jsons.getData().getList();
                    // put replaces any earlier child list for the same position, so re-expanding
                    // shows fresh rows. The data is stored before expandGroup so the adapter has
                    // the children when the group opens.
                    listitem.put(position,list);
                    lv1.expandGroup(position,true);
                    adapter.notifyDataSetChanged();
                }else {
                    if(getActivity()!=null){
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(),"网络繁忙",Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if(getActivity()!=null){
                    Toast.makeText(getActivity(),"网络繁忙",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(int what) {
                if(dialog2!=null){
                    dialog2.dismiss();
                }
            }
        });
    }
}
