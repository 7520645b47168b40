/*
 * Copies the modules of a CustomConfigResponse into a list of its own, which stays empty when the
 * response or its modules are null.
 */
package com.quanevan.tyty.common.model.user;

import com.quanevan.service.apppages.model.CustomConfigResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's custom modules.
 */
public class UserCustomConfig {
    public final List<CustomConfigResponse.ModulesBean> modules = new ArrayList<>();

    public UserCustomConfig(CustomConfigResponse response) {
        if (response != null && response.modules != null) {
            modules.addAll(response.modules);
        }
    }
}
