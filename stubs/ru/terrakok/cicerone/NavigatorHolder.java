// Stand-in for Cicerone 3.x (ru.terrakok.cicerone, not served here): only what the app calls.
package ru.terrakok.cicerone;

/** Where the activity attaches its navigator while it is resumed. */
public interface NavigatorHolder {
    void setNavigator(Navigator navigator);

    void removeNavigator();
}
