package com.quanevan.service.order.model;

/** How a course is charged: per lesson, per month or per day. */
public enum ePeriodType {
    ordinary, month, day
}
