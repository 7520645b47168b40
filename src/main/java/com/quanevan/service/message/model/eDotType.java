package com.quanevan.service.message.model;

/** Kinds of red dots. */
public enum eDotType {
    class_notice
}
