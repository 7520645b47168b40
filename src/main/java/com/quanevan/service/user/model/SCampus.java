/*
 * A campus, by instId and title, with its list of subjects.
 */
package com.quanevan.service.user.model;

import java.util.List;

public class SCampus {
    public String instId;
    public String title;
    public List<SSubject> courses;
}
