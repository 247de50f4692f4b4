/*
 * Declares the contract between the add-properties screen and its data layer. The presenter calls
 * Model methods to get observables and reports results back through View: setHomesResponse for the
 * house list and setModifyResponse for either modifyControl form. showLoading and hideLoading
 * bracket each request.
 */
package com.dormevex.mvp.activity.addproties;

import android.app.Activity;

import com.dormevex.control.CalviRioDataView;
import com.dormevex.mvp.entity.HomePropertiesBean;
import com.dormevex.mvp.entity.ModifyControlResponseBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface AddPropertiesContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends CalviRioDataView {
        @Override
        void showLoading();

        @Override
        void hideLoading();

        Activity getActivity();

        void setHomesResponse(HomePropertiesBean homesResponse);

        void setModifyResponse(ModifyControlResponseBean response);

    }


    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,定义请求方法即可
    interface Model extends IModel {

        Observable<HomePropertiesBean> getHouses();

        /**
         * Sends the change for one device as a map of part names to OkHttp request bodies.
         */
        Observable<ModifyControlResponseBean> modifyControl(String deviceId, Map<String, RequestBody> maps);

        /**
         * Gives the same result type as the map form, but the change is passed as separate key,
         * value and index arguments.
         */
        Observable<ModifyControlResponseBean> modifyControl(String deviceUUID,
                                                            String key,
                                                            String value,
                                                            String value1,
                                                            int index);

    }
}
