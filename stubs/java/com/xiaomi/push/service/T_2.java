// Stand-in for MiPush's client login table (T_2.b() is its instance; a(channel, user) the login, i its security key), under the renamed name the code uses. Nothing started by the app reaches it.
package com.xiaomi.push.service;

import java.util.HashMap;
import java.util.Map;

public final class T_2 {
    private static final T_2 instance = new T_2();
    private final Map<String, Login> logins = new HashMap<>();

    public static T_2 b() {
        return instance;
    }

    public synchronized Login a(String channel, String user) {
        Login login = logins.get(channel + "/" + user);
        if (login == null) {
            login = new Login();
            logins.put(channel + "/" + user, login);
        }
        return login;
    }

    public static final class Login {
        public String i;
    }
}
