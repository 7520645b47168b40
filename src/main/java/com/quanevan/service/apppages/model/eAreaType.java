/*
 * The two kinds of area an area model may have.
 */
package com.quanevan.service.apppages.model;

public enum eAreaType {
    MyMaterial, schoolMaterial
}
