/*
 * Drives the scene edit screen. List rows show each control with an open or closed icon, the
 * header holds the scene name and picture, and the footer holds the repeat days and trigger time.
 * Callers fill the header with setHeader and setPic and the footer with setFooter, refresh the
 * days later with setRepeatString, and read the edited values back through getSceneName and
 * getTime, which look the views up again. The chosen day indexes are shared state:
 * getSelectedString rewrites mIndexs, and the repeat row's click passes it to SceneDateActivity.
 */
package com.dormevex.mvp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormevex.R;
import com.dormevex.mvp.activity.scene.add.SceneAddActivity;
import com.dormevex.mvp.activity.scene.pics.ScenePicsActivity;
import com.dormevex.mvp.activity.scene.scenedate.SceneDateActivity;
import com.dormevex.mvp.entity.SceneControlBean;
import com.dormevex.mvp.entity.SceneDatesBean;
import com.dormevex.mvp.entity.ScenePicsResponse;
import com.dormevex.mvp.entity.ScenesBean;
import com.jason.commonres.utils.DateUtils;
import com.jason.commonres.utils.ScreenUtil;
import com.jason.commonres.utils.TextViewUtils;
import com.jason.commonsdk.imgaEngine.config.CommonImageConfigImpl;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EditSceneAdapter extends BaseQuickAdapter<SceneControlBean.DataBean, BaseViewHolder> {

    /**
     * Cast to Activity when the picture screen is started for a result, so it must be an Activity.
     */
    private Context mContext;
    private final AppComponent mAppComponent;
    private final ImageLoader mImageLoader;

    /**
     * Day indexes in the order given to the last getSelectedString call that received a non-null
     * list. They are handed to SceneDateActivity as the current selection.
     */
    private int[] mIndexs;
    /**
     * Day indexes parsed from the edited scene's week string. Left unset when setFooter gets no
     * scene.
     */
    private ArrayList<Integer> mSceneDates;
    private OnCusClickListener mOnCusClickListener;

    public void setOnCusClickListener(OnCusClickListener onCusClickListener) {
        mOnCusClickListener = onCusClickListener;
    }

    public EditSceneAdapter(Context context, int layout, List<SceneControlBean.DataBean> data) {
        super(layout, data);
        mContext = context;
        mAppComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
        mImageLoader = mAppComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, SceneControlBean.DataBean item) {

        helper.setText(R.id.control_name, item.getControl_name());
        // Only the values open and close pick an icon.
        if ("open".equals(item.getScene_active())) {  // 打开
            helper.setImageResource(R.id.operate_img, R.drawable.state_opened);
        } else if ("close".equals(item.getScene_active())) {  // 关闭
            helper.setImageResource(R.id.operate_img, R.drawable.state_closed);
        }
        // Taps on the icon go to the adapter's item-child click listener along with the row
        // position.
        helper.addOnClickListener(R.id.operate_img);
    }

    public void setPic(ScenePicsResponse.ScenePicBean picBean) {
        LinearLayout headerLayout = getHeaderLayout();
        ImageView scene_img = headerLayout.findViewById(R.id.scene_img);


        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scene_img.getLayoutParams();
        // Leaves a margin of 3.33% of screen width on each side, then keeps a 0.48 height-to-width
        // ratio. On a 1080-pixel screen the margin truncates to 35, so the width is 1080 - 70 =
        // 1010 and the height is (int) 484.8 = 484.
        layoutParams.width = ScreenUtil.getScreenWidth(mContext) - (int) ((ScreenUtil.getScreenWidth(mContext)) * ((0.0333f))) * 2;
        layoutParams.height = (int) (layoutParams.width * (0.480f));//换算图片比例
        scene_img.setLayoutParams(layoutParams);
        // With no picture or an empty url, the local default image is shown. While a remote load
        // is pending or fails, the shape drawable is shown instead.
        if (picBean != null && !TextUtils.isEmpty(picBean.getImg_url())) {
            mImageLoader.loadImage(mContext, CommonImageConfigImpl
                    .builder()
                    .url(picBean.getImg_url())
                    .imageView(scene_img)
                    .fallback(R.drawable.shape_scene_add_default_bg)
                    .errorPic(R.drawable.shape_scene_add_default_bg)
                    .placeholder(R.drawable.shape_scene_add_default_bg)
                    .imageRadius(4)
                    .build());
        } else {
            scene_img.setImageResource(R.drawable.img_scene_add_default_bg);
        }

        // The image is made half transparent whatever its source.
        scene_img.setAlpha(0.5f);
    }

    public void setHeader(ScenesBean.DataBean dataBean) {
        LinearLayout headerLayout = getHeaderLayout();

        // 场景名字
        EditText scene_name = headerLayout.findViewById(R.id.edit_scene_name);

        // 设置场景图
        ImageView scene_img = headerLayout.findViewById(R.id.add_scene_img);
        // Shows the default picture until a real one is passed to setPic.
        setPic(null);

        if (dataBean != null) {  // 编辑的场景

            TextViewUtils.setText(scene_name, dataBean.getScene_name());

        }


        RelativeLayout addLayout = headerLayout.findViewById(R.id.add_layout);
        addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the ids of the controls already in the list, in list order, to the add
                // screen.
                List<SceneControlBean.DataBean> dataList = getData();
                int[] controlIdArr = new int[dataList.size()];

                for (int i = 0; i < dataList.size(); i++) {
                    controlIdArr[i] = dataList.get(i).getControl_id();
                }
                SceneAddActivity.toThisPage(mContext, controlIdArr);
            }
        });

        // 编辑场景的图片
        scene_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity receives the result under request code 100.
                Intent intent = new Intent(mContext, ScenePicsActivity.class);
                ((Activity) mContext).startActivityForResult(intent, 100);
            }
        });
    }

    /**
     * 设置重复和时间选择
     */
    public void setFooter(ScenesBean.DataBean dataBean) {
        LinearLayout footerLayout = getFooterLayout();
        LinearLayout footLayout = footerLayout.findViewById(R.id.foot_layout);
        footLayout.setVisibility(View.VISIBLE);

        // 已经选中的日期的索引
        if (dataBean != null) {
            String scene_weeks = dataBean.getScene_weeks();
            // scene_weeks is a comma-separated list of day indexes, 0 = Sunday through 6 =
            // Saturday, and every non-empty item must parse as an int; "1,3,5" gives [1, 3, 5].
            String[] split = scene_weeks.split(",");
            mSceneDates = new ArrayList<>();

            for (String s : split) {
                if (!TextUtils.isEmpty(s)) {
                    mSceneDates.add(Integer.parseInt(s));
                }
            }
        }


        RelativeLayout repeatLayout = footerLayout.findViewById(R.id.edit_repeat_layout);
        RelativeLayout timeLayout = footerLayout.findViewById(R.id.edit_time_layout);


        // footer view
        TextView tv_date = footerLayout.findViewById(R.id.tv_date);
        TextView tvTime = footerLayout.findViewById(R.id.tv_time);

        // For a new scene mSceneDates may be null, which produces an empty label and leaves
        // mIndexs unchanged.
        TextViewUtils.setText(tv_date, getSelectedString(mSceneDates).toString());
        if (dataBean != null) {
            // Only an existing scene prefills the time; otherwise the row keeps its layout text.
            TextViewUtils.setText(tvTime, dataBean.getScene_time());
        }


        // 设置选择日期
        repeatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads mIndexs at click time, so it reflects the most recent getSelectedString
                // call.
                SceneDateActivity.toThisPage(mContext, mIndexs);
            }
        });

        // 设置选择时间
        timeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //控件上显示的时间
                String timeStr = tvTime.getText().toString();
                //当前时间
                Calendar calendar = Calendar.getInstance();
                //首先将控件上的时间显示在弹窗中
                Date timeDate = null;
                // Only text containing a colon is parsed as HH:mm. Any other text, or a parse
                // failure, leaves the picker on the current time.
                if (timeStr.contains(":")) {  // 是时间点
                    // 转换成时间戳
                    long timeStamp = DateUtils.dateToStamp(timeStr, "HH:mm");

                    try {
                        timeDate = DateUtils.long2Date(timeStamp);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                if (timeDate != null) {
                    calendar.setTime(timeDate);
                }

                // Only the hour and minute flags of the year-to-second type array are on, so the
                // picker shows just those two wheels.
                TimePickerView timePickerView = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String timeString = DateUtils.date2String(date, "HH:mm");
                        if (mOnCusClickListener != null) {
                            // The listener hears the new time before the row text changes.
                            mOnCusClickListener.onDataClicked(timeString);
                        }

                        if (!TextUtils.isEmpty(timeString)) {
                            tvTime.setText(timeString);
                        }
                    }
                }).setType(new boolean[]{false, false, false, true, true, false}).build(); //设置显示类型


                timePickerView.setDate(calendar);
                timePickerView.show();
            }
        });
    }

    /**
     * Called with the HH:mm text each time a time is confirmed in the picker.
     */
    public interface OnCusClickListener {
        void onDataClicked(String time);
    }

    /**
     * 返回选择的日期
     */
    public String getSelectedString(ArrayList<Integer> sceneWwekIndex) {

        // Builds the seven weekday labels from Sunday to Saturday. It then walks the days in order
        // and appends a day's label and a space whenever that day's index appears in the list. For
        // example, [5, 1] gives the Monday label then the Friday label with a trailing space, and
        // sets mIndexs to [5, 1]. An index outside 0 to 6 adds no label, and a repeated index adds
        // its label twice.
        List<SceneDatesBean> sceneDatesBeans = new ArrayList<>();
        SceneDatesBean sceneDatesBean1 = new SceneDatesBean("周日", false);
        SceneDatesBean sceneDatesBean2 = new SceneDatesBean("周一", false);
        SceneDatesBean sceneDatesBean3 = new SceneDatesBean("周二", false);
        SceneDatesBean sceneDatesBean4 = new SceneDatesBean("周三", false);
        SceneDatesBean sceneDatesBean5 = new SceneDatesBean("周四", false);
        SceneDatesBean sceneDatesBean6 = new SceneDatesBean("周五", false);
        SceneDatesBean sceneDatesBean7 = new SceneDatesBean("周六", false);

        sceneDatesBeans.add(sceneDatesBean1);
        sceneDatesBeans.add(sceneDatesBean2);
        sceneDatesBeans.add(sceneDatesBean3);
        sceneDatesBeans.add(sceneDatesBean4);
        sceneDatesBeans.add(sceneDatesBean5);
        sceneDatesBeans.add(sceneDatesBean6);
        sceneDatesBeans.add(sceneDatesBean7);

        StringBuilder sb = new StringBuilder();
        // A null list leaves mIndexs as it was and returns an empty string.
        if (sceneWwekIndex != null) {
            mIndexs = new int[sceneWwekIndex.size()];
            for (int i = 0; i < sceneDatesBeans.size(); i++) {
                for (int j = 0; j < sceneWwekIndex.size(); j++) {
                    if (i == sceneWwekIndex.get(j)) {
                        mIndexs[j] = sceneWwekIndex.get(j);
                        sb.append(sceneDatesBeans.get(i).getDateName() + " ");
                    }
                }
            }
        }

        return sb.toString();
    }

    public void setRepeatString(ArrayList<Integer> weekSelected) {
        String str = getSelectedString(weekSelected);
        TextView tv_date = getFooterLayout().findViewById(R.id.tv_date);
        // An empty result shows the placeholder label instead of blank text.
        if (!TextUtils.isEmpty(str)) {
            tv_date.setText(str);
        } else {
            tv_date.setText("选择");
        }
    }

    /**
     * 获取用户编辑的场景名字
     */
    public Editable getSceneName() {
        // Reads the live EditText, so the returned Editable keeps changing as the user types.
        EditText scene_name = getHeaderLayout().findViewById(R.id.edit_scene_name);

        return scene_name.getText();
    }


    /**
     * 获取用户选择的时间
     */
    public CharSequence getTime() {
        // Returns whatever the time row shows: a picked HH:mm value, the prefilled scene time, or
        // the layout's own text.
        TextView tv_time = getFooterLayout().findViewById(R.id.tv_time);
        return tv_time.getText();
    }

}
