/*
 * Declares an empty public class with no members.
 */
package wifis.screen.web;

public class InputEdit {
}
