/*
 * Response carrying a picture background as one string.
 */
package com.quanevan.service.apppages.model;

import com.quanevan.service.common.ServiceResponse;

public class PictureBgResponse extends ServiceResponse {
    public String background;
}
