/*
 * The main page's custom modules as served. createEduCenterDataWithNewUiData builds the same
 * module shape from a subassembly of the novelty template, so both kinds of data end up as
 * ModulesBean.
 */
package com.quanevan.service.apppages.model;

import com.quanevan.service.common.ServiceResponse;

import java.util.List;

/**
 * The custom modules of the main page.
 */
public class CustomConfigResponse extends ServiceResponse {
    public List<ModulesBean> modules;

    /**
     * One module with its id, name, and role, action, source, apply and range types.
     */
    public static class ModulesBean {
        public String moduleId;
        public String moduleName;
        public eMainModuleRoleType moduleType;
        public eMainItemActionType moduleActionType;
        public eSourceType sourceType;
        public eApplyType moduleApplyType;
        public eMainModuleRangeType moduleRangeType;

        /** The module of a novelty template's subassembly, shown in that range. */
        public static ModulesBean createEduCenterDataWithNewUiData(SubassemblyBean subassembly, eMainModuleRangeType rangeType) {
            // Copies each field one to one, moduleId from id and moduleType from roleType, and
            // takes the range from the argument, since a subassembly carries none.
            ModulesBean bean = new ModulesBean();
            bean.moduleId = subassembly.id;
            bean.moduleName = subassembly.name;
            bean.moduleType = subassembly.roleType;
            bean.moduleActionType = subassembly.actionType;
            bean.sourceType = subassembly.sourceType;
            bean.moduleApplyType = subassembly.applyType;
            bean.moduleRangeType = rangeType;
            return bean;
        }
    }
}
