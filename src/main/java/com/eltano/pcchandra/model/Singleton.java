package com.eltano.pcchandra.model;

/**
 * The signed-in user for this process: the server's user id ("" for a guest) and the e-mail that
 * the sign-in screens store as the user type.
 */
public class Singleton {

    private static Singleton instance;

    private String id = "";
    private String usertype = "";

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

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }
}
