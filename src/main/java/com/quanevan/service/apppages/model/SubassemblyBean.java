package com.quanevan.service.apppages.model;

/**
 * One module of an area of the novelty template.
 */
public class SubassemblyBean {
    public String id;
    public String name;
    public eMainModuleRoleType roleType;
    public eMainItemActionType actionType;
    public eSourceType sourceType;
    public eApplyType applyType;
}
