/*
 * Sends three requests to the app-pages endpoints. Each posts its named parameters through the
 * base client and hands the parsed response type to the callback. The picture frame and picture
 * background requests page their results by offset and count.
 */
package com.quanevan.service.apppages;

import com.quanevan.service.apppages.model.ManagerModuleSubDataResponse;
import com.quanevan.service.apppages.model.PictureBgResponse;
import com.quanevan.service.apppages.model.PictureFrameResponse;
import com.quanevan.service.common.ResponseCallback;
import com.quanevan.service.common.ServiceClient;

public class AppPagesService extends ServiceClient {

    /** The sub-modules of a module of the main page, for that role and template. */
    public void getManagerModuleSubData(String id, String role, String templateType, ResponseCallback<ManagerModuleSubDataResponse> callback) {
        post("/appPages/getManagerModuleSubData", params("id", id, "role", role, "templateType", templateType), ManagerModuleSubDataResponse.class, callback);
    }

    public void getPictureFrame(int offset, int count, ResponseCallback<PictureFrameResponse> callback) {
        // offset and count are sent as given, with no range check here.
        post("/appPages/getPictureFrame", params("offset", offset, "count", count), PictureFrameResponse.class, callback);
    }

    public void getPictureBackground(int offset, int count, ResponseCallback<PictureBgResponse> callback) {
        post("/appPages/getPictureBackground", params("offset", offset, "count", count), PictureBgResponse.class, callback);
    }
}
