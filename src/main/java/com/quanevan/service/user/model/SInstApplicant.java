package com.quanevan.service.user.model;

import java.io.Serializable;

/** Someone who asked to join the institution. */
public class SInstApplicant implements Serializable {
    public String userId;
    public String name;
    public String mobile;
}
