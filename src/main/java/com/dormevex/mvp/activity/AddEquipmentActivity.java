/*
 * Reads the SSID of the phone's current Wi-Fi connection and shows it. When the connect button is
 * pressed, it passes that SSID, the typed password and the equipment type to ConnectActivity.
 */
package com.dormevex.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import com.dormevex.R;
import com.dormevex.base.AppBaseActivity;
import com.dormevex.mvp.activity.connect.ConnectActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Asks for the password of the phone's Wi-Fi and starts pairing a hub ("remote") or an engine
 * ("engine"). Stays below ConnectActivity, which closes it on success.
 */
public class AddEquipmentActivity extends AppBaseActivity {
    private static final String TYPE_TAG = "type";

    /**
     * The type is expected to be "remote" or "engine"; initData treats a missing extra as
     * "remote".
     */
    public static void toThisPage(Context context, String type) {
        context.startActivity(new Intent(context, AddEquipmentActivity.class).putExtra(TYPE_TAG, type));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_equipment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String type = getIntent().getStringExtra(TYPE_TAG);
        String equipmentType = type == null ? "remote" : type;
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // getSSID wraps a UTF-8 network name in double quotes. Stripping them turns "\"Home\""
        // into Home, which is what gets shown and sent.
        String wifiName = wifiManager.getConnectionInfo().getSSID().replace("\"", "");
        ((TextView) findViewById(R.id.wifi_name)).setText(wifiName);
        EditText password = findViewById(R.id.wifi_password);
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        // The password is read when the button is clicked, not when the screen is set up, so later
        // edits count. An empty field is sent as "".
        findViewById(R.id.btn_connect).setOnClickListener(v ->
                ConnectActivity.toThisPage(this, wifiName, password.getText().toString(), equipmentType));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
