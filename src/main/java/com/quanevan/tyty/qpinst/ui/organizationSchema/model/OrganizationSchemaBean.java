/*
 * Wraps either a department or a department user as one list row, with the other side left null;
 * isDepartment tells the two kinds of row apart by checking which side was set.
 */
package com.quanevan.tyty.qpinst.ui.organizationSchema.model;

import com.quanevan.service.social.model.department.Department;
import com.quanevan.service.social.model.department.DepartmentUser;

/** A row of the organization: a department or a member of one. */
public class OrganizationSchemaBean {
    private final Department department;
    private final DepartmentUser departmentUser;

    public OrganizationSchemaBean(Department department) {
        this.department = department;
        this.departmentUser = null;
    }

    public OrganizationSchemaBean(DepartmentUser departmentUser) {
        this.department = null;
        this.departmentUser = departmentUser;
    }

    /**
     * True only when the department constructor got a non-null department; a row built from a null
     * department reads as a user row with no user.
     */
    public boolean isDepartment() {
        return department != null;
    }

    public Department getDepartment() {
        return department;
    }

    public DepartmentUser getDepartmentUser() {
        return departmentUser;
    }
}
