package com.dormevex.control;

import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * A view that DeviceManagerUtils reports the hub list and unbind results to.
 */
public interface CalviRioDataView extends IView {
    void setDeviceListData(List<GizWifiDevice> list);

    void setUnbindResponse(boolean success);
}
