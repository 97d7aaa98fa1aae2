// Stand-in for the VivaLNK SDK (not on any registry): only the members this app calls.
package com.vivalnk.sdk;

import com.vivalnk.sdk.model.Device;
import java.util.Map;

public interface DataReceiveListener {
    void onReceiveData(Device device, Map<String, Object> data);

    void onLeadStatusChange(Device device, boolean isLeadOn);

    void onDeviceInfoUpdate(Device device, Map<String, Object> info);

    void onBatteryChange(Device device, Map<String, Object> battery);
}
