// Stand-in for Cicerone 3.x (ru.terrakok.cicerone, not served here): only what the app calls.
package ru.terrakok.cicerone.android;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import java.util.LinkedList;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;
import ru.terrakok.cicerone.commands.SystemMessage;

/**
 * Carries out commands with fragment transactions in one container of the activity, or with
 * activity starts for keys that {@link #createActivityIntent} knows. Each fragment screen is a
 * back stack entry named by its key; {@link #localStackCopy} mirrors those names.
 */
public abstract class SupportAppNavigator implements Navigator {
    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;
    private final int containerId;
    protected LinkedList<String> localStackCopy = new LinkedList<>();

    public SupportAppNavigator(FragmentActivity activity, int containerId) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        this.containerId = containerId;
    }

    protected abstract Intent createActivityIntent(Context context, String screenKey, Object data);

    protected abstract Fragment createFragment(String screenKey, Object data);

    @Override
    public void applyCommands(Command[] commands) {
        fragmentManager.executePendingTransactions();
        localStackCopy = new LinkedList<>();
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            localStackCopy.add(fragmentManager.getBackStackEntryAt(i).getName());
        }
        for (Command command : commands) {
            applyCommand(command);
        }
    }

    protected void applyCommand(Command command) {
        if (command instanceof Forward) {
            forward((Forward) command);
        } else if (command instanceof Replace) {
            replace((Replace) command);
        } else if (command instanceof BackTo) {
            backTo((BackTo) command);
        } else if (command instanceof Back) {
            back();
        } else if (command instanceof SystemMessage) {
            showSystemMessage(((SystemMessage) command).getMessage());
        }
    }

    protected void forward(Forward command) {
        Intent intent = createActivityIntent(activity, command.getScreenKey(), command.getTransitionData());
        if (intent != null) {
            checkAndStartActivity(command.getScreenKey(), intent);
            return;
        }
        Fragment fragment = createFragment(command.getScreenKey(), command.getTransitionData());
        if (fragment == null) {
            unknownScreen(command);
            return;
        }
        // Unlike Cicerone's SupportAppNavigator, which first hands each fragment transaction, with
        // the current and the next fragment, to an overridable setupFragmentTransactionAnimation
        // hook so that a subclass can add animations, this stub has no such hook and commits the
        // bare replace, here and in replace below.
        fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .addToBackStack(command.getScreenKey())
                .commit();
        localStackCopy.add(command.getScreenKey());
    }

    protected void replace(Replace command) {
        Intent intent = createActivityIntent(activity, command.getScreenKey(), command.getTransitionData());
        if (intent != null) {
            checkAndStartActivity(command.getScreenKey(), intent);
            activity.finish();
            return;
        }
        Fragment fragment = createFragment(command.getScreenKey(), command.getTransitionData());
        if (fragment == null) {
            unknownScreen(command);
            return;
        }
        if (localStackCopy.size() > 0) {
            fragmentManager.popBackStack();
            localStackCopy.removeLast();
            fragmentManager.beginTransaction()
                    .replace(containerId, fragment)
                    .addToBackStack(command.getScreenKey())
                    .commit();
            localStackCopy.add(command.getScreenKey());
        } else {
            fragmentManager.beginTransaction()
                    .replace(containerId, fragment)
                    .commit();
        }
    }

    protected void back() {
        if (localStackCopy.size() > 0) {
            fragmentManager.popBackStack();
            localStackCopy.removeLast();
        } else {
            activity.finish();
        }
    }

    /** A null key, or one that is not on the stack, goes back to the root screen. */
    protected void backTo(BackTo command) {
        String key = command.getScreenKey();
        int index = key == null ? -1 : localStackCopy.lastIndexOf(key);
        if (index == -1) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            localStackCopy.clear();
            return;
        }
        while (localStackCopy.size() > index + 1) {
            localStackCopy.removeLast();
        }
        fragmentManager.popBackStack(key, 0);
    }

    protected void showSystemMessage(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    protected void unknownScreen(Command command) {
        throw new RuntimeException("Can't create a screen for passed screenKey.");
    }

    protected void unexistingActivity(String screenKey, Intent activityIntent) {
    }

    private void checkAndStartActivity(String screenKey, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            unexistingActivity(screenKey, intent);
        }
    }
}
