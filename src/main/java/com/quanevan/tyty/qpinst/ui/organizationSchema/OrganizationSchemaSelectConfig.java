package com.quanevan.tyty.qpinst.ui.organizationSchema;

/** What SelectOrganizationSchemaActivity picks; exitPortraitConfig 1 in portrait, 2 otherwise. */
public class OrganizationSchemaSelectConfig {
    public enum eSelectType {
        user
    }

    public eSelectType selectType;
    public int exitPortraitConfig;
}
