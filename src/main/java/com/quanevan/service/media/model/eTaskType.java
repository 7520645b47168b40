/*
 * Two task kinds, record and exam, read by their constant names.
 */
package com.quanevan.service.media.model;

public enum eTaskType {
    record, exam
}
