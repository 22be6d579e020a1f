/*
 * Carries the parsed frame entries and check string produced by FrameListRequest.
 */
package com.torrorex.photo.decorate.frame;

import com.torrorex.photo.decorate.model.FrameInfo;
import com.torrorex.photo.httplibrary.api.ApiResponse;

import java.util.List;

public class FrameListResult extends ApiResponse {

    public List<FrameInfo> items;
    public String check;
}
