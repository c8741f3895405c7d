package app.ui;

import androidx.fragment.app.FragmentManager;

/**
 * MainActivity's start-up step on its fragment manager. The home screen adds no fragments, so
 * execute() only brings the manager's queued transactions up to date.
 */
public final class PendingTransactionRunner {
    public FragmentManager fragmentManager;

    public void execute() {
        fragmentManager.executePendingTransactions();
    }
}
