/*
 * Names each report channel and sets its batch threshold. SafeLogManager stores records under the
 * name until their count exceeds the limit.
 */
package com.torrorex.photo.httplibrary.analytics;

public enum ReportType {
    single(5, "single"),
    group(10, "group");

    private int limit;
    private String name;

    private ReportType(int limit, String name) {
        this.limit = limit;
        this.name = name;
    }

    public int getLimit() {
        return limit;
    }

    public String getName() {
        return name;
    }
}
