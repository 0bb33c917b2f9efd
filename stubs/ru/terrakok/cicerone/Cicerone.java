// Stand-in for Cicerone 3.x (ru.terrakok.cicerone, not served here): only what the app calls.
package ru.terrakok.cicerone;

/** Holds one router and the navigator holder that its commands go to. */
public class Cicerone<T extends Router> {
    private final T router;

    private Cicerone(T router) {
        this.router = router;
    }

    public static Cicerone<Router> create() {
        return new Cicerone<>(new Router());
    }

    public NavigatorHolder getNavigatorHolder() {
        return router.commandBuffer;
    }

    public T getRouter() {
        return router;
    }
}
