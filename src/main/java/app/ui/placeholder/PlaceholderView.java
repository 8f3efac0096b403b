/*
 * Final subclass of SendEchoContinuation with no members, so all behavior is inherited.
 */
package app.ui.placeholder;

import app.viewparent.SendEchoContinuation;

public final class PlaceholderView extends SendEchoContinuation {
}
