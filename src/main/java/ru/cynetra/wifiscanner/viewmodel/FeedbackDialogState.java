/*
 * Four stages a feedback dialog can be in: not started, sending, error or done.
 */
package ru.cynetra.wifiscanner.viewmodel;

public enum FeedbackDialogState {
    NOT_STARTED,
    SENDING,
    ERROR,
    DONE
}
