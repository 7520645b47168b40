/*
 * One area of the template: its type and its modules.
 */
package com.quanevan.service.apppages.model;

import java.util.List;

public class AreasModel {
    public eAreaType areaType;
    public List<SubassemblyBean> subassemblys;
}
