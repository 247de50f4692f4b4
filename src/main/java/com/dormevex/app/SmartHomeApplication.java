/*
 * Serves as both the Application and the AppComponent, so screens take their dependencies from
 * this object. onCreate builds each dependency once, in this order: app manager, Retrofit with
 * Gson and RxJava2 adapters, repository manager, error handler, image loader, and finally the
 * router. The getters return these fields, which stay null until onCreate has run.
 */
package com.dormevex.app;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dormevex.mvp.api.Api;
import com.jason.commonsdk.imgaEngine.Strategy.CommonGlideImageLoaderStrategy;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one AppComponent and starts the routing. The backend's address is Api.APP_DOMAIN unless
 * the system property "app.domain" names another.
 */
public class SmartHomeApplication extends Application implements App, AppComponent {
    private AppManager mAppManager;
    private IRepositoryManager mRepositoryManager;
    private RxErrorHandler mRxErrorHandler;
    private ImageLoader mImageLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppManager = new AppManager(this);
        // Retrofit requires the base URL to end with a slash, so an app.domain value must end with
        // one too.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("app.domain", Api.APP_DOMAIN))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        mRepositoryManager = new RepositoryManager(retrofit);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Errors can arrive on a worker thread, so the toast is posted to the main looper; every
        // failure shows the same fixed message.
        mRxErrorHandler = new RxErrorHandler(this, (context, t) -> mainHandler.post(() ->
                Toast.makeText(context, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show()));
        mImageLoader = new ImageLoader(new CommonGlideImageLoaderStrategy());
        // Must run before any route is navigated.
        ARouter.init(this);
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        // The application is its own component.
        return this;
    }

    @Override
    public Application application() {
        return this;
    }

    @Override
    public AppManager appManager() {
        return mAppManager;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return mImageLoader;
    }
}
