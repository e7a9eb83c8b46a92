package app.singleton;

/** Helper held by AppSingleton. */
public class SingletonHelper {
}
