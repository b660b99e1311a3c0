// Stand-in for Getui push's notification message (com.igexin.sdk.message.GTNotificationMessage).
// There is no push server here, so none is ever delivered.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
