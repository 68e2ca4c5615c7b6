/*
 * A marker class with no state; only its type carries meaning.
 */
package com.dalletro.app.event;

public class CloseModifyPwdEvent {
}
