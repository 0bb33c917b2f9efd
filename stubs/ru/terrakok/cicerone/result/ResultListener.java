// Stand-in for Cicerone 3.x (ru.terrakok.cicerone, not served here): only what the app calls.
package ru.terrakok.cicerone.result;

/** Gets the data a screen leaves with, by result code. */
public interface ResultListener {
    void onResult(Object resultData);
}
