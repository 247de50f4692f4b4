/*
 * Defines both sides of the engine-control screen. Model methods return RxJava Observables for
 * fetching controls and scenes, sending single or group controls, and deleting scenes or controls,
 * each taking a token. View methods receive those results, together with the list position and
 * control that triggered each request, so a response can be matched to the row it belongs to.
 * EngineFragment is the View implementation here.
 */
package com.dormevex.mvp.fragment.main.engine;

import android.content.Context;

import com.dormevex.mvp.entity.DelEngineControlBean;
import com.dormevex.mvp.entity.DelSceneBean;
import com.dormevex.mvp.entity.EngineBean;
import com.dormevex.mvp.entity.EngineControlResponseBean;
import com.dormevex.mvp.entity.EngineControlsBean;
import com.dormevex.mvp.entity.ScenesBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface EngineContract {
    interface View extends IView {
        /**
         * 获取场景列表, 引擎控制列表
         */
        void setEngineControls(EngineControlsBean result);

        /**
         * 控制引擎响应
         *
         * @param position 位置
         * @param type     触发的类型
         * @param result   返回数据
         */
        void setEngineControlResponse(int position, EngineBean.ControlGroupBean.ControlBean controlBean,
                                      String type, EngineControlResponseBean result);

        /**
         * 设置控制总控引擎控制
         */
        void setEngineControlAllResponse(int position, EngineBean.ControlGroupBean small, String type, EngineControlResponseBean response);

        /**
         * The fragment uses this to read the token and engine id before each Model call, so it
         * must be non-null whenever a request is made.
         */
        Context getContext();

        /**
         * 刷新完毕
         */
        void refreshEnd();

        /**
         * position identifies the long-pressed row. EngineFragment ignores it and reloads the
         * whole list on success.
         */
        void setDelSceneResponse(DelSceneBean bean, int position);

        void setDelControlResponse(DelEngineControlBean bean, int position);
    }

    //引擎控制M层
    interface Model extends IModel {
        /**
         * 获取场景列表, 引擎控制列表
         *
         * @param token 用户验证信息
         */
        Observable<EngineControlsBean> getEngineControls(String token);

        /**
         * 控制引擎
         *
         * @param token      用户验证信息
         * @param engineId   引擎 ID
         * @param operation  操作
         * @param operatorId 操作组件 ID
         */
        Observable<EngineControlResponseBean> sendControl(String token, String engineId, String operation, int operatorId);

        /**
         * 总控制
         */
        Observable<EngineControlResponseBean> sendAllControl(String token, String engineId, int operationID, String operation);

        Observable<DelSceneBean> delScene(String token, int position);

        /**
         * Unlike delScene(), this also needs the engine id.
         */
        Observable<DelEngineControlBean> delEngineControl(String token, int position, String engineId);

        /**
         * 场景列表
         */
        Observable<ScenesBean> getScenes(String token);
    }
}
