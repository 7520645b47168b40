package com.quanevan.service.user.model;

import java.io.Serializable;

/**
 * A user; the profile fields (birthday as text, empiric and levelEmpiric: points reached and
 * needed for the next level) come with the user's info.
 */
public class SUser implements Serializable {
    public String userId;
    public String nickName;
    public String username;
    public String realName;
    public String gender;
    public String city;
    public String birthday;
    public String mobile;
    public String receiveAddress;
    public String homeAddress;
    public int age;
    public String grade;
    public String school;
    public String photoUrl;
    public int level;
    public String levelName;
    public int empiric;
    public int levelEmpiric;
}
