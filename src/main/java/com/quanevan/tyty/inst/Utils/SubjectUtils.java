package com.quanevan.tyty.inst.Utils;

import com.quanevan.service.user.model.SSubject;
import com.quanevan.service.user.model.eSubjectType;

import java.util.List;

public class SubjectUtils {

    /** Independent study leaves out the recommended subjects, in place. */
    public static void filter(List<SSubject> subjects) {
        if (subjects != null) {
            subjects.removeIf(subject -> eSubjectType.watermelon.toString().equals(subject.courseType));
        }
    }
}
