/*
 * Role types a module or subassembly carries in its role fields.
 */
package com.quanevan.service.apppages.model;

public enum eMainModuleRoleType {
    manage, teacher, student
}
