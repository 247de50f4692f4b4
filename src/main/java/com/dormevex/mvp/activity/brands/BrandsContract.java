/*
 * Contract between the brand list screen and its presenter. The view receives loaded brands
 * through setBrandsData and exposes loading toggles and its Activity. The Model adds nothing
 * beyond IModel.
 */
package com.dormevex.mvp.activity.brands;

import android.app.Activity;

import com.dormevex.mvp.entity.BrandsListBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * 遥控器品牌列表界面MVP架构接口
 */
public interface BrandsContract {

    interface Model extends IModel {
    }

    interface View extends IView {

        Activity getActivity();

        void setBrandsData(BrandsListBean brands);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }
}
