package com.quanevan.service.social;

import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ServiceClient;
import com.quanevan.service.social.model.task.RecoveryRatesResponse;

public class TaskService extends ServiceClient {

    /** The homework recovery rate of each of the signed-in teacher's classes. */
    public void getRecoveryRates(ResponseCallback<RecoveryRatesResponse> callback) {
        post("/task/getRecoveryRates", params(), RecoveryRatesResponse.class, callback);
    }
}
