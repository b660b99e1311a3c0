// Stand-in for Getui push's SetTagCmdMessage (com.igexin.sdk.message). The stand-in PushManager
// sets no tags, so nothing creates one; the app only reads it.
package com.igexin.sdk.message;

public class SetTagCmdMessage extends GTCmdMessage {
    private String sn;
    private String code;

    public String getSn() {
        return sn;
    }

    public String getCode() {
        return code;
    }
}
