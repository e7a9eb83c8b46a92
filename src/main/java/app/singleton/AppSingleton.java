/*
 * Lazily builds one shared AppSingleton, with its SingletonHelper, on the first getInstance call.
 */
package app.singleton;

/**
 * Single instance of AppSingleton class being used within app
 */
public final class AppSingleton {
    public static volatile AppSingleton instance;

    public SingletonHelper helper = new SingletonHelper();

    public static AppSingleton getInstance() {
        if (instance == null) {
            synchronized (AppSingleton.class) {
                // Rechecked under the lock so that two threads that both saw null do not each
                // create an instance.
                if (instance == null) {
                    instance = new AppSingleton();
                }
            }
        }

        return instance;
    }
}
