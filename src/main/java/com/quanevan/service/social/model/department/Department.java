/*
 * A department's id and name, Serializable so it can be written to streams.
 */
package com.quanevan.service.social.model.department;

import java.io.Serializable;

public class Department implements Serializable {
    public String id;
    public String name;
}
