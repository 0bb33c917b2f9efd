// Stand-in for Cicerone 3.x (ru.terrakok.cicerone, not served here): only what the app calls.
package ru.terrakok.cicerone;

import java.util.HashMap;
import java.util.Map;

import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;
import ru.terrakok.cicerone.commands.SystemMessage;
import ru.terrakok.cicerone.result.ResultListener;

/** Turns the app's navigation calls into commands, and hands screen results to listeners. */
public class Router {
    final CommandBuffer commandBuffer = new CommandBuffer();
    private final Map<Integer, ResultListener> resultListeners = new HashMap<>();

    protected void executeCommands(Command... commands) {
        commandBuffer.executeCommands(commands);
    }

    public void setResultListener(Integer resultCode, ResultListener listener) {
        resultListeners.put(resultCode, listener);
    }

    public void removeResultListener(Integer resultCode) {
        resultListeners.remove(resultCode);
    }

    /** Returns true if a listener took the result. */
    protected boolean sendResult(Integer resultCode, Object result) {
        ResultListener listener = resultListeners.get(resultCode);
        if (listener == null) {
            return false;
        }
        listener.onResult(result);
        return true;
    }

    public void navigateTo(String screenKey) {
        navigateTo(screenKey, null);
    }

    public void navigateTo(String screenKey, Object data) {
        executeCommands(new Forward(screenKey, data));
    }

    public void newRootScreen(String screenKey) {
        newRootScreen(screenKey, null);
    }

    public void newRootScreen(String screenKey, Object data) {
        executeCommands(new BackTo(null), new Replace(screenKey, data));
    }

    public void replaceScreen(String screenKey) {
        replaceScreen(screenKey, null);
    }

    public void replaceScreen(String screenKey, Object data) {
        executeCommands(new Replace(screenKey, data));
    }

    public void backTo(String screenKey) {
        executeCommands(new BackTo(screenKey));
    }

    public void exit() {
        executeCommands(new Back());
    }

    public void exitWithResult(Integer resultCode, Object result) {
        exit();
        sendResult(resultCode, result);
    }

    public void exitWithMessage(String message) {
        executeCommands(new Back(), new SystemMessage(message));
    }

    public void showSystemMessage(String message) {
        executeCommands(new SystemMessage(message));
    }
}
