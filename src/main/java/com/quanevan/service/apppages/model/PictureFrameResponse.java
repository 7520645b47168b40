/*
 * Response carrying a picture frame as one string.
 */
package com.quanevan.service.apppages.model;

import com.quanevan.service.common.ServiceResponse;

public class PictureFrameResponse extends ServiceResponse {
    public String pictureFrame;
}
