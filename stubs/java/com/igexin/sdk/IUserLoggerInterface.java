// Stand-in for Getui push's debug logger callback (com.igexin.sdk.IUserLoggerInterface).
package com.igexin.sdk;

public interface IUserLoggerInterface {
    void log(String message);
}
