package com.quanevan.service.user.model;

import java.io.Serializable;

public class SUser implements Serializable {
    public String userId;
    public String nickName;
}
