/*
 * Declares Retrofit requests for user accounts. Each method returns an RxJava Observable that
 * sends its request when subscribed. The form-encoded POSTs send their @Field values in the
 * request body.
 */
package com.dormevex.mvp.api;

import com.dormevex.mvp.entity.ChangePasswordBean;
import com.dormevex.mvp.entity.GetCodeBean;
import com.dormevex.mvp.entity.LoginResponseBeanNew;
import com.dormevex.mvp.entity.PostNewPassResponseBean;
import com.dormevex.mvp.entity.RegisterResponseBean;
import com.dormevex.mvp.entity.TaobaoUrlBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AppService {

    @FormUrlEncoded
    @POST("/users/login")
    Observable<LoginResponseBeanNew> login(@Field("u_num") String username, @Field("u_pass") String pass);

    /**
     * Posts the utel number. register and reset each take a u_code field as well, and getRePwdCode
     * posts the same utel field to a separate path.
     */
    @FormUrlEncoded
    @POST("/users/send")
    Observable<GetCodeBean> getCode(@Field("utel") String utel);

    @FormUrlEncoded
    @POST("/users/reg")
    Observable<RegisterResponseBean> register(@Field("u_num") String u_num, @Field("u_pass") String u_pass, @Field("u_code") String u_code);

    @FormUrlEncoded
    @POST("/users/findsms")
    Observable<GetCodeBean> getRePwdCode(@Field("utel") String utel);

    @FormUrlEncoded
    @POST("/users/findpass")
    Observable<PostNewPassResponseBean> reset(@Field("u_num") String u_num, @Field("u_pass") String u_pass,
                                              @Field("u_code") String u_code);

    /**
     * Here the token travels as a form field, not a header, along with the old password and the
     * new password twice.
     */
    @FormUrlEncoded
    @POST("/users/change_pass")
    Observable<ChangePasswordBean> changePassword(@Field("token") String token, @Field("lastPass") String lastPass,
                                                  @Field("newPass") String newPass, @Field("newPassAgain") String newPassAgain);

    @GET("/users/pay_bard")
    Observable<TaobaoUrlBean> getTaobaoUrl();
}
