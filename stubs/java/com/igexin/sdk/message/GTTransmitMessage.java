// Stand-in for Getui push's pass-through message (com.igexin.sdk.message.GTTransmitMessage). There
// is no push server here, so none is ever delivered.
package com.igexin.sdk.message;

public class GTTransmitMessage {
}
