package com.torrorex.photo.sticker.net;

import com.torrorex.photo.httplibrary.api.ApiResponse;
import com.torrorex.photo.sticker.core.StickerItem;

import java.util.List;

public class StickerListResponse extends ApiResponse {
    /**
     * Set only when the response contains a "check" field.
     */
    public String checkCode;

    /**
     * null when the response has no "data" array or carries an error code.
     */
    public List<StickerItem> stickers;
}
