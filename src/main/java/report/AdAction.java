/*
 * The ad events that can be reported: show, click, close, fail, success.
 */
package report;

public enum AdAction {
    SHOW,
    CLICK,
    CLOSE,
    FAIL,
    SUCCESS
}
