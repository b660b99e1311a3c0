// Stand-in for MMKV's log level enum (com.tencent.mmkv.MMKVLogLevel); only the level the app sets.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelError
}
