package com.quanevan.service.common.global;

/**
 * The service layer's view of the session: the server every request goes to and the session
 * token it sends. The app's settings load and save both.
 */
public class GlobalConfig {
    public static final User user = new User();
    public static final Environment environment = new Environment();

    public static class User {
        public final Session session = new Session();
    }

    public static class Session {
        public String token;
    }

    public static class Environment {
        public String server;

        public String getStartUpServer() {
            return server;
        }
    }
}
