package com.quanevan.service.apppages.model;

import com.quanevan.service.common.ServiceResponse;

import java.util.List;

/**
 * The novelty UI's template: its areas of modules.
 */
public class CustomNoveltyConfigResponse extends ServiceResponse {
    public Template template;

    public static class Template {
        public List<AreasModel> areas;
    }
}
