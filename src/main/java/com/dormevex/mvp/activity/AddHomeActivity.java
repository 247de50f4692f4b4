/*
 * Shows a four-column grid of room choices passed in through the intent. Tapping one posts the
 * chosen DataBean on EventBus and closes this screen. Only subscribers registered at that moment
 * receive it.
 */
package com.dormevex.mvp.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dormevex.R;
import com.dormevex.base.AppBaseActivity;
import com.dormevex.mvp.adapter.HomeAdapter;
import com.dormevex.mvp.entity.HomePropertiesBean;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.EventBus;

/**
 * Lists the rooms that did not fit on AddPropertiesActivity; the picked room is posted back to it.
 */
public class AddHomeActivity extends AppBaseActivity {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_home;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // The "homeProperties" string list goes to the adapter's constructor. The parcelable
        // "homePropertiesData" list is added after the pick listener is set.
        HomeAdapter adapter = new HomeAdapter(R.layout.item_home_properties_name,
                getIntent().getStringArrayListExtra("homeProperties"));
        recyclerView.setAdapter(adapter);
        // The post happens before finish, so the chosen room is delivered while this screen is
        // still on top.
        adapter.setmOnGetCheckedBeanListener(dataBean -> {
            EventBus.getDefault().post(dataBean);
            finish();
        });
        adapter.addData(getIntent().<HomePropertiesBean.DataBean>getParcelableArrayListExtra("homePropertiesData"));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
