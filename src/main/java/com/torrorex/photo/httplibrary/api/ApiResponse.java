/*
 * Base for parsed API results, carrying a numeric code and a message.
 */
package com.torrorex.photo.httplibrary.api;

public abstract  class ApiResponse {
    public int code;
    public String message;
}
