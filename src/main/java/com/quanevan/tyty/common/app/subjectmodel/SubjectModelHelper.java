/*
 * Reports whether sharing is supported, read from AppConfig's shareToOther feature flag.
 */
package com.quanevan.tyty.common.app.subjectmodel;

import com.quanevan.tyty.common.app.AppConfig;

public class SubjectModelHelper {

    public static boolean isShareSupported() {
        return AppConfig.features.hasShareToOther;
    }
}
