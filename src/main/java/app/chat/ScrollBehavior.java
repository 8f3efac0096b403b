/*
 * Three scroll modes: stay in place, pin, or animate.
 */
package app.chat;

public enum ScrollBehavior {

    Stay, Pin, Animate;
}
