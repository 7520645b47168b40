/*
 * Declares a department picker that can be filled with departments and groups and filtered by a
 * keyword. It can also be given a summary text, and it keeps one selected department id alongside
 * a count of selections.
 */
package com.quanevan.tyty.inst.ui.manage.selection;

import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.department.Department;

import java.util.List;

public interface DepartmentSelector {
    void addDepartment(Department dept);

    void setKeyword(String keyword);

    void setGroups(List<SGroupInfo> groups);

    String getKeyword();

    void setSummary(String value);

    void setDepartments(List<Department> departments);

    int getSelectedCount();

    void setSelectedId(String deptId);

    String getSelectedId();
}
