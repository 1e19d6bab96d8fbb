/*
 * Shows a contract's photos in five categories, each with a count label and up to five thumbnail
 * slots, and lets the user add gallery photos to a category while the contract status allows it.
 * onCreateView binds the views, reads local history to toggle red-dot markers, wires the add
 * buttons and calls getshuju, which fetches the photo groups into the static lists photo1 to
 * photo5 and fills the slots. Picker results come back through myactivityresult, which puts one
 * reusable group of local paths at the head of a category's list and records that category in
 * pickType. onResume redraws from the static lists, and onDestroy empties them.
 */
package contract.duocai.com.custom_serve.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.yanzhenjie.album.Album;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.ActPhotoList11;
import contract.duocai.com.custom_serve.activity.ActPhotoList22;
import contract.duocai.com.custom_serve.activity.ActPhotoList33;
import contract.duocai.com.custom_serve.activity.ActPhotoList44;
import contract.duocai.com.custom_serve.activity.ActPhotoListz1;
import contract.duocai.com.custom_serve.activity.hetongxiangqingmain;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.database.DBToolZhaoPian;
import contract.duocai.com.custom_serve.dbtable.HtZhaoPian;
import contract.duocai.com.custom_serve.pojo.Htzhaopian;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its photo data in static lists, so the data is shared with any code that reads photo1 to
 * photo5 or the getters below. Those lists outlive a single fragment instance until onDestroy
 * empties them.
 */
public class fffzhaopian extends Fragment {
    /**
     * Each "more" view is bound to the same id as the fifth thumbnail slot of its category (i5,
     * ii5, iii5, iiii5, iiiii5). The fifth thumbnail is therefore also the tap target that opens
     * the full list for that category.
     */
    ImageView zhuanjieMore, shenfenMore, chanquanMore, fangwuMore, guanliMore;
    /**
     * Five thumbnail slots for the first category, in display order. Index i receives the i-th
     * image URL, so the list must hold exactly the five views the loaders below index into.
     */
    private List<ImageView> listImageView;
    private List<ImageView> listImageViewShenFen;
    /**
     * Slots for the third, fourth and fifth categories, filled the same way as listImageView.
     */
    private List<ImageView> listImageViewChanQuan, ListImageViewFangwu, ListImageViewGuanLi;
    ImageView zhuanjiejia, addshenfen, addchanquan, addfangwu, addguanli;
    /**
     * Count labels, one per category. Each shows the number of non-empty photo entries in the
     * matching photoN list, not just the five shown as thumbnails.
     */
    TextView tu1, tu2, tu3, tu4, tu5;
    Gson gson = new Gson();
    /**
     * Created in onStart of the network callback and dismissed in onFinish. It stays null if the
     * fragment was detached when the request started.
     */
    ProgressDialog dialog;
    /**
     * Groups of photos for the first category, as parsed from the server or built by
     * myactivityresult. The field is null until the first response or pick, and after onDestroy it
     * is an emptied list rather than null.
     */
    public static List<Htzhaopian.DataBean.Photo1Bean> photo1;
    public static List<Htzhaopian.DataBean.Photo2Bean> photo2;
    public static List<Htzhaopian.DataBean.Photo3Bean> photo3;
    public static List<Htzhaopian.DataBean.Photo4Bean> photo4;
    public static List<Htzhaopian.DataBean.Photo5Bean> photo5;
    /**
     * Image URLs gathered from the server response for each category. They are appended to in
     * onSucceed and cleared only in onDestroy.
     */
    List<String> urls1 = new ArrayList<>();
    List<String> urls2 = new ArrayList<>();
    List<String> urls3 = new ArrayList<>();
    List<String> urls4 = new ArrayList<>();
    List<String> urls5 = new ArrayList<>();
    /**
     * A single group object reused for every accepted pick in the first category. pickedPhotos1
     * grows with each pick, and the group is kept at index 0 of photo1 so that later picks extend
     * it instead of adding new groups.
     */
    Htzhaopian.DataBean.Photo1Bean pickedGroup1 = new Htzhaopian.DataBean.Photo1Bean();
    List<Htzhaopian.DataBean.Photo1Bean.PhotosBean> pickedPhotos1 = new ArrayList<>();
    Htzhaopian.DataBean.Photo2Bean pickedGroup2 = new Htzhaopian.DataBean.Photo2Bean();
    List<Htzhaopian.DataBean.Photo2Bean.PhotosBean> pickedPhotos2 = new ArrayList<>();
    Htzhaopian.DataBean.Photo3Bean pickedGroup3 = new Htzhaopian.DataBean.Photo3Bean();
    List<Htzhaopian.DataBean.Photo3Bean.PhotosBean> pickedPhotos3 = new ArrayList<>();
    Htzhaopian.DataBean.Photo4Bean pickedGroup4 = new Htzhaopian.DataBean.Photo4Bean();
    List<Htzhaopian.DataBean.Photo4Bean.PhotosBean> pickedPhotos4 = new ArrayList<>();
    Htzhaopian.DataBean.Photo5Bean pickedGroup5 = new Htzhaopian.DataBean.Photo5Bean();
    List<Htzhaopian.DataBean.Photo5Bean.PhotosBean> pickedPhotos5 = new ArrayList<>();
    /**
     * Selects which categories onResume redraws. It starts from the intent extra "aaa" (default 0)
     * and is then set to the request code of the last accepted pick, 0 to 4.
     */
    private int pickType;
    /**
     * Red-dot markers, one per category. Only the first four are toggled, by chaxunzhaopian.
     */
    ImageView zhuanjiezhaohongdian, shenfenzhaohongdian, chanquanzhaohongdian, fangwuzhaohongdian, guanlizhaohongdian;


    /**
     * Rows of the fifth category. They are shown only when pager_main.photo is true, see the end
     * of onCreateView.
     */
    RelativeLayout guanlizhaoshangmian;
    RelativeLayout guanlizhaoxiamian;

    /**
     * Inflates the layout and binds every view first, because the DB callback, the click handlers
     * and the network callback all write to these fields. It then starts the local history query
     * and the server fetch.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters declared on the root element of
        // ffzhaopian are not applied. The fragment host attaches the returned view itself.
        View view = inflater.inflate(R.layout.ffzhaopian, null);
        zhuanjieMore = (ImageView) view.findViewById(R.id.i5);
        shenfenMore = (ImageView) view.findViewById(R.id.ii5);
        chanquanMore = (ImageView) view.findViewById(R.id.iii5);
        fangwuMore = (ImageView) view.findViewById(R.id.iiii5);
        guanliMore = (ImageView) view.findViewById(R.id.iiiii5);
        zhuanjiejia = (ImageView) view.findViewById(R.id.zhuanjiejia);
        addshenfen = (ImageView) view.findViewById(R.id.addshenfen);
        addchanquan = (ImageView) view.findViewById(R.id.addchanquan);
        addfangwu = (ImageView) view.findViewById(R.id.addfangwu);
        guanlizhaoshangmian = (RelativeLayout) view.findViewById(R.id.guanlizhaoshangmian);
        guanlizhaoxiamian = (RelativeLayout) view.findViewById(R.id.guanlizhaoxiamian);
        addguanli = (ImageView) view.findViewById(R.id.addguanli);
        zhuanjiezhaohongdian = (ImageView) view.findViewById(R.id.zhuanjiezhaohongdian);
        shenfenzhaohongdian = (ImageView) view.findViewById(R.id.shenfenzhaohongdian);
        chanquanzhaohongdian = (ImageView) view.findViewById(R.id.chanquanzhaohongdian);
        fangwuzhaohongdian = (ImageView) view.findViewById(R.id.fangwuzhaohongdian);
        guanlizhaohongdian = (ImageView) view.findViewById(R.id.guanlizhaohongdian);


        // Slot lists are filled in order 1 to 5. getshuju and showPic map URL index i to slot i,
        // so the order here decides which image lands in which slot.
        listImageView = new ArrayList<>();
        listImageView.add((ImageView) view.findViewById(R.id.i1));
        listImageView.add((ImageView) view.findViewById(R.id.i2));
        listImageView.add((ImageView) view.findViewById(R.id.i3));
        listImageView.add((ImageView) view.findViewById(R.id.i4));
        listImageView.add((ImageView) view.findViewById(R.id.i5));

        listImageViewShenFen = new ArrayList<>();
        listImageViewShenFen.add((ImageView) view.findViewById(R.id.ii1));
        listImageViewShenFen.add((ImageView) view.findViewById(R.id.ii2));
        listImageViewShenFen.add((ImageView) view.findViewById(R.id.ii3));
        listImageViewShenFen.add((ImageView) view.findViewById(R.id.ii4));
        listImageViewShenFen.add((ImageView) view.findViewById(R.id.ii5));

        listImageViewChanQuan = new ArrayList<>();
        listImageViewChanQuan.add((ImageView) view.findViewById(R.id.iii1));
        listImageViewChanQuan.add((ImageView) view.findViewById(R.id.iii2));
        listImageViewChanQuan.add((ImageView) view.findViewById(R.id.iii3));
        listImageViewChanQuan.add((ImageView) view.findViewById(R.id.iii4));
        listImageViewChanQuan.add((ImageView) view.findViewById(R.id.iii5));

        ListImageViewFangwu = new ArrayList<>();
        ListImageViewFangwu.add((ImageView) view.findViewById(R.id.iiii1));
        ListImageViewFangwu.add((ImageView) view.findViewById(R.id.iiii2));
        ListImageViewFangwu.add((ImageView) view.findViewById(R.id.iiii3));
        ListImageViewFangwu.add((ImageView) view.findViewById(R.id.iiii4));
        ListImageViewFangwu.add((ImageView) view.findViewById(R.id.iiii5));

        ListImageViewGuanLi = new ArrayList<>();
        ListImageViewGuanLi.add((ImageView) view.findViewById(R.id.iiiii1));
        ListImageViewGuanLi.add((ImageView) view.findViewById(R.id.iiiii2));
        ListImageViewGuanLi.add((ImageView) view.findViewById(R.id.iiiii3));
        ListImageViewGuanLi.add((ImageView) view.findViewById(R.id.iiiii4));
        ListImageViewGuanLi.add((ImageView) view.findViewById(R.id.iiiii5));

        tu1 = (TextView) view.findViewById(R.id.tu1);
        tu2 = (TextView) view.findViewById(R.id.tu2);
        tu3 = (TextView) view.findViewById(R.id.tu3);
        tu4 = (TextView) view.findViewById(R.id.tu4);
        tu5 = (TextView) view.findViewById(R.id.tu5);

        // Seeds pickType from the launching activity's intent so the first onResume knows what to
        // redraw. With no extra, the value is 0, which redraws only the first category.
        pickType = getActivity().getIntent().getIntExtra("aaa", 0);
        // Must run after the red-dot views are bound, because its callback sets their visibility.
        chaxunzhaopian();
        // The add buttons only get listeners when a status is known and it is neither of the two
        // closed-state literals. Otherwise tapping them does nothing.
        if (hetongxiangqingmain.qingkuang != null) {
            if (!hetongxiangqingmain.qingkuang.equals("已办结") && !hetongxiangqingmain.qingkuang.equals("已暂缓")) {
                zhuanjiejia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 未上传的本地照片不足10张时才可继续添加
                        List<Integer> list = new ArrayList<Integer>();
                        // Counts photos whose path lacks "http", which are the local paths added
                        // by myactivityresult and not yet on the server. The count spans all five
                        // categories, not just this one. If photo1 is null the count stays 0.
                        // Example: 6 local photos in the first category plus 4 in the third gives
                        // 10, so the picker is refused for every category.
                        if (photo1 != null) {
                            if (photo1.size() > 0) {
                                for (int i = 0; i < photo1.size(); i++) {
                                    for (int j = 0; j < photo1.get(i).getPhotos().size(); j++) {
                                        if (!photo1.get(i).getPhotos().get(j).getPhoto().contains("http")) {
                                            list.add(1);
                                        }
                                    }
                                }
                            }

                            if (photo2.size() > 0) {
                                for (int i = 0; i < photo2.size(); i++) {
                                    for (int j = 0; j < photo2.get(i).getPhotos().size(); j++) {
                                        if (!photo2.get(i).getPhotos().get(j).getPhoto().contains("http")) {
                                            list.add(1);
                                        }
                                    }
                                }
                            }
                            if (photo3.size() > 0) {
                                for (int i = 0; i < photo3.size(); i++) {
                                    for (int j = 0; j < photo3.get(i).getPhotos().size(); j++) {
                                        if (!photo3.get(i).getPhotos().get(j).getPhoto().contains("http")) {
                                            list.add(1);
                                        }
                                    }
                                }
                            }
                            if (photo4.size() > 0) {
                                for (int i = 0; i < photo4.size(); i++) {
                                    for (int j = 0; j < photo4.get(i).getPhotos().size(); j++) {
                                        if (!photo4.get(i).getPhotos().get(j).getPhoto().contains("http")) {
                                            list.add(1);
                                        }
                                    }
                                }
                            }
                            if (photo5.size() > 0) {
                                for (int i = 0; i < photo5.size(); i++) {
                                    for (int j = 0; j < photo5.get(i).getPhotos().size(); j++) {
                                        if (!photo5.get(i).getPhotos().get(j).getPhoto().contains("http")) {
                                            list.add(1);
                                        }
                                    }
                                }
                            }
                        }
                        // The threshold is checked before picking while the picker allows up to 10
                        // selections. With 9 pending, the user may still select 10 more. Request
                        // code 0 is what myactivityresult uses to route the result to the first
                        // category.
                        if (list.size() < 10) {
                            Album.album(getActivity())
                                    .requestCode(0) // 请求码，返回时onActivityResult()的第一个参数。
                                    .toolBarColor(getResources().getColor(R.color.aaa))  // Toolbar 颜色。
                                    .statusBarColor(getResources().getColor(R.color.colorPrimaryDark)) // StatusBar 颜色。
                                    .title("图库") // 标题。
                                    .columnCount(2) // 相册展示列数。
                                    .camera(false) // 是否允许拍照。
                                    .selectCount(10)  // 可以选择的图片数量。
                                    .start();  // 开始访问相册
                        } else {
                            Toast.makeText(getActivity(), "照片一次最多添加10张", Toast.LENGTH_SHORT).show();
                        }

                    }
                });

            }
        }


        // Same gating as the first add button, applied to the other four. The outer null check
        // covers all four, and each repeats the status comparison.
        if (hetongxiangqingmain.qingkuang != null) {
            if (!hetongxiangqingmain.qingkuang.equals("已办结") && !hetongxiangqingmain.qingkuang.equals("已暂缓")) {

                // Same pending-photo count and picker launch as the first add button, with request
                // code 1 routing the result to the second category.
                addshenfen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 未上传的本地照片不足10张时才可继续添加
                        List<Integer> list = new ArrayList<Integer>();
                        // Identical cross-category count of local, not yet uploaded photos. Only
                        // photo1 is null-checked, and photo2 to photo5 are read whenever photo1
                        // exists.
                        if (photo1 != null) {
                            if (photo1.size() > 0) {
                                for (int i = 0; i < photo1.size(); i++) {
                                    for (int j = 0; j < photo1.get(i).getPhotos().size(); j++) {
                                        if (!photo1.get(i).getPhotos().get(j).getPhoto().contains("http")) {
                                            list.add(1);
                                        }
                                    }
                                }
                            }

                            if (photo2.size() > 0) {
                                for (int i = 0; i < photo2.size(); i++) {
                                    for (int j = 0; j < photo2.get(i).getPhotos().size(); j++) {
                                        if (!photo2.get(i).getPhotos().get(j).getPhoto().contains("http")) {
                                            list.add(1);
                                        }
                                    }
                                }
                            }
                            if (photo3.size() > 0) {
                                for (int i = 0; i < photo3.size(); i++) {
                                    for (int j = 0; j < photo3.get(i).getPhotos().size(); j++) {
                                        if (!photo3.get(i).getPhotos().get(j).getPhoto().contains("http")) {
                                            list.add(1);
                                        }
                                    }
                                }
                            }
                            if (photo4.size() > 0) {
                                for (int i = 0; i < photo4.size(); i++) {
                                    for (int j = 0; j < photo4.get(i).getPhotos().size(); j++) {
                                        if (!photo4.get(i).getPhotos().get(j).getPhoto().contains("http")) {
                                            list.add(1);
                                        }
                                    }
                                }
                            }
                            if (photo5.size() > 0) {
                                for (int i = 0; i < photo5.size(); i++) {
                                    for (int j = 0; j < photo5.get(i).getPhotos().size(); j++) {
                                        if (!photo5.get(i).getPhotos().get(j).getPhoto().contains("http")) {
                                            list.add(1);
                                        }
                                    }
                                }
                            }
                        }
                        if (list.size() < 10) {
                            Album.album(getActivity())
                                    .requestCode(1) // 请求码，返回时onActivityResult()的第一个参数。
                                    .toolBarColor(getResources().getColor(R.color.aaa))  // Toolbar 颜色。
                                    .statusBarColor(getResources().getColor(R.color.colorPrimaryDark)) // StatusBar 颜色。
                                    .title("图库") // 标题。
                                    .columnCount(2) // 相册展示列数。
                                    .camera(false) // 是否允许拍照。
                                    .selectCount(10)  // 可以选择的图片数量。
                                    .start();  // 开始访问相册
                        } else {
                            Toast.makeText(getActivity(), "照片一次最多添加10张", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            }

            if (!hetongxiangqingmain.qingkuang.equals("已办结") && !hetongxiangqingmain.qingkuang.equals("已暂缓")) {
                // Third-category add button. Same count-then-pick flow with request code 2.
                addchanquan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // 未上传的本地照片不足10张时才可继续添加
                        List<Integer> list = new ArrayList<Integer>();
                        // Same count of non-"http" paths over all five lists.
                        if (photo1 != null) {
                            if (photo1.size() > 0) {
                                for (int i = 0; i < photo1.size(); i++) {
                                    for (int j = 0; j < photo1.get(i).getPhotos().size(); j++) {
                                        if (!photo1.get(i).getPhotos().get(j).getPhoto().contains("http")) {
                                            list.add(1);
                                        }
                                    }
                                }
                            }

                            if (photo2.size() > 0) {
                                for (int i = 0; i < photo2.size(); i++) {
                                    for (int j = 0; j < photo2.get(i).getPhotos().size(); j++) {
                                        if (!photo2.get(i).getPhotos().get(j).getPhoto().contains("http")) {
                                            list.add(1);
                                        }
                                    }
                                }
                            }
                            if (photo3.size() > 0) {
                                for (int i = 0; i < photo3.size(); i++) {
                                    for (int j = 0; j < photo3.get(i).getPhotos().size(); j++) {
                                        if (!photo3.get(i).getPhotos().get(j).getPhoto().contains("http")) {
                                            list.add(1);
                                        }
                                    }
                                }
                            }
                            if (photo4.size() > 0) {
                                for (int i = 0; i < photo4.size(); i++) {
                                    for (int j = 0; j < photo4.get(i).getPhotos().size(); j++) {
                                        if (!photo4.get(i).getPhotos().get(j).getPhoto().contains("http")) {
                                            list.add(1);
                                        }
                                    }
                                }
                            }
                            if (photo5.size() > 0) {
                                for (int i = 0; i < photo5.size(); i++) {
                                    for (int j = 0; j < photo5.get(i).getPhotos().size(); j++) {
                                        if (!photo5.get(i).getPhotos().get(j).getPhoto().contains("http")) {
                                            list.add(1);
                                        }
                                    }
                                }
                            }
                        }
                        if (list.size() < 10) {

                            Album.album(getActivity())
                                    .requestCode(2) // 请求码，返回时onActivityResult()的第一个参数。
                                    .toolBarColor(getResources().getColor(R.color.aaa))  // Toolbar 颜色。
                                    .statusBarColor(getResources().getColor(R.color.colorPrimaryDark)) // StatusBar 颜色。
                                    .title("图库") // 标题。
                                    .columnCount(2) // 相册展示列数。
                                    .camera(false) // 是否允许拍照。
                                    .selectCount(10)  // 可以选择的图片数量。
                                    .start();  // 开始访问相册
                        } else {
                            Toast.makeText(getActivity(), "照片一次最多添加10张", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            }
            if (!hetongxiangqingmain.qingkuang.equals("已办结") && !hetongxiangqingmain.qingkuang.equals("已暂缓")) {
                // Fourth-category add button. Same flow with request code 3.
                addfangwu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 未上传的本地照片不足10张时才可继续添加
                        List<Integer> list = new ArrayList<Integer>();
                        // Same count of non-"http" paths over all five lists.
                        if (photo1 != null) {
                            if (photo1.size() > 0) {
                                for (int i = 0; i < photo1.size(); i++) {
                                    for (int j = 0; j < photo1.get(i).getPhotos().size(); j++) {
                                        if (!photo1.get(i).getPhotos().get(j).getPhoto().contains("http")) {
                                            list.add(1);
                                        }
                                    }
                                }
                            }

                            if (photo2.size() > 0) {
                                for (int i = 0; i < photo2.size(); i++) {
                                    for (int j = 0; j < photo2.get(i).getPhotos().size(); j++) {
                                        if (!photo2.get(i).getPhotos().get(j).getPhoto().contains("http")) {
                                            list.add(1);
                                        }
                                    }
                                }
                            }
                            if (photo3.size() > 0) {
                                for (int i = 0; i < photo3.size(); i++) {
                                    for (int j = 0; j < photo3.get(i).getPhotos().size(); j++) {
                                        if (!photo3.get(i).getPhotos().get(j).getPhoto().contains("http")) {
                                            list.add(1);
                                        }
                                    }
                                }
                            }
                            if (photo4.size() > 0) {
                                for (int i = 0; i < photo4.size(); i++) {
                                    for (int j = 0; j < photo4.get(i).getPhotos().size(); j++) {
                                        if (!photo4.get(i).getPhotos().get(j).getPhoto().contains("http")) {
                                            list.add(1);
                                        }
                                    }
                                }
                            }
                            if (photo5.size() > 0) {
                                for (int i = 0; i < photo5.size(); i++) {
                                    for (int j = 0; j < photo5.get(i).getPhotos().size(); j++) {
                                        if (!photo5.get(i).getPhotos().get(j).getPhoto().contains("http")) {
                                            list.add(1);
                                        }
                                    }
                                }
                            }
                        }
                        if (list.size() < 10) {
                            Album.album(getActivity())
                                    .requestCode(3) // 请求码，返回时onActivityResult()的第一个参数。
                                    .toolBarColor(getResources().getColor(R.color.aaa))  // Toolbar 颜色。
                                    .statusBarColor(getResources().getColor(R.color.colorPrimaryDark)) // StatusBar 颜色。
                                    .title("图库") // 标题。
                                    .columnCount(2) // 相册展示列数。
                                    .camera(false) // 是否允许拍照。
                                    .selectCount(10)  // 可以选择的图片数量。
                                    .start();  // 开始访问相册
                        } else {
                            Toast.makeText(getActivity(), "照片一次最多添加10张", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            }
            if (!hetongxiangqingmain.qingkuang.equals("已办结") && !hetongxiangqingmain.qingkuang.equals("已暂缓")) {
                // Fifth-category add button. Same flow with request code 4, which also makes
                // onResume redraw all five categories after an accepted pick.
                addguanli.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 未上传的本地照片不足10张时才可继续添加
                        List<Integer> list = new ArrayList<Integer>();
                        // Same count of non-"http" paths over all five lists.
                        if (photo1 != null) {
                            if (photo1.size() > 0) {
                                for (int i = 0; i < photo1.size(); i++) {
                                    for (int j = 0; j < photo1.get(i).getPhotos().size(); j++) {
                                        if (!photo1.get(i).getPhotos().get(j).getPhoto().contains("http")) {
                                            list.add(1);
                                        }
                                    }
                                }
                            }

                            if (photo2.size() > 0) {
                                for (int i = 0; i < photo2.size(); i++) {
                                    for (int j = 0; j < photo2.get(i).getPhotos().size(); j++) {
                                        if (!photo2.get(i).getPhotos().get(j).getPhoto().contains("http")) {
                                            list.add(1);
                                        }
                                    }
                                }
                            }
                            if (photo3.size() > 0) {
                                for (int i = 0; i < photo3.size(); i++) {
                                    for (int j = 0; j < photo3.get(i).getPhotos().size(); j++) {
                                        if (!photo3.get(i).getPhotos().get(j).getPhoto().contains("http")) {
                                            list.add(1);
                                        }
                                    }
                                }
                            }
                            if (photo4.size() > 0) {
                                for (int i = 0; i < photo4.size(); i++) {
                                    for (int j = 0; j < photo4.get(i).getPhotos().size(); j++) {
                                        if (!photo4.get(i).getPhotos().get(j).getPhoto().contains("http")) {
                                            list.add(1);
                                        }
                                    }
                                }
                            }
                            if (photo5.size() > 0) {
                                for (int i = 0; i < photo5.size(); i++) {
                                    for (int j = 0; j < photo5.get(i).getPhotos().size(); j++) {
                                        if (!photo5.get(i).getPhotos().get(j).getPhoto().contains("http")) {
                                            list.add(1);
                                        }
                                    }
                                }
                            }
                        }
                        if (list.size() < 10) {
                            Album.album(getActivity())
                                    .requestCode(4) // 请求码，返回时onActivityResult()的第一个参数。
                                    .toolBarColor(getResources().getColor(R.color.aaa))  // Toolbar 颜色。
                                    .statusBarColor(getResources().getColor(R.color.colorPrimaryDark)) // StatusBar 颜色。
                                    .title("图库") // 标题。
                                    .columnCount(2) // 相册展示列数。
                                    .camera(false) // 是否允许拍照。
                                    .selectCount(10)  // 可以选择的图片数量。
                                    .start();  // 开始访问相册

                        } else {
                            Toast.makeText(getActivity(), "照片一次最多添加10张", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            }
        }

        // The fifth category's rows appear only when pager_main.photo is set. Its data is still
        // fetched and its add button still wired either way.
        if (pager_main.photo) {
            guanlizhaoshangmian.setVisibility(View.VISIBLE);
            guanlizhaoxiamian.setVisibility(View.VISIBLE);
        } else {
            guanlizhaoshangmian.setVisibility(View.GONE);
            guanlizhaoxiamian.setVisibility(View.GONE);
        }

        // Starts the asynchronous fetch last, so every view and field it writes to is already
        // bound. The thumbnails fill in after the view has been returned.
        getshuju(pager_main.token, hetongxiangqingmain.ida);
        return view;
    }

    /**
     * Reads every stored history record through the DBToolZhaoPian singleton and, for records of
     * this contract (getIds() equal to hetongxiangqingmain.ida), sets the first four red dots.
     * Each matching record overwrites the previous one's settings, so the last matching record
     * decides what is visible.
     */
    public void chaxunzhaopian() {
        DBToolZhaoPian.getInstance().queryAllHistory(new DBToolZhaoPian.QueryListener() {
            @Override
            public void onQueryComplete(ArrayList<HtZhaoPian> histories) {
                // An empty result leaves all markers as laid out in XML.
                for (int i = 0; i < histories.size(); i++) {
                    if (histories.get(i).getIds() == hetongxiangqingmain.ida) {
                        // A marker shows when the record's getMiaoshu() text contains the label of
                        // that category. The labels are the same ones used as section markers in
                        // getshuju.
                        if (histories.get(i).getMiaoshu().contains("转接照")) {
                            zhuanjiezhaohongdian.setVisibility(View.VISIBLE);
                        } else {
                            // The first two markers switch to INVISIBLE and keep their space,
                            // while the next two use GONE and collapse.
                            zhuanjiezhaohongdian.setVisibility(View.INVISIBLE);
                        }

                        if (histories.get(i).getMiaoshu().contains("身份照")) {
                            shenfenzhaohongdian.setVisibility(View.VISIBLE);
                        } else {
                            shenfenzhaohongdian.setVisibility(View.INVISIBLE);
                        }

                        // Third-category marker. It uses GONE, unlike the two above.
                        if (histories.get(i).getMiaoshu().contains("产权照")) {
                            chanquanzhaohongdian.setVisibility(View.VISIBLE);
                        } else {
                            chanquanzhaohongdian.setVisibility(View.GONE);
                        }

                        // Fourth-category marker. There is no branch here for the fifth category's
                        // marker.
                        if (histories.get(i).getMiaoshu().contains("房屋照")) {
                            fangwuzhaohongdian.setVisibility(View.VISIBLE);
                        } else {
                            fangwuzhaohongdian.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads all photo groups for contract id with the given token, then fills the five categories
     * and wires the "more" views. All UI work happens in the response listener, and every step
     * that needs the activity first checks that the fragment is still attached.
     */
    public void getshuju(String token, final Integer id) {
        // The contract id goes into the path. A null id is concatenated as the text "null".
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/"
                + id + "/photos");
        // The token is sent as the request parameter named token.
        stringReq.add("token", token);
        // Runs on the queue shared through hetongxiangqingmain.queue with what = 4. The listener
        // ignores what, so it is only an identifier for the queue.
        hetongxiangqingmain.queue.add(4, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // No dialog is created when the fragment is detached, which leaves dialog null for
                // onFinish to skip.
                if (getActivity() != null) {
                    dialog = new ProgressDialog(getActivity());
                    dialog.setTitle("请稍候");
                    dialog.setMessage("正在加载");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // Stops early when detached, because the Glide and Toast calls below need a live
                // activity.
                if (getActivity() == null) {
                    return;
                }
                String s = response.get();
                // Only status 200 is parsed. Any other status that still reaches onSucceed only
                // shows the busy toast.
                if (response.getHeaders().getResponseCode() == 200) {
                    // Gson maps the body onto Htzhaopian. getData() and the getPhotoN() lists are
                    // dereferenced without checks, so the body must contain all five lists.
                    Htzhaopian json = gson.fromJson(s, Htzhaopian.class);
                    // Replaces the static list with the server's groups, so any local picks held
                    // in the previous photo1 are dropped here.
                    photo1 = json.getData().getPhoto1();

                    // Takes one URL per entry with a non-empty photo value, but uses that entry's
                    // mphoto field as the image to display. Example: groups holding 2 and 3 valid
                    // entries give 5 URLs.
                    for (int i = 0; i < photo1.size(); i++) {
                        for (int j = 0; j < photo1.get(i).getPhotos().size(); j++) {
                            if (photo1.get(i).getPhotos().get(j).getPhoto() != null && photo1.get(i).getPhotos().get(j).getPhoto().length() > 0) {
                                String mphoto = photo1.get(i).getPhotos().get(j).getMphoto();
                                urls1.add(mphoto);
                            }
                        }
                    }
                    // Shows the full count, even when more than five exist.
                    tu1.setText(urls1.size() + "");
                    // Fills at most five slots. Example: 7 URLs set the label to 7 and fill slots
                    // 0 to 4 with URLs 0 to 4. With 3 URLs, slots 3 and 4 are left untouched.
                    if (urls1.size() <= 5) {

                        for (int i = 0; i < urls1.size(); i++) {
                            // Glide is bound to the activity here, while the showPic methods bind
                            // to the fragment itself.
                            Glide.with(getActivity())
                                    .load(urls1.get(i))
                                    .into(listImageView.get(i));
                        }
                    } else {
                        for (int i = 0; i < 5; i++) {
                            Glide.with(getActivity())
                                    .load(urls1.get(i))
                                    .into(listImageView.get(i));
                        }
                    }

//身份照***********************************************************************
                    photo2 = json.getData().getPhoto2();

                    // Second category: same collect, count and cap-at-five steps, into
                    // listImageViewShenFen.
                    for (int i = 0; i < photo2.size(); i++) {
                        for (int j = 0; j < photo2.get(i).getPhotos().size(); j++) {
                            // Entries with a null or empty photo are skipped, so they count toward
                            // neither the label nor the thumbnails.
                            if (photo2.get(i).getPhotos().get(j).getPhoto() != null && photo2.get(i).getPhotos().get(j).getPhoto().length() > 0) {
                                String mphoto = photo2.get(i).getPhotos().get(j).getMphoto();
                                urls2.add(mphoto);

                            }
                        }
                    }
                    // Second-category count label.
                    tu2.setText(urls2.size() + "");
                    // At most five second-category slots are loaded, as in the first category.
                    if (urls2.size() <= 5) {
                        for (int i = 0; i < urls2.size(); i++) {
                            Glide.with(getActivity())
                                    .load(urls2.get(i))
                                    .into(listImageViewShenFen.get(i));
                        }
                    } else {
                        for (int i = 0; i < 5; i++) {
                            Glide.with(getActivity())
                                    .load(urls2.get(i))
                                    .into(listImageViewShenFen.get(i));
                        }
                    }

//产权照***********************************************************************
                    photo3 = json.getData().getPhoto3();

                    // Third category: same collect, count and cap-at-five steps, into
                    // listImageViewChanQuan.
                    for (int i = 0; i < photo3.size(); i++) {
                        for (int j = 0; j < photo3.get(i).getPhotos().size(); j++) {
                            if (photo3.get(i).getPhotos().get(j).getPhoto() != null && photo3.get(i).getPhotos().get(j).getPhoto().length() > 0) {
                                String mphoto = photo3.get(i).getPhotos().get(j).getMphoto();
                                urls3.add(mphoto);
                            }
                        }
                    }
                    // Third-category count label.
                    tu3.setText(urls3.size() + "");
                    // At most five third-category slots are loaded.
                    if (urls3.size() <= 5) {
                        for (int i = 0; i < urls3.size(); i++) {
                            Glide.with(getActivity())
                                    .load(urls3.get(i))
                                    .into(listImageViewChanQuan.get(i));
                        }
                    } else {
                        for (int i = 0; i < 5; i++) {
                            Glide.with(getActivity())
                                    .load(urls3.get(i))
                                    .into(listImageViewChanQuan.get(i));
                        }
                    }
//房屋照***********************************************************************
                    photo4 = json.getData().getPhoto4();


                    // Fourth category: same steps, into ListImageViewFangwu.
                    for (int i = 0; i < photo4.size(); i++) {
                        for (int j = 0; j < photo4.get(i).getPhotos().size(); j++) {
                            if (photo4.get(i).getPhotos().get(j).getPhoto() != null && photo4.get(i).getPhotos().get(j).getPhoto().length() > 0) {
                                String mphoto = photo4.get(i).getPhotos().get(j).getMphoto();
                                urls4.add(mphoto);
                            }
                        }
                    }
                    // Fourth-category count label.
                    tu4.setText(urls4.size() + "");
                    // At most five fourth-category slots are loaded.
                    if (urls4.size() <= 5) {
                        for (int i = 0; i < urls4.size(); i++) {
                            Glide.with(getActivity())
                                    .load(urls4.get(i))
                                    .into(ListImageViewFangwu.get(i));
                        }
                    } else {
                        for (int i = 0; i < 5; i++) {
                            Glide.with(getActivity())
                                    .load(urls4.get(i))
                                    .into(ListImageViewFangwu.get(i));
                        }
                    }
//管理照***********************************************************************
                    photo5 = json.getData().getPhoto5();


                    // Fifth category: same steps, into ListImageViewGuanLi. This runs even when
                    // its rows are hidden.
                    for (int i = 0; i < photo5.size(); i++) {
                        for (int j = 0; j < photo5.get(i).getPhotos().size(); j++) {
                            if (photo5.get(i).getPhotos().get(j).getPhoto() != null && photo5.get(i).getPhotos().get(j).getPhoto().length() > 0) {
                                String mphoto = photo5.get(i).getPhotos().get(j).getMphoto();
                                urls5.add(mphoto);
                            }
                        }
                    }
                    // Fifth-category count label.
                    tu5.setText(urls5.size() + "");
                    // At most five fifth-category slots are loaded.
                    if (urls5.size() <= 5) {
                        for (int i = 0; i < urls5.size(); i++) {
                            Glide.with(getActivity())
                                    .load(urls5.get(i))
                                    .into(ListImageViewGuanLi.get(i));
                        }
                    } else {
                        for (int i = 0; i < 5; i++) {
                            Glide.with(getActivity())
                                    .load(urls5.get(i))
                                    .into(ListImageViewGuanLi.get(i));
                        }
                    }

//转接照***********************************************************************
                    zhuanjieMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The "more" listeners are attached only after a successful response,
                            // so the fifth slots do nothing when tapped before that. No extras are
                            // put on the intent, which carries only the target class.
                            Intent intent = new Intent(getActivity(), ActPhotoListz1.class);
                            startActivity(intent);
                        }
                    });
//身份照***********************************************************************
                    shenfenMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the second category's list activity, with no extras.
                            Intent intent = new Intent(getActivity(), ActPhotoList11.class);
                            startActivity(intent);

                        }
                    });
//产权照***********************************************************************
                    chanquanMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the third category's list activity, with no extras.
                            Intent intent = new Intent(getActivity(), ActPhotoList22.class);
                            startActivity(intent);
                        }
                    });
//房屋照***********************************************************************
                    fangwuMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the fourth category's list activity, with no extras.
                            Intent intent = new Intent(getActivity(), ActPhotoList33.class);
                            startActivity(intent);
                        }
                    });
//管理照***********************************************************************
                    guanliMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the fifth category's list activity, with no extras.
                            Intent intent = new Intent(getActivity(), ActPhotoList44.class);
                            startActivity(intent);

                        }
                    });
                } else {
                    // Non-200 branch. The static lists keep whatever they held before this
                    // response.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Transport failure. Only a toast is shown, and the lists and slots are left as
                // they were.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(int what) {

                // Runs after success or failure. The null check covers the case where onStart
                // skipped creating the dialog.
                if (dialog != null) {

                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Returns the shared list itself, so callers see later prepends and the clearing done in
     * onDestroy. It is null until the first response or pick.
     */
    public static List<Htzhaopian.DataBean.Photo1Bean> getphoto1() {


        return photo1;
    }

    /**
     * Same shared reference for the second category.
     */
    public static List<Htzhaopian.DataBean.Photo2Bean> getPhoto2() {


        return photo2;
    }

    /**
     * Same shared reference for the third category.
     */
    public static List<Htzhaopian.DataBean.Photo3Bean> getPhoto3() {


        return photo3;
    }

    /**
     * Same shared reference for the fourth category.
     */
    public static List<Htzhaopian.DataBean.Photo4Bean> getPhoto4() {

        return photo4;
    }

    /**
     * Same shared reference for the fifth category.
     */
    public static List<Htzhaopian.DataBean.Photo5Bean> getPhoto5() {

        return photo5;
    }

    /**
     * Takes a picker result whose requestCode matches the code set on each add button, 0 to 4. An
     * accepted pick joins that category's reusable group at the head of its list and sets pickType
     * so that onResume redraws it. Results other than RESULT_OK are ignored.
     */
    public void myactivityresult(int requestCode, int resultCode, Intent data) {
        // Creates empty lists when no server data exists yet or the fetch failed, so picks can
        // still be recorded.
        if (photo1 == null) {
            photo1 = new ArrayList<>();
        }
        if (photo2 == null) {
            photo2 = new ArrayList<>();
        }
        if (photo3 == null) {
            photo3 = new ArrayList<>();
        }
        if (photo4 == null) {
            photo4 = new ArrayList<>();
        }
        if (photo5 == null) {
            photo5 = new ArrayList<>();
        }

        // Request code 0 belongs to the first category.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> pathList = Album.parseResult(data);


            // Counts the entries in the first category with a non-empty photo, server and local
            // alike, including earlier picks already held in pickedGroup1.
            int existingCount = 0;
            for (int i = 0; i < photo1.size(); i++) {
                for (int j = 0; j < photo1.get(i).getPhotos().size(); j++) {
                    if (photo1.get(i).getPhotos().get(j).getPhoto() != null && photo1.get(i).getPhotos().get(j).getPhoto().length() > 0) {
                        existingCount++;
                    }
                }
            }


            // Up to 50 per category in total. Example: 12 existing entries plus 4 picked gives 16,
            // which is accepted. 48 existing plus 3 picked gives 51, which is rejected with a
            // toast and changes nothing.
            if (pathList.size()+existingCount <= 50) {
                // Makes the next onResume redraw only the first category.
                this.pickType = 0;
                // Shows the new total right away, before onResume redraws the category.
                tu1.setText(pathList.size()+existingCount + "");
                for (int i = 0; i < pathList.size(); i++) {
                    // Both fields hold the local path. The missing "http" marks the entry as local
                    // for the add-button count, and the redraw loads the path as the image.
                    Htzhaopian.DataBean.Photo1Bean.PhotosBean newPhoto = new Htzhaopian.DataBean.Photo1Bean.PhotosBean();
                    newPhoto.setPhoto(pathList.get(i));
                    newPhoto.setMphoto(pathList.get(i));

                    // Accumulates across picks, so a second pick of 3 after a first pick of 4
                    // leaves 7 entries in the group.
                    pickedPhotos1.add(newPhoto);
                }
                // The group's time field is set to pager_main.name.
                pickedGroup1.setTime(pager_main.name);
                pickedGroup1.setPhotos(pickedPhotos1);
                // Keeps exactly one copy of pickedGroup1 at index 0. On the first pick it is
                // inserted ahead of the server groups. On later picks it is already at index 0, so
                // it is removed and put back and the list size stays the same. Example: 3 server
                // groups become 4, and they stay at 4 after further picks.
                if (photo1.size() > 0) {
                    if (photo1.get(0) != pickedGroup1) {
                        photo1.add(0, pickedGroup1);
                    } else {
                        photo1.remove(0);
                        photo1.add(0, pickedGroup1);
                    }

                } else {
                    photo1.add(0, pickedGroup1);
                }
            } else {
                // Over the limit, so no entry is added and pickType is unchanged.
                Toast.makeText(getActivity(), "转接照最多添加50张", Toast.LENGTH_SHORT).show();
            }


        }

        // Second category, request code 1. Same count, limit of 50 and head-of-list placement,
        // using pickedGroup2.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> pathList = Album.parseResult(data);
            // Counts entries with a non-empty photo in the second category.
            int existingCount = 0;
            for (int i = 0; i < photo2.size(); i++) {
                for (int j = 0; j < photo2.get(i).getPhotos().size(); j++) {
                    if (photo2.get(i).getPhotos().get(j).getPhoto() != null && photo2.get(i).getPhotos().get(j).getPhoto().length() > 0) {
                        existingCount++;
                    }
                }
            }

            // Same 50-entry limit per category.
            if (pathList.size() + existingCount <= 50) {
                this.pickType = 1;
                tu2.setText(pathList.size() + existingCount + "");
                for (int i = 0; i < pathList.size(); i++) {
                    Htzhaopian.DataBean.Photo2Bean.PhotosBean newPhoto = new Htzhaopian.DataBean.Photo2Bean.PhotosBean();
                    newPhoto.setPhoto(pathList.get(i));
                    newPhoto.setMphoto(pathList.get(i));
                    pickedPhotos2.add(newPhoto);
                }
                pickedGroup2.setTime(pager_main.name);
                pickedGroup2.setPhotos(pickedPhotos2);
                // Inserts pickedGroup2 once and re-seats it at index 0 on later picks.
                if (photo2.size() > 0) {
                    if (photo2.get(0) != pickedGroup2) {
                        photo2.add(0, pickedGroup2);
                    } else {

                        photo2.remove(0);
                        photo2.add(0, pickedGroup2);
                    }

                } else {
                    photo2.add(0, pickedGroup2);
                }
            } else {
                Toast.makeText(getActivity(), "身份照最多添加50张", Toast.LENGTH_SHORT).show();
            }

        }
        // Third category, request code 2. Same flow using pickedGroup3.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> pathList = Album.parseResult(data);
            int existingCount = 0;
            for (int i = 0; i < photo3.size(); i++) {
                for (int j = 0; j < photo3.get(i).getPhotos().size(); j++) {
                    if (photo3.get(i).getPhotos().get(j).getPhoto() != null && photo3.get(i).getPhotos().get(j).getPhoto().length() > 0) {
                        existingCount++;
                    }
                }
            }

            // Same 50-entry limit for the third category.
            if (pathList.size() + existingCount <= 50) {
                this.pickType = 2;
                tu3.setText(pathList.size() + existingCount + "");
                for (int i = 0; i < pathList.size(); i++) {
                    Htzhaopian.DataBean.Photo3Bean.PhotosBean newPhoto = new Htzhaopian.DataBean.Photo3Bean.PhotosBean();
                    newPhoto.setMphoto(pathList.get(i));
                    newPhoto.setPhoto(pathList.get(i));
                    pickedPhotos3.add(newPhoto);
                }
                pickedGroup3.setTime(pager_main.name);
                pickedGroup3.setPhotos(pickedPhotos3);
                // Inserts pickedGroup3 once and re-seats it at index 0 on later picks.
                if (photo3.size() > 0) {
                    if (photo3.get(0) != pickedGroup3) {
                        photo3.add(0, pickedGroup3);
                    } else {
                        photo3.remove(0);
                        photo3.add(0, pickedGroup3);
                    }

                } else {
                    photo3.add(0, pickedGroup3);
                }
            } else {
                Toast.makeText(getActivity(), "产权照最多添加50张", Toast.LENGTH_SHORT).show();
            }

        }

        // Fourth category, request code 3. Same flow using pickedGroup4.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> pathList = Album.parseResult(data);
            int existingCount = 0;
            for (int i = 0; i < photo4.size(); i++) {
                for (int j = 0; j < photo4.get(i).getPhotos().size(); j++) {
                    if (photo4.get(i).getPhotos().get(j).getPhoto() != null && photo4.get(i).getPhotos().get(j).getPhoto().length() > 0) {
                        existingCount++;
                    }
                }
            }

            // Same 50-entry limit for the fourth category.
            if (pathList.size() + existingCount <=50) {
                this.pickType = 3;
                tu4.setText(pathList.size() + existingCount + "");
                for (int i = 0; i < pathList.size(); i++) {
                    Htzhaopian.DataBean.Photo4Bean.PhotosBean newPhoto = new Htzhaopian.DataBean.Photo4Bean.PhotosBean();
                    newPhoto.setPhoto(pathList.get(i));
                    newPhoto.setMphoto(pathList.get(i));

                    pickedPhotos4.add(newPhoto);
                }
                pickedGroup4.setTime(pager_main.name);
                pickedGroup4.setPhotos(pickedPhotos4);
                // Inserts pickedGroup4 once and re-seats it at index 0 on later picks.
                if (photo4.size() > 0) {
                    if (photo4.get(0) != pickedGroup4) {
                        photo4.add(0, pickedGroup4);
                    } else {
                        photo4.remove(0);
                        photo4.add(0, pickedGroup4);
                    }

                } else {
                    photo4.add(0, pickedGroup4);
                }
            } else {
                Toast.makeText(getActivity(), "房屋照最多添加50张", Toast.LENGTH_SHORT).show();
            }

        }


        // Fifth category, request code 4. Same flow using pickedGroup5. pickType 4 makes onResume
        // redraw all five categories.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> pathList = Album.parseResult(data);
            int existingCount = 0;
            for (int i = 0; i < photo5.size(); i++) {
                for (int j = 0; j < photo5.get(i).getPhotos().size(); j++) {
                    if (photo5.get(i).getPhotos().get(j).getPhoto() != null && photo5.get(i).getPhotos().get(j).getPhoto().length() > 0) {
                        existingCount++;
                    }
                }
            }

            // Same 50-entry limit for the fifth category.
            if (pathList.size() + existingCount <= 50) {
                this.pickType = 4;
                tu5.setText(pathList.size() + existingCount + "");
                for (int i = 0; i < pathList.size(); i++) {
                    Htzhaopian.DataBean.Photo5Bean.PhotosBean newPhoto = new Htzhaopian.DataBean.Photo5Bean.PhotosBean();
                    newPhoto.setPhoto(pathList.get(i));
                    newPhoto.setMphoto(pathList.get(i));

                    pickedPhotos5.add(newPhoto);
                }
                pickedGroup5.setTime(pager_main.name);
                pickedGroup5.setPhotos(pickedPhotos5);
                // Inserts pickedGroup5 once and re-seats it at index 0 on later picks.
                if (photo5.size() > 0) {
                    if (photo5.get(0) != pickedGroup5) {
                        photo5.add(0, pickedGroup5);
                    } else {
                        photo5.remove(0);
                        photo5.add(0, pickedGroup5);
                    }

                } else {
                    photo5.add(0, pickedGroup5);
                }
            } else {
                Toast.makeText(getActivity(), "管理照最多添加50张", Toast.LENGTH_SHORT).show();
            }

        }


    }

    /**
     * Redraws the first category from the static photo1. It blanks all five slots, recounts the
     * non-empty entries and reloads up to five images. Nothing happens while photo1 is null.
     */
    public void showPic() {


        if (photo1 != null) {
            List<String> thumbUrls = new ArrayList<String>();
            // Blanking first means slots beyond the new image count show nothing instead of an old
            // image. Slot 5 is also the "more" view, so it is blanked too.
            for (int a = 0; a < listImageView.size(); a++) {
                listImageView.get(a).setImageBitmap(null);
            }
            int photoCount = 0;
            for (int i = 0; i < photo1.size(); i++) {
                for (int j = 0; j < photo1.get(i).getPhotos().size(); j++) {
                    if (photo1.get(i).getPhotos().get(j).getPhoto() != null && photo1.get(i).getPhotos().get(j).getPhoto().length() > 0) {
                        photoCount++;
                        thumbUrls.add(photo1.get(i).getPhotos().get(j).getMphoto());
                    }
                }
            }
            // photoCount always equals thumbUrls.size(), since both grow in the same branch.
            tu1.setText(photoCount + "");
            // Same cap as in getshuju. Only the first five URLs are loaded, and the groups at the
            // head of photo1, including pickedGroup1, come first.
            if (thumbUrls.size() <= 5) {
                for (int i = 0; i < thumbUrls.size(); i++) {
                    // Glide bound to the fragment ties these loads to the fragment's lifecycle.
                    Glide.with(this)
                            .load(thumbUrls.get(i))
                            .into(listImageView.get(i));
                }
            } else {
                for (int i = 0; i < 5; i++) {
                    Glide.with(this)
                            .load(thumbUrls.get(i))
                            .into(listImageView.get(i));
                }
            }

        }
    }

    /**
     * Second-category redraw. Same blank, recount and reload-up-to-five steps, over photo2 and
     * listImageViewShenFen.
     */
    private void showPicShenfen() {
        if (photo2 != null) {
            int photoCount = 0;
            List<String> thumbUrls = new ArrayList<String>();
            thumbUrls.clear();
            // Clears every second-category slot before reloading.
            for (int a = 0; a < listImageViewShenFen.size(); a++) {
                listImageViewShenFen.get(a).setImageBitmap(null);
            }
            for (int i = 0; i < photo2.size(); i++) {
                for (int j = 0; j < photo2.get(i).getPhotos().size(); j++) {
                    if (photo2.get(i).getPhotos().get(j).getPhoto() != null && photo2.get(i).getPhotos().get(j).getPhoto().length() > 0) {
                        photoCount++;
                        thumbUrls.add(photo2.get(i).getPhotos().get(j).getMphoto());
                    }
                }
            }

            tu2.setText(photoCount + "");
            // Same cap of five.
            if (thumbUrls.size() <= 5) {
                for (int i = 0; i < thumbUrls.size(); i++) {
                    Glide.with(this)
                            .load(thumbUrls.get(i))
                            .into(listImageViewShenFen.get(i));
                }
            } else {
                for (int i = 0; i < 5; i++) {
                    Glide.with(this)
                            .load(thumbUrls.get(i))
                            .into(listImageViewShenFen.get(i));
                }
            }
        }
    }

    /**
     * Third-category redraw over photo3 and listImageViewChanQuan, with the same steps.
     */
    private void showPicChanQuan() {
        if (photo3 != null) {
            int photoCount = 0;
            List<String> thumbUrls = new ArrayList<String>();
            // Clears every third-category slot before reloading.
            for (int a = 0; a < listImageViewChanQuan.size(); a++) {
                listImageViewChanQuan.get(a).setImageBitmap(null);
            }
            for (int i = 0; i < photo3.size(); i++) {
                for (int j = 0; j < photo3.get(i).getPhotos().size(); j++) {
                    if (photo3.get(i).getPhotos().get(j).getPhoto() != null && photo3.get(i).getPhotos().get(j).getPhoto().length() > 0) {
                        photoCount++;
                        thumbUrls.add(photo3.get(i).getPhotos().get(j).getMphoto());

                    }
                }
            }
            tu3.setText(photoCount + "");
            // Same cap of five.
            if (thumbUrls.size() <= 5) {
                for (int i = 0; i < thumbUrls.size(); i++) {
                    Glide.with(this)
                            .load(thumbUrls.get(i))
                            .into(listImageViewChanQuan.get(i));
                }
            } else {
                for (int i = 0; i < 5; i++) {
                    Glide.with(this)
                            .load(thumbUrls.get(i))
                            .into(listImageViewChanQuan.get(i));
                }
            }
        }
    }

    /**
     * Fourth-category redraw over photo4 and ListImageViewFangwu, with the same steps.
     */
    private void showPicFangWu() {
        if (photo4 != null) {
            int photoCount = 0;
            // Clears every fourth-category slot before reloading.
            for (int a = 0; a < ListImageViewFangwu.size(); a++) {
                ListImageViewFangwu.get(a).setImageBitmap(null);
            }
            List<String> thumbUrls = new ArrayList<String>();
            for (int i = 0; i < photo4.size(); i++) {
                for (int j = 0; j < photo4.get(i).getPhotos().size(); j++) {
                    if (photo4.get(i).getPhotos().get(j).getPhoto() != null && photo4.get(i).getPhotos().get(j).getPhoto().length() > 0) {
                        photoCount++;
                        thumbUrls.add(photo4.get(i).getPhotos().get(j).getMphoto());

                    }
                }
            }

            tu4.setText(photoCount + "");
            // Same cap of five.
            if (thumbUrls.size() <= 5) {
                for (int i = 0; i < thumbUrls.size(); i++) {
                    Glide.with(this)
                            .load(thumbUrls.get(i))
                            .into(ListImageViewFangwu.get(i));
                }
            } else {
                for (int i = 0; i < 5; i++) {
                    Glide.with(this)
                            .load(thumbUrls.get(i))
                            .into(ListImageViewFangwu.get(i));
                }
            }
        }
    }

    /**
     * Fifth-category redraw over photo5 and ListImageViewGuanLi, with the same steps.
     */
    private void showPicGuanLi() {
        if (photo5 != null) {
            int photoCount = 0;
            // Clears every fifth-category slot before reloading.
            for (int a = 0; a < ListImageViewGuanLi.size(); a++) {
                ListImageViewGuanLi.get(a).setImageBitmap(null);
            }
            List<String> thumbUrls = new ArrayList<String>();
            for (int i = 0; i < photo5.size(); i++) {
                for (int j = 0; j < photo5.get(i).getPhotos().size(); j++) {
                    if (photo5.get(i).getPhotos().get(j).getPhoto() != null && photo5.get(i).getPhotos().get(j).getPhoto().length() > 0) {
                        photoCount++;
                        thumbUrls.add(photo5.get(i).getPhotos().get(j).getMphoto());

                    }
                }
            }

            tu5.setText(photoCount + "");
            // Same cap of five.
            if (thumbUrls.size() <= 5) {
                for (int i = 0; i < thumbUrls.size(); i++) {
                    Glide.with(this)
                            .load(thumbUrls.get(i))
                            .into(ListImageViewGuanLi.get(i));
                }
            } else {
                for (int i = 0; i < 5; i++) {
                    Glide.with(this)
                            .load(thumbUrls.get(i))
                            .into(ListImageViewGuanLi.get(i));
                }
            }
        }
    }

    /**
     * Empties the shared static lists in place rather than nulling them, so callers holding the
     * same references from the getters also see them empty.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, photo1 is non-null but empty. A later instance's null checks pass, and its
        // counts start from 0.
        if (photo1 != null) {
            photo1.clear();
        }
        if (photo2 != null) {
            photo2.clear();
        }
        if (photo3 != null) {
            photo3.clear();
        }
        if (photo4 != null) {
            photo4.clear();
        }
        if (photo5 != null) {
            photo5.clear();
        }
        // The URL lists belong to this instance. Clearing them here is the only reset they get.
        urls1.clear();
        urls2.clear();
        urls3.clear();
        urls4.clear();
        urls5.clear();

    }

    /**
     * Redraws from the static lists after returning from the picker or a list activity. Which
     * categories are drawn depends on pickType.
     */
    @Override
    public void onResume() {
        super.onResume();
        switch (pickType) {
            // 0 to 3 redraw just that category. With the default 0 on first display, the first
            // category is redrawn from whatever photo1 holds, which may be empty.
            case 0:
                showPic();
                break;
            case 1:
                showPicShenfen();
                break;
            case 2:
                showPicChanQuan();
                break;
            case 3:
                showPicFangWu();
                break;
            // 4 redraws all five categories, including the first four.
            case 4:
                showPic();
                showPicShenfen();
                showPicChanQuan();
                showPicFangWu();
                showPicGuanLi();
                break;
            // Any other value from the intent extra redraws nothing.
            default:
                break;
        }
    }
}
