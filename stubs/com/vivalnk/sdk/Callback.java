// Stand-in for the VivaLNK SDK (not on any registry): only the members this app calls.
package com.vivalnk.sdk;

import java.util.Map;

public interface Callback {
    default void onStart() {
    }

    default void onComplete(Map<String, Object> data) {
    }

    default void onError(int code, String msg) {
    }
}
