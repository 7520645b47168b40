/*
 * Ranking order for user shares; only latest is defined.
 */
package com.quanevan.service.social.model;

public enum eUserShareRankType {
    latest
}
