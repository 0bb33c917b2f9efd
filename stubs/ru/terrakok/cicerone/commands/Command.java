// Stand-in for Cicerone 3.x (ru.terrakok.cicerone, not served here): only what the app calls.
package ru.terrakok.cicerone.commands;

/** A navigation step for a navigator to carry out. */
public interface Command {
}
