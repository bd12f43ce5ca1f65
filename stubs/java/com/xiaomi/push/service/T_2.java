package com.xiaomi.push.service;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a merged library class: a tracker store (b its DAO, c its tag); and MiPush's client
 * login table (b() its instance, a(channel, user) a login, whose i is its security key).
 */
public class T_2 {
    public Object b;
    public Object c;

    private static final T_2 logins = new T_2();
    private final Map<String, Login> loginTable = new HashMap<>();

    public static T_2 b() {
        return logins;
    }

    public synchronized Login a(String channel, String user) {
        Login login = loginTable.get(channel + "/" + user);
        if (login == null) {
            login = new Login();
            loginTable.put(channel + "/" + user, login);
        }
        return login;
    }

    public static final class Login {
        public String i;
    }
}
