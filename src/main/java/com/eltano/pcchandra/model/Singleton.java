package com.eltano.pcchandra.model;

/**
 * The signed-in user for this process: the server's user id ("" for a guest) and the e-mail that
 * the sign-in screens store.
 */
public class Singleton {

    private static Singleton instance;

    private String id = "";
    private String email = "";

    public static synchronized Singleton getInstance() {
        if (instance == null) {
            instance = new Singleton();
        }
        return instance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
