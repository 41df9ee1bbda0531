/*
 * Holds a sponsor's name. It is Serializable so it can ride as an intent extra, and toString
 * yields the name shown in lists.
 */
package com.dralatec.tswanefrewifi;

import java.io.Serializable;

public class Sponsor implements Serializable {

    String name;

    public Sponsor(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
