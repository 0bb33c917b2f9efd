// Stand-in for Cicerone 3.x (ru.terrakok.cicerone, not served here): only what the app calls.
package ru.terrakok.cicerone.commands;

/** Leaves the current screen. */
public class Back implements Command {
}
