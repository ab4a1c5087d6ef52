/*
 * Immutable value for one row of a package list. The list adapter shows its title, subDetail and
 * code, and a tap copies its title, detail, price, code and duration into the extras that
 * DetailActivity reads, as PackageListTest checks.
 */
package com.selrarix.pronet.model;

/**
 * One internet package or service code: its title, a short and a long description, the code to
 * dial, its price and how long it lasts.
 */
public class PackageItem {

    private final String title;
    private final String subDetail;
    private final String detail;
    private final String code;
    private final String price;
    private final String duration;

    /**
     * Arguments arrive in column order: title, subDetail, detail, code and price are the second to
     * sixth, and duration is the ninth. Values are kept as given; an empty subDetail is what
     * collapses its line in the list.
     */
    public PackageItem(String id, String title, String subDetail, String detail, String code,
                       String price, String unused1, String unused2, String duration) {
        this.title = title;
        this.subDetail = subDetail;
        this.detail = detail;
        this.code = code;
        this.price = price;
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the same value as getTitle.
     */
    public String getName() {
        return title;
    }

    public String getSubDetail() {
        return subDetail;
    }

    public String getDetail() {
        return detail;
    }

    public String getCode() {
        return code;
    }

    public String getPrice() {
        return price;
    }

    public String getDuration() {
        return duration;
    }
}
