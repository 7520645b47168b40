/*
 * Homework return counts for each class group: submitCount handed in out of totalCount given out,
 * so 18 of 24 is a 75% rate.
 */
package com.quanevan.service.social.model.task;

import com.quanevan.service.common.ServiceResponse;
import com.quanevan.service.social.model.SGroupInfo;

import java.util.List;

public class RecoveryRatesResponse extends ServiceResponse {
    public List<RecoveryRates> recoveryRates;

    /** A class's homework: handed in of given out. */
    public static class RecoveryRates {
        public SGroupInfo group;
        public int submitCount;
        public int totalCount;
    }
}
