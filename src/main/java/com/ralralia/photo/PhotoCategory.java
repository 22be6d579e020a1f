/*
 * Defines eleven constants, each paired by the private constructor with a fixed lowercase label
 * that getLabel returns, e.g. RecentLook gives "recent_look".
 */
package com.ralralia.photo;

public enum PhotoCategory {
	Main("main"), Sub("sub"), Pager("pager"), Like("like"), Big("big"), Similar(
			"similar"), RecentLook("recent_look"), RecentAdd("recent_add"), RecentDelete(
			"recent_delete"), Sexy("sexy"), Search("search");

	private PhotoCategory(String label) {
		this.label = label;
	}

	private String label;

	public String getLabel() {
		return label;
	}
}
