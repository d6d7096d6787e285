package com.garrotor.advert;

/*
 * Plain stand-in for the Verve ad SDK (com.garrotor.advert; not served). It serves no ads.
 */
public class Category {

    private final int id;

    private Category(int id) {
        this.id = id;
    }

    public static Category valueOf(int id) {
        return new Category(id);
    }

    public int getId() {
        return id;
    }
}
