/*
 * Lists the draft History records from the local database, opens one in contractadd on tap, and
 * offers a multi-select delete mode entered by long press. onResume reloads the rows into list,
 * and shuju installs a fresh MyAdapter. Each mode change replaces the adapter as well, and every
 * MyAdapter constructor rebuilds list_delete with one Panduan per row, flagged 0. A row checkbox
 * sets its row's flag to 1 or 0, and the select-all box sets every flag and selectAllCount. The
 * delete button then removes either all rows by xiaoqu or only the flagged rows by id, rebuilds
 * the adapter and hides deleteBar.
 */
package contract.duocai.com.custom_serve.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.contractadd;
import contract.duocai.com.custom_serve.pojo.Panduan;
import contract.duocai.com.custom_serve.util.DBToolForHistory;
import contract.duocai.com.custom_serve.util.History;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class caogaoxiang extends Fragment implements View.OnClickListener {
    View view;
    ListView lv;
    CheckBox selectAllBox;
    TextView shanchu;
    /**
     * Scratch value overwritten on each getView call with the name of the row being bound.
     */
    String xiaoquName;
    /**
     * Scratch value overwritten on each getView call with the History being bound; it is the key
     * used for map.
     */
    History rowDraft;
    int id;
    RelativeLayout deleteBar;
    /**
     * Equals list.size() right after selectall and is reset to 0 by quxiaos, by cancel and by any
     * row checkbox click; the delete handler compares it with list.size() to choose the delete-all
     * path.
     */
    int selectAllCount = 0;
    private MyAdapter adapter;
    private List<History> list = new ArrayList<>();
    /**
     * Parallel to list by index: entry i holds row i's id and a shanchu flag, where 1 means the
     * row is marked for deletion.
     */
    private List<Panduan> list_delete = new ArrayList<>();
    /**
     * Read by the MyAdapter constructor and getView to decide whether checkboxes show and whether
     * a tap opens the draft; only a long press sets it to true.
     */
    private boolean isMultiSelect = false;
    /**
     * Passed as the constructor position so no row is pre-checked, because the constructor
     * pre-checks only positions >= 0.
     */
    private static final int NOSELECT_STATE = -1;
    /**
     * Holds the last query result; list is filled from it separately, so removing rows from list
     * leaves this list unchanged.
     */
    ArrayList<History> newhis = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.caogaoxiang, null);
        lv = (ListView) view.findViewById(R.id.caogaolist);
        selectAllBox = (CheckBox) view.findViewById(R.id.fufua);
        shanchu = (TextView) view.findViewById(R.id.shanchu);
        TextView quxiao = (TextView) view.findViewById(R.id.quxiao);
        quxiao.setOnClickListener(this);
        deleteBar = (RelativeLayout) view.findViewById(R.id.diyidi);
        shanchu.setOnClickListener(this);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is rebuilt from the database each time the fragment is
        // shown again; the callback relies on lv and selectAllBox, which onCreateView has already
        // set.
        DBToolForHistory.getInstance().queryAllHistory(new DBToolForHistory.QueryListener() {
            @Override
            public void onQueryComplete(ArrayList<History> histories) {
                newhis.clear();
                list.clear();
                newhis = histories;
                // Copies element by element so list is a separate list from the query result.
                for (int i = 0; i < histories.size(); i++) {
                    list.add(histories.get(i));
                }
                shuju();
            }
        });
    }

    private void shuju() {
        // The new adapter starts with no row selected and resets list_delete to one unflagged
        // entry per row.
        adapter = new MyAdapter(getActivity(), list, NOSELECT_STATE);
        lv.setAdapter(adapter);
        // The listener reads the adapter field when clicked, so it always acts on whichever
        // adapter is current.
        selectAllBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectAllBox.isChecked()) {
                    adapter.selectall();
                } else {
                    adapter.quxiaos();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.quxiao:
                // Cancel leaves multi-select mode; isMultiSelect must be false before the new
                // adapter is built, because its constructor reads it to hide every checkbox.
                selectAllBox.setChecked(false);
                isMultiSelect = false;
                list_delete.clear();
                deleteBar.setVisibility(View.GONE);
                selectAllCount = 0;
                adapter = new MyAdapter(getActivity(), list, NOSELECT_STATE);
                lv.setAdapter(adapter);
                break;
            case R.id.shanchu:
                isMultiSelect = false;
                // Taken when select-all was the last selection action: e.g. 3 rows with select-all
                // ticked gives 3 == 3. Unticking any single row afterwards resets the count to 0,
                // which sends the delete to the per-row branch. With an empty list, 0 == 0 also
                // takes this branch and deletes nothing.
                if (selectAllCount == list.size()) {
                    for (int i = 0; i < list.size(); i++) {
                        // Deletes by the row's xiaoqu value used as a LIKE pattern, so every
                        // database row matching that value goes, not just this draft.
                        DBToolForHistory.getInstance().deleteHistoryBy("xiaoqu LIKE ?", list.get(i).getXiaoqu());
                    }
                    list.clear();
                    list_delete.clear();
                    adapter = new MyAdapter(getActivity(), list, NOSELECT_STATE);
                    lv.setAdapter(adapter);
                    deleteBar.setVisibility(View.GONE);
                } else {
                    if (list_delete.size() > 0) {
                        // Pairs each row with its Panduan by id; rows whose flag is 1 are deleted
                        // from the database by id and removed from list.
                        for (int i = 0; i < list.size(); i++) {
                            for (int j = 0; j < list_delete.size(); j++) {
                                if (list.get(i).getId() == list_delete.get(j).getId()) {
                                    if (list_delete.get(j).getShanchu() == 1) {
                                        DBToolForHistory.getInstance().deleteHistoryBy("id LIKE ?", list.get(i).getId() + "");
                                        list.remove(i);
                                    }

                                }
                            }
                        }
                        list_delete.clear();
                    }
                    // isMultiSelect was cleared at the top of this case, so the rebuilt adapter
                    // hides checkboxes and restores tap-to-open.
                    adapter = new MyAdapter(getActivity(), list, NOSELECT_STATE);
                    lv.setAdapter(adapter);
                    deleteBar.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Binds History rows to item_caogao views. Per-position checkbox state lives in ischeck and
     * the outer list_delete, both indexed the same way as list.
     */
    private class MyAdapter extends BaseAdapter {
        List<CheckBox> checkBoxList = new ArrayList<CheckBox>();//无用啊
        private LayoutInflater inflater;
        private List<History> list;
        /**
         * Holds View.VISIBLE or View.GONE for every position, filled in the constructor.
         */
        private HashMap<Integer, Integer> isCheckBoxVisible;
        private HashMap<Integer, Boolean> isChecked;
        /**
         * Maps each bound History to the checkbox last bound for it; because views are recycled,
         * one checkbox can be the value for several keys.
         */
        private HashMap<History, CheckBox> map = new HashMap<History, CheckBox>();
        /**
         * Checked state per position, kept apart from the views so it survives recycling; getView
         * applies it in multi-select mode.
         */
        private ArrayList<Boolean> ischeck;


        @SuppressLint("UseSparseArrays")
        public MyAdapter(Context context, List<History> list, int position) {
            // Clears the outer list_delete and refills it one entry per row, so index i matches
            // list index i (e.g. 3 rows give 3 entries with flag 0).
            list_delete.clear();
            inflater = LayoutInflater.from(context);
            ischeck = new ArrayList<Boolean>();
            for (int i = 0; i < list.size(); i++) {
                ischeck.add(false);
                Panduan panduan = new Panduan();
                panduan.setId(list.get(i).getId());
                panduan.setShanchu(0);
                list_delete.add(panduan);
            }
            this.list = list;
            // 初始化一些值
            isCheckBoxVisible = new HashMap<Integer, Integer>();
            isChecked = new HashMap<Integer, Boolean>();
            if (isMultiSelect) {
                // 设置为多选状态
                for (int i = 0; i < this.list.size(); i++) {
                    isCheckBoxVisible.put(i, View.VISIBLE);
                    isChecked.put(i, false);
                }
            } else {
                // 如果不是多选状态（单选）
                for (int i = 0; i < this.list.size(); i++) {
                    isCheckBoxVisible.put(i, View.GONE);
                    isChecked.put(i, false);
                }
            }
            // 如果被选定
            if (isMultiSelect && position >= 0) {
                isChecked.put(position, true);
            }
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position itself as the row id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            // A new view is inflated and its children cached in a ViewHolder tag only when no
            // recycled view is supplied.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_caogao,parent,false);
                // 设置组件
                viewHolder.shijian = (TextView) convertView.findViewById(R.id.cunshijian);
                viewHolder.tv_Name = (TextView) convertView.findViewById(R.id.xiaoqumingcheng);
                viewHolder.cb = (CheckBox) convertView.findViewById(R.id.fufua);
                viewHolder.loupaihao=(TextView)convertView.findViewById(R.id.loupaihao);
                convertView.setTag(viewHolder);
                AutoUtils.autoSize(convertView);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final int pos = position;
            rowDraft = list.get(position);
            xiaoquName =  list.get(position).getXiaoqu();
            // Joins the three building parts with dashes, e.g. lou1 3, lou2 2, lou3 101 gives
            // "3-2-101".
            viewHolder.loupaihao.setText(list.get(position).getLou1()+"-"+list.get(position).getLou2()+"-"+list.get(position).getLou3());
            map.put(rowDraft, viewHolder.cb);
            checkBoxList.add(viewHolder.cb);
            // 设置组件的初始值
            viewHolder.tv_Name.setText(xiaoquName);
            viewHolder.shijian.setText(list.get(position).getTime());
            // The constructor filled both maps for every position, so these lookups find an entry
            // for each row.
            viewHolder.cb.setChecked(isChecked.get(position));
            viewHolder.cb.setVisibility(isCheckBoxVisible.get(position));
            convertView.setOnLongClickListener(new onMyLongClick(position, list));
            if (isMultiSelect) {
                // In multi-select mode the recorded state replaces the one from isChecked, so a
                // recycled checkbox shows this position's state.
                viewHolder.cb.setChecked(ischeck.get(position));
            }
            if (!isMultiSelect) {
                // Opening a draft is wired only outside multi-select; the History goes to
                // contractadd as extra "shitilei", together with the value 4 under "aaa".
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), contractadd.class);
                        intent.putExtra("shitilei",list.get(position));
                        intent.putExtra("aaa",4);
                        startActivity(intent);
                    }
                });
            }
            final ViewHolder holder = viewHolder;
            viewHolder.cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isMultiSelect) {
                        // A manual row click clears the select-all count and box, so a following
                        // delete uses the per-row flags.
                        selectAllCount = 0;
                        if (selectAllBox.isChecked()) {
                            selectAllBox.setChecked(false);
                        }
                        if (holder.cb.isChecked()) {
                            Panduan panduan = new Panduan();
                            panduan.setShanchu(1);
                            panduan.setId(list.get(position).getId());
                            // Replaces the entry at this position rather than changing it, keeping
                            // the row's id with the new flag 1.
                            list_delete.set(position, panduan);
                        } else {
                            Panduan panduan = new Panduan();
                            panduan.setId(list.get(position).getId());
                            panduan.setShanchu(0);
                            list_delete.set(position, panduan);
                        }
                        CheckBox checkBox = (CheckBox) view;
                        ischeck.set(pos, checkBox.isChecked());
                    }
                }
            });

            Set<History> keys = map.keySet();
            // Set again on each getView; while select-all is ticked, any scroll-state change ticks
            // every checkbox held in map.
            lv.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                    switch (scrollState) {
                        case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                            if (selectAllBox.isChecked()) {
                                CheckBox cb;
                                for (History draft : keys) {
                                    cb = map.get(draft);
                                    cb.setChecked(true);
                                }
                            }
                            break;
                        case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                            if (selectAllBox.isChecked()) {
                                CheckBox cb;
                                for (History draft : keys) {
                                    cb = map.get(draft);
                                    cb.setChecked(true);
                                }
                            }
                            break;
                        case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                            if (selectAllBox.isChecked()) {
                                CheckBox cb;
                                for (History draft : keys) {
                                    cb = map.get(draft);
                                    cb.setChecked(true);
                                }
                            }
                            break;
                    }
                }

                @Override
                public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });
            return convertView;
        }

        class onMyLongClick implements View.OnLongClickListener {
            private int position;
            private List<History> list;

            public onMyLongClick(int position, List<History> list) {
                this.position = position;
                this.list = list;
            }

            @Override
            public boolean onLongClick(View v) {
                selectAllBox.setChecked(false);
                // isMultiSelect is set before the new adapter is built so its constructor makes
                // every checkbox visible; the constructor also refills the cleared list_delete.
                isMultiSelect = true;
                list_delete.clear();
                deleteBar.setVisibility(View.VISIBLE);
                for (int i = 0; i < list.size(); i++) {
                    adapter.isCheckBoxVisible.put(i, View.VISIBLE);
                }
                // Passes the pressed row's position so the new adapter marks it in isChecked.
                adapter = new MyAdapter(getActivity(), list, position);
                lv.setAdapter(adapter);
                return true;
            }
        }

        public void selectall() {
            // Makes selectAllCount equal list.size(), which sends the next delete down the
            // delete-all path.
            selectAllCount = list.size();
            Set<History> keys = map.keySet();
            CheckBox rowBox;
            for (History draft : keys) {
                rowBox = map.get(draft);
                rowBox.setChecked(true);
            }
            for (int i = 0; i < ischeck.size(); i++) {
                ischeck.set(i, true);
            }

            // Sets every flag to 1, so the per-row delete path would also remove every row.
            for (int i = 0; i < list_delete.size(); i++) {
                list_delete.get(i).setShanchu(1);
            }
        }

        /**
         * Reverses selectall: unticks the mapped checkboxes, clears ischeck and every flag, and
         * resets the count.
         */
        public void quxiaos() {
            Set<History> key = map.keySet();
            CheckBox rowBox;
            for (History draft : key) {
                rowBox = map.get(draft);
                rowBox.setChecked(false);
            }
            for (int i = 0; i < ischeck.size(); i++) {
                ischeck.set(i, false);
            }
            for (int i = 0; i < list_delete.size(); i++) {
                list_delete.get(i).setShanchu(0);
            }
            selectAllCount = 0;
        }

        class ViewHolder {
            public TextView tv_Name;
            public CheckBox cb;
            public TextView shijian;
            public TextView loupaihao;
        }
    }

}
