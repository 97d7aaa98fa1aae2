// Stand-in for the VivaLNK SDK (not on any registry): removes the baseline (the packet mean) from the ECG points.
package com.vivalnk.sdk.open;

import com.vivalnk.sdk.model.Device;
import com.vivalnk.sdk.model.SampleData;

public class BaseLineRemover {
    public interface Listener {
        void onDataPop(Device device, SampleData data);

        default void onError(Device device, int code, String msg) {
        }
    }

    private final Device device;
    private final Listener listener;

    public BaseLineRemover(Device device, Listener listener) {
        this.device = device;
        this.listener = listener;
    }

    public void handle(SampleData data) {
        int[] ecg = data.getEcg();
        if (ecg == null || ecg.length == 0) {
            listener.onError(device, 1, "no ecg points");
            return;
        }
        long sum = 0;
        for (int v : ecg) sum += v;
        int[] out = new int[ecg.length];
        for (int i = 0; i < ecg.length; i++) out[i] = ecg[i] - (int) (sum / ecg.length);
        listener.onDataPop(device, new SampleData(data.getDeviceSN(), data.getDeviceName(), data.getTime(), data.getHr(),
                data.getRr(), data.getAverageRR(), data.isLeadOn(), data.isFlash(), out));
    }
}
