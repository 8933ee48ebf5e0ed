// Stand-in for the Alipay payment SDK (com.alipay.sdk.app.PayTask). There is no Alipay here, so a
// payment always ends unpaid, as when the user cancels ("6001"); only a test's own call to
// setPaidForTest(true) makes it answer paid ("9000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

public class PayTask {
    private static boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /** For tests only. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /** The map's toString() is "{resultStatus=..., memo=...}", the form the app parses back. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new LinkedHashMap<>();
        if (paidForTest) {
            result.put("resultStatus", "9000");
            result.put("memo", "支付成功");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户取消");
        }
        return result;
    }
}
