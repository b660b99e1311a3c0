/*
 * Subclasses the push SDK's PushService unchanged under this package.
 */
package com.briroza.libgt

import com.igexin.sdk.PushService

class SYGTPushService : PushService() {
}
