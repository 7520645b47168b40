/*
 * The kinds of content that SShow and SShare record in contentType.
 */
package com.quanevan.service.common.model;

public enum eContentType {
    EduShow, AgcShow, ExaminationPaper, WordPractice, Dubbing, Agc
}
