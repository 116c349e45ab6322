package com.eltero.sms.urdusmslite.Model;

/**
 * A live category as the server lists it: its id and its name.
 */
public class Category {
    String id;
    String name;

    public Category(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
