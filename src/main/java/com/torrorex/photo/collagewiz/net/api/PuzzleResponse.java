/*
 * Result of PuzzleRequest: parsed templates in reply order, plus the server's check string when
 * sent.
 */
package com.torrorex.photo.collagewiz.net.api;

import com.torrorex.photo.collagewiz.model.CollageTemplate;
import com.torrorex.photo.httplibrary.api.ApiResponse;

import java.util.List;

public class PuzzleResponse extends ApiResponse {

    public List<CollageTemplate> items;
    public String checkCode;

}
