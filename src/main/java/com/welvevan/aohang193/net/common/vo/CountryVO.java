/*
 * Read-only country record, an id and a name, exposed only through getters.
 */
package com.welvevan.aohang193.net.common.vo;

public class CountryVO {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
