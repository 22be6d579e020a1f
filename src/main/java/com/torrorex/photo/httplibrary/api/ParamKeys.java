/*
 * Holds the parameter names used in request bodies as constants, so callers of RequestParams share
 * one spelling per key. Interface fields are implicitly public static final, so a class can read
 * them qualified or implement the interface to use them unqualified.
 */
package com.torrorex.photo.httplibrary.api;

/**
 * 用于保存post请求所带的参数
 */
public interface ParamKeys {

	String KEY_BASE = "base";
	String KEY_AID = "aid";
	String KEY_IMEI = "imei";
	String KEY_IMSI = "imsi";
	String KEY_MAC = "mac";
	String KEY_CALLER = "caller";
	String KEY_OSID = "osid";
	String KEY_UA = "ua";
	String KEY_VERSION = "version";
	String KEY_PROTOCOL_NO = "protocolno";
	String KEY_PROTOCOL_VER = "protocolver";
	String KEY_SID = "sid";
	String KEY_COUNT = "count";
	String KEY_APN = "apn";
	String KEY_NET_TYPE = "nettype";
	String KEY_USED_APP = "usedapp";
	String KEY_DOWN_FROM = "downfrom";
	String KEY_T = "t";
	String KEY_APP_ID = "appid";
	String KEY_BIZ_ID = "bizid";
	String KEY_CHANNEL_ID = "channelid";
	String KEY_LOG = "log";
	String KEY_UID = "uid";
	String KEY_USER_ID = "userid";
	String KEY_PUID = "puid";
    String KEY_PCN_ID = "pcnid";
}
