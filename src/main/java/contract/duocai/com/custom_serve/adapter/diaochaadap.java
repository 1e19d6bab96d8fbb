/*
 * Shows a list of multiple-choice questions, each with up to eight checkable options, and records
 * which options are checked for each question. The constructor builds one selection list per
 * question in lists and one Newtijiaowenjuan per question in tijiaoList, filling the selections
 * from the saved answers passed in listtwo, matched by index. getView then inflates or reuses a
 * row through ViewHolder and first detaches the row's old checkbox listeners. It then restores the
 * checked boxes from lists and shows only as many option rows as the question has. Last, it
 * attaches listeners that add or remove the question's own option objects in lists.get(position)
 * as the user toggles boxes, and rebuilds that question's tijiaoList entry.
 */
package contract.duocai.com.custom_serve.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.pojo.Newtijiaowenjuan;
import contract.duocai.com.custom_serve.pojo.Wenjuanxiangxi;

import java.util.ArrayList;
import java.util.List;

/**
 * A position is an index into list, and getItemId returns that same index. lists, tijiaoList and
 * the copied listtwo are all read with that index as well, so entry i of each one belongs to
 * list.get(i). The three must therefore stay in list's order for the checkboxes to write into the
 * right question's selection.
 */
public class diaochaadap  extends BaseAdapter {
    /**
     * Saved answer for the row being bound. It is a field shared by all getView calls, and it is
     * assigned only while listtwo is non-empty, so it stays null until then. The constructor copies
     * each saved answer into lists and clears it in its own copy of listtwo, so a draft adds its
     * options once.
     */
    Wenjuanxiangxi.DataBean.ContentBean bean;
    /**
     * Used only to obtain a LayoutInflater when getView has no row to reuse and must inflate a new
     * one.
     */
    private Context context;
    //    存取所有问题
    private List<Wenjuanxiangxi.DataBean.ContentBean> list;
    //    存取该用户信息
    private List<Wenjuanxiangxi.DataBean.ContentBean> listtwo;
    /**
     * Holds the Newtijiaowenjuan built by the most recent getView call. Each call overwrites it
     * just before storing the same object in tijiaoList at the bound position, so it matches the
     * last row drawn, not any fixed question.
     */
    Newtijiaowenjuan tiwenjuan;

    //    创建一个数组，里面有几个元素，数组中就添加几个list,方便存储相应position上的处对checkbox,一个问卷用一个list存所有的选中的checkbox值，最后上传
    public List<List<Wenjuanxiangxi.DataBean.ContentBean.OptionsBean>> lists = new ArrayList<>() ;
    /**
     * Holds one Newtijiaowenjuan per question, made in the constructor, so it covers questions not
     * drawn yet. Rebinding a position replaces its entry.
     */
    public List<Newtijiaowenjuan> tijiaoList = new ArrayList<>() ;

    /**
     * list is kept by reference, so getCount and getItem follow the caller's list. listtwo is
     * shallow-copied into a new ArrayList, so nulling entries here and in getView leaves the
     * caller's list untouched. listtwo must not be null. An empty listtwo gives every question an
     * empty selection and skips the saved-answer matching below.
     */
    public diaochaadap(Context context, List<Wenjuanxiangxi.DataBean.ContentBean> list
            , List<Wenjuanxiangxi.DataBean.ContentBean> listtwo) {
        this.context = context;
        this.list = list;
        this.listtwo = new ArrayList<>(listtwo);
        // Creates one selection list per question, holding the draft's chosen options when listtwo
        // has any, so lists.get(position) works for every
        // position getCount can report. Questions added to list after construction have no
        // selection list here.
        for(int i=0;i<list.size();i++){
            // Every question starts with a fresh empty list. With no saved answer it stays empty.
            // The same object is added to lists and passed to this question's Newtijiaowenjuan at
            // the end of the iteration.
            List<Wenjuanxiangxi.DataBean.ContentBean.OptionsBean> selected = new ArrayList<>();
            // i is checked against the caller's listtwo size, so a saved list shorter than list
            // leaves the later questions with empty selections. A null entry means there is no
            // saved answer for that question. Saved entries at indexes from list.size() upward are
            // never read.
            if (i < listtwo.size() && listtwo.get(i) != null) {
                // For each option index k of the question, the inner loop asks whether any saved
                // option has its k-th letter field set: A for k=0, B for k=1, up to H for k=7. The
                // array built below has eight slots. A question that reaches this loop with more
                // than eight options, and a saved answer holding at least one option, would make
                // [k] throw ArrayIndexOutOfBoundsException.
                for (int k = 0; k < list.get(i).getOptions().size(); k++) {
                    // Saved options are scanned without regard to their place in the saved list.
                    // Any saved entry whose k-th letter is non-null marks slot k, so the saved
                    // list does not have to line up with the question's options.
                    for (Wenjuanxiangxi.DataBean.ContentBean.OptionsBean o : listtwo.get(i).getOptions()) {
                        // For example, take a question with options [o0, o1, o2] and a saved
                        // answer holding one option whose getB() and getC() are non-null while the
                        // others are null. At k=0 that entry's A is null, so nothing is added. k=1
                        // finds B set and adds o1, and k=2 finds C set and adds o2. selected ends
                        // as [o1, o2], which are the question's own objects.
                        if (new String[]{o.getA(), o.getB(), o.getC(), o.getD(), o.getE(), o.getF(), o.getG(), o.getH()}[k] != null) {
                            selected.add(list.get(i).getOptions().get(k));
                            // break ends the scan after the first matching saved entry. Option k
                            // is therefore added at most once even when several saved entries
                            // carry the same letter, and selected keeps the question's option
                            // order.
                            break;
                        }
                    }
                }
                // Only entries that were in range and non-null are nulled, and null entries stay
                // null. After this loop, every entry of the copy at an index below list.size() is
                // null, which is what getView later reads into bean.
                this.listtwo.set(i, null);
            }
            // lists and tijiaoList each grow by exactly one entry per question in this loop. After
            // construction both have list.size() entries, and index i in either one refers to
            // list.get(i).
            lists.add(selected);
            tijiaoList.add(new Newtijiaowenjuan(list.get(i).getQuestion(), selected));
        }
    }


    @Override
    public int getCount() {
        // The count is read from the caller's list at call time, so it tracks that list as it is
        // now, not as it was at construction.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the question bean at index i, typed as Object because BaseAdapter declares it
        // that way.
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id, so an id names the same question only while the
        // order of list does not change.
        return i;
    }

    /**
     * The binding runs in a fixed order: detach listeners, restore the checked state from lists,
     * run the branch for the option count (texts, visibility, saved answer, new listeners), then
     * refresh tijiaoList. Attaching listeners before the setChecked calls would let those calls
     * write into lists as if the user had clicked.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Both item and position are captured by the checkbox listeners below. Every later add or
        // remove goes to this question's options and this position's selection list.
        Wenjuanxiangxi.DataBean.ContentBean item = list.get(position);
        // When saved answers were given, the entry for this position is taken once and then nulled
        // in the copy, so drawing the same position again reads null. Once listtwo is non-empty,
        // get(position) runs with no size check, so it must hold an entry for every position that
        // gets drawn.
        if (listtwo.size() >0){
            bean =  listtwo.get(position);
            listtwo.set(position, null);
        }

        final ViewHolder holder;
        // A null convertView means there is no row to reuse. A new row is inflated and its child
        // views are looked up once and cached in a ViewHolder, and the else branch takes that
        // cache back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            // attachToRoot is false, so the parent's layout parameters are applied to the row
            // while the AdapterView itself decides when to add it.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_diaocha,parent,false);
            // Each id is looked up inside the inflated row. findViewById returns null for an id
            // the layout lacks, and that field would then fail on its first use below.
            holder.t01=(TextView)convertView.findViewById(R.id.diyiti);
            holder.t02=(TextView)convertView.findViewById(R.id.hao);
            holder.t03=(TextView)convertView.findViewById(R.id.hao2);
            holder.t04=(TextView)convertView.findViewById(R.id.hao3);
            holder.t05=(TextView)convertView.findViewById(R.id.hao4);
            holder.t06=(TextView)convertView.findViewById(R.id.hao5);
            holder.t07=(TextView)convertView.findViewById(R.id.hao6);
            holder.t08=(TextView)convertView.findViewById(R.id.hao7);
            holder.t09=(TextView)convertView.findViewById(R.id.hao8);

            // Boxes follow option order: c01 stands for option index 0 (A) and c08 for index 7
            // (H), the same order as the row and text fields.
            holder.c01 = (CheckBox)convertView.findViewById(R.id.dandan1);
            holder.c02 = (CheckBox)convertView.findViewById(R.id.dandan2);
            holder.c03 = (CheckBox)convertView.findViewById(R.id.dandan3);
            holder.c04 = (CheckBox)convertView.findViewById(R.id.dandan4);
            holder.c05 = (CheckBox)convertView.findViewById(R.id.dandan5);
            holder.c06 = (CheckBox)convertView.findViewById(R.id.dandan6);
            holder.c07 = (CheckBox)convertView.findViewById(R.id.dandan7);
            holder.c08 = (CheckBox)convertView.findViewById(R.id.dandan8);


            holder.rowa = (RelativeLayout) convertView.findViewById(R.id.a);
            holder.rowb = (RelativeLayout) convertView.findViewById(R.id.b);
            holder.rowc = (RelativeLayout) convertView.findViewById(R.id.c);
            holder.rowd = (RelativeLayout) convertView.findViewById(R.id.d);
            holder.rowe = (RelativeLayout) convertView.findViewById(R.id.e);
            holder.rowf = (RelativeLayout) convertView.findViewById(R.id.f);
            holder.rowg = (RelativeLayout) convertView.findViewById(R.id.g);
            holder.rowh = (RelativeLayout) convertView.findViewById(R.id.h);


            holder.viewa = convertView.findViewById(R.id.viewa);
            holder.viewb = convertView.findViewById(R.id.viewb);
            holder.viewc = convertView.findViewById(R.id.viewc);
            holder.viewd = convertView.findViewById(R.id.viewd);
            holder.viewe = convertView.findViewById(R.id.viewe);
            holder.viewf = convertView.findViewById(R.id.viewf);
            holder.viewg = convertView.findViewById(R.id.viewg);
            holder.viewh = convertView.findViewById(R.id.viewh);



            // The tag keeps the holder together with its row, so a recycled row gets its cached
            // views back without repeating the eight-way lookups.
            convertView.setTag(holder);
            // AutoUtils.autoSize runs only here, on newly inflated rows. A recycled row went
            // through it when it was first created and is not passed through it again.
            AutoUtils.autoSize( convertView);
        } else {
            // The recycled row still holds the texts and visibility of whatever question it showed
            // last. The branches below overwrite only the parts they touch.
            holder = (ViewHolder) convertView.getTag();
        }
        // The boxes drop the listeners of the question the row showed before, so no setChecked
        // below writes into that question's list, and show this question's own choices.
        CheckBox[] boxes = {holder.c01, holder.c02, holder.c03, holder.c04, holder.c05, holder.c06, holder.c07, holder.c08};
        // All eight boxes are reset, not only the question's own ones. A box past the option count
        // is forced unchecked because i < size fails. Both kinds of listener are removed because,
        // for c01, the branches below use an OnClickListener with four or more options and an
        // OnCheckedChangeListener with three or fewer.
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setOnCheckedChangeListener(null);
            boxes[i].setOnClickListener(null);
            // For example, with options [o0, o1, o2] and lists.get(position) = [o2], the boxes
            // come out unchecked, unchecked, checked, and c04 to c08 unchecked. contains relies on
            // the option objects' equals method to recognise them.
            boxes[i].setChecked(i < item.getOptions().size() && lists.get(position).contains(item.getOptions().get(i)));
        }
        // position+1 is evaluated as int addition before string concatenation starts. Position 0
        // therefore shows as "1." followed by the question text, and position 9 as "10.".
        holder.t01.setText(position+1+"."+item.getQuestion());
        // A question with no options hides all eight rows and dividers and gets no listener,
        // because the loop above detached every one and no later branch matches zero. Its
        // selection list can only be empty, since no option exists to add.
        if (item.getOptions().size() == 0){

            holder.rowa.setVisibility(View.GONE);
            holder.rowb.setVisibility(View.GONE);
            holder.rowc.setVisibility(View.GONE);
            holder.rowd.setVisibility(View.GONE);
            holder.rowe.setVisibility(View.GONE);
            holder.rowf.setVisibility(View.GONE);
            holder.rowg.setVisibility(View.GONE);
            holder.rowh.setVisibility(View.GONE);

            holder.viewa.setVisibility(View.GONE);
            holder.viewb.setVisibility(View.GONE);
            holder.viewc.setVisibility(View.GONE);
            holder.viewd.setVisibility(View.GONE);
            holder.viewe.setVisibility(View.GONE);
            holder.viewf.setVisibility(View.GONE);
            holder.viewg.setVisibility(View.GONE);
            holder.viewh.setVisibility(View.GONE);


        }

        // The branches test the exact counts 4, 5, 6, 7, 8, 3, 2 and 1. At most one can match, so
        // their order does not matter. A count above eight matches none: the row keeps the texts
        // and visibility it had before and gets no listeners. Each branch reads option k's text
        // from the k-th letter getter of option k, so option 0 supplies getA, option 1 getB, and
        // so on.
        if (item.getOptions().size() == 4){
//            四个多选
            holder.t02.setText("A " + item.getOptions().get(0).getA());
            // Java string concatenation turns a null letter field into the word null, so an option
            // whose getB() is null shows as "B null".
            holder.t03.setText("B " + item.getOptions().get(1).getB());
            holder.t04.setText("C " + item.getOptions().get(2).getC());
            holder.t05.setText("D " + item.getOptions().get(3).getD());


            // Rows and dividers A to D are shown and E to H hidden explicitly on every bind. A
            // recycled row may come from a question with a different option count and would
            // otherwise keep its old visibility.
            holder.rowa.setVisibility(View.VISIBLE);
            holder.rowb.setVisibility(View.VISIBLE);
            holder.rowc.setVisibility(View.VISIBLE);
            holder.rowd.setVisibility(View.VISIBLE);

            holder.viewa.setVisibility(View.VISIBLE);
            holder.viewb.setVisibility(View.VISIBLE);
            holder.viewc.setVisibility(View.VISIBLE);
            holder.viewd.setVisibility(View.VISIBLE);
            holder.viewe.setVisibility(View.GONE);
            holder.viewf.setVisibility(View.GONE);
            holder.viewg.setVisibility(View.GONE);
            holder.viewh.setVisibility(View.GONE);

            holder.rowe.setVisibility(View.GONE);
            holder.rowf.setVisibility(View.GONE);
            holder.rowg.setVisibility(View.GONE);
            holder.rowh.setVisibility(View.GONE);

            // A saved answer is applied only when listtwo supplied one. The constructor has already
            // put every saved answer into lists and cleared it, so bean is null here and the boxes
            // are set from lists above.
            if (bean != null){
                // A saved answer is read entry by entry here: entry k's k-th letter decides box k.
                // The constructor works differently, letting any saved entry mark slot k. Only
                // saved answers of one to four entries are handled in this branch, and a longer
                // one changes no box.
                if (bean.getOptions().size() == 4){
                    if (bean.getOptions().get(0).getA() !=null){
                        holder.c01.setChecked(true);
                        // The question's own option object is stored, not the saved entry. The
                        // selection list therefore always holds entries from item.getOptions().
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        holder.c01.setChecked(false);
                    }
                    if (bean.getOptions().get(1).getB() !=null){
                        holder.c02.setChecked(true);
                        lists.get(position).add(item.getOptions().get(1));
                    }else {
                        holder.c02.setChecked(false);
                    }
                    if (bean.getOptions().get(2).getC() !=null){
                        holder.c03.setChecked(true);
                        lists.get(position).add(item.getOptions().get(2));
                    }else {
                        holder.c03.setChecked(false);
                    }
                    if (bean.getOptions().get(3).getD() !=null){
                        holder.c04.setChecked(true);
                        lists.get(position).add(item.getOptions().get(3));
                    }else {
                        holder.c04.setChecked(false);
                    }

                }else if (bean.getOptions().size() == 3){
                    // With three saved entries only boxes A to C are set from the saved answer.
                    // c04 keeps the state given by the reset loop at the top of getView.
                    if (bean.getOptions().get(0).getA() !=null){
                        holder.c01.setChecked(true);
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        holder.c01.setChecked(false);
                    }
                    if (bean.getOptions().get(1).getB() !=null){
                        holder.c02.setChecked(true);
                        lists.get(position).add(item.getOptions().get(1));
                    }else {
                        holder.c02.setChecked(false);
                    }
                    if (bean.getOptions().get(2).getC() !=null){
                        holder.c03.setChecked(true);
                        lists.get(position).add(item.getOptions().get(2));
                    }else {
                        holder.c03.setChecked(false);
                    }
                }else if (bean.getOptions().size() == 2){
                    // A two-entry saved answer sets only c01 and c02 from entry 0's getA and entry
                    // 1's getB.
                    if (bean.getOptions().get(0).getA() !=null){
                        holder.c01.setChecked(true);
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        holder.c01.setChecked(false);
                    }
                    if (bean.getOptions().get(1).getB() !=null){
                        holder.c02.setChecked(true);
                        lists.get(position).add(item.getOptions().get(1));
                    }else {
                        holder.c02.setChecked(false);
                    }
                }else if (bean.getOptions().size()  ==1){
                    // A one-entry saved answer decides only c01, through its first entry's getA.
                    if (bean.getOptions().get(0).getA() !=null){
                        holder.c01.setChecked(true);
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        holder.c01.setChecked(false);
                    }

                }
            }

            // checkHolder is an alias of holder, which is already final. It gives the anonymous
            // listener below a name for reading c01's state.
            final ViewHolder checkHolder=holder;
            // c01 gets a click listener here, which runs only when the user clicks and never on
            // setChecked. A CheckBox toggles its state before it calls onClick, so isChecked below
            // already holds the new state: checking adds option 0, unchecking removes it.
            holder.c01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (checkHolder.c01.isChecked()) {
                            // For example, with lists.get(position) = [o2], checking A gives [o2,
                            // o0]. The selection list keeps the order of clicks, not the order of
                            // options.
                            lists.get(position).add(item.getOptions().get(0));
                        } else {
                            // remove(Object) drops only the first equal element and does nothing
                            // if the option is not in the list.
                            lists.get(position).remove(item.getOptions().get(0));
                        }
                    }
                });
            // Unlike c01's click listener, this listener also fires on programmatic setChecked
            // calls that change the state. That is why the top of getView detaches it before
            // resetting the boxes. item and position are captured when the listener is created,
            // and the next bind of a recycled row replaces it.
            holder.c02.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (isChecked){

                        lists.get(position).add(item.getOptions().get(1));

                    }else {
                        lists.get(position).remove(item.getOptions().get(1));

                    }
                }
            });
            holder.c03.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (isChecked){
                        lists.get(position).add(item.getOptions().get(2));

                    }else {
                        lists.get(position).remove(item.getOptions().get(2));

                    }
                }
            });
            holder.c04.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (isChecked){
                        lists.get(position).add(item.getOptions().get(3));


                    }else {
                        lists.get(position).remove(item.getOptions().get(3));

                    }
                }
            });
        }

        // Same layout as the four-option branch plus option E: row E, its divider and box c05 are
        // used, and rows F to H stay hidden.
        if (item.getOptions().size() == 5){
//            五个多选
            holder.t02.setText("A " + item.getOptions().get(0).getA());
            holder.t03.setText("B " + item.getOptions().get(1).getB());
            holder.t04.setText("C " + item.getOptions().get(2).getC());
            holder.t05.setText("D " + item.getOptions().get(3).getD());
            // t06 shows option E, read with getE from the fifth option object.
            holder.t06.setText("E "+item.getOptions().get(4).getE());

            holder.rowa.setVisibility(View.VISIBLE);
            holder.rowb.setVisibility(View.VISIBLE);
            holder.rowc.setVisibility(View.VISIBLE);
            holder.rowd.setVisibility(View.VISIBLE);

            holder.viewa.setVisibility(View.VISIBLE);
            holder.viewb.setVisibility(View.VISIBLE);
            holder.viewc.setVisibility(View.VISIBLE);
            holder.viewd.setVisibility(View.VISIBLE);
            holder.viewe.setVisibility(View.VISIBLE);
            holder.viewf.setVisibility(View.GONE);
            holder.viewg.setVisibility(View.GONE);
            holder.viewh.setVisibility(View.GONE);


            // rowe has to be made visible here because a row last used for a shorter question left
            // it GONE.
            holder.rowe.setVisibility(View.VISIBLE);
            holder.rowf.setVisibility(View.GONE);
            holder.rowg.setVisibility(View.GONE);
            holder.rowh.setVisibility(View.GONE);
            if (bean != null){
                // With five options, saved answers of one to five entries are accepted. Only a
                // five-entry answer can set c05, and shorter ones leave the later boxes as the
                // reset loop set them. For example, a three-entry saved answer whose entry 2 has a
                // non-null getC() checks c03 and adds option 2, leaving c04 and c05 untouched.
                if (bean.getOptions().size() == 5){
                    if (bean.getOptions().get(0).getA() !=null){
                        holder.c01.setChecked(true);
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        holder.c01.setChecked(false);
                    }
                    if (bean.getOptions().get(1).getB() !=null){
                        holder.c02.setChecked(true);
                        lists.get(position).add(item.getOptions().get(1));
                    }else {
                        holder.c02.setChecked(false);
                    }
                    if (bean.getOptions().get(2).getC() !=null){
                        holder.c03.setChecked(true);
                        lists.get(position).add(item.getOptions().get(2));
                    }else {
                        holder.c03.setChecked(false);
                    }
                    if (bean.getOptions().get(3).getD() !=null){
                        holder.c04.setChecked(true);
                        lists.get(position).add(item.getOptions().get(3));
                    }else {
                        holder.c04.setChecked(false);
                    }
                    // Entry 4 is tested with getE, the letter that belongs to box c05.
                    if (bean.getOptions().get(4).getE() !=null){
                        holder.c05.setChecked(true);
                        lists.get(position).add(item.getOptions().get(4));
                    }else {
                        holder.c05.setChecked(false);
                    }
                }else if (bean.getOptions().size() == 4){
                    if (bean.getOptions().get(0).getA() !=null){
                        holder.c01.setChecked(true);
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        holder.c01.setChecked(false);
                    }
                    if (bean.getOptions().get(1).getB() !=null){
                        holder.c02.setChecked(true);
                        lists.get(position).add(item.getOptions().get(1));
                    }else {
                        holder.c02.setChecked(false);
                    }
                    if (bean.getOptions().get(2).getC() !=null){
                        holder.c03.setChecked(true);
                        lists.get(position).add(item.getOptions().get(2));
                    }else {
                        holder.c03.setChecked(false);
                    }
                    if (bean.getOptions().get(3).getD() !=null){
                        holder.c04.setChecked(true);
                        lists.get(position).add(item.getOptions().get(3));
                    }else {
                        holder.c04.setChecked(false);
                    }
                }else if (bean.getOptions().size() == 3){
                    if (bean.getOptions().get(0).getA() !=null){
                        holder.c01.setChecked(true);
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        holder.c01.setChecked(false);
                    }
                    if (bean.getOptions().get(1).getB() !=null){
                        holder.c02.setChecked(true);
                        lists.get(position).add(item.getOptions().get(1));
                    }else {
                        holder.c02.setChecked(false);
                    }
                    if (bean.getOptions().get(2).getC() !=null){
                        holder.c03.setChecked(true);
                        lists.get(position).add(item.getOptions().get(2));
                    }else {
                        holder.c03.setChecked(false);
                    }
                }
                else if (bean.getOptions().size() == 2){
                    if (bean.getOptions().get(0).getA() !=null){
                        holder.c01.setChecked(true);
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        holder.c01.setChecked(false);
                    }
                    if (bean.getOptions().get(1).getB() !=null){
                        holder.c02.setChecked(true);
                        lists.get(position).add(item.getOptions().get(1));
                    }else {
                        holder.c02.setChecked(false);
                    }
                }else if (bean.getOptions().size()  ==1){
                    if (bean.getOptions().get(0).getA() !=null){
                        holder.c01.setChecked(true);
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        holder.c01.setChecked(false);
                    }

                }
            }

            final ViewHolder checkHolder=holder;
            // Same click-based handling of c01 as in the four-option branch: the box has already
            // toggled when onClick runs, so isChecked decides between add and remove.
            holder.c01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (checkHolder.c01.isChecked()) {
                        lists.get(position).add(item.getOptions().get(0));
                    } else {
                        lists.get(position).remove(item.getOptions().get(0));
                    }
                }
            });
            holder.c02.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (isChecked){

                        lists.get(position).add(item.getOptions().get(1));

                    }else {
                        lists.get(position).remove(item.getOptions().get(1));

                    }
                }
            });
            holder.c03.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (isChecked){
                        lists.get(position).add(item.getOptions().get(2));

                    }else {
                        lists.get(position).remove(item.getOptions().get(2));

                    }
                }
            });
            holder.c04.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (isChecked){
                        lists.get(position).add(item.getOptions().get(3));


                    }else {
                        lists.get(position).remove(item.getOptions().get(3));

                    }
                }
            });
            // c05 is wired only in branches with five or more options. In shorter questions it
            // keeps no listener and its row is hidden.
            holder.c05.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (isChecked){
                        lists.get(position).add(item.getOptions().get(4));


                    }else {
                        lists.get(position).remove(item.getOptions().get(4));

                    }
                }
            });
        }

        // Adds option F to the five-option layout: rowf, viewf and c06 become visible, and G and H
        // stay hidden.
        if (item.getOptions().size() == 6){
//            六个多选
            holder.t02.setText("A " + item.getOptions().get(0).getA());
            holder.t03.setText("B " + item.getOptions().get(1).getB());
            holder.t04.setText("C " + item.getOptions().get(2).getC());
            holder.t05.setText("D " + item.getOptions().get(3).getD());
            holder.t06.setText("E "+item.getOptions().get(4).getE());
            // t07 shows option F, the text from getF of option index 5.
            holder.t07.setText("F "+item.getOptions().get(5).getF());

            holder.rowa.setVisibility(View.VISIBLE);
            holder.rowb.setVisibility(View.VISIBLE);
            holder.rowc.setVisibility(View.VISIBLE);
            holder.rowd.setVisibility(View.VISIBLE);

            holder.viewa.setVisibility(View.VISIBLE);
            holder.viewb.setVisibility(View.VISIBLE);
            holder.viewc.setVisibility(View.VISIBLE);
            holder.viewd.setVisibility(View.VISIBLE);
            holder.viewe.setVisibility(View.VISIBLE);
            holder.viewf.setVisibility(View.VISIBLE);
            holder.viewg.setVisibility(View.GONE);
            holder.viewh.setVisibility(View.GONE);

            holder.rowe.setVisibility(View.VISIBLE);
            holder.rowf.setVisibility(View.VISIBLE);
            holder.rowg.setVisibility(View.GONE);
            holder.rowh.setVisibility(View.GONE);
            if (bean != null){
                // Saved answers are matched by their entry count, from six down to one. A seven-
                // or eight-entry answer for a six-option question falls through every case and
                // sets no box.
                if (bean.getOptions().size() == 6){
                    if (bean.getOptions().get(0).getA() !=null){
                        holder.c01.setChecked(true);
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        holder.c01.setChecked(false);
                    }
                    if (bean.getOptions().get(1).getB() !=null){
                        holder.c02.setChecked(true);
                        lists.get(position).add(item.getOptions().get(1));
                    }else {
                        holder.c02.setChecked(false);
                    }
                    if (bean.getOptions().get(2).getC() !=null){
                        holder.c03.setChecked(true);
                        lists.get(position).add(item.getOptions().get(2));
                    }else {
                        holder.c03.setChecked(false);
                    }
                    if (bean.getOptions().get(3).getD() !=null){
                        holder.c04.setChecked(true);
                        lists.get(position).add(item.getOptions().get(3));
                    }else {
                        holder.c04.setChecked(false);
                    }
                    if (bean.getOptions().get(4).getE() !=null){
                        holder.c05.setChecked(true);
                        lists.get(position).add(item.getOptions().get(4));
                    }else {
                        holder.c05.setChecked(false);
                    }
                    // Entry 5 with getF decides c06, the last box this question shows.
                    if (bean.getOptions().get(5).getF() !=null){
                        holder.c06.setChecked(true);
                        lists.get(position).add(item.getOptions().get(5));
                    }else {
                        holder.c06.setChecked(false);
                    }
                }else if (bean.getOptions().size() == 5){
                    if (bean.getOptions().get(0).getA() !=null){
                        holder.c01.setChecked(true);
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        holder.c01.setChecked(false);
                    }
                    if (bean.getOptions().get(1).getB() !=null){
                        holder.c02.setChecked(true);
                        lists.get(position).add(item.getOptions().get(1));
                    }else {
                        holder.c02.setChecked(false);
                    }
                    if (bean.getOptions().get(2).getC() !=null){
                        holder.c03.setChecked(true);
                        lists.get(position).add(item.getOptions().get(2));
                    }else {
                        holder.c03.setChecked(false);
                    }
                    if (bean.getOptions().get(3).getD() !=null){
                        holder.c04.setChecked(true);
                        lists.get(position).add(item.getOptions().get(3));
                    }else {
                        holder.c04.setChecked(false);
                    }
                    if (bean.getOptions().get(4).getE() !=null){
                        holder.c05.setChecked(true);
                        lists.get(position).add(item.getOptions().get(4));
                    }else {
                        holder.c05.setChecked(false);
                    }
                }else if (bean.getOptions().size() == 4){
                    if (bean.getOptions().get(0).getA() !=null){
                        holder.c01.setChecked(true);
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        holder.c01.setChecked(false);
                    }
                    if (bean.getOptions().get(1).getB() !=null){
                        holder.c02.setChecked(true);
                        lists.get(position).add(item.getOptions().get(1));
                    }else {
                        holder.c02.setChecked(false);
                    }
                    if (bean.getOptions().get(2).getC() !=null){
                        holder.c03.setChecked(true);
                        lists.get(position).add(item.getOptions().get(2));
                    }else {
                        holder.c03.setChecked(false);
                    }
                    if (bean.getOptions().get(3).getD() !=null){
                        holder.c04.setChecked(true);
                        lists.get(position).add(item.getOptions().get(3));
                    }else {
                        holder.c04.setChecked(false);
                    }
                }else if (bean.getOptions().size() == 3){
                    if (bean.getOptions().get(0).getA() !=null){
                        holder.c01.setChecked(true);
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        holder.c01.setChecked(false);
                    }
                    if (bean.getOptions().get(1).getB() !=null){
                        holder.c02.setChecked(true);
                        lists.get(position).add(item.getOptions().get(1));
                    }else {
                        holder.c02.setChecked(false);
                    }
                    if (bean.getOptions().get(2).getC() !=null){
                        holder.c03.setChecked(true);
                        lists.get(position).add(item.getOptions().get(2));
                    }else {
                        holder.c03.setChecked(false);
                    }
                }else if (bean.getOptions().size() == 2){
                    if (bean.getOptions().get(0).getA() !=null){
                        holder.c01.setChecked(true);
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        holder.c01.setChecked(false);
                    }
                    if (bean.getOptions().get(1).getB() !=null){
                        holder.c02.setChecked(true);
                        lists.get(position).add(item.getOptions().get(1));
                    }else {
                        holder.c02.setChecked(false);
                    }
                }else if (bean.getOptions().size()  ==1){
                    if (bean.getOptions().get(0).getA() !=null){
                        holder.c01.setChecked(true);
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        holder.c01.setChecked(false);
                    }

                }
            }

            // checkHolder is declared again in each branch. At most one branch runs per call, so
            // c01 gets exactly one listener per bind whenever the count is between one and eight.
            final ViewHolder checkHolder=holder;
            holder.c01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (checkHolder.c01.isChecked()) {
                        lists.get(position).add(item.getOptions().get(0));
                    } else {
                        lists.get(position).remove(item.getOptions().get(0));
                    }
                }
            });

            holder.c02.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (isChecked){

                        lists.get(position).add(item.getOptions().get(1));

                    }else {
                        lists.get(position).remove(item.getOptions().get(1));

                    }
                }
            });
            holder.c03.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (isChecked){
                        lists.get(position).add(item.getOptions().get(2));

                    }else {
                        lists.get(position).remove(item.getOptions().get(2));

                    }
                }
            });
            holder.c04.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (isChecked){
                        lists.get(position).add(item.getOptions().get(3));


                    }else {
                        lists.get(position).remove(item.getOptions().get(3));

                    }
                }
            });
            holder.c05.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (isChecked){
                        lists.get(position).add(item.getOptions().get(4));


                    }else {
                        lists.get(position).remove(item.getOptions().get(4));

                    }
                }
            });
            // c06 adds and removes option index 5. The object always comes from item, so a later
            // removal finds the same object that an earlier add stored.
            holder.c06.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (isChecked){
                        lists.get(position).add(item.getOptions().get(5));


                    }else {
                        lists.get(position).remove(item.getOptions().get(5));

                    }
                }
            });
        }
        // Seven options show rows and dividers A to G, and only rowh and viewh are hidden.
        if (item.getOptions().size() == 7){
//            七个多选
            holder.t02.setText("A " + item.getOptions().get(0).getA());
            holder.t03.setText("B " + item.getOptions().get(1).getB());
            holder.t04.setText("C " + item.getOptions().get(2).getC());
            holder.t05.setText("D " + item.getOptions().get(3).getD());
            holder.t06.setText("E "+item.getOptions().get(4).getE());
            holder.t07.setText("F "+item.getOptions().get(5).getF());
            // t08 shows option G, the text from getG of option index 6.
            holder.t08.setText("G "+item.getOptions().get(6).getG());

            holder.rowa.setVisibility(View.VISIBLE);
            holder.rowb.setVisibility(View.VISIBLE);
            holder.rowc.setVisibility(View.VISIBLE);
            holder.rowd.setVisibility(View.VISIBLE);

            holder.viewa.setVisibility(View.VISIBLE);
            holder.viewb.setVisibility(View.VISIBLE);
            holder.viewc.setVisibility(View.VISIBLE);
            holder.viewd.setVisibility(View.VISIBLE);
            holder.viewe.setVisibility(View.VISIBLE);
            holder.viewf.setVisibility(View.VISIBLE);
            holder.viewg.setVisibility(View.VISIBLE);
            holder.viewh.setVisibility(View.GONE);

            holder.rowe.setVisibility(View.VISIBLE);
            holder.rowf.setVisibility(View.VISIBLE);
            holder.rowg.setVisibility(View.VISIBLE);
            holder.rowh.setVisibility(View.GONE);
            if (bean != null){
                // Only a seven-entry saved answer can reach c07. The six- to one-entry cases below
                // apply the same letter-by-index test to fewer boxes.
                if (bean.getOptions().size() == 7){
                    if (bean.getOptions().get(0).getA() !=null){
                        holder.c01.setChecked(true);
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        holder.c01.setChecked(false);
                    }
                    if (bean.getOptions().get(1).getB() !=null){
                        holder.c02.setChecked(true);
                        lists.get(position).add(item.getOptions().get(1));
                    }else {
                        holder.c02.setChecked(false);
                    }
                    if (bean.getOptions().get(2).getC() !=null){
                        holder.c03.setChecked(true);
                        lists.get(position).add(item.getOptions().get(2));
                    }else {
                        holder.c03.setChecked(false);
                    }
                    if (bean.getOptions().get(3).getD() !=null){
                        holder.c04.setChecked(true);
                        lists.get(position).add(item.getOptions().get(3));
                    }else {
                        holder.c04.setChecked(false);
                    }
                    if (bean.getOptions().get(4).getE() !=null){
                        holder.c05.setChecked(true);
                        lists.get(position).add(item.getOptions().get(4));
                    }else {
                        holder.c05.setChecked(false);
                    }
                    if (bean.getOptions().get(5).getF() !=null){
                        holder.c06.setChecked(true);
                        lists.get(position).add(item.getOptions().get(5));
                    }else {
                        holder.c06.setChecked(false);
                    }
                    if (bean.getOptions().get(6).getG() !=null){
                        holder.c07.setChecked(true);
                        lists.get(position).add(item.getOptions().get(6));
                    }else {
                        holder.c07.setChecked(false);
                    }
                }else if (bean.getOptions().size() == 6){
                    if (bean.getOptions().get(0).getA() !=null){
                        holder.c01.setChecked(true);
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        holder.c01.setChecked(false);
                    }
                    if (bean.getOptions().get(1).getB() !=null){
                        holder.c02.setChecked(true);
                        lists.get(position).add(item.getOptions().get(1));
                    }else {
                        holder.c02.setChecked(false);
                    }
                    if (bean.getOptions().get(2).getC() !=null){
                        holder.c03.setChecked(true);
                        lists.get(position).add(item.getOptions().get(2));
                    }else {
                        holder.c03.setChecked(false);
                    }
                    if (bean.getOptions().get(3).getD() !=null){
                        holder.c04.setChecked(true);
                        lists.get(position).add(item.getOptions().get(3));
                    }else {
                        holder.c04.setChecked(false);
                    }
                    if (bean.getOptions().get(4).getE() !=null){
                        holder.c05.setChecked(true);
                        lists.get(position).add(item.getOptions().get(4));
                    }else {
                        holder.c05.setChecked(false);
                    }
                    if (bean.getOptions().get(5).getF() !=null){
                        holder.c06.setChecked(true);
                        lists.get(position).add(item.getOptions().get(5));
                    }else {
                        holder.c06.setChecked(false);
                    }
                }else if (bean.getOptions().size() == 5){
                    if (bean.getOptions().get(0).getA() !=null){
                        holder.c01.setChecked(true);
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        holder.c01.setChecked(false);
                    }
                    if (bean.getOptions().get(1).getB() !=null){
                        holder.c02.setChecked(true);
                        lists.get(position).add(item.getOptions().get(1));
                    }else {
                        holder.c02.setChecked(false);
                    }
                    if (bean.getOptions().get(2).getC() !=null){
                        holder.c03.setChecked(true);
                        lists.get(position).add(item.getOptions().get(2));
                    }else {
                        holder.c03.setChecked(false);
                    }
                    if (bean.getOptions().get(3).getD() !=null){
                        holder.c04.setChecked(true);
                        lists.get(position).add(item.getOptions().get(3));
                    }else {
                        holder.c04.setChecked(false);
                    }
                    if (bean.getOptions().get(4).getE() !=null){
                        holder.c05.setChecked(true);
                        lists.get(position).add(item.getOptions().get(4));
                    }else {
                        holder.c05.setChecked(false);
                    }
                }else if (bean.getOptions().size() == 4){
                    if (bean.getOptions().get(0).getA() !=null){
                        holder.c01.setChecked(true);
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        holder.c01.setChecked(false);
                    }
                    if (bean.getOptions().get(1).getB() !=null){
                        holder.c02.setChecked(true);
                        lists.get(position).add(item.getOptions().get(1));
                    }else {
                        holder.c02.setChecked(false);
                    }
                    if (bean.getOptions().get(2).getC() !=null){
                        holder.c03.setChecked(true);
                        lists.get(position).add(item.getOptions().get(2));
                    }else {
                        holder.c03.setChecked(false);
                    }
                    if (bean.getOptions().get(3).getD() !=null){
                        holder.c04.setChecked(true);
                        lists.get(position).add(item.getOptions().get(3));
                    }else {
                        holder.c04.setChecked(false);
                    }
                }else if (bean.getOptions().size() == 3){
                    if (bean.getOptions().get(0).getA() !=null){
                        holder.c01.setChecked(true);
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        holder.c01.setChecked(false);
                    }
                    if (bean.getOptions().get(1).getB() !=null){
                        holder.c02.setChecked(true);
                        lists.get(position).add(item.getOptions().get(1));
                    }else {
                        holder.c02.setChecked(false);
                    }
                    if (bean.getOptions().get(2).getC() !=null){
                        holder.c03.setChecked(true);
                        lists.get(position).add(item.getOptions().get(2));
                    }else {
                        holder.c03.setChecked(false);
                    }
                }else if (bean.getOptions().size() == 2){
                    if (bean.getOptions().get(0).getA() !=null){
                        holder.c01.setChecked(true);
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        holder.c01.setChecked(false);
                    }
                    if (bean.getOptions().get(1).getB() !=null){
                        holder.c02.setChecked(true);
                        lists.get(position).add(item.getOptions().get(1));
                    }else {
                        holder.c02.setChecked(false);
                    }
                }else if (bean.getOptions().size()  ==1){
                    if (bean.getOptions().get(0).getA() !=null){
                        holder.c01.setChecked(true);
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        holder.c01.setChecked(false);
                    }

                }
            }

            final ViewHolder checkHolder=holder;
            holder.c01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (checkHolder.c01.isChecked()) {
                        lists.get(position).add(item.getOptions().get(0));
                    } else {
                        lists.get(position).remove(item.getOptions().get(0));
                    }
                }
            });
            holder.c02.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (isChecked){

                        lists.get(position).add(item.getOptions().get(1));

                    }else {
                        lists.get(position).remove(item.getOptions().get(1));

                    }
                }
            });
            holder.c03.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (isChecked){
                        lists.get(position).add(item.getOptions().get(2));

                    }else {
                        lists.get(position).remove(item.getOptions().get(2));

                    }
                }
            });
            holder.c04.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (isChecked){
                        lists.get(position).add(item.getOptions().get(3));


                    }else {
                        lists.get(position).remove(item.getOptions().get(3));

                    }
                }
            });
            holder.c05.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (isChecked){
                        lists.get(position).add(item.getOptions().get(4));


                    }else {
                        lists.get(position).remove(item.getOptions().get(4));

                    }
                }
            });
            holder.c06.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (isChecked){
                        lists.get(position).add(item.getOptions().get(5));


                    }else {
                        lists.get(position).remove(item.getOptions().get(5));

                    }
                }
            });
            // c07 maps to option index 6, the seventh option object of this question.
            holder.c07.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (isChecked){
                        lists.get(position).add(item.getOptions().get(6));


                    }else {
                        lists.get(position).remove(item.getOptions().get(6));

                    }
                }
            });
        }
        // Eight options is the largest count with a branch: every row and divider is shown and all
        // eight boxes get listeners.
        if (item.getOptions().size() == 8){
//            八个多选
            holder.t02.setText("A " + item.getOptions().get(0).getA());
            holder.t03.setText("B " + item.getOptions().get(1).getB());
            holder.t04.setText("C " + item.getOptions().get(2).getC());
            holder.t05.setText("D " + item.getOptions().get(3).getD());
            holder.t06.setText("E "+item.getOptions().get(4).getE());
            holder.t07.setText("F "+item.getOptions().get(5).getF());
            holder.t08.setText("G "+item.getOptions().get(6).getG());
            // t09 shows option H, the text from getH of option index 7, the last letter the holder
            // has a field for.
            holder.t09.setText("H "+item.getOptions().get(7).getH());

            holder.rowa.setVisibility(View.VISIBLE);
            holder.rowb.setVisibility(View.VISIBLE);
            holder.rowc.setVisibility(View.VISIBLE);
            holder.rowd.setVisibility(View.VISIBLE);

            holder.viewa.setVisibility(View.VISIBLE);
            holder.viewb.setVisibility(View.VISIBLE);
            holder.viewc.setVisibility(View.VISIBLE);
            holder.viewd.setVisibility(View.VISIBLE);
            holder.viewe.setVisibility(View.VISIBLE);
            holder.viewf.setVisibility(View.VISIBLE);
            holder.viewg.setVisibility(View.VISIBLE);
            holder.viewh.setVisibility(View.VISIBLE);

            holder.rowe.setVisibility(View.VISIBLE);
            holder.rowf.setVisibility(View.VISIBLE);
            holder.rowg.setVisibility(View.VISIBLE);
            holder.rowh.setVisibility(View.VISIBLE);
            if (bean != null){
                // Saved answers of one to eight entries are matched. Entry k sets box k only when
                // its k-th letter is non-null, and any box beyond the saved count keeps the state
                // from the reset loop.
                if (bean.getOptions().size() == 8){
                    if (bean.getOptions().get(0).getA() !=null){
                        holder.c01.setChecked(true);
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        holder.c01.setChecked(false);
                    }
                    if (bean.getOptions().get(1).getB() !=null){
                        holder.c02.setChecked(true);
                        lists.get(position).add(item.getOptions().get(1));
                    }else {
                        holder.c02.setChecked(false);
                    }
                    if (bean.getOptions().get(2).getC() !=null){
                        holder.c03.setChecked(true);
                        lists.get(position).add(item.getOptions().get(2));
                    }else {
                        holder.c03.setChecked(false);
                    }
                    if (bean.getOptions().get(3).getD() !=null){
                        holder.c04.setChecked(true);
                        lists.get(position).add(item.getOptions().get(3));
                    }else {
                        holder.c04.setChecked(false);
                    }
                    if (bean.getOptions().get(4).getE() !=null){
                        holder.c05.setChecked(true);
                        lists.get(position).add(item.getOptions().get(4));
                    }else {
                        holder.c05.setChecked(false);
                    }
                    if (bean.getOptions().get(5).getF() !=null){
                        holder.c06.setChecked(true);
                        lists.get(position).add(item.getOptions().get(5));
                    }else {
                        holder.c06.setChecked(false);
                    }
                    if (bean.getOptions().get(6).getG() !=null){
                        holder.c07.setChecked(true);
                        lists.get(position).add(item.getOptions().get(6));
                    }else {
                        holder.c07.setChecked(false);
                    }
                    // c08 can be set from a saved answer only when that answer has all eight
                    // entries.
                    if (bean.getOptions().get(7).getH() !=null){
                        holder.c08.setChecked(true);
                        lists.get(position).add(item.getOptions().get(7));
                    }else {
                        holder.c08.setChecked(false);
                    }
                }else if (bean.getOptions().size() == 7){
                    if (bean.getOptions().get(0).getA() !=null){
                        holder.c01.setChecked(true);
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        holder.c01.setChecked(false);
                    }
                    if (bean.getOptions().get(1).getB() !=null){
                        holder.c02.setChecked(true);
                        lists.get(position).add(item.getOptions().get(1));
                    }else {
                        holder.c02.setChecked(false);
                    }
                    if (bean.getOptions().get(2).getC() !=null){
                        holder.c03.setChecked(true);
                        lists.get(position).add(item.getOptions().get(2));
                    }else {
                        holder.c03.setChecked(false);
                    }
                    if (bean.getOptions().get(3).getD() !=null){
                        holder.c04.setChecked(true);
                        lists.get(position).add(item.getOptions().get(3));
                    }else {
                        holder.c04.setChecked(false);
                    }
                    if (bean.getOptions().get(4).getE() !=null){
                        holder.c05.setChecked(true);
                        lists.get(position).add(item.getOptions().get(4));
                    }else {
                        holder.c05.setChecked(false);
                    }
                    if (bean.getOptions().get(5).getF() !=null){
                        holder.c06.setChecked(true);
                        lists.get(position).add(item.getOptions().get(5));
                    }else {
                        holder.c06.setChecked(false);
                    }
                    if (bean.getOptions().get(6).getG() !=null){
                        holder.c07.setChecked(true);
                        lists.get(position).add(item.getOptions().get(6));
                    }else {
                        holder.c07.setChecked(false);
                    }
                }else if (bean.getOptions().size() == 6){
                    if (bean.getOptions().get(0).getA() !=null){
                        holder.c01.setChecked(true);
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        holder.c01.setChecked(false);
                    }
                    if (bean.getOptions().get(1).getB() !=null){
                        holder.c02.setChecked(true);
                        lists.get(position).add(item.getOptions().get(1));
                    }else {
                        holder.c02.setChecked(false);
                    }
                    if (bean.getOptions().get(2).getC() !=null){
                        holder.c03.setChecked(true);
                        lists.get(position).add(item.getOptions().get(2));
                    }else {
                        holder.c03.setChecked(false);
                    }
                    if (bean.getOptions().get(3).getD() !=null){
                        holder.c04.setChecked(true);
                        lists.get(position).add(item.getOptions().get(3));
                    }else {
                        holder.c04.setChecked(false);
                    }
                    if (bean.getOptions().get(4).getE() !=null){
                        holder.c05.setChecked(true);
                        lists.get(position).add(item.getOptions().get(4));
                    }else {
                        holder.c05.setChecked(false);
                    }
                    if (bean.getOptions().get(5).getF() !=null){
                        holder.c06.setChecked(true);
                        lists.get(position).add(item.getOptions().get(5));
                    }else {
                        holder.c06.setChecked(false);
                    }
                }else if (bean.getOptions().size() == 5){
                    if (bean.getOptions().get(0).getA() !=null){
                        holder.c01.setChecked(true);
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        holder.c01.setChecked(false);
                    }
                    if (bean.getOptions().get(1).getB() !=null){
                        holder.c02.setChecked(true);
                        lists.get(position).add(item.getOptions().get(1));
                    }else {
                        holder.c02.setChecked(false);
                    }
                    if (bean.getOptions().get(2).getC() !=null){
                        holder.c03.setChecked(true);
                        lists.get(position).add(item.getOptions().get(2));
                    }else {
                        holder.c03.setChecked(false);
                    }
                    if (bean.getOptions().get(3).getD() !=null){
                        holder.c04.setChecked(true);
                        lists.get(position).add(item.getOptions().get(3));
                    }else {
                        holder.c04.setChecked(false);
                    }
                    if (bean.getOptions().get(4).getE() !=null){
                        holder.c05.setChecked(true);
                        lists.get(position).add(item.getOptions().get(4));
                    }else {
                        holder.c05.setChecked(false);
                    }
                }else if (bean.getOptions().size() == 4){
                    if (bean.getOptions().get(0).getA() !=null){
                        holder.c01.setChecked(true);
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        holder.c01.setChecked(false);
                    }
                    if (bean.getOptions().get(1).getB() !=null){
                        holder.c02.setChecked(true);
                        lists.get(position).add(item.getOptions().get(1));
                    }else {
                        holder.c02.setChecked(false);
                    }
                    if (bean.getOptions().get(2).getC() !=null){
                        holder.c03.setChecked(true);
                        lists.get(position).add(item.getOptions().get(2));
                    }else {
                        holder.c03.setChecked(false);
                    }
                    if (bean.getOptions().get(3).getD() !=null){
                        holder.c04.setChecked(true);
                        lists.get(position).add(item.getOptions().get(3));
                    }else {
                        holder.c04.setChecked(false);
                    }
                }else if (bean.getOptions().size() == 3){
                    if (bean.getOptions().get(0).getA() !=null){
                        holder.c01.setChecked(true);
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        holder.c01.setChecked(false);
                    }
                    if (bean.getOptions().get(1).getB() !=null){
                        holder.c02.setChecked(true);
                        lists.get(position).add(item.getOptions().get(1));
                    }else {
                        holder.c02.setChecked(false);
                    }
                    if (bean.getOptions().get(2).getC() !=null){
                        holder.c03.setChecked(true);
                        lists.get(position).add(item.getOptions().get(2));
                    }else {
                        holder.c03.setChecked(false);
                    }
                }else if (bean.getOptions().size() == 2){
                    if (bean.getOptions().get(0).getA() !=null){
                        holder.c01.setChecked(true);
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        holder.c01.setChecked(false);
                    }
                    if (bean.getOptions().get(1).getB() !=null){
                        holder.c02.setChecked(true);
                        lists.get(position).add(item.getOptions().get(1));
                    }else {
                        holder.c02.setChecked(false);
                    }
                }else if (bean.getOptions().size()  ==1){
                    if (bean.getOptions().get(0).getA() !=null){
                        holder.c01.setChecked(true);
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        holder.c01.setChecked(false);
                    }

                }
            }

            final ViewHolder checkHolder=holder;
            holder.c01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (checkHolder.c01.isChecked()) {
                        lists.get(position).add(item.getOptions().get(0));
                    } else {
                        lists.get(position).remove(item.getOptions().get(0));
                    }
                }
            });
            holder.c02.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (isChecked){

                        lists.get(position).add(item.getOptions().get(1));

                    }else {
                        lists.get(position).remove(item.getOptions().get(1));

                    }
                }
            });
            holder.c03.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (isChecked){
                        lists.get(position).add(item.getOptions().get(2));

                    }else {
                        lists.get(position).remove(item.getOptions().get(2));

                    }
                }
            });
            holder.c04.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (isChecked){
                        lists.get(position).add(item.getOptions().get(3));


                    }else {
                        lists.get(position).remove(item.getOptions().get(3));

                    }
                }
            });
            holder.c05.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (isChecked){
                        lists.get(position).add(item.getOptions().get(4));


                    }else {
                        lists.get(position).remove(item.getOptions().get(4));

                    }
                }
            });
            holder.c06.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (isChecked){
                        lists.get(position).add(item.getOptions().get(5));


                    }else {
                        lists.get(position).remove(item.getOptions().get(5));

                    }
                }
            });
            holder.c07.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (isChecked){
                        lists.get(position).add(item.getOptions().get(6));


                    }else {
                        lists.get(position).remove(item.getOptions().get(6));

                    }
                }
            });
            // c08 is wired only in this branch, since no other branch shows row H.
            holder.c08.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (isChecked){
                        lists.get(position).add(item.getOptions().get(7));


                    }else {
                        lists.get(position).remove(item.getOptions().get(7));

                    }
                }
            });
        }
        // Three options show rows A to C and hide D to H. This branch and the two shorter ones
        // give c01 an OnCheckedChangeListener instead of a click listener, so here c01 also reacts
        // to later setChecked calls, as the other boxes do.
        if (item.getOptions().size() == 3){
//            三个选项
            holder.t02.setText("A "+item.getOptions().get(0).getA());
            holder.t03.setText("B "+item.getOptions().get(1).getB());
            holder.t04.setText("C "+item.getOptions().get(2).getC());

            holder.rowa.setVisibility(View.VISIBLE);
            holder.rowb.setVisibility(View.VISIBLE);
            holder.rowc.setVisibility(View.VISIBLE);

            holder.viewa.setVisibility(View.VISIBLE);
            holder.viewb.setVisibility(View.VISIBLE);
            holder.viewc.setVisibility(View.VISIBLE);

            // Rows D to H must be hidden explicitly, since a recycled row may have shown them for
            // a longer question.
            holder.rowd.setVisibility(View.GONE);
            holder.rowe.setVisibility(View.GONE);
            holder.rowf.setVisibility(View.GONE);
            holder.rowg.setVisibility(View.GONE);
            holder.rowh.setVisibility(View.GONE);

            holder.viewd.setVisibility(View.GONE);
            holder.viewe.setVisibility(View.GONE);
            holder.viewf.setVisibility(View.GONE);
            holder.viewg.setVisibility(View.GONE);
            holder.viewh.setVisibility(View.GONE);

            if (bean != null){
                // Saved answers of one to three entries are handled. An answer with more entries
                // than the question's three options fits no case and sets no box.
                if (bean.getOptions().size() == 3){
                    if (bean.getOptions().get(0).getA() !=null){
                        holder.c01.setChecked(true);
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        holder.c01.setChecked(false);
                    }
                    if (bean.getOptions().get(1).getB() !=null){
                        holder.c02.setChecked(true);
                        lists.get(position).add(item.getOptions().get(1));
                    }else {
                        holder.c02.setChecked(false);
                    }
                    if (bean.getOptions().get(2).getC() !=null){
                        holder.c03.setChecked(true);
                        lists.get(position).add(item.getOptions().get(2));
                    }else {
                        holder.c03.setChecked(false);
                    }
                }else if (bean.getOptions().size() == 2){
                    if (bean.getOptions().get(0).getA() !=null){
                        holder.c01.setChecked(true);
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        holder.c01.setChecked(false);
                    }
                    if (bean.getOptions().get(1).getB() !=null){
                        holder.c02.setChecked(true);
                        lists.get(position).add(item.getOptions().get(1));
                    }else {
                        holder.c02.setChecked(false);
                    }
                }else if (bean.getOptions().size()  ==1){
                    if (bean.getOptions().get(0).getA() !=null){
                        holder.c01.setChecked(true);
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        holder.c01.setChecked(false);
                    }

                }
            }
            // It is attached after the saved-answer step, so the setChecked calls above do not
            // trigger it and add nothing twice.
            holder.c01.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked){
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        lists.get(position).remove(item.getOptions().get(0));
                    }
                }
            });
            holder.c02.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (isChecked){

                        lists.get(position).add(item.getOptions().get(1));

                    }else {
                        lists.get(position).remove(item.getOptions().get(1));

                    }
                }
            });
            holder.c03.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (isChecked){
                        lists.get(position).add(item.getOptions().get(2));

                    }else {
                        lists.get(position).remove(item.getOptions().get(2));

                    }
                }
            });
        }

        // Two options keep rows A and B visible and hide C to H, dividers included.
        if (item.getOptions().size() == 2){
//            两个选项
            holder.t02.setText("A "+item.getOptions().get(0).getA());
            holder.t03.setText("B "+item.getOptions().get(1).getB());

            holder.rowa.setVisibility(View.VISIBLE);
            holder.rowb.setVisibility(View.VISIBLE);

            holder.rowc.setVisibility(View.GONE);

            holder.rowd.setVisibility(View.GONE);
            holder.rowe.setVisibility(View.GONE);
            holder.rowf.setVisibility(View.GONE);
            holder.rowg.setVisibility(View.GONE);
            holder.rowh.setVisibility(View.GONE);

            holder.viewa.setVisibility(View.VISIBLE);
            holder.viewb.setVisibility(View.VISIBLE);

            holder.viewc.setVisibility(View.GONE);
            holder.viewd.setVisibility(View.GONE);
            holder.viewe.setVisibility(View.GONE);
            holder.viewf.setVisibility(View.GONE);
            holder.viewg.setVisibility(View.GONE);
            holder.viewh.setVisibility(View.GONE);


            if (bean != null){
                // Only saved answers of one or two entries can set boxes for a two-option
                // question.
                if (bean.getOptions().size() == 2){
                    if (bean.getOptions().get(0).getA() !=null){
                        holder.c01.setChecked(true);
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        holder.c01.setChecked(false);
                    }
                    if (bean.getOptions().get(1).getB() !=null){
                        holder.c02.setChecked(true);
                        lists.get(position).add(item.getOptions().get(1));
                    }else {
                        holder.c02.setChecked(false);
                    }
                }else if (bean.getOptions().size()  ==1){
                    if (bean.getOptions().get(0).getA() !=null){
                        holder.c01.setChecked(true);
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        holder.c01.setChecked(false);
                    }

                }
            }
            // Checking A adds option 0 and unchecking removes it, the same handling as c02 but for
            // the first option.
            holder.c01.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked){

                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        lists.get(position).remove(item.getOptions().get(0));
                    }
                }
            });
            holder.c02.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (isChecked){

                        lists.get(position).add(item.getOptions().get(1));

                    }else {
                        lists.get(position).remove(item.getOptions().get(1));

                    }
                }
            });
        }


        // A single option keeps only row A and its divider visible.
        if (item.getOptions().size() == 1){
//            一个选项
            holder.t02.setText("A "+item.getOptions().get(0).getA());

            holder.rowa.setVisibility(View.VISIBLE);
            holder.rowb.setVisibility(View.GONE);

            holder.rowc.setVisibility(View.GONE);

            holder.rowd.setVisibility(View.GONE);
            holder.rowe.setVisibility(View.GONE);
            holder.rowf.setVisibility(View.GONE);
            holder.rowg.setVisibility(View.GONE);
            holder.rowh.setVisibility(View.GONE);

            holder.viewa.setVisibility(View.VISIBLE);
            holder.viewb.setVisibility(View.GONE);

            holder.viewc.setVisibility(View.GONE);
            holder.viewd.setVisibility(View.GONE);
            holder.viewe.setVisibility(View.GONE);
            holder.viewf.setVisibility(View.GONE);
            holder.viewg.setVisibility(View.GONE);
            holder.viewh.setVisibility(View.GONE);


            if (bean != null){
                // Only a one-entry saved answer is considered here, and its first entry's getA
                // decides c01.
                if (bean.getOptions().size() ==1){
                    if (bean.getOptions().get(0).getA() !=null){
                        holder.c01.setChecked(true);
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        holder.c01.setChecked(false);
                    }

                }
            }
            // This is the only listener a one-option row has. The other seven boxes stay detached
            // by the reset loop and hidden.
            holder.c01.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked){
                        lists.get(position).add(item.getOptions().get(0));
                    }else {
                        lists.get(position).remove(item.getOptions().get(0));
                    }
                }
            });
        }


        // Built after all the count branches, so the entry includes any options a saved answer
        // added during this call. For zero options, or more than eight, it is built from the
        // selection list as it stood.
        tiwenjuan = new Newtijiaowenjuan(item.getQuestion(),lists.get(position));
        // Replaces this question's entry, so each question stands in tijiaoList once.
        tijiaoList.set(position, tiwenjuan);


        // Returns the recycled view when one was passed in, otherwise the newly inflated row.
        return convertView;
    }


    /**
     * Caches a row's child views so that a recycled row skips the findViewById lookups. The fields
     * are filled once, when the row is inflated, and are not replaced afterwards.
     */
    class ViewHolder {
        /**
         * t01 holds the numbered question text, and t02 to t09 hold the texts for options A to H.
         */
        public TextView t01,t02,t03,t04,t05,t06,t07,t08,t09;
        /**
         * The boxes are indexed by option position: c01 is option 0 (A) and c08 is option 7 (H).
         * getView resets all eight on every bind.
         */
        public CheckBox c01,c02,c03,c04,c05,c06,c07,c08;
        /**
         * rowa to rowh are the rows for options A to H. A row is hidden when its option does not
         * exist.
         */
        public RelativeLayout rowa,rowb,rowc,rowd,rowe,rowf,rowg,rowh;
        /**
         * viewa to viewh are shown and hidden together with rows rowa to rowh.
         */
        public View viewa,viewb,viewc,viewd,viewe,viewf,viewg,viewh;

    }
}
