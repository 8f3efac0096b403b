/*
 * Age of a date relative to the current day, from today to older years.
 */
package app.chat;

public enum DateRelation {

    Today, Yesterday, ThisYear, Older;
}
