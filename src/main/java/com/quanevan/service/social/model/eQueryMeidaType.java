/*
 * Media kinds a query can ask for: solvent, show, story, product, dubbing.
 */
package com.quanevan.service.social.model;

public enum eQueryMeidaType {
    solvent, show, story, product, dubbing
}
