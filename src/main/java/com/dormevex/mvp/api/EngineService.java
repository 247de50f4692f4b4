/*
 * Declares Retrofit calls for homes, rooms, controls, commands, learning, scenes and scene
 * pictures. Each method returns an RxJava Observable that sends its request when subscribed. The
 * token goes in a header for some calls, in a form field for others, and inside the caller-built
 * body for addScene and editScene, so each caller must place it as its method declares.
 */
package com.dormevex.mvp.api;

import com.dormevex.mvp.entity.AddControlResponseBean;
import com.dormevex.mvp.entity.AddSceneResponse;
import com.dormevex.mvp.entity.BindEngineBean;
import com.dormevex.mvp.entity.DelEngineControlBean;
import com.dormevex.mvp.entity.DelSceneBean;
import com.dormevex.mvp.entity.EngineControlResponseBean;
import com.dormevex.mvp.entity.EngineControlsBean;
import com.dormevex.mvp.entity.HomePropertiesBean;
import com.dormevex.mvp.entity.LearnBean;
import com.dormevex.mvp.entity.ModifyControlResponseBean;
import com.dormevex.mvp.entity.SaveControlResponseBean;
import com.dormevex.mvp.entity.SceneControlBean;
import com.dormevex.mvp.entity.ScenePicsResponse;
import com.dormevex.mvp.entity.ScenesBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface EngineService {

    @GET("/homes")
    Observable<EngineControlsBean> getEngineControls(@Header("token") String token);


    /**
     * Takes no token, unlike getEngineControls.
     */
    @GET("/houses")
    Observable<HomePropertiesBean> getHouses();

    /**
     * 添加控制器
     */
    @FormUrlEncoded
    @POST("/addControl")
    Observable<AddControlResponseBean> addControl(@Field("token") String token, @Field("zh_homes_id") String zh_homes_id,
                                                  @Field("control_name") String control_name, @Field("house_id") int house_id,
                                                  @Field("control_type") int control_type);


    /**
     * 修改控制器
     */
    @FormUrlEncoded
    @POST("/changeControl")
    Observable<ModifyControlResponseBean> modifyControl(@Header("token") String token, @Field("zh_home_id") String zh_home_id,
                                                        @Field("control_address") String control_address, @Field("control_name") String control_name,
                                                        @Field("house_id") int house_id);

    @FormUrlEncoded
    @POST("/bindhome")
    Observable<BindEngineBean> bindEngine(@Field("token") String token, @Field("mac") String mac);

    @FormUrlEncoded
    @POST("/delControl")
    Observable<DelEngineControlBean> delEngineControl(@Header("token") String token, @Field("control_id") int control_id, @Field("home_id") String home_id);

    /**
     * Field names here differ from sendAllControl's home_id and zhiling_str, so each call must use
     * the names of its own endpoint exactly.
     */
    @FormUrlEncoded
    @POST("/send")
    Observable<EngineControlResponseBean> sendControl(@Field("token")String token,@Field("zh_homes_id")String homeId,@Field("zhilin_str")String zhilinStr,@Field("control_id") int controlId);

    /**
     * 保存控制器地址
     */
    @FormUrlEncoded
    @POST("/saveControl")
    Observable<SaveControlResponseBean> saveControl(@Field("token")String token,@Field("zh_homes_id")String zh_homes_id,
                                                    @Field("control_address")String control_address);


    /**
     * 学习窗帘接口
     */

    @FormUrlEncoded
    @POST("/learn")
    Observable<LearnBean> learnCurtain(@Field("token")String token,@Field("zh_homes_id")String zh_homes_id,
                                       @Field("zhilin")String zhilin);

    /**
     *  学习灯类接口
     */

    @FormUrlEncoded
    @POST("/bulblearn")
    Observable<LearnBean> learnSwitch(@Field("token")String token,@Field("zh_homes_id")String zh_homes_id,
                                        @Field("zhilin")String zhilin,@Field("control_id")int control_id);

    /**
     * 设备开关接口
     */
    @FormUrlEncoded
    @POST("/allControl")
    Observable<EngineControlResponseBean> sendAllControl(@Field("token")String token,@Field("home_id")String home_id,
                                                         @Field("control_type")int control_type,@Field("zhiling_str")String zhiling_str);

    /**
     * 添加情景接口
     */
    @POST("/addScene")
    Observable<AddSceneResponse> addScene(@Body RequestBody body);

    /**
     * 获取情景配图的接口
     */

    @GET("/pics")
    Observable<ScenePicsResponse> getScenePics();

    @GET("/sceneList")
    Observable<ScenesBean> getScenes(@Header("token") String token);

    /**
     * Takes a body built by the caller, as addScene does; Retrofit sends it as given with the
     * body's own media type.
     */
    @POST("/editScene")
    Observable<AddSceneResponse> editScene(@Body RequestBody body);

    /**
     * Since this is a GET, the id is added to the URL as the scene_id query parameter.
     */
    @GET("/sceneControl")
    Observable<SceneControlBean> getSceneControl(@Header("token") String token, @Query("scene_id") int id);

    /**
     * Form-encoded, so scene_id goes in the body while the token stays in a header.
     */
    @FormUrlEncoded
    @POST("/delScene")
    Observable<DelSceneBean> delScene(@Header("token") String token, @Field("scene_id") int id);

    /**
     * Overloads modifyControl with the same path but as a multipart request. Each map key becomes
     * a part name, so the caller chooses the fields instead of the fixed set of the form-encoded
     * version.
     */
    @Multipart
    @POST("/changeControl")
    Observable<ModifyControlResponseBean> modifyControl(@Header("token") String token,
                                                        @PartMap Map<String, RequestBody> map);


}
