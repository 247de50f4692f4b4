/*
 * Shows one screen for creating a new scene or editing an existing one; toThisPage puts the mode
 * on the Intent as the "type" extra. initData reads that extra. When editing, it asks the
 * presenter to load the scene's controls and to fill the header, footer and picture, and it parses
 * the stored week list into mSelectes. After that, the adapter's rows, the picked week days and
 * the picked image change through EventBus messages tagged ADD_CONTROLS_MESSAGE and through the
 * picture screen's result. Pressing the right button checks the rows, name, time and weeks, turns
 * an add or edit parameter into JSON and hands it to the presenter. setAddSceneResponse then
 * reports the outcome, notifies other screens and closes this one.
 */
package com.dormevex.mvp.activity.scene;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dormevex.R;
import com.dormevex.app.utils.AppUtils;
import com.dormevex.base.AppBaseActivity;
import com.dormevex.mvp.adapter.EditSceneAdapter;
import com.dormevex.mvp.entity.AddSceneParam;
import com.dormevex.mvp.entity.AddSceneResponse;
import com.dormevex.mvp.entity.ControlParam;
import com.dormevex.mvp.entity.EditSceneParam;
import com.dormevex.mvp.entity.EngineBean;
import com.dormevex.mvp.entity.SceneControlBean;
import com.dormevex.mvp.entity.ScenePicsResponse;
import com.dormevex.mvp.entity.ScenesBean;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import timber.log.Timber;

public class SceneActivity extends AppBaseActivity<ScenePresenter> implements SceneContract.View {
    private static final String TAG = "SceneActivity";
    private static final String TYPE_KEY = "type";
    private static final String DATA_KEY = "data";
    /**
     * Request code that onActivityResult matches to handle a chosen scene picture; the returned
     * Intent carries the picture under SCENE_PIC_DATA_KEY.
     */
    public static final int SCENE_PICS_REQUEST_CODE = 100;
    public static final String SCENE_PIC_DATA_KEY = "scenePic";

    /**
     * Values for the type extra; the code only ever compares mType against VALUE_EDIT, so any
     * other value, including null, is handled as adding.
     */
    public static final String VALUE_EDIT = "editType";
    public static final String VALUE_ADD = "addType";
    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Inject
    BaseQuickAdapter mAdapter;
    /**
     * Set once in initData from the Intent; addScene uses it to choose between sending an
     * EditSceneParam and an AddSceneParam.
     */
    private String mType;
    /**
     * Stays 0 unless an existing scene with a nonzero id is being edited; it is sent as the scene
     * id in the edit request.
     */
    private int mSceneId;
    // 可选中的星期
    private ArrayList<Integer> mSelectes = new ArrayList<>();

    private boolean mIsSelectImg;
    /**
     * Id of the picture picked on the picture screen; 0 until a result arrives, and adding a scene
     * is refused while it is still 0.
     */
    private int mImgId;
    /**
     * Picture currently shown. When editing it starts from the scene's own image, and it is
     * replaced by whatever the picture screen returns.
     */
    private ScenePicsResponse.ScenePicBean mScenePicBean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSceneComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Values of Message.what handled by onReceive: ADD_MESSAGE carries a list of picked controls
     * and ADD_REPEAT_MESSAGE a list of week days; both arrive under the ADD_CONTROLS_MESSAGE tag.
     */
    public static final int ADD_MESSAGE = 1;
    public static final int ADD_REPEAT_MESSAGE = 2;
    public static final String ADD_CONTROLS_MESSAGE = "add_scene_control";

    /**
     * @param context
     * @param type    跳转过来的类型 编辑 或 增加
     * @param data    当编辑某个场景时需要传递过来具体的场景信息
     */
    public static void toThisPage(Context context, String type, ScenesBean.DataBean data) {
        // When adding, data may be null; initData then reads a null Parcelable and shows an empty
        // header and footer.
        Intent intent = new Intent(context, SceneActivity.class);
        intent.putExtra(TYPE_KEY, type);
        intent.putExtra(DATA_KEY, data);
        context.startActivity(intent);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        mType = intent.getStringExtra(TYPE_KEY);
        ScenesBean.DataBean data = intent.getParcelableExtra(DATA_KEY);
        ArmsUtils.configRecyclerView(mRecyclerView, mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // The cast assumes the RecyclerView keeps its default animator. Turning off change
        // animations stops a row from flashing when the adapter rewrites it after an open/close
        // toggle.
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) mRecyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        // An edit that has no data, or whose scene id is 0, loads nothing and leaves every field
        // empty.
        if (VALUE_EDIT.equals(mType)) {
            if (data != null && data.getScene_id() != 0) {
                mPresenter.getSceneControl(AppUtils.getToken(getActivity()), data.getScene_id());
                mPresenter.setFooter(data);
                mPresenter.setHeader(data);
                mSceneId = data.getScene_id();
                String repeat = data.getScene_weeks();
                // The scene's weeks are a comma list of day numbers, e.g. "1,3,5" becomes
                // mSelectes [1, 3, 5]; addScene joins the list back into the same form.
                String[] split = repeat.split(",");
                for (int i = 0; i < split.length; i++) {
                    mSelectes.add(Integer.parseInt(split[i]));
                }
                // Id 0: an edit that picks no new picture keeps the scene's own.
                mScenePicBean = new ScenePicsResponse.ScenePicBean(0, data.getScene_img());
                mPresenter.setPic(mScenePicBean);
            }
        } else {
            mPresenter.setHeader(null);//显示header
            mPresenter.setFooter(null);//显示footer
        }

    }

    /**
     * left_btn closes without saving; right_btn saves only when a token is stored, and otherwise
     * does nothing.
     */
    @OnClick({R.id.left_btn, R.id.right_btn})
    void viewOnClicked(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.right_btn:
                String token = AppUtils.getToken(getActivity());
                if (!TextUtils.isEmpty(token)) {
                    addScene(token);
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked. If the returned Intent is null, the previous mScenePicBean is
        // reused, so when editing without a new pick mImgId takes that bean's id 0.
        switch (requestCode) {
            case SCENE_PICS_REQUEST_CODE:
                mIsSelectImg = true;
                if (data != null) {
                    mScenePicBean = data.getParcelableExtra(SCENE_PIC_DATA_KEY);
                }
                if (mScenePicBean != null) {
                    mImgId = mScenePicBean.getImg_id();
                    mPresenter.setPic(mScenePicBean);
                }

                break;
        }
    }

    /**
     * Builds the request from the adapter rows and the header and footer inputs. It stops with a
     * message at the first missing piece, in this order: controls, name, time, weeks, and, for an
     * add only, the picture.
     */
    private void addScene(String token) {
        if (mAdapter != null) {
            int engineId;
            String name;  //场景名
            List<ControlParam> mScene_active = new ArrayList<>();

            // Each row becomes a ControlParam made of its control id and its open/close state.
            List<SceneControlBean.DataBean> list = mAdapter.getData();
            for (SceneControlBean.DataBean bean : list
            ) {
                ControlParam controlParam = new ControlParam(bean.getControl_id(), bean.getScene_active());
                mScene_active.add(controlParam);
            }
            if (mScene_active == null || mScene_active.size() == 0) {
                showMessage("请添加场景的遥控");
                return;
            }
            // 设置场景名
            if (((EditSceneAdapter) mAdapter).getSceneName() == null || TextUtils.isEmpty(((EditSceneAdapter) mAdapter).getSceneName().toString().trim())) {
                showMessage("场景名必须填写");
                return;
            }
            name = ((EditSceneAdapter) mAdapter).getSceneName().toString().trim();
            //设置时间
            String mSceneTimes;

            // The time must be non-blank and contain a colon, e.g. "07:30" passes and "730" is
            // refused; its format is not checked any further.
            if (((EditSceneAdapter) mAdapter).getTime() == null ||
                    TextUtils.isEmpty(((EditSceneAdapter) mAdapter).getTime().toString().trim())
                    || !((EditSceneAdapter) mAdapter).getTime().toString().trim().contains(":")
                    ) {
                showMessage("时间必须填写");
                return;
            }
            mSceneTimes = ((EditSceneAdapter) mAdapter).getTime().toString().trim();

            // 设置重复模式
            if (mSelectes == null || mSelectes.size() == 0) {
                showMessage("请填写重复星期");
                return;
            }
            // Joins the days with commas and no trailing comma, e.g. [1, 3, 5] gives "1,3,5", the
            // same form that initData splits.
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < mSelectes.size(); i++) {
                if (i != mSelectes.size() - 1) {
                    stringBuilder.append(String.valueOf(mSelectes.get(i)) + ",");
                } else {
                    stringBuilder.append(mSelectes.get(i));
                }
            }
            String mSceneRepeatMode = stringBuilder.toString();
            // 发送网络请求
            AddSceneParam addSceneParam;
            EditSceneParam mEditSceneParam;
            String mMediaType = "application/json; charset=utf-8";
            RequestBody requestBody;
            // Editing sends the scene id together with whatever mImgId holds, which may be 0;
            // adding needs a picked picture first.
            if (VALUE_EDIT.equals(mType)) {

                // The engine id is stored as text and parsed here. The body is the Gson JSON of
                // the parameter object, sent with a UTF-8 JSON media type.
                mEditSceneParam = new EditSceneParam(token, Integer.parseInt(AppUtils.getEngineId(getActivity())), name, mScene_active, mSceneTimes, mSceneRepeatMode, mSceneId, mImgId);
                String requestBodyStr = new Gson().toJson(mEditSceneParam);
                requestBody = RequestBody.create(MediaType.parse(mMediaType), requestBodyStr);

            } else {
                if (mImgId == 0) {
                    showMessage("请添加场景的图片");
                    return;
                }
                addSceneParam = new AddSceneParam(token, Integer.parseInt(AppUtils.getEngineId(getActivity())), name, mScene_active, mSceneTimes, mSceneRepeatMode, mImgId);
                String requestBodyStr = new Gson().toJson(addSceneParam);
                requestBody = RequestBody.create(MediaType.parse(mMediaType), requestBodyStr);
            }
            if (VALUE_EDIT.equals(mType)) {
                mPresenter.editScene(requestBody);
            } else {
                mPresenter.addScene(requestBody);
            }
        }
    }


    @Override
    public void setAddSceneResponse(AddSceneResponse addSceneResponse) {
        // A null response counts as a failed save. On success, a Message with what 100 and obj
        // "success" is posted under the engine_controls_message tag so its subscribers can
        // refresh, and then the screen closes.
        if (addSceneResponse != null) {
            showMessage("保存场景成功");
            Message message1 = new Message();
            message1.what = 100;
            message1.obj = "success";
            EventBus.getDefault().post(message1, "engine_controls_message");
            finish();

        } else {
            showMessage("保存场景失败");
        }
    }

    /**
     * 根据传过来的消息显示是否添加遥控
     *
     * @param message
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = SceneActivity.ADD_CONTROLS_MESSAGE)
    public void onReceive(Message message) {
        switch (message.what) {
            case ADD_MESSAGE:
                if (message.obj != null) {
                    // obj is expected to be a List of ControlBean; the unchecked cast only fails
                    // once an element is read.
                    List<EngineBean.ControlGroupBean.ControlBean> list = (List<EngineBean.ControlGroupBean.ControlBean>) message.obj;
                    List<SceneControlBean.DataBean> controlsList = new ArrayList<>();
                    for (EngineBean.ControlGroupBean.ControlBean controlBean : list
                    ) {
                        SceneControlBean.DataBean dataBean = new SceneControlBean.DataBean();
                        // Each newly picked control starts as "close"; a row already shown keeps
                        // its state.
                        dataBean.setScene_active("close");
                        // Matches by control id against the rows currently shown. A re-picked
                        // control keeps its existing open/close state, while rows left out of the
                        // new pick disappear.
                        for (SceneControlBean.DataBean row : (List<SceneControlBean.DataBean>) mAdapter.getData()) {
                            if (row.getControl_id() == controlBean.getControl_id()) {
                                dataBean.setScene_active(row.getScene_active());
                            }
                        }
                        dataBean.setControl_id(controlBean.getControl_id());
                        dataBean.setControl_name(controlBean.getControl_name());
                        controlsList.add(dataBean);
                    }
                    if (mAdapter != null) {
                        // Replaces every row, so the new list alone defines the scene's controls.
                        mAdapter.setNewData(controlsList);//将选择的遥控显示到界面
                    }
                }
                break;
            case ADD_REPEAT_MESSAGE:
                if (message.obj != null) {
                    //点击某个星期进行选择 按顺序存储
                    mSelectes = (ArrayList<Integer>) message.obj;
                    ((EditSceneAdapter) mAdapter).setRepeatString(mSelectes);
                }
                break;
            default:
                // Any other what value is only logged and changes nothing.
                Timber.tag(TAG).w("The message.what not match");
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hiddenProgressDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout inflated for this screen; it holds the recyclerView, left_btn and right_btn
        // looked up by the view binding.
        return R.layout.scene_activity;
    }
}
